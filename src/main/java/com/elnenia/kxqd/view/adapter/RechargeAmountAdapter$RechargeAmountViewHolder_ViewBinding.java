/*
 * Binds the views of one recharge amount row to the fields of its holder and clears them again, as
 * ButterKnife's Unbinder. The constructor looks up each view by id inside the given row view.
 * unbind() nulls those same fields, and it can run only once for each binding.
 */
package com.elnenia.kxqd.view.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnenia.kxqd.R;

/**
 * butterknife 框架自动生成类
 */

public class RechargeAmountAdapter$RechargeAmountViewHolder_ViewBinding implements Unbinder {
  private RechargeAmountAdapter.RechargeAmountViewHolder target;

  public RechargeAmountAdapter$RechargeAmountViewHolder_ViewBinding(
      RechargeAmountAdapter.RechargeAmountViewHolder target, View source) {
    this.target = target;

    // Each findRequired call throws if the id is missing from the row or if the view has the wrong
    // type, and the quoted text names the field in that error.
    target.itemView = Utils.findRequiredView(source, R.id.item_view, "field 'itemView'");
    target.mRechargeNumberTv = Utils.findRequiredViewAsType(source, R.id.recharge_number, "field 'mRechargeNumberTv'", AppCompatTextView.class);
    target.mRechargeGroomTv = Utils.findRequiredViewAsType(source, R.id.recharge_groom, "field 'mRechargeGroomTv'", AppCompatImageView.class);
    target.mGiftAmountTv = Utils.findRequiredViewAsType(source, R.id.gift_amount, "field 'mGiftAmountTv'", AppCompatTextView.class);
    target.recharge_select = Utils.findRequiredViewAsType(source, R.id.recharge_select, "field 'recharge_select'", ImageView.class);
  }

  @Override
  public void unbind() {
    RechargeAmountAdapter.RechargeAmountViewHolder target = this.target;
    // A second unbind() fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
    target.mRechargeNumberTv = null;
    target.mRechargeGroomTv = null;
    target.mGiftAmountTv = null;
    target.recharge_select = null;
  }
}
