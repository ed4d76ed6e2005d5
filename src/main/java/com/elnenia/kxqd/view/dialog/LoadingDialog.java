/*
 * Tracks a single wrap-content, non-cancelable loading indicator in static fields. Every screen
 * shares it through the base classes' showDialog and hiddenDialog.
 */
package com.elnenia.kxqd.view.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnenia.base.dialog.ApplicationDialog;
import com.elnenia.kxqd.R;

public class LoadingDialog {

    private static ApplicationDialog requestDialog;
    private static Activity mActivity;

    public static void build(Activity activity) {
        // The activity is updated even when a dialog is already showing. A later dismiss therefore
        // checks this newest activity, not the one that owns the visible dialog.
        mActivity = activity;
        //是否显示过了
        if (requestDialog != null && requestDialog.isShowing()) {
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.kx_dialog_view_loading, null);

        requestDialog = new ApplicationDialog.Builder(activity, R.style.LoadingDialogStyle)
                .setContentView(view)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
    }


    public static void dismiss() {
        if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
            if (requestDialog != null && requestDialog.isShowing()) {
                requestDialog.dismiss();
            }
        }
        // Both fields are cleared in every case, so the next build always creates a fresh dialog.
        requestDialog = null;
        mActivity = null;
    }


}
