/*
 * Binds VerifyInfoActivity's layout to its fields and its click handler. The constructor resolves
 * twelve views from source by id and stores each one on the target. It gives the four document
 * images a debounced listener that forwards to onClick, and keeps those four views here so unbind
 * can detach them. unbind may run once: it clears the target reference, nulls all twelve fields
 * and removes the four listeners.
 */
package com.elnenia.kxqd.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenia.kxqd.R;

public class VerifyInfoActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this; a null value marks the bindings as already released.
   */
  public VerifyInfoActivity target;

  public View workCardView;

  public View licenseView;

  public View laborContractView;

  public View logoPhotoView;

  public VerifyInfoActivity_ViewBinding(final VerifyInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has another type,
    // and names the field in the message, so a mismatch with the layout shows up at bind time.
    target.mUserAvatarIv = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'mUserAvatarIv'", ImageView.class);
    target.mRealnameTv = Utils.findRequiredViewAsType(source, R.id.realname, "field 'mRealnameTv'", TextView.class);
    target.mIdcardNumberTv = Utils.findRequiredViewAsType(source, R.id.idcard_number, "field 'mIdcardNumberTv'", TextView.class);
    target.mVerifyStatusTextTv = Utils.findRequiredViewAsType(source, R.id.verify_status_text, "field 'mVerifyStatusTextTv'", TextView.class);
    target.mCityNameTv = Utils.findRequiredViewAsType(source, R.id.city_name, "field 'mCityNameTv'", TextView.class);
    target.mCompanyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'mCompanyNameTv'", TextView.class);
    target.mCompanyAddressTv = Utils.findRequiredViewAsType(source, R.id.company_address, "field 'mCompanyAddressTv'", TextView.class);
    // Images that are both fields and click targets are found once and cast to ImageView, then
    // given a listener; the raw view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.work_card, "field 'mWordCardIv' and method 'onClick'");
    target.mWordCardIv = Utils.castView(view, R.id.work_card, "field 'mWordCardIv'", ImageView.class);
    workCardView = view;
    // The listener holds the final target parameter, not this.target, so it keeps calling the
    // activity until it is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.license, "field 'mLicenseIv' and method 'onClick'");
    target.mLicenseIv = Utils.castView(view, R.id.license, "field 'mLicenseIv'", ImageView.class);
    licenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.labor_contract, "field 'mLaborContractIv' and method 'onClick'");
    target.mLaborContractIv = Utils.castView(view, R.id.labor_contract, "field 'mLaborContractIv'", ImageView.class);
    laborContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.logo_photo, "field 'mLogoPhotoIv' and method 'onClick'");
    target.mLogoPhotoIv = Utils.castView(view, R.id.logo_photo, "field 'mLogoPhotoIv'", ImageView.class);
    logoPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound last, after the clickable images; the order does not matter because each lookup is
    // independent.
    target.mNotVerifyTv = Utils.findRequiredViewAsType(source, R.id.not_verify, "field 'mNotVerifyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    VerifyInfoActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding already counts as unbound if a later
    // step throws.
    this.target = null;

    target.mUserAvatarIv = null;
    target.mRealnameTv = null;
    target.mIdcardNumberTv = null;
    target.mVerifyStatusTextTv = null;
    target.mCityNameTv = null;
    target.mCompanyNameTv = null;
    target.mCompanyAddressTv = null;
    target.mWordCardIv = null;
    target.mLicenseIv = null;
    target.mLaborContractIv = null;
    target.mLogoPhotoIv = null;
    target.mNotVerifyTv = null;

    // Removing the listeners releases the anonymous classes that reference the activity.
    workCardView.setOnClickListener(null);
    workCardView = null;
    licenseView.setOnClickListener(null);
    licenseView = null;
    laborContractView.setOnClickListener(null);
    laborContractView = null;
    logoPhotoView.setOnClickListener(null);
    logoPhotoView = null;
  }
}
