/*
 * Butter Knife binding for AddProSucActivity: it finds the confirm and close views in the source
 * tree and wires each to its handler through a debouncing listener. unbind detaches both listeners
 * and drops every reference so the activity can be collected.
 */
package com.elnenia.kxqd.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenia.kxqd.R;

public class AddProSucActivity_ViewBinding implements Unbinder {
  private AddProSucActivity target;

  private View confirmView;

  private View finishView;

  public AddProSucActivity_ViewBinding(AddProSucActivity target) {
    // Uses the window's decor view as the root, so the views are looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public AddProSucActivity_ViewBinding(final AddProSucActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; the description text names the handler in that error.
    view = Utils.findRequiredView(source, R.id.add_pro_suc_confirm, "method 'onConfirmClick'");
    confirmView = view;
    // Debouncing swallows a second tap that lands before the first is processed, so a double tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_pro_suc_finish, "method 'onCancelClick'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
