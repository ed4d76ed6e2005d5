/*
 * Binds FlowPayFailActivity's four text fields and its confirm click to the views of a layout, and
 * clears them again in unbind. The confirm view is kept in a field so unbind can remove its
 * listener. Calling unbind a second time throws IllegalStateException.
 */
package com.elnenia.kxqd.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenia.kxqd.R;

public class FlowPayFailActivity_ViewBinding implements Unbinder {
  private FlowPayFailActivity target;

  private View view7f0901b7;

  public FlowPayFailActivity_ViewBinding(FlowPayFailActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FlowPayFailActivity_ViewBinding(final FlowPayFailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent or the view is not a TextView.
    target.flow_pay_fail_city = Utils.findRequiredViewAsType(source, R.id.flow_pay_fail_city, "field 'flow_pay_fail_city'", TextView.class);
    target.flow_pay_fail_describe = Utils.findRequiredViewAsType(source, R.id.flow_pay_fail_describe, "field 'flow_pay_fail_describe'", TextView.class);
    target.flow_pay_fail_num = Utils.findRequiredViewAsType(source, R.id.flow_pay_fail_num, "field 'flow_pay_fail_num'", TextView.class);
    target.flow_pay_fail_money = Utils.findRequiredViewAsType(source, R.id.flow_pay_fail_money, "field 'flow_pay_fail_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.flow_pay_fail_confirm, "method 'onClick'");
    view7f0901b7 = view;
    // Ignores clicks that arrive too quickly after another, then forwards to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FlowPayFailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail at the check above.
    this.target = null;

    target.flow_pay_fail_city = null;
    target.flow_pay_fail_describe = null;
    target.flow_pay_fail_num = null;
    target.flow_pay_fail_money = null;

    // Detaches the listener so the view no longer references the activity.
    view7f0901b7.setOnClickListener(null);
    view7f0901b7 = null;
  }
}
