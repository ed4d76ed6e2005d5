/*
 * Looks up each view the member screen needs in an inflated layout, casts it to the field's
 * declared type and stores it on the MemberFragment, then routes taps on five views to the
 * fragment's single onClick. The constructor does all lookups and listener setup in one pass from
 * the given root view, and unbind later clears the same fields and listeners. Between those two
 * calls the binding holds the fragment and the five clickable views, so unbind must run once,
 * after construction; a second call fails.
 */
package com.elnenia.kxqd.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.xhb.androidx.XBanner;
import com.superluo.textbannerlibrary.TextBannerView;
import com.elnenia.base.widget.CustomSwipeRefreshLayout;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.view.widget.AblGridView;
import com.elnenia.kxqd.view.widget.ClassifyGridView;

/**
 * Callers keep this Unbinder to release the bindings; nothing here re-binds, so a fresh layout
 * needs a new instance.
 */
public class MemberFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; setting it to null is how a repeated unbind is
   * detected.
   */
  private MemberFragment target;

  /**
   * These five views are held only so unbind can detach the click listeners attached to them; the
   * fragment keeps a field for just one of them.
   */
  private View memberOpenHbConfirmView;
  private View memberQySmView;
  private View memberOpenYqView;
  private View memberXfView;
  private View memberMoreYqRecordView;

  /**
   * source must be a root that contains every id looked up below; an absent id makes that lookup
   * throw, with the quoted field or method description in the message, so the layout and these
   * lookups must change together.
   */
  public MemberFragment_ViewBinding(MemberFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id and casts it to the class given, so a layout
    // element of another type fails here rather than later inside the fragment.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.member_refresh_layout, "field 'mRefreshLayout'", CustomSwipeRefreshLayout.class);
    target.member_open_time_ry = Utils.findRequiredViewAsType(source, R.id.member_open_time_ry, "field 'member_open_time_ry'", RecyclerView.class);
    target.member_open_hb_gv = Utils.findRequiredViewAsType(source, R.id.member_open_hb_gv, "field 'member_open_hb_gv'", ClassifyGridView.class);
    target.member_open_yq_ry = Utils.findRequiredViewAsType(source, R.id.member_open_yq_ry, "field 'member_open_yq_ry'", RecyclerView.class);
    target.member_money_one = Utils.findRequiredViewAsType(source, R.id.member_money_one, "field 'member_money_one'", TextView.class);
    target.member_money_two = Utils.findRequiredViewAsType(source, R.id.member_money_two, "field 'member_money_two'", TextView.class);
    target.member_money_three = Utils.findRequiredViewAsType(source, R.id.member_money_three, "field 'member_money_three'", TextView.class);
    target.member_fun_gv = Utils.findRequiredViewAsType(source, R.id.member_fun_gv, "field 'member_fun_gv'", AblGridView.class);
    target.member_num_rs = Utils.findRequiredViewAsType(source, R.id.member_num_rs, "field 'member_num_rs'", TextView.class);
    target.member_type = Utils.findRequiredViewAsType(source, R.id.member_type, "field 'member_type'", TextView.class);
    target.member_dq_date = Utils.findRequiredViewAsType(source, R.id.member_dq_date, "field 'member_dq_date'", TextView.class);
    // This view is both stored as a field and given a click handler, so it is fetched untyped
    // first and cast separately; one lookup serves both uses and both names appear in any error.
    View view = Utils.findRequiredView(source, R.id.member_open_hb_confirm, "field 'member_open_hb_confirm' and method 'onClick'");
    target.member_open_hb_confirm = Utils.castView(view, R.id.member_open_hb_confirm, "field 'member_open_hb_confirm'", ImageView.class);
    // Kept here so unbind can still reach the view to clear its listener after the fragment's own
    // field has been nulled.
    memberOpenHbConfirmView = view;
    // The debouncing listener ignores taps that arrive before the main thread has re-enabled
    // clicks after the previous tap, so a rapid double tap reaches onClick once; the flag is
    // shared by all such listeners, so a tap on one of these views briefly blocks the others too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view here calls the same onClick with itself as the argument, so the
        // fragment has to tell them apart by the view's id.
        target.onClick(p0);
      }
    });
    target.tv_fl_banner = Utils.findRequiredViewAsType(source, R.id.tv_fl_banner, "field 'tv_fl_banner'", TextBannerView.class);
    target.tv_tj_banner = Utils.findRequiredViewAsType(source, R.id.tv_tj_banner, "field 'tv_tj_banner'", TextBannerView.class);
    target.member_return_date = Utils.findRequiredViewAsType(source, R.id.member_return_date, "field 'member_return_date'", TextView.class);
    target.member_return_num = Utils.findRequiredViewAsType(source, R.id.member_return_num, "field 'member_return_num'", TextView.class);
    target.member_return_money = Utils.findRequiredViewAsType(source, R.id.member_return_money, "field 'member_return_money'", TextView.class);
    target.member_return_fl = Utils.findRequiredViewAsType(source, R.id.member_return_fl, "field 'member_return_fl'", TextView.class);
    target.member_return_status = Utils.findRequiredViewAsType(source, R.id.member_return_status, "field 'member_return_status'", ImageView.class);
    target.member_return_remark = Utils.findRequiredViewAsType(source, R.id.member_return_remark, "field 'member_return_remark'", TextView.class);
    target.member_return_all_date = Utils.findRequiredViewAsType(source, R.id.member_return_all_date, "field 'member_return_all_date'", TextView.class);
    target.member_return_all_yf = Utils.findRequiredViewAsType(source, R.id.member_return_all_yf, "field 'member_return_all_yf'", TextView.class);
    target.member_return_all_money = Utils.findRequiredViewAsType(source, R.id.member_return_all_money, "field 'member_return_all_money'", TextView.class);
    target.member_return_all_xf = Utils.findRequiredViewAsType(source, R.id.member_return_all_xh, "field 'member_return_all_xf'", TextView.class);
    target.member_return_all_status = Utils.findRequiredViewAsType(source, R.id.member_return_all_status, "field 'member_return_all_status'", ImageView.class);
    target.member_return_all_remark = Utils.findRequiredViewAsType(source, R.id.member_return_all_remark, "field 'member_return_all_remark'", TextView.class);
    target.member_kf_pic = Utils.findRequiredViewAsType(source, R.id.member_kf_pic, "field 'member_kf_pic'", ImageView.class);
    target.member_pm = Utils.findRequiredViewAsType(source, R.id.member_pm, "field 'member_pm'", TextView.class);
    target.member_pm_ms = Utils.findRequiredViewAsType(source, R.id.member_pm_ms, "field 'member_pm_ms'", TextView.class);
    target.mXBanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'mXBanner'", XBanner.class);
    target.member_open_yq_money = Utils.findRequiredViewAsType(source, R.id.member_open_yq_money, "field 'member_open_yq_money'", TextView.class);
    target.member_pm_pic_one = Utils.findRequiredViewAsType(source, R.id.member_pm_pic_one, "field 'member_pm_pic_one'", ImageView.class);
    target.member_pm_pic_two = Utils.findRequiredViewAsType(source, R.id.member_pm_pic_two, "field 'member_pm_pic_two'", ImageView.class);
    target.member_pm_pic_three = Utils.findRequiredViewAsType(source, R.id.member_pm_pic_three, "field 'member_pm_pic_three'", ImageView.class);
    target.member_pm_pic_four = Utils.findRequiredViewAsType(source, R.id.member_pm_pic_four, "field 'member_pm_pic_four'", ImageView.class);
    target.member_pm_pic_five = Utils.findRequiredViewAsType(source, R.id.member_pm_pic_five, "field 'member_pm_pic_five'", ImageView.class);
    target.member_pm_tv_one = Utils.findRequiredViewAsType(source, R.id.member_pm_tv_one, "field 'member_pm_tv_one'", TextView.class);
    target.member_pm_tv_two = Utils.findRequiredViewAsType(source, R.id.member_pm_tv_two, "field 'member_pm_tv_two'", TextView.class);
    target.member_pm_tv_three = Utils.findRequiredViewAsType(source, R.id.member_pm_tv_three, "field 'member_pm_tv_three'", TextView.class);
    target.member_pm_tv_four = Utils.findRequiredViewAsType(source, R.id.member_pm_tv_four, "field 'member_pm_tv_four'", TextView.class);
    target.member_pm_tv_five = Utils.findRequiredViewAsType(source, R.id.member_pm_tv_five, "field 'member_pm_tv_five'", TextView.class);
    target.member_more_yq_empty = Utils.findRequiredViewAsType(source, R.id.member_more_yq_empty, "field 'member_more_yq_empty'", TextView.class);
    target.member_qy_num = Utils.findRequiredViewAsType(source, R.id.member_qy_num, "field 'member_qy_num'", TextView.class);
    // No fragment field takes this view; only its listener is bound, so this binding holds the
    // sole reference used later for unbinding.
    view = Utils.findRequiredView(source, R.id.member_qy_sm, "method 'onClick'");
    memberQySmView = view;
    // Each anonymous listener captures the constructor's target parameter, so the view keeps the
    // fragment reachable for as long as the listener stays attached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_open_yq, "method 'onClick'");
    memberOpenYqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_xf, "method 'onClick'");
    memberXfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_more_yq_record, "method 'onClick'");
    memberMoreYqRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberFragment target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so this binding stops referencing the fragment as
    // soon as unbinding starts.
    this.target = null;

    // Nulling each field stops the fragment from holding the old views after its hierarchy is torn
    // down; fragment code that runs after unbind will find null in all of these.
    target.mRefreshLayout = null;
    target.member_open_time_ry = null;
    target.member_open_hb_gv = null;
    target.member_open_yq_ry = null;
    target.member_money_one = null;
    target.member_money_two = null;
    target.member_money_three = null;
    target.member_fun_gv = null;
    target.member_num_rs = null;
    target.member_type = null;
    target.member_dq_date = null;
    target.member_open_hb_confirm = null;
    target.tv_fl_banner = null;
    target.tv_tj_banner = null;
    target.member_return_date = null;
    target.member_return_num = null;
    target.member_return_money = null;
    target.member_return_fl = null;
    target.member_return_status = null;
    target.member_return_remark = null;
    target.member_return_all_date = null;
    target.member_return_all_yf = null;
    target.member_return_all_money = null;
    target.member_return_all_xf = null;
    target.member_return_all_status = null;
    target.member_return_all_remark = null;
    target.member_kf_pic = null;
    target.member_pm = null;
    target.member_pm_ms = null;
    target.mXBanner = null;
    target.member_open_yq_money = null;
    target.member_pm_pic_one = null;
    target.member_pm_pic_two = null;
    target.member_pm_pic_three = null;
    target.member_pm_pic_four = null;
    target.member_pm_pic_five = null;
    target.member_pm_tv_one = null;
    target.member_pm_tv_two = null;
    target.member_pm_tv_three = null;
    target.member_pm_tv_four = null;
    target.member_pm_tv_five = null;
    target.member_more_yq_empty = null;
    target.member_qy_num = null;

    // Removing each listener breaks the path from the view back to the fragment through the
    // captured target; the binding's own reference is dropped right after, so nothing here keeps
    // any view alive.
    memberOpenHbConfirmView.setOnClickListener(null);
    memberOpenHbConfirmView = null;
    memberQySmView.setOnClickListener(null);
    memberQySmView = null;
    memberOpenYqView.setOnClickListener(null);
    memberOpenYqView = null;
    memberXfView.setOnClickListener(null);
    memberXfView = null;
    memberMoreYqRecordView.setOnClickListener(null);
    memberMoreYqRecordView = null;
  }
}
