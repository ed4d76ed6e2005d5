/*
 * Builds and shows a non-cancelable dialog that explains a denied permission and, by default,
 * sends the user to this app's system settings page. A fluent Builder collects text, listeners and
 * a request code into an AlertParams holder. show() then inflates the layout and applies only the
 * values that were set. It also stores the created dialog back into the same holder, so the
 * default confirm action can dismiss it. Integer overloads resolve string resources through the
 * Activity and delegate to the String versions.
 */
package com.elnenia.kxqd.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnenia.base.dialog.ApplicationDialog;
import com.elnenia.base.utils.DisplayUtil;
import com.elnenia.kxqd.R;

/**
 * Describe: 权限
 */
public class PermissionDialog {
    public static class Builder {

        /**
         * Single holder for every setting: each setter writes into it and show() reads it. A
         * Builder reused for a second show() keeps the earlier values, including a default confirm
         * listener installed by the first call.
         */
        private AlertParams params;

        public Builder(Activity context) {
            params = new AlertParams(context);
        }

        /**
         * Handed to startActivityForResult by the default confirm action, so the caller's
         * onActivityResult can recognise the return from settings; it stays 0 if never set.
         */
        public Builder setRequestCode(int requestCode) {
            params.requestCode = requestCode;
            return this;
        }

        public Builder setContent(int message) {
            return setContent(params.context.getResources().getString(message));
        }

        public Builder setContent(String message) {
            params.contentStr = message;
            return this;
        }

        public Builder setPositiveButton(int text) {
            return setPositiveButton(params.context.getResources().getString(text));

        }

        public Builder setPositiveButton(String text) {
            // A null listener here means show() installs the default settings-opening action.
            return setPositiveButton(text, null);

        }

        public Builder setPositiveButton(int text, View.OnClickListener listener) {
            return setPositiveButton(params.context.getResources().getString(text), listener);
        }

        public Builder setPositiveButton(String text, View.OnClickListener listener) {
            params.positiveStr = text;
            params.positiveButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(int text, View.OnClickListener listener) {
            return setNegativeButton(params.context.getResources().getString(text), listener);
        }

        public Builder setNegativeButton(String text, View.OnClickListener listener) {
            params.negativeStr = text;
            params.negativeButtonListener = listener;
            return this;
        }

        public ApplicationDialog show() {
            View view = LayoutInflater.from(params.context).inflate(R.layout.kx_dialog_view_request_permission, null);
            TextView contentView = view.findViewById(R.id.content);
            TextView cancelBtn = view.findViewById(R.id.cancel_button);
            TextView confirmBtn = view.findViewById(R.id.confirm_button);
            // Null or empty strings are skipped, so the layout's own text stays; for example, with
            // no setContent call the content view keeps its default text.
            if (!TextUtils.isEmpty(params.contentStr)) {
                contentView.setText(params.contentStr);
            }
            if (!TextUtils.isEmpty(params.positiveStr)) {
                confirmBtn.setText(params.positiveStr);
            }
            // The cancel button appears only when negative text was given; a listener set without
            // text leaves it hidden.
            if (!TextUtils.isEmpty(params.negativeStr)) {
                cancelBtn.setText(params.negativeStr);
                cancelBtn.setVisibility(View.VISIBLE);
            } else {
                cancelBtn.setVisibility(View.GONE);
            }
            if (params.negativeButtonListener != null) {
                cancelBtn.setOnClickListener(params.negativeButtonListener);
            }
            if (params.positiveButtonListener == null) {
                // The lambda reads params.dialog at click time, not now. That field is only
                // assigned further down, once the dialog is shown, so by the time a click can
                // happen it holds the live dialog. The null and isShowing checks cover a tap after
                // the dialog has already closed.
                params.positiveButtonListener = v -> {
                    if (params.dialog != null && params.dialog.isShowing()) {
                        params.dialog.dismiss();
                    }
                    // This action together with a package: URI built from the app's own package
                    // name opens the system app-details screen, where permissions can be granted
                    // by hand.
                    Intent mIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    mIntent.setData(Uri.fromParts("package", params.context.getPackageName(), null));
                    params.context.startActivityForResult(mIntent, params.requestCode);
                };
            }
            confirmBtn.setOnClickListener(params.positiveButtonListener);

            // Width is fixed at 260dp converted to pixels, and height wraps the content.
            // Cancelable false keeps back or outside touches from closing it, leaving the buttons
            // as the way out.
            params.dialog = new ApplicationDialog.Builder(params.context, R.style.DeniedPermissionTipDialog)
                    .setContentView(view)
                    .setWidthAndHeight((int) DisplayUtil.dp2px(260), ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setCancelAble(false)
                    .setOnDismissListener(params.onDismissListener)
                    .show();

            return params.dialog;
        }


        /**
         * Mutable state shared by the Builder and the default click action. context is the
         * Activity used for resources, inflation and startActivityForResult.
         */
        public static class AlertParams {
            public int requestCode;
            public Activity context;
            private String contentStr;
            private String positiveStr;
            private String negativeStr;
            private View.OnClickListener positiveButtonListener;
            private View.OnClickListener negativeButtonListener;
            private ApplicationDialog dialog;
            public DialogInterface.OnDismissListener onDismissListener;

            public AlertParams(Activity context) {
                this.context = context;
            }
        }

    }
}
