/*
 * Manages promotion entries for one product, given as "product_id" in the launch Intent. The
 * presenter fetches the list, and onGetDataSuccess sorts entries into two tab lists and fills the
 * adapter's backing list. The two tab buttons swap which list is shown, and row add or delete
 * actions send a request whose success reloads everything. The open button sends a status change,
 * and success posts a refresh event and closes the screen.
 */
package com.elnenia.kxqd.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.ZhiTuiBean;
import com.elnenia.kxqd.presenter.ProductPresenter;
import com.elnenia.kxqd.presenter.impl.ProductPresenterImpl;
import com.elnenia.kxqd.view.adapter.ZhiTuiAdapter;
import com.elnenia.kxqd.view.base.BaseActivity;
import com.elnenia.kxqd.view.widget.navigation.NavigationBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ZhiTuiActivity extends BaseActivity {

    @BindView(R.id.zhi_tui_one)
    ImageView zhi_tui_one;
    @BindView(R.id.zhi_tui_many)
    ImageView zhi_tui_many;

    @BindView(R.id.zhi_tui_ry)
    RecyclerView zhi_tui_ry;
    @BindView(R.id.zhi_tui_num)
    TextView zhi_tui_num;

    /**
     * The adapter is built on this very list, so showing a tab means changing its contents in
     * place and notifying, never assigning a new list.
     */
    private List<ZhiTuiBean.DataBean.ListBean> mAdList;
    /**
     * Entries whose type is not 1, shown by default after each load.
     */
    private List<ZhiTuiBean.DataBean.ListBean> mOneList;
    /**
     * Entries whose type is 1, shown by the many tab.
     */
    private List<ZhiTuiBean.DataBean.ListBean> mMoreList;
    private ProductPresenter mPresenter;
    private ZhiTuiAdapter zhiTuiAdapter;
    /**
     * Defaults to 0 when the Intent carries no "product_id".
     */
    private int product_id;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_zhi_tui);

    }


    @Override
    protected void initView() {
        product_id = getIntent().getIntExtra("product_id", 0);
        mPresenter = new ProductPresenterImpl(this);
        getPromotionList();
        new NavigationBar.Builder(this).setTitle("智能推广").builder();


        mAdList = new ArrayList<>();
        mOneList = new ArrayList<>();
        mMoreList = new ArrayList<>();
        zhi_tui_ry.setLayoutManager(new LinearLayoutManager(this));
        zhiTuiAdapter = new ZhiTuiAdapter(mAdList);
        zhi_tui_ry.setAdapter(zhiTuiAdapter);
        zhiTuiAdapter.setZhiTuiClickListener(new ZhiTuiAdapter.ZhiTuiClickListener() {
            @Override
            public void onAddClick(int position, int id, float price) {
                Map<String, Object> map = new HashMap<>();
                map.put("id", id);
                map.put("product_id", product_id);
                map.put("price", price);
                //添加接口
                mPresenter.getPromotionSave(map, position);
            }

            @Override
            public void onDeleteClick(int position, int id) {
                Map<String, Object> map = new HashMap<>();
                map.put("intelligent_promotion_id", id);
                mPresenter.getSingleStatus(map, position);

            }
        });

    }

    /**
     * Used for the first load and after each add or delete, so the counter and both tab lists are
     * rebuilt from fresh data.
     */
    private void getPromotionList() {
        Map<String, Object> map = new HashMap<>();
        map.put("product_id", product_id);
        mPresenter.getPromotionList(map);
    }


    @OnClick({R.id.zhi_tui_open, R.id.zhi_tui_many, R.id.zhi_tui_one})
    public void onClick(View view) {
        // The list is cleared for the two tab buttons (not for open) before the switch runs.
        if (view.getId() != R.id.zhi_tui_open) mAdList.clear();
        switch (view.getId()) {
            // The many tab highlights its own button, dims the other one and fills the list from
            // mMoreList; the one tab does the reverse with mOneList.
            case R.id.zhi_tui_many:
                zhi_tui_one.setBackgroundResource(R.drawable.zhi_tui_one_false);
                zhi_tui_many.setBackgroundResource(R.drawable.zhi_tui_two_true);
                mAdList.addAll(mMoreList);
                zhiTuiAdapter.notifyDataSetChanged();
                break;
            case R.id.zhi_tui_one:
                zhi_tui_one.setBackgroundResource(R.drawable.zhi_tui_one_true);
                zhi_tui_many.setBackgroundResource(R.drawable.zhi_tui_two_false);
                mAdList.addAll(mOneList);
                zhiTuiAdapter.notifyDataSetChanged();
                break;
            // The open button sends status 2 for this product and leaves the shown list untouched.
            case R.id.zhi_tui_open:
                Map<String, Object> map = new HashMap<>();
                map.put("id", product_id);
                map.put("status", 2);
                mPresenter.getZhiTStatus(map);
                break;
        }

    }

    /**
     * All three lists are cleared first so a reload replaces rather than appends; a null data or a
     * null list leaves them empty and the counter at 0.
     */
    public void onGetDataSuccess(ZhiTuiBean.DataBean data) {
        mAdList.clear();
        mMoreList.clear();
        mOneList.clear();
        int temp = 0;
        // For example entries with types 1, 2, 1 and has values 1, 0, 1 put two entries in
        // mMoreList and one in mOneList and set the counter to 2.
        for (int i = 0; data != null && data.getList() != null && i < data.getList().size(); i++) {
            if (data.getList().get(i).getType() == 1) {
                mMoreList.add(data.getList().get(i));
            } else {
                mOneList.add(data.getList().get(i));
            }
            if (data.getList().get(i).getHas() == 1) {
                temp++;
            }
        }
        zhi_tui_num.setText(String.valueOf(temp));
        Intent intent = getIntent();
        intent.getIntExtra("ageXc", 0);
        intent.getIntExtra("wage_month", 0);

        // After each load the one tab's entries are shown, whichever tab was selected before.
        mAdList.addAll(mOneList);
        zhiTuiAdapter.notifyDataSetChanged();
    }

    public void onZhiTSuccess() {
        // The refresh event is posted before finishing so a screen subscribed to it can update
        // once this one closes.
        EventBus.getDefault().post("event_refresh_tf");
        finish();
    }

    /**
     * The position is not used: the whole list is fetched again instead of updating one row.
     */
    public void onAddSuccess(int position) {
        getPromotionList();
    }

    public void onDeleteSuccess(int position) {
        getPromotionList();
    }
}
