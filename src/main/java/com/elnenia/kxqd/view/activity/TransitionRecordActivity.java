/*
 * Shows a paged list of transaction records with three filter tabs, pull-to-refresh and load-more.
 * The shared fields page, type and mTransitionRecordList drive every request.
 * selectTransitionRecord sends page, a fixed size of 10 and type to the presenter.
 * onGetTransitionRecordSuccess appends the returned rows to the list the adapter was built from. A
 * refresh or tab change resets page to 1 and clears the list first, and load-more increments page.
 * A short page ends paging, and an empty list shows an empty-state header.
 */
package com.elnenia.kxqd.view.activity;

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

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.TransitionInfo;
import com.elnenia.kxqd.presenter.IKxTransitionRecordPresenter;
import com.elnenia.kxqd.presenter.impl.TransitionRecordPresenterImpl;
import com.elnenia.kxqd.view.adapter.KxTransitionRecordAdapter;
import com.elnenia.kxqd.view.base.BaseActivity;
import com.elnenia.kxqd.view.iview.ITransitionRecordView;
import com.elnenia.kxqd.view.widget.navigation.NavigationBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 显示交易记录
 */

public class TransitionRecordActivity extends BaseActivity implements ITransitionRecordView {

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.transition_record_recycler_view)
    RecyclerView mTransitionRecordRv;

    /**
     * Built in initView with its load-more listener attached. The listeners used by the first
     * response come from that setup.
     */
    private KxTransitionRecordAdapter mTransitionRecordAdapter;

    /**
     * 交易记录数据列表
     */
    private List<TransitionInfo.DataBean> mTransitionRecordList;

    private IKxTransitionRecordPresenter mPresenter;
    //  记录页数
    private int page = 1;
    //  每页条数
    private final static int pageSize = 10;
    /**
     * Kept at 0. This field is not read anywhere in this class.
     */
    private int currentTotal = 0;


    @BindView(R.id.left_text)
    TextView mLeftTextTv;

    @BindView(R.id.min_text)
    TextView mMinTextTv;

    @BindView(R.id.right_text)
    TextView mRightTextTv;

    @BindView(R.id.left_tab)
    View mLeftTabV;

    @BindView(R.id.min_tab)
    View mMinTabV;

    @BindView(R.id.right_tab)
    View mRightTabV;

    /**
     * The empty-state view currently added as a header. It is kept so the next response can remove
     * it before deciding again.
     */
    private View emptyView;

    /**
     * The filter sent as "type". It starts at 1, the value for the left tab. The middle tab sends
     * 0 and the right tab sends 2.
     */
    private int type = 1;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.kx_activity_transition_record);
    }

    @Override
    protected void initView() {
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            /**
             * Called when a swipe gesture triggers a refresh.
             */
            @Override
            public void onRefresh() {
                page = 1;
                // Clearing before the request makes the response's addAll start from an empty list
                // instead of appending to old rows.
                mTransitionRecordList.clear();
                mTransitionRecordAdapter.notifyDataSetChanged();
                selectTransitionRecord();
            }
        });

        mTransitionRecordRv.setLayoutManager(new LinearLayoutManager(this));
        mTransitionRecordList = new ArrayList<>();
        // The adapter is built from mTransitionRecordList. This class later clears and appends to
        // that list before each notifyDataSetChanged.
        mTransitionRecordAdapter = new KxTransitionRecordAdapter(mTransitionRecordList);
        mTransitionRecordAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            /**
             * 加载更多回调
             */
            @Override
            public void onLoadMore() {
                // Advances page before the request. For example, after a full first page,
                // load-more asks for page 2.
                page++;
                selectTransitionRecord();
            }
        });
        mTransitionRecordRv.setAdapter(mTransitionRecordAdapter);
    }

    @Override
    protected void initData() {
        mPresenter = new TransitionRecordPresenterImpl(this);
        selectTransitionRecord();
    }


    @Override
    protected void initTitle() {
        new NavigationBar.Builder(this)
                .setTitle("交易记录")
                .builder();
    }

    @OnClick({R.id.left_view, R.id.min_view, R.id.right_view})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.left_view:
                // checkStatus takes index 0, 1 or 2 for left, middle and right, but the type sent
                // is 1, 0 and 2 in that order.
                checkStatus(0);
                type = 1;
                // Each tab switch restarts from page 1 with an emptied list, so rows of different
                // types never mix.
                page = 1;
                mTransitionRecordList.clear();
                mTransitionRecordAdapter.notifyDataSetChanged();
                selectTransitionRecord();
                break;
            case R.id.min_view:
                checkStatus(1);
                type = 0;
                page = 1;
                mTransitionRecordList.clear();
                mTransitionRecordAdapter.notifyDataSetChanged();
                selectTransitionRecord();
                break;
            case R.id.right_view:
                checkStatus(2);
                type = 2;
                page = 1;
                mTransitionRecordList.clear();
                mTransitionRecordAdapter.notifyDataSetChanged();
                selectTransitionRecord();
                break;
        }
    }

    @Override
    public void hiddenDialog() {
        super.hiddenDialog();
        // Also stops the pull-to-refresh spinner. The null check covers the field being cleared by
        // unbind.
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onGetTransitionRecordSuccess(List<TransitionInfo.DataBean> record) {
        // A null record counts as 0 rows and adds nothing.
        int size = 0;
        if (record != null) {
            size = record.size();
            mTransitionRecordList.addAll(record);
        }
        // A page shorter than pageSize means there are no more pages. For example, 7 rows ends
        // loading and shows the no-more view, while 10 rows keeps load-more enabled.
        if (size < pageSize) {
            // 数据全部加载完毕
            mTransitionRecordAdapter.getLoadMoreModule().loadMoreEnd(
                    // true:数据全部加载完毕时，会隐藏加载更多的View；
                    // false:数据全部加载完毕时，会显示“没有更多数据”的View
                    false
            );
        } else {
            // 本页加载完成
            mTransitionRecordAdapter.getLoadMoreModule().loadMoreComplete();
        }
        mTransitionRecordAdapter.notifyDataSetChanged();
        // 移除空布局
        if (emptyView != null) {
            // The old empty header is removed first, so at most one is present. It is added again
            // only if the list is still empty.
            mTransitionRecordAdapter.removeHeaderView(emptyView);
        }
        if (mTransitionRecordList.size() == 0) {
            // 设置页面空布局
            emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_page, mTransitionRecordRv, false);
            emptyView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Sized to the list's current height so the message fills the visible area. The height
            // is 0 if the RecyclerView has not been laid out yet.
            emptyView.getLayoutParams().height = mTransitionRecordRv.getHeight();
            TextView emptyPageTv = emptyView.findViewById(R.id.empty_page_tv);
            emptyPageTv.setText("暂时没有数据哦~");
            mTransitionRecordAdapter.addHeaderView(emptyView);
        }
    }

    /**
     * 查询交易记录
     */
    private void selectTransitionRecord() {
        // Builds the request body, for example {page: 2, size: 10, type: 1} for the second page of
        // the left tab.
        Map<String,Integer> map = new HashMap<>();
        map.put("page",page);
        map.put("size",pageSize);
        map.put("type",type);
        mPresenter.selectTransitionRecord(map);
    }

    /**
     * Highlights the tab at index status through text style and underline visibility. Any value
     * other than 0, 1 or 2 changes nothing.
     */
    private void checkStatus(int status){
        switch (status){
            case 0:
                mLeftTextTv.setTextAppearance(R.style.record_select_true);
                mMinTextTv.setTextAppearance(R.style.record_select_false);
                mRightTextTv.setTextAppearance(R.style.record_select_false);
                mLeftTabV.setVisibility(View.VISIBLE);
                mMinTabV.setVisibility(View.INVISIBLE);
                mRightTabV.setVisibility(View.INVISIBLE);
                break;
            case 1:
                mLeftTextTv.setTextAppearance(R.style.record_select_false);
                mMinTextTv.setTextAppearance(R.style.record_select_true);
                mRightTextTv.setTextAppearance(R.style.record_select_false);
                mLeftTabV.setVisibility(View.INVISIBLE);
                mMinTabV.setVisibility(View.VISIBLE);
                mRightTabV.setVisibility(View.INVISIBLE);
                break;
            case 2:
                mLeftTextTv.setTextAppearance(R.style.record_select_false);
                mMinTextTv.setTextAppearance(R.style.record_select_false);
                mRightTextTv.setTextAppearance(R.style.record_select_true);
                mLeftTabV.setVisibility(View.INVISIBLE);
                mMinTabV.setVisibility(View.INVISIBLE);
                mRightTabV.setVisibility(View.VISIBLE);
                break;
        }
    }
}
