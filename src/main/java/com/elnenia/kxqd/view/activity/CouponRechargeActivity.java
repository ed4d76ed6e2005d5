/*
 * Shows a paged, pull-to-refresh list of usable coupons for one deposit id and returns the chosen
 * coupon to the caller. initView reads the deposit id and closes the screen if it is absent;
 * otherwise it sets up the list, its spacing, and the refresh and load-more listeners. initData
 * builds the presenter and requests the first page. The page counter and couponList are shared
 * state: refresh resets both, load-more advances the page, and showCoupons appends results or
 * shows an error page when there are none. The use button returns the selected coupon with
 * RESULT_OK.
 */
package com.elnenia.kxqd.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.base.widget.decoration.ItemDecorationBuilder;
import com.app.base.widget.decoration.ItemDecorationConfig;
import com.app.main.bean.Coupon;
import com.app.main.presenter.CouponRechargeModel;
import com.app.main.presenter.impl.CouponRechargeCallback;
import com.app.main.presenter.impl.CouponRechargePresenter;
import com.app.main.ui.adapter.CouponAdapter;
import com.app.main.ui.base.BaseActivity;
import com.app.main.ui.dialog.LoadingUtils;
import com.app.main.ui.view.ICouponRechargeView;
import com.app.main.ui.widget.titlebar.TitleBar;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.tools.util.ScreenUtils;
import com.elnenia.kxqd.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 可使用优惠券页面
 */
public class CouponRechargeActivity extends BaseActivity implements ICouponRechargeView {
    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.coupon_recycler_view)
    public RecyclerView mCouponRv;
    public CouponRechargeModel presenter;
    public CouponAdapter adapter;
    public List<Coupon> couponList;
    /**
     * 1-based page number; refresh sets it back to 1 and load-more raises it by one.
     */
    public int page = 1;
    public View errorView;
    /**
     * Deposit id from the intent, sent as value_id. initView rejects 0, which is also what
     * Bundle.getInt returns for a missing key.
     */
    public int depositId;

    @Override
    public void initLayout(Bundle savedInstanceState) {
        // Uses the same layout as CouponEnableActivity, so the view ids bound here must exist in
        // it.
        setContentView(R.layout.activity_coupon_enable);
    }

    /**
     * The coupon type is fixed at 3 and no item type is consulted. With depositId 5 on page 1 the
     * query is status=1, type=3, page=1, size=10, value_id=5. The loading dialog is shown before
     * the request starts.
     */
    public final void loadCoupons() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("status", 1);
        params.put("type", 3);
        params.put("page", page);
        params.put("size", 10);
        params.put("value_id", depositId);
        // The field is typed as CouponRechargeModel, so it is cast to reach the repository and the
        // view the presenter holds.
        CouponRechargePresenter rechargePresenter = (CouponRechargePresenter) presenter;
        CouponRechargeActivity activity = (CouponRechargeActivity) rechargePresenter.view;
        LoadingUtils.show(activity);
        rechargePresenter.repository.getCoupons(params, new CouponRechargeCallback(rechargePresenter));
    }

    @Override
    public void initData() {
        presenter = new CouponRechargePresenter(this);
        loadCoupons();
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            depositId = bundle.getInt("extra_deposit_id");
        }
        // On a zero id the screen shows an error toast and finishes. It returns before the list,
        // adapter and listeners are created.
        if (depositId == 0) {
            ScreenUtils.showToast(this, "参数错误");
            finish();
            return;
        }
        mCouponRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        couponList = new ArrayList<>();
        adapter = new CouponAdapter(couponList);
        mCouponRv.setAdapter(adapter);
        ItemDecorationBuilder builder = new ItemDecorationBuilder(this);
        ItemDecorationConfig config = builder.config;
        config.horizontalSpace = 0;
        config.edgeSpace = 0;
        config.verticalSpace = (int) ScreenUtils.dpToPx(12.0F);
        config.includeLast = true;
        config.includeFirst = true;
        mCouponRv.addItemDecoration(builder.build());
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets to page 1 and empties the list, so the reloaded first page replaces the
                // old rows instead of being appended to them.
                page = 1;
                couponList.clear();
                adapter.a_4.b();
                loadCoupons();
            }
        });
        adapter.p().g(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Increments the page before the request, so each load-more fetches the next page
                // of 10.
                page++;
                loadCoupons();
            }
        });
    }

    /**
     * Hides the loading dialog, and stops the spinner only when mRefreshLayout.d is set. The null
     * check covers the case where the view has already been unbound.
     */
    public void finishRefresh() {
        LoadingUtils.dismiss();
        if (mRefreshLayout != null && mRefreshLayout.d) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Appends one page to couponList, so a fresh load depends on onRefresh having cleared the
     * list.
     */
    public void showCoupons(List<Coupon> coupons) {
        adapter.p().e(false);
        couponList.addAll(coupons);
        adapter.a_4.b();
        // An error view from an earlier empty result is passed to adapter.v each time, before the
        // emptiness check below.
        if (errorView != null) {
            adapter.v(errorView);
        }
        if (adapter.c_4.size() == 0) {
            // Inflated lazily and then reused. Its height is copied from the RecyclerView so that
            // the error page fills the list area.
            if (errorView == null) {
                errorView = LayoutInflater.from(this).inflate(R.layout.view_error_page, mCouponRv, false);
                errorView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                errorView.getLayoutParams().height = mCouponRv.getHeight();
                ImageView errorIcon = errorView.findViewById(R.id.error_icon);
                TextView errorText = errorView.findViewById(R.id.title_text);
                errorText.setText("没有优惠券数据。");
            }
            adapter.m(errorView);
        }
    }

    @Override
    public void initToolbar() {
        TitleBar.Builder titleBar = new TitleBar.Builder(this);
        titleBar.setTitle(R.string.coupon);
        titleBar.build();
    }

    @OnClick(R.id.use_immediately)
    public void onClick(View view) {
        if (view.getId() == R.id.use_immediately) {
            // -1 means nothing is selected. Otherwise the position indexes couponList, and that
            // coupon is returned under extra_coupon.
            if (adapter.selectedPosition == -1) {
                ScreenUtils.showToast(this, "请选择一张优惠券");
            } else {
                Intent data = new Intent();
                data.putExtra("extra_coupon", couponList.get(adapter.selectedPosition));
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }

}
