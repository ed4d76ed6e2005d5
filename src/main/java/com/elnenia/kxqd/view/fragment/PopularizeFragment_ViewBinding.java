/*
 * Binds PopularizeFragment's three view fields to views found under a root view and clears them
 * again in unbind(), which throws if called a second time.
 */
package com.elnenia.kxqd.view.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnenia.kxqd.R;
import com.elnenia.kxqd.view.widget.ClassifyGridView;

public class PopularizeFragment_ViewBinding implements Unbinder {
  private PopularizeFragment target;

  public PopularizeFragment_ViewBinding(PopularizeFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view class throws an error that names the field; mStationV is looked
    // up untyped and stays a plain View.
    target.mStationV = Utils.findRequiredView(source, R.id.station_view, "field 'mStationV'");
    target.vp_popularize = Utils.findRequiredViewAsType(source, R.id.vp_popularize, "field 'vp_popularize'", ViewPager.class);
    target.pop_gv = Utils.findRequiredViewAsType(source, R.id.pop_gv, "field 'pop_gv'", ClassifyGridView.class);
  }

  @Override
  public void unbind() {
    PopularizeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStationV = null;
    target.vp_popularize = null;
    target.pop_gv = null;
  }
}
