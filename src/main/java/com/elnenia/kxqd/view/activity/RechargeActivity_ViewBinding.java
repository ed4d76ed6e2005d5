/*
 * Wires RechargeActivity's annotated view fields and its click handler to views found under a root
 * view, and undoes that in unbind. Every lookup is required, so a missing id or a wrong view type
 * fails while the binding is constructed. The three clickable views all forward to target.onClick
 * and are kept in fields so unbind can detach their listeners. unbind works once; a second call
 * throws IllegalStateException because target has been cleared.
 */
package com.elnenia.kxqd.view.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.xhb.androidx.XBanner;
import com.elnenia.kxqd.R;

public class RechargeActivity_ViewBinding implements Unbinder {
    private RechargeActivity target;

    private View alipayClickView;
    private View wechatClickView;
    private View immediatePaymentClickView;

    public RechargeActivity_ViewBinding(RechargeActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
        this.target = target;

        target.mRechargeAmountGv = Utils.findRequiredViewAsType(source, R.id.payment_amount_grid_view, "field 'mRechargeAmountGv'", GridView.class);
        target.mAlipayCheckboxIv = Utils.findRequiredViewAsType(source, R.id.alipay_checkbox, "field 'mAlipayCheckboxIv'", ImageView.class);
        target.mWechatCheckboxIv = Utils.findRequiredViewAsType(source, R.id.wechat_checkbox, "field 'mWechatCheckboxIv'", ImageView.class);
        target.mPayNumberTv = Utils.findRequiredViewAsType(source, R.id.pay_number, "field 'mPayNumberTv'", TextView.class);

        View view;
        // alipay_view is both the mAlipayV field and a click source. The description string is
        // what the error names if the view is missing.
        view = Utils.findRequiredView(source, R.id.alipay_view, "field 'mAlipayV' and method 'onClick'");
        target.mAlipayV = view;
        alipayClickView = view;
        // DebouncingOnClickListener drops taps that follow too closely on an earlier one before
        // forwarding to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wechat_view, "field 'mWechatV' and method 'onClick'");
        target.mWechatV = view;
        wechatClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recharge_tip = Utils.findRequiredViewAsType(source, R.id.recharge_tip, "field 'recharge_tip'", TextView.class);
        target.mXBanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'mXBanner'", XBanner.class);
        // immediate_payment has no field in the activity; only its listener is set and its view
        // kept for unbind.
        view = Utils.findRequiredView(source, R.id.immediate_payment, "method 'onClick'");
        immediatePaymentClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RechargeActivity target = this.target;
        // target is cleared before anything else, so a repeated unbind fails at once instead of
        // nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRechargeAmountGv = null;
        target.mAlipayCheckboxIv = null;
        target.mWechatCheckboxIv = null;
        target.mPayNumberTv = null;
        target.mAlipayV = null;
        target.mWechatV = null;
        target.recharge_tip = null;
        target.mXBanner = null;

        // Listeners are removed from the kept views so later taps no longer call into the
        // activity.
        alipayClickView.setOnClickListener(null);
        alipayClickView = null;
        wechatClickView.setOnClickListener(null);
        wechatClickView = null;
        immediatePaymentClickView.setOnClickListener(null);
        immediatePaymentClickView = null;
    }
}
