/*
 * Asks whether to call a phone number in a fixed-width, non-cancelable dialog. On confirm it opens
 * the system dialer with that number filled in. The dialog is held in a static field so both
 * buttons can dismiss it, and each build overwrites that field.
 */
package com.elnenia.kxqd.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnenia.base.dialog.ApplicationDialog;
import com.elnenia.base.utils.DisplayUtil;
import com.elnenia.kxqd.R;

public class CallPhoneDialog {
    private static ApplicationDialog mCallCustomerDialog;

    public static void buildCallPhoneDialog(final Context context, final String telephone) {
        View view = LayoutInflater.from(context).inflate(R.layout.kx_dialog_view_no_title_tip, null);
        TextView tip = view.findViewById(R.id.tip_text);
        TextView ignore = view.findViewById(R.id.ignore);
        TextView confirm = view.findViewById(R.id.confirm);

        tip.setText(telephone);
        tip.setTextSize(18);
        ignore.setText("取消");
        confirm.setText("呼叫");

        ignore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallCustomerDialog != null && mCallCustomerDialog.isShowing()) {
                    mCallCustomerDialog.dismiss();
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallCustomerDialog != null && mCallCustomerDialog.isShowing()) {
                    mCallCustomerDialog.dismiss();
                }
                // The dialer is opened even if the dialog was already gone.
                goCall(context, telephone);
            }
        });
        mCallCustomerDialog = new ApplicationDialog.Builder(context, R.style.UnbundledAccountTipDialog)
                .setContentView(view)
                .setWidthAndHeight((int) DisplayUtil.dp2px(260.0f), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
    }

    public static void goCall(Context context, String phone) {
        // ACTION_DIAL only pre-fills the dialer, so no call permission is needed; for example,
        // phone 12345 becomes the URI tel:12345.
        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // NEW_TASK lets the launch work when context is not an Activity, such as an application
        // context.
        dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(dialIntent);
    }
}
