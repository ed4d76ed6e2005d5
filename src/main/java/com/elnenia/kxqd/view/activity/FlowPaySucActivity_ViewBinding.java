/*
 * Wires the success screen's two buttons to FlowPaySucActivity.onClick. The constructor finds each
 * button by id under a source view and gives it a debouncing click listener. It keeps each view in
 * a field so that unbind can later detach the listener. unbind may run only once: it drops the
 * target and both views, and a second call throws.
 */
package com.elnenia.kxqd.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenia.kxqd.R;

public class FlowPaySucActivity_ViewBinding implements Unbinder {
  private FlowPaySucActivity target;

  private View view2131296700;

  private View view2131296699;

  /**
   * Uses the activity window's decor view as the root for the id lookups, so the activity's
   * content view must already be set when this runs.
   */
  public FlowPaySucActivity_ViewBinding(FlowPaySucActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FlowPaySucActivity_ViewBinding(final FlowPaySucActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time, with the given description, if the layout has no view
    // with this id.
    view = Utils.findRequiredView(source, R.id.flow_pay_suc_look, "method 'onClick'");
    view2131296700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flow_pay_suc_back, "method 'onClick'");
    view2131296699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target marks bindings that were already released, so a second unbind throws instead
    // of calling setOnClickListener on views that are now null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296700.setOnClickListener(null);
    view2131296700 = null;
    view2131296699.setOnClickListener(null);
    view2131296699 = null;
  }
}
