// Stand-in for the elnenia base library's ApplicationDialog (not served on Maven Central): a Dialog built from a content view.
package com.elnenia.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

public class ApplicationDialog extends Dialog {

    public ApplicationDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context context;
        private final int themeResId;
        private View contentView;
        private int width = -2;
        private int height = -2;
        private boolean cancelable = true;
        private boolean fromBottom;
        private DialogInterface.OnDismissListener onDismissListener;

        public Builder(Context context, int themeResId) {
            this.context = context;
            this.themeResId = themeResId;
        }

        public Builder setContentView(View view) {
            contentView = view;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setCancelAble(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder fromBottom(boolean fromBottom) {
            this.fromBottom = fromBottom;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            onDismissListener = listener;
            return this;
        }

        public ApplicationDialog show() {
            ApplicationDialog dialog = new ApplicationDialog(context, themeResId);
            dialog.setContentView(contentView);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.setOnDismissListener(onDismissListener);
            dialog.show();
            Window window = dialog.getWindow();
            window.setLayout(width, height);
            window.setGravity(fromBottom ? Gravity.BOTTOM : Gravity.CENTER);
            return dialog;
        }
    }
}
