/*
 * Shows a paged list of ads with pull-to-refresh and load-more, where each request asks for items
 * of type 0, 10 per page. The presenter is created in initView, which requests the first page
 * right away. onGetLoanListSuccess appends each page, uses its size to end or continue load-more,
 * and shows an empty-state header when the list is empty. Tapping an item opens AdWebActivity with
 * that item's id.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.HomeLoan;
import com.elnenia.kxqd.presenter.MoreAdPresenter;
import com.elnenia.kxqd.presenter.impl.MoreAdPresenterImpl;
import com.elnenia.kxqd.view.adapter.HomeAdAdapter;
import com.elnenia.kxqd.view.base.BaseActivity;
import com.elnenia.kxqd.view.widget.navigation.NavigationBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreAdActivity extends BaseActivity {
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.more_ad_ry)
    RecyclerView more_ad_ry;

    private MoreAdPresenter mPresenter;
    private HomeAdAdapter homeAdAdapter;

    private List<HomeLoan.DataBean> mAdList;
    /**
     * 1-based page number, raised by load-more and reset to 1 on refresh.
     */
    private int page = 1;
    /**
     * Request size and full-page threshold for ending load-more.
     */
    private final int pageSize = 10;

    private View mEmptyView;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_more_ad);
    }

    @Override
    protected void initView() {
        mAdList = new ArrayList<>();
        more_ad_ry.setLayoutManager(new LinearLayoutManager(this));
        homeAdAdapter = new HomeAdAdapter(mAdList);
        more_ad_ry.setAdapter(homeAdAdapter);
        homeAdAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                Bundle bundle = new Bundle();
                // The tapped item's id is passed to AdWebActivity under the key "article_id".
                bundle.putInt("article_id", homeAdAdapter.getItem(i).getId());
                startActivity(AdWebActivity.class,bundle);
            }
        });
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets to the first page and clears the list, because onGetLoanListSuccess only
                // appends.
                page = 1;
                mAdList.clear();
                selectAd();
                homeAdAdapter.notifyDataSetChanged();
            }
        });
        homeAdAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page ++;
                selectAd();
            }
        });
        // Created after the listeners are set, and the first page is requested at once, so loading
        // starts from initView.
        mPresenter = new MoreAdPresenterImpl(this);
        selectAd();
    }

    private void selectAd(){
        Map<String,Object> params = new HashMap<>();
        // The type filter is the same on every request; the Object map lets it sit beside the
        // integer paging values.
        params.put("type",0);
        params.put("page",page);
        params.put("size",pageSize);
        mPresenter.selectLoanList(params);
    }

    @Override
    protected void initTitle() {
        new NavigationBar.Builder(this)
                .setTitle("更多公告")
                .builder();
    }

    @Override
    public void hiddenDialog() {
        super.hiddenDialog();
        // Ends the pull-to-refresh spinner together with the dialog.
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    public void onGetLoanListSuccess(List<HomeLoan.DataBean> list){
        int count = 0;
        if (list != null) {
            count = list.size();
            mAdList.addAll(list);
        }
        // A null list counts as 0. With size 10, a page of 10 keeps load-more open, while a page
        // of 4 ends it.
        if (count < pageSize) {
            homeAdAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            homeAdAdapter.getLoadMoreModule().loadMoreComplete();
        }
        homeAdAdapter.notifyDataSetChanged();

        // The previous empty header is removed so it does not stay above newly loaded rows.
        if (mEmptyView != null) {
            homeAdAdapter.removeHeaderView(mEmptyView);
        }

        if (homeAdAdapter.getData().size() == 0) {
            // A new empty view is inflated each time the list is empty and replaces the stored
            // reference; its height matches the RecyclerView's current height.
            mEmptyView = LayoutInflater.from(MoreAdActivity.this).inflate(R.layout.view_empty_page, more_ad_ry, false);
            mEmptyView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            mEmptyView.getLayoutParams().height = more_ad_ry.getHeight();
            ((TextView) mEmptyView.findViewById(R.id.empty_page_tv)).setText("暂时没有数据哦~");
            homeAdAdapter.addHeaderView(mEmptyView);
        }
    }
}
