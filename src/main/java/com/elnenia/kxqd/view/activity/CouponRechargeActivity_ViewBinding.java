/*
 * Wires CouponRechargeActivity to its views. The constructor looks up the refresh layout, the list
 * and the use button in source, stores them on the activity, and sends button clicks through a
 * debouncing listener to onClick. unbind clears these fields and the listener.
 */
package com.elnenia.kxqd.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenia.kxqd.R;

public class CouponRechargeActivity_ViewBinding implements Unbinder {
    public CouponRechargeActivity target;


    public View viewUseImmediately;

    public CouponRechargeActivity_ViewBinding(final CouponRechargeActivity target, View source) {
        this.target = target;
        View view;
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mCouponRv = Utils.findRequiredViewAsType(source, R.id.coupon_recycler_view, "field 'mCouponRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.use_immediately, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Stored so that unbind can remove the click listener later.
        viewUseImmediately = view;

    }

    @Override
    public void unbind() {
        CouponRechargeActivity target = this.target;
        // target is nulled on the first unbind, so a repeated call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Once these fields are nulled, finishRefresh skips the spinner because of its null check.
        target.mRefreshLayout = null;
        target.mCouponRv = null;
        viewUseImmediately.setOnClickListener(null);
        viewUseImmediately = null;
    }
}
