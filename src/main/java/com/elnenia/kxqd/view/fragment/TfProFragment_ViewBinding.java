/*
 * Looks up the fragment's refresh layout, list and add button in the given view, and fails if any
 * is missing or of the wrong type. Clicks on the add button go to onAddClick through a debouncing
 * listener. unbind reverses this by nulling the three fields and removing the click listener, and
 * calling it twice throws.
 */
package com.elnenia.kxqd.view.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenia.kxqd.R;

public class TfProFragment_ViewBinding implements Unbinder {
  private TfProFragment target;

  /**
   * Add-button view kept so unbind can detach its listener.
   */
  private View view7f090536;

  public TfProFragment_ViewBinding(final TfProFragment target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.tf_pro_ry = Utils.findRequiredViewAsType(source, R.id.tf_pro_ry, "field 'tf_pro_ry'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tf_pro_add, "field 'tf_pro_add' and method 'onAddClick'");
    target.tf_pro_add = Utils.castView(view, R.id.tf_pro_add, "field 'tf_pro_add'", ImageView.class);
    view7f090536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
  }

  @Override
  public void unbind() {
    TfProFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.tf_pro_ry = null;
    target.tf_pro_add = null;

    view7f090536.setOnClickListener(null);
    view7f090536 = null;
  }
}
