// Stand-in for the elnenia base library's StatusbarColorUtils (not served on Maven Central): dark or light status bar icons.
package com.elnenia.base.utils;

import android.app.Activity;
import android.view.View;

public class StatusbarColorUtils {

    public static void setStatusBarDarkIcon(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
