/*
 * Wires a MyNewsFragment to its inflated layout. The constructor looks up each required view under
 * a root view, stores it in the fragment's fields, and attaches click listeners that all forward
 * to the fragment's single onClick(View). unbind() reverses this by clearing the fragment's fields
 * and detaching each listener. The view-prefixed fields exist only so unbind() can reach the
 * clickable views again, including those the fragment keeps no field for. Construction must come
 * before unbind(), and unbind() may succeed only once per binding.
 */
package com.elnenia.kxqd.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.elnenia.kxqd.R;

public class MyNewsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind() sets it to null, and that null is how a
   * repeated unbind() is detected.
   */
  private MyNewsFragment target;

  /**
   * Clickable view kept only so unbind() can remove its listener; each of the twelve such fields
   * is set once in the constructor and nulled in unbind().
   */
  private View view7f0900fd;

  private View view7f090402;

  private View view7f090404;

  private View view7f090403;

  private View view7f0903fd;

  private View view7f0900fe;

  private View view7f0900ff;

  private View view7f0903f7;

  private View view7f0903f9;

  private View view7f0903f8;

  private View view7f0903f6;

  private View view7f0903f5;

  /**
   * source is the root that is searched. Every lookup is required, so a missing id or a view of
   * the wrong class throws, and the description string naming the field or method goes into the
   * error message.
   */
  public MyNewsFragment_ViewBinding(final MyNewsFragment target, View source) {
    this.target = target;

    // Reused temporary that holds each clickable view through lookup, cast, storage in a
    // view-prefixed field and listener setup.
    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_news_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.news_ry = Utils.findRequiredViewAsType(source, R.id.news_ry, "field 'news_ry'", RecyclerView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.news_ry_two = Utils.findRequiredViewAsType(source, R.id.news_ry_two, "field 'news_ry_two'", RecyclerView.class);
    // Views that are both a field and a click target are found untyped first and cast afterwards,
    // so the same reference can also be kept for unbind().
    view = Utils.findRequiredView(source, R.id.news_type_one, "field 'news_type_one' and method 'onClick'");
    target.news_type_one = Utils.castView(view, R.id.news_type_one, "field 'news_type_one'", TextView.class);
    view7f090402 = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly on one another. Every
    // listener here passes the clicked view to target.onClick, so that one method has to tell the
    // views apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_type_two, "field 'news_type_two' and method 'onClick'");
    target.news_type_two = Utils.castView(view, R.id.news_type_two, "field 'news_type_two'", TextView.class);
    view7f090404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_type_three, "field 'news_type_three' and method 'onClick'");
    target.news_type_three = Utils.castView(view, R.id.news_type_three, "field 'news_type_three'", TextView.class);
    view7f090403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views get no listener, so unbind() only nulls these fields.
    target.news_status = Utils.findRequiredViewAsType(source, R.id.news_status, "field 'news_status'", TextView.class);
    target.new_need_gj_num = Utils.findRequiredViewAsType(source, R.id.new_need_gj_num, "field 'new_need_gj_num'", TextView.class);
    target.news_gj_num = Utils.findRequiredViewAsType(source, R.id.news_gj_num, "field 'news_gj_num'", TextView.class);
    target.news_history_gj_num = Utils.findRequiredViewAsType(source, R.id.news_history_gj_num, "field 'news_history_gj_num'", TextView.class);
    target.my_news_line = Utils.findRequiredViewAsType(source, R.id.my_news_line, "field 'my_news_line'", LinearLayout.class);
    target.charge_back_time_one = Utils.findRequiredViewAsType(source, R.id.charge_back_time_one, "field 'charge_back_time_one'", TextView.class);
    target.charge_back_time_two = Utils.findRequiredViewAsType(source, R.id.charge_back_time_two, "field 'charge_back_time_two'", TextView.class);
    // charge_select is a LinearLayout that is clickable as a whole, so its field and its listener
    // share one lookup.
    view = Utils.findRequiredView(source, R.id.charge_select, "field 'charge_select' and method 'onClick'");
    target.charge_select = Utils.castView(view, R.id.charge_select, "field 'charge_select'", LinearLayout.class);
    view7f0900fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.news_wd_one = Utils.findRequiredViewAsType(source, R.id.news_wd_one, "field 'news_wd_one'", TextView.class);
    target.news_wd_two = Utils.findRequiredViewAsType(source, R.id.news_wd_two, "field 'news_wd_two'", TextView.class);
    target.news_wd_three = Utils.findRequiredViewAsType(source, R.id.news_wd_three, "field 'news_wd_three'", TextView.class);
    target.news_empty = Utils.findRequiredViewAsType(source, R.id.news_empty, "field 'news_empty'", LinearLayout.class);
    target.my_news_select_line = Utils.findRequiredViewAsType(source, R.id.my_news_select_line, "field 'my_news_select_line'", LinearLayout.class);
    // Bound without a target type, so this field is a plain View.
    target.my_news_select_view = Utils.findRequiredView(source, R.id.my_news_select_view, "field 'my_news_select_view'");
    target.news_empty_tv = Utils.findRequiredViewAsType(source, R.id.news_empty_tv, "field 'news_empty_tv'", TextView.class);
    target.news_risk_tips = Utils.findRequiredViewAsType(source, R.id.news_risk_tips, "field 'news_risk_tips'", TextView.class);
    target.my_news_select_tv = Utils.findRequiredViewAsType(source, R.id.my_news_select_tv, "field 'my_news_select_tv'", TextView.class);
    // From here on the views get a click listener but no fragment field; the view-prefixed field
    // is the only reference the binding keeps to them, and the description string mentions just
    // the method.
    view = Utils.findRequiredView(source, R.id.news_risk_tips_line, "method 'onClick'");
    view7f0903fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.charge_time_one, "method 'onClick'");
    view7f0900fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.charge_time_two, "method 'onClick'");
    view7f0900ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five news_fun views follow the same pattern, each kept in its own view-prefixed field
    // for unbind().
    view = Utils.findRequiredView(source, R.id.news_fun_one, "method 'onClick'");
    view7f0903f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_fun_two, "method 'onClick'");
    view7f0903f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_fun_three, "method 'onClick'");
    view7f0903f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_fun_four, "method 'onClick'");
    view7f0903f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_fun_five, "method 'onClick'");
    view7f0903f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the fragment reachable for the clearing below after this.target is
    // already null.
    MyNewsFragment target = this.target;
    // A second unbind() finds target null and throws, because the field is cleared before any
    // other step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views of a layout it no longer shows; any
    // later access through them fails with a NullPointerException.
    target.mRefreshLayout = null;
    target.news_ry = null;
    target.mAppBarLayout = null;
    target.news_ry_two = null;
    target.news_type_one = null;
    target.news_type_two = null;
    target.news_type_three = null;
    target.news_status = null;
    target.new_need_gj_num = null;
    target.news_gj_num = null;
    target.news_history_gj_num = null;
    target.my_news_line = null;
    target.charge_back_time_one = null;
    target.charge_back_time_two = null;
    target.charge_select = null;
    target.news_wd_one = null;
    target.news_wd_two = null;
    target.news_wd_three = null;
    target.news_empty = null;
    target.my_news_select_line = null;
    target.my_news_select_view = null;
    target.news_empty_tv = null;
    target.news_risk_tips = null;
    target.my_news_select_tv = null;

    // Each listener is an anonymous class that captures target, so removing it from its view drops
    // the view's reference to the fragment; the field is then nulled as well.
    view7f090402.setOnClickListener(null);
    view7f090402 = null;
    view7f090404.setOnClickListener(null);
    view7f090404 = null;
    view7f090403.setOnClickListener(null);
    view7f090403 = null;
    view7f0900fd.setOnClickListener(null);
    view7f0900fd = null;
    view7f0903fd.setOnClickListener(null);
    view7f0903fd = null;
    view7f0900fe.setOnClickListener(null);
    view7f0900fe = null;
    view7f0900ff.setOnClickListener(null);
    view7f0900ff = null;
    view7f0903f7.setOnClickListener(null);
    view7f0903f7 = null;
    view7f0903f9.setOnClickListener(null);
    view7f0903f9 = null;
    view7f0903f8.setOnClickListener(null);
    view7f0903f8 = null;
    view7f0903f6.setOnClickListener(null);
    view7f0903f6 = null;
    view7f0903f5.setOnClickListener(null);
    view7f0903f5 = null;
  }
}
