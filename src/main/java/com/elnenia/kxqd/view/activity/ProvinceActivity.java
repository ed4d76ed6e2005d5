/*
 * Lists provinces and, through a follow-up city screen, returns the user's city choice to whoever
 * started this screen. initData creates the presenter and loads provinces, choosing the request by
 * the "type" extra. onGetProvinceSuccess refreshes the list, or shows an error page when nothing
 * came back. Tapping a province opens CityActivity, and a successful result from it is passed
 * straight up as this screen's own result before the screen closes.
 */
package com.elnenia.kxqd.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elnenia.base.itemclick.OnItemClickListener;
import com.elnenia.base.recyclerview.RecyclerViewDecoration;
import com.elnenia.base.widget.ErrorPage;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.Province;
import com.elnenia.kxqd.presenter.IKxProvincePresenter;
import com.elnenia.kxqd.presenter.impl.ProvincePresenterImpl;
import com.elnenia.kxqd.view.adapter.KxProvinceAdapter;
import com.elnenia.kxqd.view.base.BaseActivity;
import com.elnenia.kxqd.view.iview.IKxProvinceView;
import com.elnenia.kxqd.view.widget.navigation.NavigationBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 省份页面。
 */
public class ProvinceActivity extends BaseActivity implements IKxProvinceView {

    /**
     * Request code that identifies the CityActivity result in onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE_CITY = 1;
    @BindView(R.id.content)
    LinearLayout mContentLl;
    @BindView(R.id.province_recycler_view)
    RecyclerView mProvinceRv;
    private IKxProvincePresenter mPresenter;
    /**
     * The same list object is handed to the adapter and is refilled in place by
     * onGetProvinceSuccess.
     */
    private List<Province.DataBean> mProvinceList;
    private KxProvinceAdapter mProvinceAdapter;
    private ErrorPage mErrorPage;
    /**
     * 0 selects selectProvince and any other value selects selectProvinceV2; it defaults to 0 when
     * the extra is missing.
     */
    private int type;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.kx_activity_province);
    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type", 0);

        mProvinceRv.setLayoutManager(new LinearLayoutManager(this));
        mProvinceList = new ArrayList<>();
        mProvinceAdapter = new KxProvinceAdapter(this, mProvinceList);
        mProvinceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Opens CityActivity with a bundle built from the tapped province, tagged with
                // REQUEST_CODE_CHOOSE_CITY so its result is recognised here.
                startActivity(CityActivity.class, CityActivity.setBundle(mProvinceList.get(position)), REQUEST_CODE_CHOOSE_CITY);
            }
        });
        mProvinceRv.setAdapter(mProvinceAdapter);
        RecyclerViewDecoration decoration = new RecyclerViewDecoration.Builder(this)
                .mode(0)
                .color(getResources().getColor(R.color.line_color))
                .thickness(2)
                .lastLineVisible(true)
                .create();
        mProvinceRv.addItemDecoration(decoration);
    }

    @Override
    protected void initData() {
        mPresenter = new ProvincePresenterImpl(this);
        selectProvince();
    }

    @Override
    protected void initTitle() {
        new NavigationBar.Builder(this).setTitle(R.string.choose_province).builder();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed city choice ends this screen; a cancel, or an OK result with no data,
        // leaves the province list open.
        if (requestCode == REQUEST_CODE_CHOOSE_CITY && resultCode == RESULT_OK) {
            if (data != null) {
                // Forwards the city screen's intent unchanged, so the caller receives the same
                // extras.
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }

    /**
     * 获取省份成功
     */
    @Override
    public void onGetProvinceSuccess(List<Province.DataBean> provinceList) {
        // Clearing before adding stops a repeated load from duplicating rows. A null list is
        // treated as empty and leads to the error page.
        mProvinceList.clear();
        if (provinceList != null) {
            mProvinceList.addAll(provinceList);
        }
        mProvinceAdapter.notifyDataSetChanged();
        if (mProvinceList.size() == 0) {
            showErrorPage();
        }
    }

    /**
     * 获取省份
     */
    private void selectProvince() {
        // Resets an error page left by an earlier empty load before requesting again.
        if (mErrorPage != null) {
            mErrorPage.resetPage();
        }
        if (type == 0) {
            mPresenter.selectProvince();
        } else {
            mPresenter.selectProvinceV2();
        }
    }

    /**
     * 显示错误页面
     */
    private void showErrorPage() {
        // The returned page is kept so that selectProvince can reset it on a later load.
        mErrorPage = new ErrorPage.Builder().with(this)
                .setContent(mContentLl)
                .setText("没有省份数据。")
                .showError();
    }

}
