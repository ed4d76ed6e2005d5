/*
 * Shows a non-cancelable tip with caller-supplied text and a single confirm button that closes it.
 */
package com.elnenia.kxqd.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnenia.base.dialog.ApplicationDialog;
import com.elnenia.kxqd.R;

public class FxTipDialog {

    public static void buildFxTipDialog(Context context, String content) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_view_rule_tip, null);
        TextView tip = view.findViewById(R.id.tip_text);
        TextView confirm = view.findViewById(R.id.confirm);

        // Kept in a final local, not a static, so each call's button closes its own dialog even
        // when several are open.
        final ApplicationDialog mNameDialog = new ApplicationDialog.Builder(context, R.style.UnbundledAccountTipDialog)
                .setContentView(view)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
        // The text is set after show(); the dialog displays this same view object, so the change
        // appears in place.
        tip.setText(content);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNameDialog != null && mNameDialog.isShowing()) {
                    mNameDialog.dismiss();
                }
            }
        });
    }
}
