/*
 * Binds ProductDetailActivity's eight annotated view fields to views in its layout; no click
 * handlers are attached. The one-argument constructor searches from the window's decor view. The
 * two-argument constructor accepts any root view, looks up each id and casts the view to the
 * field's type, and throws if an id is missing or has the wrong type. unbind clears the target and
 * nulls every field, so the activity must not use these views afterwards.
 */
package com.elnenia.kxqd.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnenia.kxqd.R;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  private ProductDetailActivity target;

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    // Passing the decor view makes the whole window the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target, View source) {
    this.target = target;

    target.product_detail_ry = Utils.findRequiredViewAsType(source, R.id.product_detail_ry, "field 'product_detail_ry'", RecyclerView.class);
    target.productDetailName = Utils.findRequiredViewAsType(source, R.id.product_detail_name, "field 'productDetailName'", TextView.class);
    target.productDetailShowName = Utils.findRequiredViewAsType(source, R.id.product_detail_show_name, "field 'productDetailShowName'", TextView.class);
    target.productDetailRate = Utils.findRequiredViewAsType(source, R.id.product_detail_rate, "field 'productDetailRate'", TextView.class);
    target.productDetailCity = Utils.findRequiredViewAsType(source, R.id.product_detail_city, "field 'productDetailCity'", TextView.class);
    target.productDetailAge = Utils.findRequiredViewAsType(source, R.id.product_detail_age, "field 'productDetailAge'", TextView.class);
    target.productDetailType = Utils.findRequiredViewAsType(source, R.id.product_detail_type, "field 'productDetailType'", TextView.class);
    target.product_detail_money = Utils.findRequiredViewAsType(source, R.id.product_detail_money, "field 'product_detail_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailActivity target = this.target;
    // Calling unbind a second time throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.product_detail_ry = null;
    target.productDetailName = null;
    target.productDetailShowName = null;
    target.productDetailRate = null;
    target.productDetailCity = null;
    target.productDetailAge = null;
    target.productDetailType = null;
    target.product_detail_money = null;
  }
}
