/*
 * Connects the confirm button in VerifyResultActivity's layout to its onClick through a debounced
 * listener, and keeps that button so unbind can detach it. The button has no field on the target,
 * so binding only attaches the click handler.
 */
package com.elnenia.kxqd.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenia.kxqd.R;

public class VerifyResultActivity_ViewBinding implements Unbinder {
  public VerifyResultActivity target;

  public View confirmView;

  public VerifyResultActivity_ViewBinding(final VerifyResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyResultActivity target = this.target;
    // A second unbind throws. Removing the listener afterwards drops the activity reference that
    // its anonymous class holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
