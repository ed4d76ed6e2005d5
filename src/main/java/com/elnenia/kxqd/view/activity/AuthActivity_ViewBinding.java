/*
 * Finds AuthActivity's name and ID-card fields and stores them into the activity. It then routes
 * clicks on those two fields, and on the Next and back views, to onNextClick through debounced
 * listeners. unbind nulls both fields, detaches all four listeners, and throws if called a second
 * time.
 */
package com.elnenia.kxqd.view.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenia.kxqd.R;

public class AuthActivity_ViewBinding implements Unbinder {
    private AuthActivity target;

    /**
     * These fields keep the four clicked views so unbind can remove their listeners.
     */
    private View view7f0900ab;
    private View view7f0900aa;
    private View view7f0900ac;
    private View view7f0900a8;

    public AuthActivity_ViewBinding(AuthActivity target) {
        // The search root is the decor view, so the layout must already be inflated or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public AuthActivity_ViewBinding(final AuthActivity target, View source) {
        this.target = target;

        View view;
        // The name field is both a stored view and a click target. One lookup serves both, and the
        // message covers both uses.
        view = Utils.findRequiredView(source, R.id.auth_name, "field 'auth_name' and method 'onNextClick'");
        target.auth_name = Utils.castView(view, R.id.auth_name, "field 'auth_name'", EditText.class);
        view7f0900ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.auth_id_card, "field 'auth_id_card' and method 'onNextClick'");
        target.auth_id_card = Utils.castView(view, R.id.auth_id_card, "field 'auth_id_card'", EditText.class);
        view7f0900aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextClick(p0);
            }
        });
        // The Next and back views get only listeners and have no activity field.
        view = Utils.findRequiredView(source, R.id.auth_next, "method 'onNextClick'");
        view7f0900ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.auth_back, "method 'onNextClick'");
        view7f0900a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AuthActivity target = this.target;
        // A second call throws instead of clearing the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.auth_name = null;
        target.auth_id_card = null;

        // Detaching each listener drops its captured reference to the activity.
        view7f0900ab.setOnClickListener(null);
        view7f0900ab = null;
        view7f0900aa.setOnClickListener(null);
        view7f0900aa = null;
        view7f0900ac.setOnClickListener(null);
        view7f0900ac = null;
        view7f0900a8.setOnClickListener(null);
        view7f0900a8 = null;
    }
}
