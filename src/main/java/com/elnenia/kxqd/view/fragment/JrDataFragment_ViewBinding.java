/*
 * Binds JrDataFragment's six annotated views from the inflated layout and routes clicks on
 * jr_data_date to the fragment's onClick. jr_data_date is fetched with findRequiredView and then
 * cast, and the raw view is kept in jrDataDateView so unbind can detach its listener. A missing id
 * or wrong view type makes a lookup throw, and unbind nulls all fields.
 */
package com.elnenia.kxqd.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenia.kxqd.R;

public class JrDataFragment_ViewBinding implements Unbinder {
  private JrDataFragment target;

  /**
   * Held only so unbind can remove the click listener from the same view it was set on.
   */
  private View jrDataDateView;

  public JrDataFragment_ViewBinding(final JrDataFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.jr_data_ry = Utils.findRequiredViewAsType(source, R.id.jr_data_ry, "field 'jr_data_ry'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.jr_data_date, "field 'jr_data_date' and method 'onClick'");
    target.jr_data_date = Utils.castView(view, R.id.jr_data_date, "field 'jr_data_date'", RelativeLayout.class);
    jrDataDateView = view;
    // DebouncingOnClickListener ignores further clicks arriving in quick succession, so a double
    // tap opens the date popup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.jr_data_empty = Utils.findRequiredViewAsType(source, R.id.jr_data_empty, "field 'jr_data_empty'", LinearLayout.class);
    target.jr_data_tv = Utils.findRequiredViewAsType(source, R.id.jr_data_tv, "field 'jr_data_tv'", TextView.class);
    target.jr_data_empty_tv = Utils.findRequiredViewAsType(source, R.id.jr_data_empty_tv, "field 'jr_data_empty_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    JrDataFragment target = this.target;
    // A second unbind sees null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.jr_data_ry = null;
    target.jr_data_date = null;
    target.jr_data_empty = null;
    target.jr_data_tv = null;
    target.jr_data_empty_tv = null;

    // Removing the listener drops its reference to the fragment before the view reference is
    // cleared.
    jrDataDateView.setOnClickListener(null);
    jrDataDateView = null;
  }
}
