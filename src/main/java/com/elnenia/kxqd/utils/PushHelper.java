package com.elnenia.kxqd.utils;

import android.content.Context;

import com.umeng.message.PushAgent;

public class PushHelper {

    /**
     * Registers the device with Umeng push.
     */
    public static void initPushSDK(Context context) {
        PushAgent.getInstance(context).register();
    }
}
