/*
 * Binds a MemberNotFragment to its inflated layout with ButterKnife: the constructor looks up
 * every required view by resource id, stores each one in the fragment's fields and routes clicks
 * on four views to the fragment's onClick. unbind undoes this by clearing those fields and
 * detaching the listeners. The binder holds the fragment and the four click views between the two
 * calls, so unbind has to run after the constructor and only once per binding.
 */
package com.elnenia.kxqd.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.superluo.textbannerlibrary.TextBannerView;
import com.elnenia.base.widget.CustomSwipeRefreshLayout;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.view.widget.AblGridView;
import com.elnenia.kxqd.view.widget.ClassifyGridView;

public class MemberNotFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value is how unbind tells that the
   * bindings have already been released.
   */
  private MemberNotFragment target;

  /**
   * Kept only so unbind can detach the listener attached in the constructor; the other three
   * click-view fields below serve the same purpose.
   */
  private View memberQySmView;

  private View memberPtView;

  private View memberGoldView;

  private View memberNotOpenView;

  /**
   * Every lookup is required, so a missing id or a view of the wrong class throws at once, before
   * the fragment can use a half-bound layout. The string passed with each lookup names the field
   * or method that needed the view, for use in that error message.
   */
  public MemberNotFragment_ViewBinding(MemberNotFragment target, View source) {
    this.target = target;

    View view;
    // Each typed lookup casts the found view to the class given, so the fragment's field must have
    // that type or a supertype of it.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.member_not_refresh_layout, "field 'mRefreshLayout'", CustomSwipeRefreshLayout.class);
    target.member_top_re = Utils.findRequiredViewAsType(source, R.id.member_top_re, "field 'member_top_re'", RelativeLayout.class);
    target.member_type = Utils.findRequiredViewAsType(source, R.id.member_type, "field 'member_type'", ImageView.class);
    target.member_type_tv = Utils.findRequiredViewAsType(source, R.id.member_type_tv, "field 'member_type_tv'", TextView.class);
    target.member_pt_name = Utils.findRequiredViewAsType(source, R.id.member_pt_name, "field 'member_pt_name'", TextView.class);
    target.member_gold_name = Utils.findRequiredViewAsType(source, R.id.member_gold_name, "field 'member_gold_name'", TextView.class);
    // These two views are bound with the untyped lookup, so any View subclass in the layout fits
    // the field.
    target.member_pt_view = Utils.findRequiredView(source, R.id.member_pt_view, "field 'member_pt_view'");
    target.member_gold_view = Utils.findRequiredView(source, R.id.member_gold_view, "field 'member_gold_view'");
    target.member_fun_gv = Utils.findRequiredViewAsType(source, R.id.member_fun_gv, "field 'member_fun_gv'", AblGridView.class);
    target.member_card_ry = Utils.findRequiredViewAsType(source, R.id.member_card_ry, "field 'member_card_ry'", RecyclerView.class);
    target.member_coupon_gv = Utils.findRequiredViewAsType(source, R.id.member_coupon_gv, "field 'member_coupon_gv'", ClassifyGridView.class);
    target.member_not_tip = Utils.findRequiredViewAsType(source, R.id.member_not_tip, "field 'member_not_tip'", TextView.class);
    target.member_not_price = Utils.findRequiredViewAsType(source, R.id.member_not_price, "field 'member_not_price'", TextView.class);
    target.member_not_money = Utils.findRequiredViewAsType(source, R.id.member_not_money, "field 'member_not_money'", TextView.class);
    target.member_not_type = Utils.findRequiredViewAsType(source, R.id.member_not_type, "field 'member_not_type'", TextView.class);
    target.member_not_type_price = Utils.findRequiredViewAsType(source, R.id.member_not_type_price, "field 'member_not_type_price'", TextView.class);
    target.member_not_type_money = Utils.findRequiredViewAsType(source, R.id.member_not_type_money, "field 'member_not_type_money'", TextView.class);
    target.member_qy_num = Utils.findRequiredViewAsType(source, R.id.member_qy_num, "field 'member_qy_num'", TextView.class);
    // The field name differs from the layout id here, so renaming R.id.tv_banner in the layout
    // means changing this lookup as well.
    target.textBannerView = Utils.findRequiredViewAsType(source, R.id.tv_banner, "field 'textBannerView'", TextBannerView.class);
    target.member_coupon_total_money = Utils.findRequiredViewAsType(source, R.id.member_coupon_total_money, "field 'member_coupon_total_money'", TextView.class);
    target.member_coupon_fl = Utils.findRequiredViewAsType(source, R.id.member_coupon_fl, "field 'member_coupon_fl'", TextView.class);
    target.member_coupon_line = Utils.findRequiredViewAsType(source, R.id.member_coupon_line, "field 'member_coupon_line'", LinearLayout.class);
    target.member_top_money = Utils.findRequiredViewAsType(source, R.id.member_top_money, "field 'member_top_money'", TextView.class);
    target.member_top_money_tip = Utils.findRequiredViewAsType(source, R.id.member_top_money_tip, "field 'member_top_money_tip'", TextView.class);
    // The same local variable is reused for each click view, so each view is copied into its own
    // field before the variable is reassigned.
    view = Utils.findRequiredView(source, R.id.member_qy_sm, "method 'onClick'");
    memberQySmView = view;
    // The debouncing listener drops a click that arrives before it has re-enabled itself after an
    // earlier click, which keeps fast repeated taps from reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        // All four click views call the same handler, so onClick must tell them apart by the id of
        // the view it receives.
        target.onClick(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_pt, "method 'onClick'");
    memberPtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onClick(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_gold, "method 'onClick'");
    memberGoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onClick(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_not_open, "method 'onClick'");
    memberNotOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onClick(source);
      }
    });
  }

  @Override
  public void unbind() {
    MemberNotFragment target = this.target;
    // Calling unbind a second time fails here instead of running into the null fields further
    // down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so any later call, even one made during
    // the clean-up below, hits the guard above.
    this.target = null;

    // Nulling the fragment's references lets the views be collected once the fragment drops its
    // layout, while the fragment itself may stay alive.
    target.mRefreshLayout = null;
    target.member_top_re = null;
    target.member_type = null;
    target.member_type_tv = null;
    target.member_pt_name = null;
    target.member_gold_name = null;
    target.member_pt_view = null;
    target.member_gold_view = null;
    target.member_fun_gv = null;
    target.member_card_ry = null;
    target.member_coupon_gv = null;
    target.member_not_tip = null;
    target.member_not_price = null;
    target.member_not_money = null;
    target.member_not_type = null;
    target.member_not_type_price = null;
    target.member_not_type_money = null;
    target.member_qy_num = null;
    target.textBannerView = null;
    target.member_coupon_total_money = null;
    target.member_coupon_fl = null;
    target.member_coupon_line = null;
    target.member_top_money = null;
    target.member_top_money_tip = null;

    // The listeners capture the fragment, so removing them stops the views from keeping it
    // reachable, and this also blocks clicks from reaching onClick after unbinding.
    memberQySmView.setOnClickListener(null);
    memberQySmView = null;
    memberPtView.setOnClickListener(null);
    memberPtView = null;
    memberGoldView.setOnClickListener(null);
    memberGoldView = null;
    memberNotOpenView.setOnClickListener(null);
    memberNotOpenView = null;
  }
}
