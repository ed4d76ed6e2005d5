// Stand-in for the Umeng push SDK's PushAgent (not served on Maven Central): keeps a registered flag, pushes nothing.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static final PushAgent INSTANCE = new PushAgent();
    private boolean registered;

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public void onAppStart() {
    }

    public void register() {
        registered = true;
    }

    public boolean isRegistered() {
        return registered;
    }
}
