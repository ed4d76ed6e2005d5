// Stand-in for the e-sign SDK's EsignSdk (not served on Maven Central): opens no page and posts no AuthEvent by
// itself; it records the last URL it was asked to open (getLastUrl()).
package com.esign.esignsdk;

import android.app.Activity;
import android.content.Context;

public class EsignSdk {
    private static final EsignSdk INSTANCE = new EsignSdk();
    private String lastUrl;

    public static EsignSdk getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void startH5Activity(Activity activity, String url) {
        lastUrl = url;
    }

    public String getLastUrl() {
        return lastUrl;
    }
}
