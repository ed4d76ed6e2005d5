/*
 * Looks up the five views that HomeTwoFragment annotates with @BindView in the inflated layout and
 * assigns them to its fields; unbind clears them again. findRequiredViewAsType throws when an id
 * is absent or the view has a different type, so the layout must contain all five.
 */
package com.elnenia.kxqd.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnenia.kxqd.R;

public class HomeTwoFragment_ViewBinding implements Unbinder {
  private HomeTwoFragment target;

  public HomeTwoFragment_ViewBinding(HomeTwoFragment target, View source) {
    this.target = target;

    target.home_two_btn = Utils.findRequiredViewAsType(source, R.id.home_two_btn, "field 'home_two_btn'", ImageView.class);
    target.home_two_one = Utils.findRequiredViewAsType(source, R.id.home_two_one, "field 'home_two_one'", ScrollView.class);
    target.home_two_two = Utils.findRequiredViewAsType(source, R.id.home_two_two, "field 'home_two_two'", RelativeLayout.class);
    target.home_two_zero = Utils.findRequiredViewAsType(source, R.id.home_two_zero, "field 'home_two_zero'", ImageView.class);
    target.home_two_money = Utils.findRequiredViewAsType(source, R.id.home_two_money, "field 'home_two_money'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeTwoFragment target = this.target;
    // Clearing target first means a second unbind finds null and throws, so each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home_two_btn = null;
    target.home_two_one = null;
    target.home_two_two = null;
    target.home_two_zero = null;
    target.home_two_money = null;
  }
}
