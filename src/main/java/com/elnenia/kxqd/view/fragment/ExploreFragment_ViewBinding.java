/*
 * Assigns ExploreFragment's three view fields from the inflated layout, and unbind sets them to
 * null again; a second unbind call throws.
 */
package com.elnenia.kxqd.view.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.elnenia.kxqd.R;

public class ExploreFragment_ViewBinding implements Unbinder {
  public ExploreFragment target;

  public ExploreFragment_ViewBinding(ExploreFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if its id is absent from source.
    target.mStationV = Utils.findRequiredView(source, R.id.station_view, "field 'mStationV'");
    target.mTableLayout = Utils.findRequiredViewAsType(source, R.id.table_layout, "field 'mTableLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ExploreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null until a new binding assigns them.
    target.mStationV = null;
    target.mTableLayout = null;
    target.mViewPager = null;
  }
}
