/*
 * Butter Knife binding for KxPageAdapter's row holder. It finds the city_name TextView in the row,
 * stores it in mCityNameTv, and on unbind clears that field and the target.
 */
package com.elnenia.kxqd.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnenia.kxqd.R;

public class KxPageAdapter$CityViewHolder_ViewBinding implements Unbinder {
  private KxPageAdapter.CityViewHolder target;

  @UiThread
  public KxPageAdapter$CityViewHolder_ViewBinding(KxPageAdapter.CityViewHolder target, View source) {
    this.target = target;

    // Throws if the row has no city_name view or that view is not a TextView.
    target.mCityNameTv = Utils.findRequiredViewAsType(source, R.id.city_name, "field 'mCityNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KxPageAdapter.CityViewHolder target = this.target;
    // Clearing is allowed once; a repeat call sees a null target and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCityNameTv = null;
  }
}
