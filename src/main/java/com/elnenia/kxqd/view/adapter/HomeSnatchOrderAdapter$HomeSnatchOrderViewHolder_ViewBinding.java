/*
 * Fills the nine TextView fields of a HomeSnatchOrderAdapter.HomeSnatchOrderViewHolder from its
 * row layout and clears them again. ButterKnife.bind, called from the holder's constructor, finds
 * this class by the holder's binary name plus _ViewBinding and runs this constructor. Each lookup
 * goes through Utils.findRequiredViewAsType, which fails at once if the id is missing from the
 * layout or the view is not a TextView; the quoted field name appears in that failure message.
 * unbind nulls the same nine fields and can run only once.
 */
package com.elnenia.kxqd.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnenia.kxqd.R;

public class HomeSnatchOrderAdapter$HomeSnatchOrderViewHolder_ViewBinding implements Unbinder {
  public HomeSnatchOrderAdapter.HomeSnatchOrderViewHolder holder;

  public HomeSnatchOrderAdapter$HomeSnatchOrderViewHolder_ViewBinding(HomeSnatchOrderAdapter.HomeSnatchOrderViewHolder holder,
      View source) {
    this.holder = holder;

    // Field names and ids do not always match (mHaveSesameTv reads R.id.sesame, mCreditSituationTv
    // reads R.id.have_credit), so renaming either side needs the other checked.
    holder.mHaveHouseTv = Utils.findRequiredViewAsType(source, R.id.have_house, "field 'mHaveHouseTv'", TextView.class);
    holder.mHaveSocialSecurityTv = Utils.findRequiredViewAsType(source, R.id.have_social_security, "field 'mHaveSocialSecurityTv'", TextView.class);
    holder.mHaveAccumulationFundTv = Utils.findRequiredViewAsType(source, R.id.have_accumulation_fund, "field 'mHaveAccumulationFundTv'", TextView.class);
    holder.mHaveCartTv = Utils.findRequiredViewAsType(source, R.id.have_cart, "field 'mHaveCartTv'", TextView.class);
    holder.mHaveSesameTv = Utils.findRequiredViewAsType(source, R.id.sesame, "field 'mHaveSesameTv'", TextView.class);
    holder.mMicrofinanceTv = Utils.findRequiredViewAsType(source, R.id.microfinance, "field 'mMicrofinanceTv'", TextView.class);
    holder.mHaveInsurancePolicyTv = Utils.findRequiredViewAsType(source, R.id.have_insurance_policy, "field 'mHaveInsurancePolicyTv'", TextView.class);
    holder.mCreditSituationTv = Utils.findRequiredViewAsType(source, R.id.have_credit, "field 'mCreditSituationTv'", TextView.class);
    holder.mSnatchOrderTv = Utils.findRequiredViewAsType(source, R.id.snatch_order, "field 'mSnatchOrderTv'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeSnatchOrderAdapter.HomeSnatchOrderViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mHaveHouseTv = null;
    holder.mHaveSocialSecurityTv = null;
    holder.mHaveAccumulationFundTv = null;
    holder.mHaveCartTv = null;
    holder.mHaveSesameTv = null;
    holder.mMicrofinanceTv = null;
    holder.mHaveInsurancePolicyTv = null;
    holder.mCreditSituationTv = null;
    holder.mSnatchOrderTv = null;
  }
}
