/*
 * Binds InfoCloseActivity's views to its fields by id. Clicks on the back icon and on the left,
 * middle and right tab views go to the activity's onClick, through a listener that drops repeated
 * clicks. The four clicked views are kept here only so unbind can remove their listeners. unbind
 * also nulls every bound field and may run only once.
 */
package com.elnenia.kxqd.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenia.kxqd.R;
import com.superluo.textbannerlibrary.TextBannerView;

public class InfoCloseActivity_ViewBinding implements Unbinder {
  private InfoCloseActivity target;
  private View viewbackIcon;
  private View viewleftView;
  private View viewmiddleView;
  private View viewrightView;

  @UiThread
  public InfoCloseActivity_ViewBinding(InfoCloseActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must be set before this
    // binding is made; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoCloseActivity_ViewBinding(final InfoCloseActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.info_close_ry = Utils.findRequiredViewAsType(source, R.id.info_close_ry, "field 'info_close_ry'", RecyclerView.class);
    target.textBannerView = Utils.findRequiredViewAsType(source, R.id.info_close_banner, "field 'textBannerView'", TextBannerView.class);
    target.info_close_empty = Utils.findRequiredViewAsType(source, R.id.info_close_empty, "field 'info_close_empty'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mLeftTextTv = Utils.findRequiredViewAsType(source, R.id.left_text, "field 'mLeftTextTv'", TextView.class);
    // The tab indicators are bound as plain Views, so a view of any type with these ids fits.
    target.mLeftTabV = Utils.findRequiredView(source, R.id.left_tab, "field 'mLeftTabV'");
    target.mMiddleTextTv = Utils.findRequiredViewAsType(source, R.id.middle_text, "field 'mMiddleTextTv'", TextView.class);
    target.mMiddleTabV = Utils.findRequiredView(source, R.id.middle_tab, "field 'mMiddleTabV'");
    target.mRightTextTv = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'mRightTextTv'", TextView.class);
    target.mRightTabV = Utils.findRequiredView(source, R.id.right_tab, "field 'mRightTabV'");
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onClick'");
    viewbackIcon = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // dispatched, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views call the same target.onClick, which receives the clicked view.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_view, "method 'onClick'");
    viewleftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.middle_view, "method 'onClick'");
    viewmiddleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_view, "method 'onClick'");
    viewrightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoCloseActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are, so the check above catches any later call.
    this.target = null;

    target.info_close_ry = null;
    target.textBannerView = null;
    target.info_close_empty = null;
    target.mRefreshLayout = null;
    target.mLeftTextTv = null;
    target.mLeftTabV = null;
    target.mMiddleTextTv = null;
    target.mMiddleTabV = null;
    target.mRightTextTv = null;
    target.mRightTabV = null;

    // Removing the listeners drops the anonymous listeners that hold target, so these views no
    // longer reach the activity.
    viewbackIcon.setOnClickListener(null);
    viewbackIcon = null;
    viewleftView.setOnClickListener(null);
    viewleftView = null;
    viewmiddleView.setOnClickListener(null);
    viewmiddleView = null;
    viewrightView.setOnClickListener(null);
    viewrightView = null;
  }
}
