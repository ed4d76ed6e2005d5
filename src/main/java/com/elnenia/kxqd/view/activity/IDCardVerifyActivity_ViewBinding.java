/*
 * Connects IDCardVerifyActivity's fields and clicks to its inflated layout. The constructor looks
 * up two EditTexts and three ImageViews in source and stores them in target. It also attaches
 * listeners to the three photo views and next_step, and each one forwards to target.onClick.
 * unbind undoes this once by clearing the target fields and removing the listeners.
 */
package com.elnenia.kxqd.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.elnenia.kxqd.R;

import f.c.b_2;
import f.c.c_2;

public class IDCardVerifyActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so null here means unbind has already run.
   */
  public IDCardVerifyActivity target;

  public View idcardFrontView;

  public View idcardBackView;

  public View idcardHandView;

  /**
   * Kept only so unbind can remove the listener, since target has no field for next_step.
   */
  public View nextStepView;

  public IDCardVerifyActivity_ViewBinding(final IDCardVerifyActivity target, View source) {
    this.target = target;

    View view;
    target.mRealnameEt = c_2.c(source, R.id.realname, "field 'mRealnameEt'", EditText.class);
    target.mIdcardNumberEt = c_2.c(source, R.id.idcard_number, "field 'mIdcardNumberEt'", EditText.class);
    // Each photo view is looked up once and used both as the ImageView field and as the click
    // source.
    view = c_2.b(source, R.id.idcard_front, "field 'mIdcardFrontIv' and method 'onClick'");
    target.mIdcardFrontIv = c_2.a(view, R.id.idcard_front, "field 'mIdcardFrontIv'", ImageView.class);
    idcardFrontView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    view = c_2.b(source, R.id.idcard_back, "field 'mIdcardBackIv' and method 'onClick'");
    target.mIdcardBackIv = c_2.a(view, R.id.idcard_back, "field 'mIdcardBackIv'", ImageView.class);
    idcardBackView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    view = c_2.b(source, R.id.idcard_hand, "field 'mIdcardHandIv' and method 'onClick'");
    target.mIdcardHandIv = c_2.a(view, R.id.idcard_hand, "field 'mIdcardHandIv'", ImageView.class);
    idcardHandView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    view = c_2.b(source, R.id.next_step, "method 'onClick'");
    nextStepView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    IDCardVerifyActivity target = this.target;
    // A second unbind throws here rather than failing later on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRealnameEt = null;
    target.mIdcardNumberEt = null;
    target.mIdcardFrontIv = null;
    target.mIdcardBackIv = null;
    target.mIdcardHandIv = null;

    idcardFrontView.setOnClickListener(null);
    idcardFrontView = null;
    idcardBackView.setOnClickListener(null);
    idcardBackView = null;
    idcardHandView.setOnClickListener(null);
    idcardHandView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
  }
}
