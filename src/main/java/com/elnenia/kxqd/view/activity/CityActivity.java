/*
 * Lets the user pick a city inside the province passed in through setBundle. initData reads that
 * province, finishing at once if it is missing, and asks the presenter for its cities by
 * province_id. onGetCitySuccess replaces the list, or shows an error page when there are no
 * cities. Tapping a city returns both the province and the city to the caller with RESULT_OK and
 * closes the screen.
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
import com.elnenia.kxqd.bean.City;
import com.elnenia.kxqd.bean.Province;
import com.elnenia.kxqd.presenter.IKxCityPresenter;
import com.elnenia.kxqd.presenter.impl.CityPresenterImpl;
import com.elnenia.kxqd.view.adapter.KxCityAdapter;
import com.elnenia.kxqd.view.base.BaseActivity;
import com.elnenia.kxqd.view.iview.IKxCityView;
import com.elnenia.kxqd.view.widget.navigation.NavigationBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityActivity extends BaseActivity implements IKxCityView{
    @BindView(R.id.content)
    LinearLayout mContentLl;
    @BindView(R.id.city_recycler_view)
    RecyclerView mCityRv;

    /**
     * Private key written only by setBundle, so callers must build the start extras through it for
     * initData to find the province.
     */
    private static final String EXTRA_PROVINCE = "extra_province";
    /**
     * Public keys under which the caller reads the selection from the result intent.
     */
    public static final String EXTRA_SELECT_PROVINCE = "extra_select_province";
    public static final String EXTRA_SELECT_CITY = "extra_select_city";

    private IKxCityPresenter mPresenter;
    private ErrorPage mErrorPage;
    private List<City.DataBean> mCityList;
    private KxCityAdapter mKxCityAdapter;
    private Province.DataBean mProvince;

    /**
     * Stores the province as a Serializable under EXTRA_PROVINCE for the intent that starts this
     * activity.
     */
    public static Bundle setBundle(Province.DataBean province){
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_PROVINCE, province);
        return bundle;
    }

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.kx_activity_city);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            mProvince = (Province.DataBean) bundle.getSerializable(EXTRA_PROVINCE);
        }
        // With no province no request can be built, so the screen shows an error and closes before
        // the presenter is created.
        if (mProvince == null){
            showError("参数错误");
            finish();
            return;
        }
        mPresenter = new CityPresenterImpl(this);
        selectCity();
    }

    @Override
    protected void initView() {

        mCityRv.setLayoutManager(new LinearLayoutManager(this));
        mCityList = new ArrayList<>();
        mKxCityAdapter = new KxCityAdapter(this, mCityList);
        mKxCityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View viewHelper) {
                Intent intent = new Intent();
                intent.putExtra(EXTRA_SELECT_PROVINCE, mProvince);
                // The city is cast to Serializable so it goes into the intent as one; the province
                // is sent alongside so the caller gets both from one result.
                intent.putExtra(EXTRA_SELECT_CITY, (Serializable) mCityList.get(position));
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        mCityRv.setAdapter(mKxCityAdapter);
        mCityRv.addItemDecoration(new RecyclerViewDecoration.Builder(this)
                .mode(0)
                .color(getResources().getColor(R.color.line_color))
                .thickness(2)
                .lastLineVisible(true)
                .create());
    }

    @Override
    protected void initTitle() {
        new NavigationBar.Builder(this)
        .setTitle(R.string.choose_city)
        .builder();
    }

    @Override
    public void onGetCitySuccess(List<City.DataBean> list) {
        // Each response replaces the whole list rather than appending; a null list leaves it empty
        // and leads to the error page.
        mCityList.clear();
        if (list != null){
            mCityList.addAll(list);
        }
        mKxCityAdapter.notifyDataSetChanged();
        if (mCityList.size() == 0){
            showErrorPage();
        }
    }

    //请求城市列表
    private void selectCity() {
        // Clears an error page left by an earlier empty result before asking again.
        if (mErrorPage != null){
            mErrorPage.resetPage();
        }
        Map<String, String> param = new HashMap<>();
        param.put("province_id", mProvince.getProvinceId());
        mPresenter.selectCity(param);
    }

    private void showErrorPage(){
        // The error page is kept in mErrorPage so the next selectCity can reset it.
        mErrorPage = new ErrorPage.Builder()
                .with(this)
                .setContent(mContentLl)
                .setText("没有城市数据。")
                .showError();
    }
}
