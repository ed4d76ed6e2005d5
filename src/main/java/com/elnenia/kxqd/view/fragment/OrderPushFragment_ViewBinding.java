/*
 * Connects OrderPushFragment to its layout: the constructor finds each required view by id, stores
 * it in the fragment's fields, and routes clicks on the five action views to the fragment's
 * onClick. unbind reverses this, nulling the fragment's fields and removing the click listeners,
 * and may be called only once.
 */
package com.elnenia.kxqd.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenia.flowlayout.TagFlowLayout;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.view.widget.SwitchView;

/**
 * Holds the clickable views itself so unbind can still remove their listeners after the fragment's
 * fields are cleared.
 */
public class OrderPushFragment_ViewBinding implements Unbinder {
    public OrderPushFragment target;
    public View pushSwitchView;
    public View resetView;
    public View confirmView;
    public View cityView;
    public View timeView;

    /**
     * ButterKnife's findRequiredView throws when an id is missing from source, so the layout must
     * contain all these ids.
     */
    public OrderPushFragment_ViewBinding(final OrderPushFragment target, View source) {
        this.target = target;

        View view;
        // push_switch is both stored in a field and made clickable, so it is fetched once and
        // reused for both.
        view = Utils.findRequiredView(source, R.id.push_switch, "field 'mPushSwitch' and method 'onClick'");
        target.mPushSwitch = Utils.castView(view, R.id.push_switch, "field 'mPushSwitch'", SwitchView.class);
        pushSwitchView = view;
        // ButterKnife's DebouncingOnClickListener ignores repeat clicks that arrive before the
        // current one is handled, so quick double taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These views are only stored as fields; they get no listener here.
        target.mCityTv = Utils.findRequiredViewAsType(source, R.id.city, "field 'mCityTv'", TextView.class);
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTimeTv'", TextView.class);
        target.mPushFrequencyTfl = Utils.findRequiredViewAsType(source, R.id.push_frequency_flow_layout, "field 'mPushFrequencyTfl'", TagFlowLayout.class);
        target.mAmountTfl = Utils.findRequiredViewAsType(source, R.id.amount_flow_layout, "field 'mAmountTfl'", TagFlowLayout.class);
        target.mIncomeTfl = Utils.findRequiredViewAsType(source, R.id.income_flow_layout, "field 'mIncomeTfl'", TagFlowLayout.class);
        target.mAgeTfl = Utils.findRequiredViewAsType(source, R.id.age_flow_layout, "field 'mAgeTfl'", TagFlowLayout.class);
        target.mOtherConditionTfl = Utils.findRequiredViewAsType(source, R.id.other_condition_flow_layout, "field 'mOtherConditionTfl'", TagFlowLayout.class);

        view = Utils.findRequiredView(source, R.id.reset, "method 'onClick'");
        resetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.city_view, "method 'onClick'");
        cityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.time_view, "method 'onClick'");
        timeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        OrderPushFragment target = this.target;
        // Clearing target first makes a second call fail here instead of touching fields that were
        // already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPushSwitch = null;
        target.mCityTv = null;
        target.mTimeTv = null;
        target.mPushFrequencyTfl = null;
        target.mAmountTfl = null;
        target.mIncomeTfl = null;
        target.mAgeTfl = null;
        target.mOtherConditionTfl = null;

        // Removing the listeners drops their references to the fragment, so the views no longer
        // keep it alive.
        pushSwitchView.setOnClickListener(null);
        pushSwitchView = null;
        resetView.setOnClickListener(null);
        resetView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        cityView.setOnClickListener(null);
        cityView = null;
        timeView.setOnClickListener(null);
        timeView = null;
    }
}
