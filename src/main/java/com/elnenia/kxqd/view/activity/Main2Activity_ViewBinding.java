/*
 * Binds the activity's annotated views: the constructor finds both views in source (the window's
 * decor view when none is given), assigns them to the activity's fields and sends member button
 * clicks to onClick through a debouncing listener. unbind undoes all of this and may run only
 * once.
 */
package com.elnenia.kxqd.view.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenia.kxqd.R;
import com.elnenia.kxqd.view.widget.bottomNavi.BottomNavigationBar;

public class Main2Activity_ViewBinding implements Unbinder {
  private Main2Activity target;

  /**
   * Keeps the clicked view so unbind can remove its listener after the activity's fields are
   * cleared.
   */
  private View view7f0900c2;

  public Main2Activity_ViewBinding(Main2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Main2Activity_ViewBinding(final Main2Activity target, View source) {
    this.target = target;

    View view;
    target.mBottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'mBottomNavigationBar'", BottomNavigationBar.class);
    // The view is fetched once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.bottom_button, "field 'bottom_button' and method 'onClick'");
    target.bottom_button = Utils.castView(view, R.id.bottom_button, "field 'bottom_button'", ImageView.class);
    view7f0900c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Main2Activity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomNavigationBar = null;
    target.bottom_button = null;

    view7f0900c2.setOnClickListener(null);
    view7f0900c2 = null;
  }
}
