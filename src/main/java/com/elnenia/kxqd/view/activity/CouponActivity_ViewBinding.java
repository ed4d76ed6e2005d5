/*
 * Butter Knife binding for CouponActivity: the constructor finds each annotated view by id in the
 * source view and stores it in the activity's fields, failing if a required view is missing. It
 * also wires the three tab containers to the activity's onClick through debouncing listeners.
 * unbind reverses this by nulling the fields and detaching the listeners, and a second call
 * throws.
 */
package com.elnenia.kxqd.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenia.kxqd.R;

public class CouponActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private CouponActivity target;

  /**
   * The tab containers are kept only so unbind can detach their click listeners.
   */
  private View leftView;
  private View middleView;
  private View rightView;

  public CouponActivity_ViewBinding(CouponActivity target) {
    // Uses the window's decor view, so lookups search the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mCouponRv = Utils.findRequiredViewAsType(source, R.id.coupon_recycler_view, "field 'mCouponRv'", RecyclerView.class);
    target.mRightTextTv = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'mRightTextTv'", TextView.class);
    target.mRightTabV = Utils.findRequiredView(source, R.id.right_tab, "field 'mRightTabV'");
    target.mMiddleTextTv = Utils.findRequiredViewAsType(source, R.id.middle_text, "field 'mMiddleTextTv'", TextView.class);
    target.mMiddleTabV = Utils.findRequiredView(source, R.id.middle_tab, "field 'mMiddleTabV'");
    target.mLeftTextTv = Utils.findRequiredViewAsType(source, R.id.left_text, "field 'mLeftTextTv'", TextView.class);
    target.mLeftTabV = Utils.findRequiredView(source, R.id.left_tab, "field 'mLeftTabV'");
    view = Utils.findRequiredView(source, R.id.left_view, "method 'onClick'");
    leftView = view;
    // The debouncing listener ignores a click arriving while an earlier one is still being
    // debounced, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.middle_view, "method 'onClick'");
    middleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_view, "method 'onClick'");
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CouponActivity target = this.target;
    // A second unbind fails fast here instead of hitting null fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mCouponRv = null;
    target.mRightTextTv = null;
    target.mRightTabV = null;
    target.mMiddleTextTv = null;
    target.mMiddleTabV = null;
    target.mLeftTextTv = null;
    target.mLeftTabV = null;

    // Detaching the listeners drops their references to the activity, so the views no longer call
    // into it.
    leftView.setOnClickListener(null);
    leftView = null;
    middleView.setOnClickListener(null);
    middleView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
