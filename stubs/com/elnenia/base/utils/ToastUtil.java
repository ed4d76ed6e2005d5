// Stand-in for the elnenia base library's ToastUtil (not served on Maven Central): shows a short Toast.
package com.elnenia.base.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void showToast(Context context, String text) {
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
