/*
 * Butter Knife binding for the city row holder. The constructor finds the city_name view in the
 * row and stores it in mCityNameTv, and unbind clears that field and the target reference.
 */
package com.elnenia.kxqd.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnenia.kxqd.R;

public class KxCityAdapter$CityViewHolder_ViewBinding implements Unbinder {
  private KxCityAdapter.CityViewHolder target;

  @UiThread
  public KxCityAdapter$CityViewHolder_ViewBinding(KxCityAdapter.CityViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if city_name is absent or is not a TextView, naming the field
    // in its message.
    target.mCityNameTv = Utils.findRequiredViewAsType(source, R.id.city_name, "field 'mCityNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KxCityAdapter.CityViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCityNameTv = null;
  }
}
