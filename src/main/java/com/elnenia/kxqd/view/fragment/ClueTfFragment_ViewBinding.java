/*
 * Binds ClueTfFragment's refresh layout and RecyclerView to the views with matching ids under
 * source, failing if either view is missing or has the wrong type. unbind nulls both fields again.
 */
package com.elnenia.kxqd.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnenia.kxqd.R;

public class ClueTfFragment_ViewBinding implements Unbinder {
  private ClueTfFragment target;

  public ClueTfFragment_ViewBinding(ClueTfFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.clue_tf_ry = Utils.findRequiredViewAsType(source, R.id.clue_tf_ry, "field 'clue_tf_ry'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClueTfFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.clue_tf_ry = null;
  }
}
