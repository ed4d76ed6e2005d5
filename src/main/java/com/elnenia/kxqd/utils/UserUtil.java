/*
 * Decides whether a user counts as logged in from values kept by SPreferencesUtil, and signs out
 * by first closing the shared KxApp web socket when KxApp.isOpne is set, then calling logout on
 * that store.
 */
package com.elnenia.kxqd.utils;

import android.text.TextUtils;

import com.elnenia.kxqd.KxApp;

public class UserUtil {

    /**
     * True only when uid is non-zero and both token and telephone are non-empty; any one missing
     * gives false.
     */
    public static final boolean  isLogin() {
        boolean login = true;
        if( SPreferencesUtil.getInstance().getUid()==0){
            login = false;
        }
        if(TextUtils.isEmpty(SPreferencesUtil.getInstance().getToken())){
            login = false;
        }
        if(TextUtils.isEmpty(SPreferencesUtil.getInstance().getTelephone())){
            login = false;
        }
        return login;
    }

    public static final void userSignOut(){
        if (KxApp.isOpne) {
            try {
                // Waits for the close to finish; an interruption is only printed, and logout below
                // still runs.
                KxApp.webSocketClient.closeBlocking();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        SPreferencesUtil.getInstance().logout();

    }

}
