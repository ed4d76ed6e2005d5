/*
 * Wires the qualification form's views into a QualificationVerifyActivity and routes taps to its
 * onClick. The constructor looks up each view under source by id and stores the text fields and
 * four image views on the target. It attaches a debounced click listener to those four images plus
 * the city row and the confirm button, and keeps each clicked view in a field here. unbind may run
 * only once after construction: it nulls the target's fields and detaches every listener it added.
 */
package com.elnenia.kxqd.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenia.kxqd.R;

public class QualificationVerifyActivity_ViewBinding implements Unbinder {
  /**
   * Activity the views are written into; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  public QualificationVerifyActivity target;

  /**
   * Kept only so unbind can remove the listener set on it; the same holds for the other View
   * fields below.
   */
  public View workCardView;

  public View licenseView;

  public View laborContractView;

  public View logoPhotoView;

  public View cityView;

  public View confirmView;

  public QualificationVerifyActivity_ViewBinding(final QualificationVerifyActivity target,
      View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if the id is absent from source or the view has another type,
    // so a layout missing any of these ids fails here instead of leaving a null field. City name
    // is a TextView, while the organize name and address are EditText fields.
    target.mCityNameTv = Utils.findRequiredViewAsType(source, R.id.city_name, "field 'mCityNameTv'", TextView.class);
    target.mOrganizeNameTv = Utils.findRequiredViewAsType(source, R.id.organize_name, "field 'mOrganizeNameTv'", EditText.class);
    target.mOrganizeAddressTv = Utils.findRequiredViewAsType(source, R.id.organize_address, "field 'mOrganizeAddressTv'", EditText.class);
    // The work card is both stored as an ImageView field and given a click listener, so it is
    // looked up once and then cast; the next three images follow the same steps.
    view = Utils.findRequiredView(source, R.id.work_card, "field 'mWordCardIv' and method 'onClick'");
    target.mWordCardIv = Utils.castView(view, R.id.work_card, "field 'mWordCardIv'", ImageView.class);
    workCardView = view;
    // Every listener captures target directly, so the activity stays reachable through these views
    // until unbind removes the listeners.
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
    // The city row and confirm button have no field on the target; they are bound only so their
    // taps reach onClick, which has to tell the six views apart by id.
    view = Utils.findRequiredView(source, R.id.city_view, "method 'onClick'");
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.verify_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    QualificationVerifyActivity target = this.target;
    // A second call finds target already null and throws rather than touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCityNameTv = null;
    target.mOrganizeNameTv = null;
    target.mOrganizeAddressTv = null;
    target.mWordCardIv = null;
    target.mLicenseIv = null;
    target.mLaborContractIv = null;
    target.mLogoPhotoIv = null;

    // Detaching the listeners drops the anonymous classes that hold the activity, so the activity
    // can be collected even if the views outlive it.
    workCardView.setOnClickListener(null);
    workCardView = null;
    licenseView.setOnClickListener(null);
    licenseView = null;
    laborContractView.setOnClickListener(null);
    laborContractView = null;
    logoPhotoView.setOnClickListener(null);
    logoPhotoView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
