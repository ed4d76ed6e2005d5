// Stand-in for the elnenia base library's ApplicationUtil (not served on Maven Central): the app's version name.
package com.elnenia.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class ApplicationUtil {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
