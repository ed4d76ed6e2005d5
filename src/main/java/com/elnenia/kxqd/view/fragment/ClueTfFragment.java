/*
 * Shows a paged list of records in a pull-to-refresh RecyclerView, requesting pages of ten through
 * ProductPresenter and appending each returned page in onGetRecordSuccess. Pull-to-refresh, the
 * sticky "event_refresh_clue" EventBus event and load-more all end in selectRecord. The two
 * refresh paths first reset page to 1 and clear the list, while load-more only increments page.
 * mRecordList is the same list the adapter displays, so it is changed directly and then notified.
 * hiddenDialog stops the refresh spinner.
 */
package com.elnenia.kxqd.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.RecordBean;
import com.elnenia.kxqd.presenter.ProductPresenter;
import com.elnenia.kxqd.presenter.impl.ProductPresenterImpl;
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

public class ClueTfFragment extends BaseFragment {
    /**
     * One-based page number sent with each request; reset to 1 by both refresh paths and
     * incremented before each load-more request.
     */
    private int page = 1;
    /**
     * Sent as the request size and also used as the end test: a returned page shorter than this
     * stops load-more.
     */
    private final int pageSize = 10;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.clue_tf_ry)
    RecyclerView clue_tf_ry;
    private ClueTfAdapter clueTfAdapter;
    /**
     * Empty-state header; it is kept so the previous one can be removed before a new one is added.
     */
    private View mEmptyView;
    private ProductPresenter mPresenter;
    /**
     * This list is handed to ClueTfAdapter, so it is mutated in place and followed by
     * notifyDataSetChanged rather than being replaced.
     */
    private List<RecordBean.DataBean.ListBean> mRecordList;

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_clue_tf, container, false);
    }

    @Override
    protected void initView() {
        mRecordList = new ArrayList<>();
        mPresenter = new ProductPresenterImpl(ClueTfFragment.this);


        clue_tf_ry.setLayoutManager(new LinearLayoutManager(getActivity()));
        clueTfAdapter = new ClueTfAdapter(mRecordList,0);
        clue_tf_ry.setAdapter(clueTfAdapter);
        clueTfAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The tapped record's id is passed to OrderDetailActivity under the key "id".
                bundle.putInt("id",clueTfAdapter.getItem(position).getId());
                startActivity(OrderDetailActivity.class,bundle);
            }
        });
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The page is reset and old rows are cleared before the request, so the fresh page
                // 1 replaces the list instead of being appended after stale rows.
                page = 1;
                mRecordList.clear();
                clueTfAdapter.notifyDataSetChanged();
                selectRecord();
            }
        });
        clueTfAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page advances before the request, so after page 1 the first load-more asks
                // for page 2.
                page++;
                selectRecord();
            }
        });
        selectRecord();

        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Because the subscription is sticky, a refresh string posted before registration is still
     * delivered once this fragment registers. It runs on the main thread because it touches the
     * adapter.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void event(String tag) {
        // Any other tag falls through and is ignored.
        switch (tag) {
            case "event_refresh_clue":
                page = 1;
                mRecordList.clear();
                clueTfAdapter.notifyDataSetChanged();
                selectRecord();
                break;
        }
    }

    //获取线索列表
    private void selectRecord() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("size", pageSize);
        mPresenter.selectRecordList(params);
    }

    public void onGetRecordSuccess(List<RecordBean.DataBean.ListBean> data) {
        // Null data counts as an empty page, so size stays 0 and load-more is ended.
        int size = 0;
        if (data != null) {
            size = data.size();
            mRecordList.addAll(data);
        }
        // For example, 7 returned rows are fewer than 10, so loadMoreEnd(false) marks the end with
        // the end footer kept. Exactly 10 rows call loadMoreComplete, so another page can be
        // requested.
        if (size < pageSize) {
            clueTfAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            clueTfAdapter.getLoadMoreModule().loadMoreComplete();
        }

        clueTfAdapter.notifyDataSetChanged();

        // The old empty view is removed on every result, so at most one is ever attached.
        if (mEmptyView != null) {
            clueTfAdapter.removeHeaderView(mEmptyView);
        }
        // The test uses the adapter's whole data and not just this page, so an empty later page
        // after earlier rows shows no empty view.
        if (clueTfAdapter.getData().size() == 0) {
            mEmptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_empty_page, clue_tf_ry, false);
            mEmptyView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The placeholder takes the RecyclerView's current height so that it fills the list
            // area. It is 0 if the list has not been laid out yet.
            mEmptyView.getLayoutParams().height = clue_tf_ry.getHeight();
            TextView emptyPageTv = mEmptyView.findViewById(R.id.empty_page_tv);
            emptyPageTv.setText("暂时没有投放线索哦~");
            clueTfAdapter.addHeaderView(mEmptyView);
        }
    }

    @Override
    public void hiddenDialog() {
        super.hiddenDialog();
        // The spinner is stopped only if it is running, so this is harmless after non-refresh
        // requests such as load-more.
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering here pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
