/*
 * Connects a ProvinceAdapter.ProvinceViewHolder to its row. The constructor looks up the
 * province_name TextView and stores it in the holder, failing if it is absent, and unbind clears
 * it again.
 */
package com.elnenia.kxqd.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnenia.kxqd.R;

public class ProvinceAdapter$ProvinceViewHolder_ViewBinding implements Unbinder {
  public ProvinceAdapter.ProvinceViewHolder holder;

  public ProvinceAdapter$ProvinceViewHolder_ViewBinding(ProvinceAdapter.ProvinceViewHolder holder,
      View source) {
    this.holder = holder;

    holder.mProvinceNameTv = Utils.findRequiredViewAsType(source, R.id.province_name, "field 'mProvinceNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ProvinceAdapter.ProvinceViewHolder holder = this.holder;
    if (holder == null) {
      // A second unbind reaches this line, since the first one set holder to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mProvinceNameTv = null;
  }
}
