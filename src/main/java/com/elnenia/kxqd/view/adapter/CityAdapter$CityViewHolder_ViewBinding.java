/*
 * Connects a CityAdapter.CityViewHolder to its inflated row. The constructor copies the city_name
 * TextView into the holder, and unbind later drops that reference, so each binding can be unbound
 * only once.
 */
package com.elnenia.kxqd.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnenia.kxqd.R;

public class CityAdapter$CityViewHolder_ViewBinding implements Unbinder {
  public CityAdapter.CityViewHolder holder;

  public CityAdapter$CityViewHolder_ViewBinding(CityAdapter.CityViewHolder holder, View source) {
    this.holder = holder;

    holder.mCityNameTv = Utils.findRequiredViewAsType(source, R.id.city_name, "field 'mCityNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CityAdapter.CityViewHolder holder = this.holder;
    if (holder == null) {
      // A second unbind call reaches this line because the first one already set holder to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mCityNameTv = null;
  }
}
