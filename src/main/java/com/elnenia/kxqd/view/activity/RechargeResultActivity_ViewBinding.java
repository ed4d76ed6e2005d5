/*
 * Binds RechargeResultActivity's four view fields and its button click under a root view, and
 * clears them in unbind. snatch_order is looked up once, cast to TextView for the field and kept
 * as the click source, so the field and the listener share one view. unbind works once; a second
 * call throws IllegalStateException.
 */
package com.elnenia.kxqd.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenia.kxqd.R;

public class RechargeResultActivity_ViewBinding implements Unbinder {
    private RechargeResultActivity target;

    private View snatchOrderClickView;

    public RechargeResultActivity_ViewBinding(RechargeResultActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public RechargeResultActivity_ViewBinding(final RechargeResultActivity target, View source) {
        this.target = target;

        target.mResultIconIv = Utils.findRequiredViewAsType(source, R.id.result_icon, "field 'mResultIconIv'", ImageView.class);
        target.mResultTv = Utils.findRequiredViewAsType(source, R.id.result_text, "field 'mResultTv'", TextView.class);
        target.mResultDescTv = Utils.findRequiredViewAsType(source, R.id.result_desc, "field 'mResultDescTv'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.snatch_order, "field 'mSnatchOrderTv' and method 'onClick'");
        // castView checks the type, so a view with this id that is not a TextView fails at bind
        // time.
        target.mSnatchOrderTv = Utils.castView(view, R.id.snatch_order, "field 'mSnatchOrderTv'", TextView.class);
        snatchOrderClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RechargeResultActivity target = this.target;
        // target is cleared first, so a repeated unbind throws instead of nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mResultIconIv = null;
        target.mResultTv = null;
        target.mResultDescTv = null;
        target.mSnatchOrderTv = null;

        // Removes the listener so taps after unbind no longer reach the activity's onClick.
        snatchOrderClickView.setOnClickListener(null);
        snatchOrderClickView = null;
    }
}
