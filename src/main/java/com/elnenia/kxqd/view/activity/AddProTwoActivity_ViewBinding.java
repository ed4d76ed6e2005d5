/*
 * Butter Knife binding for AddProTwoActivity: it assigns the ViewPager and label fields, then
 * routes the commit, left and right views to the single onClick through debouncing listeners.
 * onClick tells them apart by view id. unbind clears the activity's fields and listeners and drops
 * its own references.
 */
package com.elnenia.kxqd.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenia.kxqd.R;

public class AddProTwoActivity_ViewBinding implements Unbinder {
  private AddProTwoActivity target;

  private View commitView;

  private View leftView;

  private View rightView;

  public AddProTwoActivity_ViewBinding(AddProTwoActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public AddProTwoActivity_ViewBinding(final AddProTwoActivity target, View source) {
    this.target = target;

    View view;
    // Checks the view's type as well as its presence; a missing id or wrong class throws with this
    // field's name.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.add_pro_two_pic, "field 'mViewPager'", ViewPager.class);
    target.add_pro_two_type = Utils.findRequiredViewAsType(source, R.id.add_pro_two_type, "field 'add_pro_two_type'", TextView.class);
    // p0 is the tapped view, passed on so that onClick's switch on getId picks commit, left or
    // right.
    view = Utils.findRequiredView(source, R.id.add_pro_two_commit, "method 'onClick'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_pro_two_left, "method 'onClick'");
    leftView = view;
    // Debouncing means a rapid double tap moves one template, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_pro_two_right, "method 'onClick'");
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy keeps the activity reachable for clearing its fields after this.target is
    // nulled.
    AddProTwoActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's arrow or template code would hit null views.
    target.mViewPager = null;
    target.add_pro_two_type = null;

    // Each listener is removed before the view reference is dropped, so no view keeps a listener
    // that refers to the activity.
    commitView.setOnClickListener(null);
    commitView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
