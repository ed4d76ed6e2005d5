/*
 * Shows a full-screen, non-cancelable prompt whose text comes from the caller, keeping the dialog,
 * its activity and the listener in static fields. Tapping the confirm text reports OnConfirmClick,
 * tapping the root layout reports OnCancelClick, and either tap then dismisses the dialog. Each
 * build also registers a lifecycle callback that clears those static fields when that activity is
 * destroyed, so the statics stop pointing at a dead screen.
 */
package com.elnenia.kxqd.view.dialog;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenia.base.dialog.ApplicationDialog;
import com.elnenia.kxqd.R;

public class AutomaticOrderDialog {

    private static ApplicationDialog requestDialog;
    private static Activity mActivity;
    private static OnConfirmClickListener mOnConfirmClickListener;

    public static ApplicationDialog build(Activity activity, String content, OnConfirmClickListener onConfirmClickListener) {
        // The listener and activity are replaced before the showing check. A second build while a
        // dialog is up therefore returns null, yet sends the visible dialog's taps to the new
        // listener.
        mOnConfirmClickListener = onConfirmClickListener;
        mActivity = activity;
        // Registered on every call, including calls that return null below; each registration
        // removes itself once its own activity is destroyed.
        releaseOnDestroy(activity);
        if (requestDialog != null && requestDialog.isShowing()) {
            return null;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.kx_dialog_view_automatic_order, null);

        requestDialog = new ApplicationDialog.Builder(activity, R.style.LoadingDialogStyle)
                .setContentView(view)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setCancelAble(false)
                .show();

        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        RelativeLayout rlRoot = view.findViewById(R.id.rl_root);

        tvContent.setText(content);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the tap does nothing and the dialog stays open.
                if (null != mOnConfirmClickListener) {
                    mOnConfirmClickListener.OnConfirmClick();
                    dismiss();
                }
            }
        });
        rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnConfirmClickListener) {
                    mOnConfirmClickListener.OnCancelClick();
                    dismiss();
                }
            }
        });
        requestDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        requestDialog.show();
        return requestDialog;
    }


    public static void dismiss() {
        // Dismissing is skipped for a finishing or destroyed activity; the static fields are left
        // untouched here and are cleared by the destroy callback instead.
        if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
            if (requestDialog != null && requestDialog.isShowing()) {
                requestDialog.dismiss();
            }
        }
    }

    private static void releaseOnDestroy(final Activity activity) {
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity a) {
                if (a != activity) {
                    return;
                }
                a.getApplication().unregisterActivityLifecycleCallbacks(this);
                // The fields are cleared only if no later build has moved them to another
                // activity. For example, build on A, then build on B, then destroy A: B's state
                // stays intact.
                if (mActivity == activity) {
                    mActivity = null;
                    mOnConfirmClickListener = null;
                    requestDialog = null;
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }
        });
    }

    public interface OnConfirmClickListener {
        void OnConfirmClick();

        void OnCancelClick();
    }


}
