/*
 * Binds the RecyclerView field of WelfareActivity from a root view and clears it in unbind.
 */
package com.elnenia.kxqd.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnenia.kxqd.R;

public class WelfareActivity_ViewBinding implements Unbinder {
  private WelfareActivity target;

  @UiThread
  public WelfareActivity_ViewBinding(WelfareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelfareActivity_ViewBinding(WelfareActivity target, View source) {
    this.target = target;

    // Stops binding with an exception when the id is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareActivity target = this.target;
    // A second unbind throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
