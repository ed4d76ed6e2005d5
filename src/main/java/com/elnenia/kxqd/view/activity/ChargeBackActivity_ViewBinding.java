/*
 * Binds ChargeBackActivity's annotated views and click handlers: the constructor finds each
 * required view by id in the source view and assigns it to the activity's field. It routes taps on
 * the three clickable views to the activity's single onClick method. unbind reverses every step
 * and may run only once.
 */
package com.elnenia.kxqd.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenia.kxqd.R;

public class ChargeBackActivity_ViewBinding implements Unbinder {
  private ChargeBackActivity target;

  private View chargeSelectView;

  private View chargeTimeOneView;

  private View chargeTimeTwoView;

  public ChargeBackActivity_ViewBinding(ChargeBackActivity target) {
    // Without an explicit source view, the activity window's decor view is searched, so ids
    // anywhere in the content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ChargeBackActivity_ViewBinding(final ChargeBackActivity target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.charge_back_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.charge_back_ry = Utils.findRequiredViewAsType(source, R.id.charge_back_ry, "field 'charge_back_ry'", RecyclerView.class);
    target.charge_back_time_one = Utils.findRequiredViewAsType(source, R.id.charge_back_time_one, "field 'charge_back_time_one'", TextView.class);
    target.charge_back_time_two = Utils.findRequiredViewAsType(source, R.id.charge_back_time_two, "field 'charge_back_time_two'", TextView.class);
    // charge_select is both a field and a click target, so it is looked up once, cast for the
    // field, and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.charge_select, "field 'charge_select' and method 'onClick'");
    target.charge_select = Utils.castView(view, R.id.charge_select, "field 'charge_select'", LinearLayout.class);
    chargeSelectView = view;
    // DebouncingOnClickListener drops a second click arriving right after the first, so a double
    // tap does not open two pickers or popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.charge_time_one, "method 'onClick'");
    chargeTimeOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.charge_time_two, "method 'onClick'");
    chargeTimeTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChargeBackActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.charge_back_ry = null;
    target.charge_back_time_one = null;
    target.charge_back_time_two = null;
    target.charge_select = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    chargeSelectView.setOnClickListener(null);
    chargeSelectView = null;
    chargeTimeOneView.setOnClickListener(null);
    chargeTimeOneView = null;
    chargeTimeTwoView.setOnClickListener(null);
    chargeTimeTwoView = null;
  }
}
