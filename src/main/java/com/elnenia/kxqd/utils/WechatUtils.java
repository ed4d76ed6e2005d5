/*
 * Holds one lazily created IWXAPI in a static field that all three methods share, so whichever
 * runs first creates it and later calls reuse it. Only the initWechat path calls registerApp.
 */
package com.elnenia.kxqd.utils;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.elnenia.kxqd.KxApp;

public class WechatUtils {
    private static IWXAPI iwxapi;

    public static IWXAPI initWechat(){
        // Registration happens only here, when no instance exists yet.
        if (iwxapi==null){
            iwxapi = WXAPIFactory.createWXAPI(KxApp.getInstance(), "YOUR_WECHAT_APP_ID", true);
            iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        }
        return iwxapi;
    }

    public static boolean isWeiXinAppInstall() {
        if (iwxapi==null){
            // Created without registerApp; if this runs first, initWechat and getWechatApi later
            // return this instance as it is.
            iwxapi = WXAPIFactory.createWXAPI(KxApp.getInstance(), "YOUR_WECHAT_APP_ID");
        }
        if (iwxapi.isWXAppInstalled()) {
            return true;
        } else {
            return false;
        }

    }

    public static IWXAPI getWechatApi(){
        // A null field sends the call through initWechat, so the returned instance is never null.
        if (iwxapi==null){
            return initWechat();
        }else {
            return iwxapi;
        }

    }
}
