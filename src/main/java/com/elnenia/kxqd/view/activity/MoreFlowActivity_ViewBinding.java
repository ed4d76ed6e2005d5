/*
 * Finds MoreFlowActivity's refresh layout and list by id and assigns them to its fields, then
 * nulls them on unbind. The one-argument constructor searches from the window's decor view.
 */
package com.elnenia.kxqd.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnenia.kxqd.R;

public class MoreFlowActivity_ViewBinding implements Unbinder {
  private MoreFlowActivity target;

  public MoreFlowActivity_ViewBinding(MoreFlowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreFlowActivity_ViewBinding(MoreFlowActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.more_flow_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.more_flow_ry = Utils.findRequiredViewAsType(source, R.id.more_flow_ry, "field 'more_flow_ry'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MoreFlowActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.more_flow_ry = null;
  }
}
