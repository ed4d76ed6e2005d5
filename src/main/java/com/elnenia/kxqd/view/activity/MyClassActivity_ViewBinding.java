/*
 * Wires the views of MyClassActivity's layout into the activity's fields, hooks four menu rows to
 * its onClick, and undoes both on unbind. The constructor looks each id up under one root view and
 * stores the result straight onto the target. It also keeps the four clicked views in its own
 * fields, because unbind needs them to remove the listeners. unbind may run only once, and
 * afterwards the target's view fields are null.
 */
package com.elnenia.kxqd.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.stx.xhb.androidx.XBanner;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.view.widget.ClassifyGridView;

public class MyClassActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private MyClassActivity target;

  /**
   * The menu_one row, kept only so unbind can detach its click listener; the next three fields do
   * the same for menu_two, menu_thr and menu_for.
   */
  private View view7f09038b;

  private View view7f09038e;

  private View view7f09038d;

  private View view7f090386;

  /**
   * Uses the decor view as the root, so the whole window is searched and the activity must already
   * have set its content view or the lookups fail.
   */
  public MyClassActivity_ViewBinding(MyClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyClassActivity_ViewBinding(final MyClassActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, naming the quoted field, when the id is
    // absent under source or the view is not of the requested type, so a layout change that drops
    // or retypes one of these ids fails at binding time.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.my_class_ry = Utils.findRequiredViewAsType(source, R.id.my_class_ry, "field 'my_class_ry'", RecyclerView.class);
    target.my_class_ry2 = Utils.findRequiredViewAsType(source, R.id.my_class_ry2, "field 'my_class_ry2'", RecyclerView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.menu_line = Utils.findRequiredViewAsType(source, R.id.menu_line_re, "field 'menu_line'", RelativeLayout.class);
    // The menu rows need the raw View twice, once cast into the field and once for the listener,
    // so lookup and cast are split here.
    View view = Utils.findRequiredView(source, R.id.menu_one, "field 'mMenuOneLl' and method 'onClick'");
    target.mMenuOneLl = Utils.castView(view, R.id.menu_one, "field 'mMenuOneLl'", LinearLayout.class);
    view7f09038b = view;
    // The debouncing listener ignores further clicks until the main thread runs the reset posted
    // after the first one, so a fast double tap on a row reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four rows call the same onClick with the tapped view, so the activity has to tell
        // them apart by the view's id.
        target.onClick(p0);
      }
    });
    // The field name mMentTwoLl is used exactly as the activity declares it; renaming one side
    // without the other breaks compilation.
    view = Utils.findRequiredView(source, R.id.menu_two, "field 'mMentTwoLl' and method 'onClick'");
    target.mMentTwoLl = Utils.castView(view, R.id.menu_two, "field 'mMentTwoLl'", LinearLayout.class);
    view7f09038e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_thr, "field 'mMenuThrLl' and method 'onClick'");
    target.mMenuThrLl = Utils.castView(view, R.id.menu_thr, "field 'mMenuThrLl'", LinearLayout.class);
    view7f09038d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_for, "field 'mMenuForLl' and method 'onClick'");
    target.mMenuForLl = Utils.castView(view, R.id.menu_for, "field 'mMenuForLl'", LinearLayout.class);
    view7f090386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views carry no listener, so no reference to them is kept in this class.
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.tvTitleOne = Utils.findRequiredViewAsType(source, R.id.tv_title_one, "field 'tvTitleOne'", TextView.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.tvTitleTwo = Utils.findRequiredViewAsType(source, R.id.tv_title_two, "field 'tvTitleTwo'", TextView.class);
    target.ivThr = Utils.findRequiredViewAsType(source, R.id.iv_thr, "field 'ivThr'", ImageView.class);
    target.tvTitleThr = Utils.findRequiredViewAsType(source, R.id.tv_title_thr, "field 'tvTitleThr'", TextView.class);
    target.ivFor = Utils.findRequiredViewAsType(source, R.id.iv_for, "field 'ivFor'", ImageView.class);
    target.tvTitleFor = Utils.findRequiredViewAsType(source, R.id.tv_title_for, "field 'tvTitleFor'", TextView.class);
    target.mXBanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'mXBanner'", XBanner.class);
    target.my_class_Tags_ry = Utils.findRequiredViewAsType(source, R.id.my_class_Tags_ry, "field 'my_class_Tags_ry'", ClassifyGridView.class);
  }

  @Override
  public void unbind() {
    MyClassActivity target = this.target;
    // A second unbind call fails here rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before anything else keeps this a one-shot guard even if a later line
    // throws.
    this.target = null;

    target.mRefreshLayout = null;
    target.my_class_ry = null;
    target.my_class_ry2 = null;
    target.mAppBarLayout = null;
    target.menu_line = null;
    target.mMenuOneLl = null;
    target.mMentTwoLl = null;
    target.mMenuThrLl = null;
    target.mMenuForLl = null;
    target.ivOne = null;
    target.tvTitleOne = null;
    target.ivTwo = null;
    target.tvTitleTwo = null;
    target.ivThr = null;
    target.tvTitleThr = null;
    target.ivFor = null;
    target.tvTitleFor = null;
    target.mXBanner = null;
    target.my_class_Tags_ry = null;

    // Removing the listener drops the anonymous listener's hold on the captured target, so a view
    // that outlives the activity no longer keeps it reachable.
    view7f09038b.setOnClickListener(null);
    view7f09038b = null;
    view7f09038e.setOnClickListener(null);
    view7f09038e = null;
    view7f09038d.setOnClickListener(null);
    view7f09038d = null;
    view7f090386.setOnClickListener(null);
    view7f090386 = null;
  }
}
