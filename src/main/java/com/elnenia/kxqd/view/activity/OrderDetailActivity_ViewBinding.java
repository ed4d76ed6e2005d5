/*
 * Binds the order detail screen's views to fields of OrderDetailActivity and sends clicks from
 * four views to its single onClick method. The constructor looks up each view by id under a root
 * view and casts it to the field's declared type. For each clickable view it keeps the view in a
 * private field and attaches a debouncing listener that forwards to target.onClick. unbind
 * reverses this: it nulls every field it filled and detaches the four listeners, and it can
 * succeed only once per binding.
 */
package com.elnenia.kxqd.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenia.kxqd.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value here marks the binding as already cleared, which unbind
   * uses to reject a second call.
   */
  private OrderDetailActivity target;

  /**
   * These four view fields keep the clickable views so unbind can remove their listeners; each is
   * assigned right where its listener is attached.
   */
  private View view2131296757;

  private View view2131296760;

  private View view2131296536;

  private View view2131296535;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's whole window
    // hierarchy can be found; the content must already be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the field in its message, if the
    // id is missing from the hierarchy or the view has the wrong class, so a layout change that
    // drops or retypes one of these views fails at binding time rather than later.
    target.order_detail_suo_tv = Utils.findRequiredViewAsType(source, R.id.order_detail_suo_tv, "field 'order_detail_suo_tv'", TextView.class);
    target.order_detail_suo_iv = Utils.findRequiredViewAsType(source, R.id.order_detail_suo_iv, "field 'order_detail_suo_iv'", ImageView.class);
    target.order_detail_suo_line = Utils.findRequiredViewAsType(source, R.id.order_detail_suo_line, "field 'order_detail_suo_line'", LinearLayout.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.order_detail_name, "field 'mNameTv'", TextView.class);
    target.mOrderTypeTv = Utils.findRequiredViewAsType(source, R.id.order_detail_type, "field 'mOrderTypeTv'", TextView.class);
    target.orderDetailTypeName = Utils.findRequiredViewAsType(source, R.id.order_detail_type_name, "field 'orderDetailTypeName'", TextView.class);
    target.orderDetailMoney = Utils.findRequiredViewAsType(source, R.id.order_detail_money, "field 'orderDetailMoney'", TextView.class);
    target.orderDetailTime = Utils.findRequiredViewAsType(source, R.id.order_detail_time, "field 'orderDetailTime'", TextView.class);
    target.orderDetailCity = Utils.findRequiredViewAsType(source, R.id.order_detail_city, "field 'orderDetailCity'", TextView.class);
    target.orderDetailMobile = Utils.findRequiredViewAsType(source, R.id.order_detail_mobile, "field 'orderDetailMobile'", TextView.class);
    target.orderDetailCanCall = Utils.findRequiredViewAsType(source, R.id.order_detail_can_call, "field 'orderDetailCanCall'", TextView.class);
    target.orderDetailData = Utils.findRequiredViewAsType(source, R.id.order_detail_data, "field 'orderDetailData'", TextView.class);
    target.orderDetailAdress = Utils.findRequiredViewAsType(source, R.id.order_detail_adress, "field 'orderDetailAdress'", TextView.class);
    // The call-phone view is both a field and a click target, so it is found once as a plain View,
    // then cast for the field, then reused for the listener.
    view = Utils.findRequiredView(source, R.id.order_detail_call_phone, "field 'orderDetailCallPhone' and method 'onClick'");
    target.orderDetailCallPhone = Utils.castView(view, R.id.order_detail_call_phone, "field 'orderDetailCallPhone'", ImageView.class);
    view2131296757 = view;
    // The debouncing base class filters rapid repeat taps before calling doClick, so a double tap
    // is not forwarded to onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSocialSecurityTv = Utils.findRequiredViewAsType(source, R.id.social_security, "field 'mSocialSecurityTv'", TextView.class);
    target.mProvidentFundTv = Utils.findRequiredViewAsType(source, R.id.provident_fund, "field 'mProvidentFundTv'", TextView.class);
    target.mZhimaTv = Utils.findRequiredViewAsType(source, R.id.zhima, "field 'mZhimaTv'", TextView.class);
    target.mAgeTv = Utils.findRequiredViewAsType(source, R.id.age, "field 'mAgeTv'", TextView.class);
    target.work = Utils.findRequiredViewAsType(source, R.id.work, "field 'work'", TextView.class);
    target.mMonthIncomeTv = Utils.findRequiredViewAsType(source, R.id.month_income, "field 'mMonthIncomeTv'", TextView.class);
    target.mIncomeTypeTv = Utils.findRequiredViewAsType(source, R.id.income_type, "field 'mIncomeTypeTv'", TextView.class);
    // Same pattern as the call-phone view, here typed as LinearLayout; because all four listeners
    // call the same onClick, the activity has to tell the sources apart by view id.
    view = Utils.findRequiredView(source, R.id.order_detail_suo, "field 'orderDetailSuo' and method 'onClick'");
    target.orderDetailSuo = Utils.castView(view, R.id.order_detail_suo, "field 'orderDetailSuo'", LinearLayout.class);
    view2131296760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCreditCardTv = Utils.findRequiredViewAsType(source, R.id.credit_card, "field 'mCreditCardTv'", TextView.class);
    target.mMicrofinanceAmountTv = Utils.findRequiredViewAsType(source, R.id.microfinance_amount, "field 'mMicrofinanceAmountTv'", TextView.class);
    target.mHaveHouseTv = Utils.findRequiredViewAsType(source, R.id.have_house, "field 'mHaveHouseTv'", TextView.class);
    target.mHaveCartTv = Utils.findRequiredViewAsType(source, R.id.have_cart, "field 'mHaveCartTv'", TextView.class);
    target.mInsuranceInformationTv = Utils.findRequiredViewAsType(source, R.id.insurance_information, "field 'mInsuranceInformationTv'", TextView.class);
    target.order_detail_source = Utils.findRequiredViewAsType(source, R.id.order_detail_source, "field 'order_detail_source'", TextView.class);
    target.order_detail_stat = Utils.findRequiredViewAsType(source, R.id.order_detail_stat, "field 'order_detail_stat'", TextView.class);
    // The chat-result and charge-back views have no field on the activity; they are looked up only
    // to attach listeners, so the stored view reference is the only handle unbind has to detach
    // them.
    view = Utils.findRequiredView(source, R.id.order_detail_chat_result, "method 'onClick'");
    view2131296536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_charge_back, "method 'onClick'");
    view2131296535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // target is cleared before any field is touched, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any use of these fields in the activity finds null instead of a
    // view from the old hierarchy.
    target.order_detail_suo_tv = null;
    target.order_detail_suo_iv = null;
    target.order_detail_suo_line = null;
    target.mNameTv = null;
    target.mOrderTypeTv = null;
    target.orderDetailTypeName = null;
    target.orderDetailMoney = null;
    target.orderDetailTime = null;
    target.orderDetailCity = null;
    target.orderDetailMobile = null;
    target.orderDetailCanCall = null;
    target.orderDetailData = null;
    target.orderDetailAdress = null;
    target.orderDetailCallPhone = null;
    target.mSocialSecurityTv = null;
    target.mProvidentFundTv = null;
    target.mZhimaTv = null;
    target.mAgeTv = null;
    target.work = null;
    target.mMonthIncomeTv = null;
    target.mIncomeTypeTv = null;
    target.orderDetailSuo = null;
    target.mCreditCardTv = null;
    target.mMicrofinanceAmountTv = null;
    target.mHaveHouseTv = null;
    target.mHaveCartTv = null;
    target.mInsuranceInformationTv = null;
    target.order_detail_source = null;
    target.order_detail_stat = null;

    // Listeners are removed through the stored view fields, which is why the constructor kept them
    // even for the two views with no activity field.
    view2131296757.setOnClickListener(null);
    view2131296757 = null;
    view2131296760.setOnClickListener(null);
    view2131296760 = null;
    view2131296536.setOnClickListener(null);
    view2131296536 = null;
    view2131296535.setOnClickListener(null);
    view2131296535 = null;
  }
}
