/*
 * Binds CityActivity's content container and city list by id from the source view, the decor view
 * by default, and clears both fields on unbind.
 */
package com.elnenia.kxqd.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnenia.kxqd.R;

public class CityActivity_ViewBinding implements Unbinder {
  private CityActivity target;

  public CityActivity_ViewBinding(CityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CityActivity_ViewBinding(CityActivity target, View source) {
    this.target = target;

    target.mContentLl = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContentLl'", LinearLayout.class);
    target.mCityRv = Utils.findRequiredViewAsType(source, R.id.city_recycler_view, "field 'mCityRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CityActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentLl = null;
    target.mCityRv = null;
  }
}
