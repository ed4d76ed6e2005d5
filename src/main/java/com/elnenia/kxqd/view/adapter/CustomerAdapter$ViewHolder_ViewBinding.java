/*
 * Connects the ten TextView fields of CustomerAdapter.ViewHolder to views in a row layout and
 * later releases them. ButterKnife.bind in the holder's constructor finds this class by the
 * holder's binary name plus _ViewBinding and runs its constructor. unbind is the reverse step and
 * may be called only once per binding.
 */
package com.elnenia.kxqd.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnenia.kxqd.R;

public class CustomerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CustomerAdapter.ViewHolder target;

  public CustomerAdapter$ViewHolder_ViewBinding(CustomerAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent from the
    // layout or the view is not a TextView, so the holder never ends up with a null field after
    // binding.
    target.mHaveHouseTv = Utils.findRequiredViewAsType(source, R.id.have_house, "field 'mHaveHouseTv'", TextView.class);
    target.mHaveSocialSecurityTv = Utils.findRequiredViewAsType(source, R.id.have_social_security, "field 'mHaveSocialSecurityTv'", TextView.class);
    target.mHaveAccumulationFundTv = Utils.findRequiredViewAsType(source, R.id.have_accumulation_fund, "field 'mHaveAccumulationFundTv'", TextView.class);
    target.mHaveCartTv = Utils.findRequiredViewAsType(source, R.id.have_cart, "field 'mHaveCartTv'", TextView.class);
    target.mHaveSesameTv = Utils.findRequiredViewAsType(source, R.id.sesame, "field 'mHaveSesameTv'", TextView.class);
    target.mMicrofinanceTv = Utils.findRequiredViewAsType(source, R.id.microfinance, "field 'mMicrofinanceTv'", TextView.class);
    target.mHaveInsurancePolicyTv = Utils.findRequiredViewAsType(source, R.id.have_insurance_policy, "field 'mHaveInsurancePolicyTv'", TextView.class);
    target.mCreditSituationTv = Utils.findRequiredViewAsType(source, R.id.have_credit, "field 'mCreditSituationTv'", TextView.class);
    target.mOrderStatusTv = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'mOrderStatusTv'", TextView.class);
    target.mContactCustomerTv = Utils.findRequiredViewAsType(source, R.id.contact_customer, "field 'mContactCustomerTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, because the reference is dropped here
    // before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHaveHouseTv = null;
    target.mHaveSocialSecurityTv = null;
    target.mHaveAccumulationFundTv = null;
    target.mHaveCartTv = null;
    target.mHaveSesameTv = null;
    target.mMicrofinanceTv = null;
    target.mHaveInsurancePolicyTv = null;
    target.mCreditSituationTv = null;
    target.mOrderStatusTv = null;
    target.mContactCustomerTv = null;
  }
}
