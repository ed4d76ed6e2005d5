/*
 * Shows a paged list of records split into four tabs, with pull-to-refresh, load-more and an
 * empty-state header. Every reload goes through selectRecord, which sends the current tab index,
 * page number and a page size of 10 to mPresenter. onGetRecordSuccess appends the returned rows
 * and decides whether load-more stays active. Tab clicks, the refresh gesture and the EventBus
 * refresh message all reset page to 1 and empty the list first, while load-more only advances
 * page.
 */
package com.elnenia.kxqd.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.RecordBean;
import com.elnenia.kxqd.presenter.MyCustomerPresenter;
import com.elnenia.kxqd.view.activity.OrderDetailActivity;
import com.elnenia.kxqd.view.adapter.ClueTfAdapter;
import com.elnenia.kxqd.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCustomerFagment extends BaseFragment {

    private MyCustomerPresenter mPresenter;
    /**
     * The last empty-state header added, kept so the next result can remove it before deciding
     * again.
     */
    private View mEmptyView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.my_customer_ry)
    RecyclerView my_customer_ry;
    private ClueTfAdapter clueTfAdapter;
    @BindView(R.id.my_customer_tv_all)
    TextView my_customer_tv_all;
    @BindView(R.id.my_customer_tv_sh)
    TextView my_customer_tv_sh;
    @BindView(R.id.my_customer_tv_yt)
    TextView my_customer_tv_yt;
    @BindView(R.id.my_customer_tv_bh)
    TextView my_customer_tv_bh;
    /**
     * Holds the tab labels in index order 0 to 3 (all, sh, yt, bh) as filled by initView; setColor
     * relies on this order matching the type values chosen in onClick.
     */
    private List<TextView> tvList = new ArrayList<>();
    //当前选中的标签下标
    private int type = 0;
    /**
     * This is the 1-based page sent in the query, reset to 1 whenever the list is rebuilt from
     * scratch.
     */
    private int page = 1;
    /**
     * A result shorter than this is taken as the last page.
     */
    private final int pageSize = 10;
    private List<RecordBean.DataBean.ListBean> mRecordList;//线索管理表单列表
    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_my_customer, container, false);
    }

    @Override
    protected void initView() {
        // The list is cleared first so that a repeated initView cannot append duplicate labels and
        // shift the index-to-tab mapping.
        tvList.clear();
        tvList.add(my_customer_tv_all);
        tvList.add(my_customer_tv_sh);
        tvList.add(my_customer_tv_yt);
        tvList.add(my_customer_tv_bh);
        mRecordList = new ArrayList<>();
        my_customer_ry.setLayoutManager(new LinearLayoutManager(getActivity()));
        clueTfAdapter = new ClueTfAdapter(mRecordList, 1);
        my_customer_ry.setAdapter(clueTfAdapter);
        // Opens the detail screen for the tapped row, passing that row's id under the key "id".
        clueTfAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("id", clueTfAdapter.getItem(position).getId());
            startActivity(OrderDetailActivity.class, bundle);
        });

        //初始化刷新
        mRefreshLayout.setOnRefreshListener(() -> {
            // Resetting page and clearing before the request makes the first page replace the old
            // rows instead of being appended to them.
            page = 1;
            mRecordList.clear();
            clueTfAdapter.notifyDataSetChanged();
            selectRecord();
        });

        clueTfAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            selectRecord();
        });
        selectRecord();

        // EventBus rejects a second registration of the same subscriber, so the call is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Builds a fresh query from the current type, page and pageSize, so callers must set those
     * fields before calling.
     */
    private void selectRecord() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("page", page);
        map.put("size", pageSize);
        mPresenter.selectRecordList(map);
    }

    /**
     * 接收消息
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void event(String message) {
        // Because the subscription is sticky, a message posted before registration is delivered
        // right after register. A refresh starts again from page 1 with an empty list.
        switch (message) {
            // Only this message triggers a reload; any other string is ignored.
            case "event_refresh_clue"://刷新
                page = 1;
                mRecordList.clear();
                clueTfAdapter.notifyDataSetChanged();
                selectRecord();
                break;
        }
    }

    //获取记录成功
    public void onGetRecordSuccess(List<RecordBean.DataBean.ListBean> list) {
        int size = 0;
        if (list != null) {
            size = list.size();
            mRecordList.addAll(list);
        }

        // A null list counts as 0 rows. Example: 10 rows keeps load-more active for page+1, while
        // 7 rows or none marks the end.
        if (size < pageSize) {
            //当前列表个数小于分页支持的个数
            clueTfAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            clueTfAdapter.getLoadMoreModule().loadMoreComplete();
        }
        clueTfAdapter.notifyDataSetChanged();

        // The previous placeholder is removed each time, so at most one is shown and it goes away
        // once rows exist.
        if (mEmptyView != null) {
            clueTfAdapter.removeHeaderView(mEmptyView);
        }
        // Emptiness is checked on all of the adapter's data, not just this page, so an empty later
        // page does not bring the placeholder back.
        if (clueTfAdapter.getData().size() == 0) {
            mEmptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_empty_page, my_customer_ry, false);
            mEmptyView.getLayoutParams().width = RecyclerView.LayoutParams.MATCH_PARENT;
            // The placeholder takes the list's current height so it fills the visible area.
            mEmptyView.getLayoutParams().height = my_customer_ry.getHeight();
            TextView textView = mEmptyView.findViewById(R.id.empty_page_tv);
            textView.setText("暂时没有数据哦~");
            clueTfAdapter.addHeaderView(mEmptyView);
        }
    }

    @OnClick({R.id.my_customer_re_all, R.id.my_customer_re_sh, R.id.my_customer_re_yt, R.id.my_customer_re_bh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_customer_re_all:
                setColor(0);
                break;
            case R.id.my_customer_re_sh:
                setColor(1);
                break;
            case R.id.my_customer_re_yt:
                setColor(2);
                break;
            case R.id.my_customer_re_bh:
                setColor(3);
                break;
            default:
                break;
        }
    }

    /**
     * Switches to tab ty. It resets paging, empties the list and requests page 1 for the new type,
     * then repaints the labels so that only index ty is highlighted.
     */
    private void setColor(int ty) {
        page = 1;
        mRecordList.clear();
        clueTfAdapter.notifyDataSetChanged();
        type = ty;
        selectRecord();
        for (int i = 0; i < tvList.size(); i++) {
            if (i == ty) {
                tvList.get(i).setTextColor(Color.parseColor("#3699FF"));
                tvList.get(i).setBackgroundResource(R.drawable.text_underline_gree);
            } else {
                tvList.get(i).setTextColor(Color.parseColor("#333333"));
                tvList.get(i).setBackgroundResource(R.drawable.text_underline_black);
            }
        }
    }

    @Override
    public void hiddenDialog() {
        super.hiddenDialog();
        // unbind sets mRefreshLayout to null, so the field is checked before stopping the spinner
        // left by a pull-to-refresh.
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
