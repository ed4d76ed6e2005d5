/*
 * Connects PersonalVerifyInfoActivity's annotated fields to views found by id and sends clicks
 * from the four document images and the go-verify label to the activity's onClick. The constructor
 * looks up and casts each view, throwing if one is missing or of the wrong type. It keeps each
 * clickable view in a private field so unbind can later detach its debouncing listener. unbind
 * clears the target first, so calling it twice throws.
 */
package com.elnenia.kxqd.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenia.kxqd.R;

public class PersonalVerifyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and treats an already null value as a second
   * call.
   */
  private PersonalVerifyInfoActivity target;

  /**
   * These five view fields each hold one clickable view from the constructor; unbind needs them
   * because the listeners were set on the views, and the activity's fields are nulled first.
   */
  private View view2131296707;

  private View view2131296681;

  private View view2131296663;

  private View view2131296670;

  private View view2131296530;

  public PersonalVerifyInfoActivity_ViewBinding(PersonalVerifyInfoActivity target) {
    // With only the activity given, lookups search its whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalVerifyInfoActivity_ViewBinding(final PersonalVerifyInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.mUserAvatarIv = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'mUserAvatarIv'", ImageView.class);
    target.mRealnameTv = Utils.findRequiredViewAsType(source, R.id.realname, "field 'mRealnameTv'", TextView.class);
    target.mVerifyStatusIconIv = Utils.findRequiredViewAsType(source, R.id.verify_status_icon, "field 'mVerifyStatusIconIv'", ImageView.class);
    target.mVerifyStatusTextTv = Utils.findRequiredViewAsType(source, R.id.verify_status_text, "field 'mVerifyStatusTextTv'", TextView.class);
    target.mCityNameTv = Utils.findRequiredViewAsType(source, R.id.city_name, "field 'mCityNameTv'", TextView.class);
    target.mCompanyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'mCompanyNameTv'", TextView.class);
    target.mCompanyAddressTv = Utils.findRequiredViewAsType(source, R.id.company_address, "field 'mCompanyAddressTv'", TextView.class);
    // Each clickable view is found once as a plain View, cast for the field with a check that it
    // is an ImageView, then given a listener that forwards to onClick, which picks the action by
    // view id.
    view = Utils.findRequiredView(source, R.id.work_card, "field 'mWordCardIv' and method 'onClick'");
    target.mWordCardIv = Utils.castView(view, R.id.work_card, "field 'mWordCardIv'", ImageView.class);
    view2131296707 = view;
    // Debouncing keeps a rapid double tap from calling onClick twice, which for these images would
    // otherwise start two preview screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.license, "field 'mLicenseIv' and method 'onClick'");
    target.mLicenseIv = Utils.castView(view, R.id.license, "field 'mLicenseIv'", ImageView.class);
    view2131296681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.labor_contract, "field 'mLaborContractIv' and method 'onClick'");
    target.mLaborContractIv = Utils.castView(view, R.id.labor_contract, "field 'mLaborContractIv'", ImageView.class);
    view2131296663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logo_photo, "field 'mLogoPhotoIv' and method 'onClick'");
    target.mLogoPhotoIv = Utils.castView(view, R.id.logo_photo, "field 'mLogoPhotoIv'", ImageView.class);
    view2131296670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mGoVerifyTv is typed as TextView to match the activity field; a layout that makes this view
    // another class fails at this cast.
    view = Utils.findRequiredView(source, R.id.go_verify, "field 'mGoVerifyTv' and method 'onClick'");
    target.mGoVerifyTv = Utils.castView(view, R.id.go_verify, "field 'mGoVerifyTv'", TextView.class);
    view2131296530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalVerifyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any use of these fields in the activity finds null.
    target.mUserAvatarIv = null;
    target.mRealnameTv = null;
    target.mVerifyStatusIconIv = null;
    target.mVerifyStatusTextTv = null;
    target.mCityNameTv = null;
    target.mCompanyNameTv = null;
    target.mCompanyAddressTv = null;
    target.mWordCardIv = null;
    target.mLicenseIv = null;
    target.mLaborContractIv = null;
    target.mLogoPhotoIv = null;
    target.mGoVerifyTv = null;

    // Removing each listener drops the view's reference to the anonymous listener, and through it
    // to this activity.
    view2131296707.setOnClickListener(null);
    view2131296707 = null;
    view2131296681.setOnClickListener(null);
    view2131296681 = null;
    view2131296663.setOnClickListener(null);
    view2131296663 = null;
    view2131296670.setOnClickListener(null);
    view2131296670 = null;
    view2131296530.setOnClickListener(null);
    view2131296530 = null;
  }
}
