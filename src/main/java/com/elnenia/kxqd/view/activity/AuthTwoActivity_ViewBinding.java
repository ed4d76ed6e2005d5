/*
 * Connects AuthTwoActivity's @BindView fields and its onClick handler to the inflated layout. The
 * constructor looks up each id under source and casts it to the field's widget type. For the ten
 * clickable ids it installs a DebouncingOnClickListener that forwards to target.onClick, while the
 * four placeholder icons are bound without listeners. Views carrying listeners are kept in fields
 * so unbind can detach them. It must be created after the layout is set, and unbind may run only
 * once.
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

public class AuthTwoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private AuthTwoActivity target;

  /**
   * Held only so unbind can remove listeners; auth_two_back, next_step and auth_two_phone appear
   * here but have no field in the activity.
   */
  private View idcardFrontView;
  private View idcardBackView;
  private View idcardHandView;
  private View idcardLogoView;
  private View authTwoAddressView;
  private View personalTwoNameView;
  private View personalTwoAdreeView;
  private View authTwoBackView;
  private View nextStepView;
  private View authTwoPhoneView;

  public AuthTwoActivity_ViewBinding(AuthTwoActivity target) {
    // Uses the window's decor view as the lookup root, so every id must be present in the
    // activity's content by the time this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AuthTwoActivity_ViewBinding(final AuthTwoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.idcard_front, "field 'mIdcardFrontIv' and method 'onClick'");
    target.mIdcardFrontIv = Utils.castView(view, R.id.idcard_front, "field 'mIdcardFrontIv'", ImageView.class);
    idcardFrontView = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous one is still
    // pending, so fast double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.idcard_back, "field 'mIdcardBackIv' and method 'onClick'");
    target.mIdcardBackIv = Utils.castView(view, R.id.idcard_back, "field 'mIdcardBackIv'", ImageView.class);
    idcardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.idcard_hand, "field 'mIdcardHandIv' and method 'onClick'");
    target.mIdcardHandIv = Utils.castView(view, R.id.idcard_hand, "field 'mIdcardHandIv'", ImageView.class);
    idcardHandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.idcard_logo, "field 'idcard_logo' and method 'onClick'");
    target.idcard_logo = Utils.castView(view, R.id.idcard_logo, "field 'idcard_logo'", ImageView.class);
    idcardLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.auth_two_address, "field 'auth_two_address' and method 'onClick'");
    target.auth_two_address = Utils.castView(view, R.id.auth_two_address, "field 'auth_two_address'", TextView.class);
    authTwoAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_two_name, "field 'personal_two_name' and method 'onClick'");
    target.personal_two_name = Utils.castView(view, R.id.personal_two_name, "field 'personal_two_name'", EditText.class);
    personalTwoNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Placeholder icons only need a typed field; onActivityResult hides them, and they get no
    // click listener here.
    target.idcard_front_logo = Utils.findRequiredViewAsType(source, R.id.idcard_front_logo, "field 'idcard_front_logo'", ImageView.class);
    target.idcard_back_logo = Utils.findRequiredViewAsType(source, R.id.idcard_back_logo, "field 'idcard_back_logo'", ImageView.class);
    target.idcard_hand_logo = Utils.findRequiredViewAsType(source, R.id.idcard_hand_logo, "field 'idcard_hand_logo'", ImageView.class);
    target.idcard_logo_logo = Utils.findRequiredViewAsType(source, R.id.idcard_logo_logo, "field 'idcard_logo_logo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.personal_two_adree, "field 'personal_two_adree' and method 'onClick'");
    target.personal_two_adree = Utils.castView(view, R.id.personal_two_adree, "field 'personal_two_adree'", EditText.class);
    personalTwoAdreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These three ids have no field, so only the click forwarding is set up.
    view = Utils.findRequiredView(source, R.id.auth_two_back, "method 'onClick'");
    authTwoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_step, "method 'onClick'");
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.auth_two_phone, "method 'onClick'");
    authTwoPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying and then clearing target first makes a second unbind throw instead of repeating the
    // cleanup.
    AuthTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.mIdcardFrontIv = null;
    target.mIdcardBackIv = null;
    target.mIdcardHandIv = null;
    target.idcard_logo = null;
    target.auth_two_address = null;
    target.personal_two_name = null;
    target.idcard_front_logo = null;
    target.idcard_back_logo = null;
    target.idcard_hand_logo = null;
    target.idcard_logo_logo = null;
    target.personal_two_adree = null;

    // Listeners are removed before the saved views are released, so the views no longer point back
    // to the activity.
    idcardFrontView.setOnClickListener(null);
    idcardFrontView = null;
    idcardBackView.setOnClickListener(null);
    idcardBackView = null;
    idcardHandView.setOnClickListener(null);
    idcardHandView = null;
    idcardLogoView.setOnClickListener(null);
    idcardLogoView = null;
    authTwoAddressView.setOnClickListener(null);
    authTwoAddressView = null;
    personalTwoNameView.setOnClickListener(null);
    personalTwoNameView = null;
    personalTwoAdreeView.setOnClickListener(null);
    personalTwoAdreeView = null;
    authTwoBackView.setOnClickListener(null);
    authTwoBackView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    authTwoPhoneView.setOnClickListener(null);
    authTwoPhoneView = null;
  }
}
