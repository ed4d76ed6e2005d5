/*
 * Binds OldCustomerActivity's annotated view fields and tab click handlers to views found under a
 * root view, and undoes this in unbind. Construction looks up each required view by id and assigns
 * it to the activity's field. It then attaches debounced listeners to the two tab containers,
 * which forward to onClick. The container views are kept so unbind can detach those listeners.
 * unbind nulls the fields and listeners; calling it a second time throws IllegalStateException.
 */
package com.elnenia.kxqd.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.xhb.androidx.XBanner;
import com.elnenia.kxqd.R;

public class OldCustomerActivity_ViewBinding implements Unbinder {
  private OldCustomerActivity target;

  private View view7f090311;

  private View view7f0904a9;

  public OldCustomerActivity_ViewBinding(OldCustomerActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public OldCustomerActivity_ViewBinding(final OldCustomerActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mCustomerRv = Utils.findRequiredViewAsType(source, R.id.customer_recycler_view, "field 'mCustomerRv'", RecyclerView.class);
    target.mRightTextTv = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'mRightTextTv'", TextView.class);
    target.mRightTabV = Utils.findRequiredView(source, R.id.right_tab, "field 'mRightTabV'");
    target.mLeftTextTv = Utils.findRequiredViewAsType(source, R.id.left_text, "field 'mLeftTextTv'", TextView.class);
    target.mLeftTabV = Utils.findRequiredView(source, R.id.left_tab, "field 'mLeftTabV'");
    target.mXBanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'mXBanner'", XBanner.class);
    view = Utils.findRequiredView(source, R.id.left_view, "method 'onClick'");
    view7f090311 = view;
    // Drops clicks that come too soon after a previous one, so rapid taps on a tab start only one
    // reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_view, "method 'onClick'");
    view7f0904a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OldCustomerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails the check above.
    this.target = null;

    target.mRefreshLayout = null;
    target.mCustomerRv = null;
    target.mRightTextTv = null;
    target.mRightTabV = null;
    target.mLeftTextTv = null;
    target.mLeftTabV = null;
    target.mXBanner = null;

    view7f090311.setOnClickListener(null);
    view7f090311 = null;
    view7f0904a9.setOnClickListener(null);
    view7f0904a9 = null;
  }
}
