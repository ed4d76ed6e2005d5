/*
 * Connects MyClassFragment's fields to the views of an inflated layout and wires click handling,
 * then undoes both. The constructor finds each view in source by resource id and assigns it to a
 * fragment field. For five of those views it also installs a debounced listener that calls the
 * fragment's single onClick(View). unbind may run once after construction; it clears the
 * fragment's fields and detaches those five listeners through the views kept in this object's own
 * fields.
 */
package com.elnenia.kxqd.view.fragment;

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

/**
 * Holds the bound fragment only until unbind; a null target marks the bindings as cleared.
 */
public class MyClassFragment_ViewBinding implements Unbinder {
  private MyClassFragment target;

  /**
   * Each of these view fields keeps one clickable view found in the constructor, so unbind can
   * remove its listener without looking the view up again.
   */
  private View view7f09038b;

  private View view7f09038e;

  private View view7f09038d;

  private View view7f090386;

  private View view7f090612;

  /**
   * Lookups run in a fixed order and stop at the first failure: ButterKnife's Utils throws when an
   * id is missing from source or the view has the wrong type, and the quoted text is used only in
   * that error's message.
   */
  public MyClassFragment_ViewBinding(final MyClassFragment target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.my_class_ry = Utils.findRequiredViewAsType(source, R.id.my_class_ry, "field 'my_class_ry'", RecyclerView.class);
    target.my_class_ry2 = Utils.findRequiredViewAsType(source, R.id.my_class_ry2, "field 'my_class_ry2'", RecyclerView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.menu_line = Utils.findRequiredViewAsType(source, R.id.menu_line_re, "field 'menu_line'", RelativeLayout.class);
    // A view that needs both a field and a listener is found once as a plain View, cast into the
    // field, and then reused for setOnClickListener, so the listener sits on the same instance the
    // fragment holds.
    view = Utils.findRequiredView(source, R.id.menu_one, "field 'mMenuOneLl' and method 'onClick'");
    target.mMenuOneLl = Utils.castView(view, R.id.menu_one, "field 'mMenuOneLl'", LinearLayout.class);
    view7f09038b = view;
    // The debounced listener drops clicks that arrive in quick succession and forwards the rest to
    // target.onClick. All five listeners share that method, so the fragment has to tell them apart
    // by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_two, "field 'mMentTwoLl' and method 'onClick'");
    target.mMentTwoLl = Utils.castView(view, R.id.menu_two, "field 'mMentTwoLl'", LinearLayout.class);
    view7f09038e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_thr, "field 'mMenuThrLl' and method 'onClick'");
    target.mMenuThrLl = Utils.castView(view, R.id.menu_thr, "field 'mMenuThrLl'", LinearLayout.class);
    view7f09038d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_for, "field 'mMenuForLl' and method 'onClick'");
    target.mMenuForLl = Utils.castView(view, R.id.menu_for, "field 'mMenuForLl'", LinearLayout.class);
    view7f090386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.yx_class_home, "field 'yx_class_home' and method 'onClick'");
    target.yx_class_home = Utils.castView(view, R.id.yx_class_home, "field 'yx_class_home'", TextView.class);
    view7f090612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyClassFragment target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment is copied to a local and the field is cleared first, so this object lets go of
    // it while the rest of the method still writes through the local.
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
    target.yx_class_home = null;

    // The anonymous listeners capture the fragment, so they are detached from the saved views;
    // otherwise the views would keep the fragment reachable.
    view7f09038b.setOnClickListener(null);
    view7f09038b = null;
    view7f09038e.setOnClickListener(null);
    view7f09038e = null;
    view7f09038d.setOnClickListener(null);
    view7f09038d = null;
    view7f090386.setOnClickListener(null);
    view7f090386 = null;
    view7f090612.setOnClickListener(null);
    view7f090612 = null;
  }
}
