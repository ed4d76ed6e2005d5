/*
 * Forces a sign-out. The user is signed out at once, then a non-cancelable 260 dp dialog waits for
 * confirmation. Confirming opens LoginActivity and finishes the screens tracked by
 * ActivityController.
 */
package com.elnenia.kxqd.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnenia.base.dialog.ApplicationDialog;
import com.elnenia.base.utils.ActivityController;
import com.elnenia.base.utils.DisplayUtil;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.utils.UserUtil;
import com.elnenia.kxqd.view.activity.LoginActivity;

public class LogoutDialog {
    /**
     * Static so the click handler can reach the dialog, which is created after the listener is
     * set.
     */
    private static ApplicationDialog forceSignOutDialog;

    public static void buildForceSignOutDialog(final Context context) {
        // Sign-out happens before the dialog exists, so the session is gone even if the dialog is
        // never confirmed.
        UserUtil.userSignOut();
        View view = LayoutInflater.from(context).inflate(R.layout.kx_dialog_view_force_sign_out, null);
        View confirm = view.findViewById(R.id.confirm);

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (forceSignOutDialog != null && forceSignOutDialog.isShowing()) {
                    forceSignOutDialog.dismiss();
                }
                Intent intent = new Intent(context, LoginActivity.class);
                // startActivity only queues the launch, so LoginActivity is created after
                // finishAll below has run.
                context.startActivity(intent);
                ActivityController.finishAll();
            }
        });
        forceSignOutDialog = new ApplicationDialog.Builder(context, R.style.UnbundledAccountTipDialog)
                .setContentView(view)
                .setWidthAndHeight((int) DisplayUtil.dp2px(260.0f), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
    }
}
