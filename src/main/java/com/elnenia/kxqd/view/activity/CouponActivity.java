/*
 * Lists coupons under three tabs, with pull-to-refresh and paged load-more. Every fetch goes
 * through selectCoupon, which sends the current tab as type plus page and size to the presenter;
 * results come back through onGetCouponSuccess, which appends to the shared list and decides
 * whether more pages exist. A tab switch and a refresh both reset page to 1 and clear the list
 * before fetching, so rows of different tabs or stale pages never mix. hiddenDialog also stops the
 * refresh spinner, and tapping a coupon jumps back to MainActivity.
 */
package com.elnenia.kxqd.view.activity;

import android.os.Bundle;
import android.util.Log;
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
import com.elnenia.base.utils.ActivityController;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.Coupon;
import com.elnenia.kxqd.presenter.IKxCouponPresenter;
import com.elnenia.kxqd.presenter.impl.CouponPresenterImpl;
import com.elnenia.kxqd.view.adapter.CouponAdapter;
import com.elnenia.kxqd.view.base.BaseActivity;
import com.elnenia.kxqd.view.widget.navigation.NavigationBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponActivity extends BaseActivity implements CouponAdapter.OnItemClickListener {

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.coupon_recycler_view)
    RecyclerView mCouponRv;
    @BindView(R.id.right_text)
    TextView mRightTextTv;
    @BindView(R.id.right_tab)
    View mRightTabV;
    @BindView(R.id.middle_text)
    TextView mMiddleTextTv;
    @BindView(R.id.middle_tab)
    View mMiddleTabV;
    @BindView(R.id.left_text)
    TextView mLeftTextTv;
    @BindView(R.id.left_tab)
    View mLeftTabV;

    /**
     * Selected tab and the value sent as type: 1 is left, 2 middle, 3 right; checkedView
     * highlights the matching tab.
     */
    private int status = 1;
    /**
     * One-based page number, reset to 1 on refresh or tab change and incremented by load-more.
     */
    private int page = 1;
    /**
     * A response with fewer rows than this marks the last page.
     */
    private final int pageSize = 10;

    private CouponAdapter mCouponAdapter;
    /**
     * List handed to the adapter; rows change by editing this list and then calling
     * notifyDataSetChanged.
     */
    private List<Coupon.DataBean> mCouponList;
    private IKxCouponPresenter mPresenter;
    /**
     * Placeholder header shown when nothing is loaded; the next successful fetch removes it before
     * deciding again.
     */
    private View mEmptyView;


    @Override
    protected void initView() {
        mCouponRv.setLayoutManager(new LinearLayoutManager(this));
        mCouponList = new ArrayList<>();
        mCouponAdapter = new CouponAdapter(mCouponList);
        mCouponRv.setAdapter(mCouponAdapter);
        mCouponAdapter.setOnItemClickListener(this);

        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // Clearing before the fetch keeps the new first page from being appended after the
                // old rows.
                mCouponList.clear();
                mCouponAdapter.notifyDataSetChanged();
                selectCoupon();
            }
        });
        mCouponAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests the next page; its rows are appended, not replacing the list, in
                // onGetCouponSuccess.
                page++;
                selectCoupon();
            }
        });

    }

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.kx_activity_coupon);
    }

    @Override
    protected void initTitle() {
        new NavigationBar.Builder(this)
                .setTitle(R.string.coupon)
                .builder();
    }

    @Override
    protected void initData() {
        // selectCoupon calls mPresenter, so it has to exist before the first fetch.
        mPresenter = new CouponPresenterImpl(this);
        selectCoupon();
    }

    @OnClick({R.id.left_view, R.id.middle_view, R.id.right_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_view:
                // Tapping the tab that is already selected returns without clearing or refetching;
                // the other two cases follow the same pattern.
                if (status == 1) {
                    return;
                }
                status = 1;
                page = 1;
                mCouponList.clear();
                mCouponAdapter.notifyDataSetChanged();
                checkedView();
                selectCoupon();
                break;

            case R.id.middle_view:
                if (status == 2) {
                    return;
                }
                status = 2;
                page = 1;
                mCouponList.clear();
                mCouponAdapter.notifyDataSetChanged();
                checkedView();
                selectCoupon();
                break;

            case R.id.right_view:
                if (status == 3) {
                    return;
                }
                status = 3;
                page = 1;
                mCouponList.clear();
                mCouponAdapter.notifyDataSetChanged();
                checkedView();
                selectCoupon();
                break;

        }
    }

    @Override
    public void hiddenDialog() {
        super.hiddenDialog();
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }

    }


    /**
     * For example, a page of 10 rows calls loadMoreComplete so scrolling can ask for another page,
     * while 7 rows, or a null list counted as 0, call loadMoreEnd and stop paging. The old empty
     * header is removed first, so at most one is ever attached, and a new one is added only when
     * the adapter holds no rows at all.
     */
    public void onGetCouponSuccess(List<Coupon.DataBean> dataList) {
        int dataSize = 0;
        if (dataList != null) {
            dataSize = dataList.size();
            mCouponList.addAll(dataList);
        }
        if (dataSize < pageSize) {
            mCouponAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            mCouponAdapter.getLoadMoreModule().loadMoreComplete();
        }
        mCouponAdapter.notifyDataSetChanged();
        if (mEmptyView != null) {
            mCouponAdapter.removeHeaderView(mEmptyView);
        }

        Log.i("mCouponAdapter", "onGetMessageSuccess: " + mCouponAdapter.getData().size() + "###" + dataSize + "###" + pageSize);
        if (mCouponAdapter.getData().size() == 0) {
            mEmptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_page, mCouponRv, false);
            mEmptyView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Matching the list's current height lets the placeholder fill the list area; before
            // the list is laid out getHeight returns 0.
            mEmptyView.getLayoutParams().height = mCouponRv.getHeight();
            TextView textView = mEmptyView.findViewById(R.id.empty_page_tv);
            textView.setText("暂时没有数据哦~");
            mCouponAdapter.addHeaderView(mEmptyView);
        }
    }

    /**
     * Gives the selected tab the primary colour and a visible underline and greys out the other
     * two; INVISIBLE keeps the underlines' space so the tabs do not shift.
     */
    private void checkedView() {
        switch (status) {
            case 1:
                mLeftTextTv.setTextColor(getResources().getColor(R.color.colorPrimary));
                mLeftTabV.setVisibility(View.VISIBLE);
                mMiddleTextTv.setTextColor(getResources().getColor(R.color.textColor666));
                mMiddleTabV.setVisibility(View.INVISIBLE);
                mRightTextTv.setTextColor(getResources().getColor(R.color.textColor666));
                mRightTabV.setVisibility(View.INVISIBLE);
                break;

            case 2:
                mLeftTextTv.setTextColor(getResources().getColor(R.color.textColor666));
                mLeftTabV.setVisibility(View.INVISIBLE);
                mMiddleTextTv.setTextColor(getResources().getColor(R.color.colorPrimary));
                mMiddleTabV.setVisibility(View.VISIBLE);
                mRightTextTv.setTextColor(getResources().getColor(R.color.textColor666));
                mRightTabV.setVisibility(View.INVISIBLE);
                break;

            case 3:
                mLeftTextTv.setTextColor(getResources().getColor(R.color.textColor666));
                mLeftTabV.setVisibility(View.INVISIBLE);
                mMiddleTextTv.setTextColor(getResources().getColor(R.color.textColor666));
                mMiddleTabV.setVisibility(View.INVISIBLE);
                mRightTextTv.setTextColor(getResources().getColor(R.color.colorPrimary));
                mRightTabV.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * For example, status 2 on page 3 sends type=2, page=3, size=10.
     */
    private void selectCoupon() {
        Log.i("selectCoupon", "selectCoupon: zhixingle");
        Map<String, Object> params = new HashMap<>();
        params.put("type", status);
        params.put("page", page);
        params.put("size", pageSize);
        mPresenter.selectCoupon(params);
    }

    @Override
    public void onItemClick() {
        Bundle bundle = new Bundle();
        bundle.putInt("type",2);
        startActivity(MainActivity.class,bundle);
        ActivityController.finishAll();
    }
}
