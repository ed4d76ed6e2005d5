/*
 * Connects CustomerFragment's annotated view fields and its click handler to an inflated layout,
 * then detaches them again. The constructor looks up each required view by id and stores it in the
 * fragment. It then routes clicks from five views to the fragment's onClick and keeps those views
 * so that unbind can remove their listeners. unbind sets the fragment's view fields to null,
 * removes the listeners and may be called only once per binding.
 */
package com.elnenia.kxqd.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenia.kxqd.R;

public class CustomerFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public CustomerFragment target;

  /**
   * Kept only so unbind can remove the click listener installed on this view; the same goes for
   * the four fields below.
   */
  public View viewFilter;

  public View viewReset;

  public View viewConfirm;

  public View viewLeft;

  public View viewRight;

  public CustomerFragment_ViewBinding(final CustomerFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the described field if the id is missing from source,
    // so every one of these ids must exist in the layout.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mStationV = Utils.findRequiredView(source, R.id.station_view, "field 'mStationV'");
    target.mDrawerStationV = Utils.findRequiredView(source, R.id.drawer_station_view, "field 'mDrawerStationV'");
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mCustomerRv = Utils.findRequiredViewAsType(source, R.id.customer_recycler_view, "field 'mCustomerRv'", RecyclerView.class);
    target.mAmountScopeLowerEt = Utils.findRequiredViewAsType(source, R.id.amount_scope_lower, "field 'mAmountScopeLowerEt'", EditText.class);
    target.mAmountScopeHigherEt = Utils.findRequiredViewAsType(source, R.id.amount_scope_higher, "field 'mAmountScopeHigherEt'", EditText.class);
    target.mCustomerQualityGv = Utils.findRequiredViewAsType(source, R.id.customer_qualification_grid_view, "field 'mCustomerQualityGv'", GridView.class);
    target.mCustomerStateGv = Utils.findRequiredViewAsType(source, R.id.customer_state_grid_view, "field 'mCustomerStateGv'", GridView.class);
    target.mRightTextTv = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'mRightTextTv'", TextView.class);
    target.mRightTabV = Utils.findRequiredView(source, R.id.right_tab, "field 'mRightTabV'");
    target.mLeftTextTv = Utils.findRequiredViewAsType(source, R.id.left_text, "field 'mLeftTextTv'", TextView.class);
    target.mLeftTabV = Utils.findRequiredView(source, R.id.left_tab, "field 'mLeftTabV'");
    view = Utils.findRequiredView(source, R.id.filter_view, "method 'onClick'");
    viewFilter = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding the view to onClick,
    // which picks its action by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset, "method 'onClick'");
    viewReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_view, "method 'onClick'");
    viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_view, "method 'onClick'");
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerFragment target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so fragment code that may run later, such as
    // hideLoading, has to check for null.
    target.mDrawerLayout = null;
    target.mStationV = null;
    target.mDrawerStationV = null;
    target.mRefreshLayout = null;
    target.mCustomerRv = null;
    target.mAmountScopeLowerEt = null;
    target.mAmountScopeHigherEt = null;
    target.mCustomerQualityGv = null;
    target.mCustomerStateGv = null;
    target.mRightTextTv = null;
    target.mRightTabV = null;
    target.mLeftTextTv = null;
    target.mLeftTabV = null;

    // Removing the listeners drops the references to the fragment that the listeners held through
    // target.
    viewFilter.setOnClickListener(null);
    viewFilter = null;
    viewReset.setOnClickListener(null);
    viewReset = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
  }
}
