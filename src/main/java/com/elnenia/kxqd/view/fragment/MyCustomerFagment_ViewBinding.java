/*
 * Binds MyCustomerFagment's refresh layout, list and four tab labels to views found in source, and
 * routes clicks on four tab containers to the fragment's onClick(View). unbind clears those fields
 * and removes the listeners, and may be called only once.
 */
package com.elnenia.kxqd.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenia.kxqd.R;

public class MyCustomerFagment_ViewBinding implements Unbinder {
  private MyCustomerFagment target;

  private View view7f0903d9;

  private View view7f0903db;

  private View view7f0903dc;

  private View view7f0903da;

  /**
   * Every lookup is required: a missing id or a wrong view type makes ButterKnife's Utils throw,
   * naming the field or method from the quoted text.
   */
  public MyCustomerFagment_ViewBinding(final MyCustomerFagment target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.my_customer_ry = Utils.findRequiredViewAsType(source, R.id.my_customer_ry, "field 'my_customer_ry'", RecyclerView.class);
    target.my_customer_tv_all = Utils.findRequiredViewAsType(source, R.id.my_customer_tv_all, "field 'my_customer_tv_all'", TextView.class);
    target.my_customer_tv_sh = Utils.findRequiredViewAsType(source, R.id.my_customer_tv_sh, "field 'my_customer_tv_sh'", TextView.class);
    target.my_customer_tv_yt = Utils.findRequiredViewAsType(source, R.id.my_customer_tv_yt, "field 'my_customer_tv_yt'", TextView.class);
    target.my_customer_tv_bh = Utils.findRequiredViewAsType(source, R.id.my_customer_tv_bh, "field 'my_customer_tv_bh'", TextView.class);
    // The containers are bound for clicks only, with no fragment field, and each view is kept in
    // its own field so that unbind can reach it.
    view = Utils.findRequiredView(source, R.id.my_customer_re_all, "method 'onClick'");
    view7f0903d9 = view;
    // Debounced so that a burst of taps forwards a single click; the fragment's onClick then
    // switches on the view id to pick the tab.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_customer_re_sh, "method 'onClick'");
    view7f0903db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_customer_re_yt, "method 'onClick'");
    view7f0903dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_customer_re_bh, "method 'onClick'");
    view7f0903da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyCustomerFagment target = this.target;
    // Throws on a second call because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.my_customer_ry = null;
    target.my_customer_tv_all = null;
    target.my_customer_tv_sh = null;
    target.my_customer_tv_yt = null;
    target.my_customer_tv_bh = null;

    // Removing the listeners drops the reference to the fragment that these views hold through the
    // anonymous classes.
    view7f0903d9.setOnClickListener(null);
    view7f0903d9 = null;
    view7f0903db.setOnClickListener(null);
    view7f0903db = null;
    view7f0903dc.setOnClickListener(null);
    view7f0903dc = null;
    view7f0903da.setOnClickListener(null);
    view7f0903da = null;
  }
}
