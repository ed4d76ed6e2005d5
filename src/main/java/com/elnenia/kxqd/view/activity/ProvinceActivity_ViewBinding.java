/*
 * Binds ProvinceActivity's content layout and province list fields to views in its layout, and
 * throws if either id is missing or has another type. unbind nulls both fields and the target, and
 * a second call throws IllegalStateException.
 */
package com.elnenia.kxqd.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnenia.kxqd.R;

public class ProvinceActivity_ViewBinding implements Unbinder {
  private ProvinceActivity target;

  @UiThread
  public ProvinceActivity_ViewBinding(ProvinceActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProvinceActivity_ViewBinding(ProvinceActivity target, View source) {
    this.target = target;

    target.mContentLl = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContentLl'", LinearLayout.class);
    target.mProvinceRv = Utils.findRequiredViewAsType(source, R.id.province_recycler_view, "field 'mProvinceRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProvinceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentLl = null;
    target.mProvinceRv = null;
  }
}
