/*
 * Butter Knife binding for the province row holder. The constructor finds the province_name view
 * and stores it in mProvinceNameTv; unbind clears that field and drops the holder reference.
 */
package com.elnenia.kxqd.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnenia.kxqd.R;

public class KxProvinceAdapter$ProvinceViewHolder_ViewBinding implements Unbinder {
  private KxProvinceAdapter.ProvinceViewHolder target;

  @UiThread
  public KxProvinceAdapter$ProvinceViewHolder_ViewBinding(KxProvinceAdapter.ProvinceViewHolder target,
      View source) {
    this.target = target;

    // Fails with an exception naming mProvinceNameTv if province_name is missing or not a
    // TextView.
    target.mProvinceNameTv = Utils.findRequiredViewAsType(source, R.id.province_name, "field 'mProvinceNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KxProvinceAdapter.ProvinceViewHolder target = this.target;
    // A binding can be cleared once; calling unbind again throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProvinceNameTv = null;
  }
}
