/*
 * Connects OrderDeliveryFragment to its layout: the constructor finds each required view by id,
 * stores the bound ones in the fragment's fields, and gives six views a debouncing click listener
 * that forwards to the fragment's onClick. Those six clickable views are also kept here so unbind
 * can remove their listeners. unbind nulls every field the constructor set and may run only once
 * per binding.
 */
package com.elnenia.kxqd.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenia.flowlayout.TagFlowLayout;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.view.widget.SwitchView;

public class OrderDeliveryFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as cleared.
     */
    public OrderDeliveryFragment target;

    /**
     * Held only so unbind can detach the click listeners set in the constructor.
     */
    public View pushSwitchView;
    public View cityView;
    public View lessView;
    public View addView;
    public View resetView;
    public View confirmView;

    public OrderDeliveryFragment_ViewBinding(final OrderDeliveryFragment target, View source) {
        this.target = target;

        View view;
        // The push switch is both a bound field and a click source, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.push_switch, "field 'mPushSwitch' and method 'onClick'");
        target.mPushSwitch = Utils.castView(view, R.id.push_switch, "field 'mPushSwitch'", SwitchView.class);
        pushSwitchView = view;
        // ButterKnife's DebouncingOnClickListener ignores rapid repeated taps and passes each
        // accepted one to doClick, which calls the fragment's onClick with the tapped view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These views are only assigned; findRequiredViewAsType fails with the description string
        // in its message if a view is missing or has the wrong type.
        target.mCityTv = Utils.findRequiredViewAsType(source, R.id.city, "field 'mCityTv'", TextView.class);
        target.mAmountLowerEt = Utils.findRequiredViewAsType(source, R.id.amount_lower, "field 'mAmountLowerEt'", EditText.class);
        target.mAmountHigherEt = Utils.findRequiredViewAsType(source, R.id.amount_higher, "field 'mAmountHigherEt'", EditText.class);
        target.mAgeLowerEt = Utils.findRequiredViewAsType(source, R.id.age_lower, "field 'mAgeLowerEt'", EditText.class);
        target.mAgeHigherEt = Utils.findRequiredViewAsType(source, R.id.age_higher, "field 'mAgeHigherEt'", EditText.class);
        target.mOrderNumberTv = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'mOrderNumberTv'", TextView.class);
        target.mIncomeTfl = Utils.findRequiredViewAsType(source, R.id.income_flow_layout, "field 'mIncomeTfl'", TagFlowLayout.class);
        target.mOtherConditionTfl = Utils.findRequiredViewAsType(source, R.id.other_condition_flow_layout, "field 'mOtherConditionTfl'", TagFlowLayout.class);
        // city_view, less, add, reset and confirm are click sources only; no fragment field holds
        // them.
        view = Utils.findRequiredView(source, R.id.city_view, "method 'onClick'");
        cityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.less, "method 'onClick'");
        lessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add, "method 'onClick'");
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.reset, "method 'onClick'");
        resetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OrderDeliveryFragment target = this.target;
        // A second unbind call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields drops its references to the view hierarchy.
        target.mPushSwitch = null;
        target.mCityTv = null;
        target.mAmountLowerEt = null;
        target.mAmountHigherEt = null;
        target.mAgeLowerEt = null;
        target.mAgeHigherEt = null;
        target.mOrderNumberTv = null;
        target.mIncomeTfl = null;
        target.mOtherConditionTfl = null;

        // Each stored view loses its listener, so taps after unbind no longer reach the fragment.
        pushSwitchView.setOnClickListener(null);
        pushSwitchView = null;
        cityView.setOnClickListener(null);
        cityView = null;
        lessView.setOnClickListener(null);
        lessView = null;
        addView.setOnClickListener(null);
        addView = null;
        resetView.setOnClickListener(null);
        resetView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
