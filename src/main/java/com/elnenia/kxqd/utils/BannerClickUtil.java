/*
 * Routes a banner tap by its display name. Three fixed names open in-app screens, and any other
 * name opens the given url in the web view screen under that name.
 */
package com.elnenia.kxqd.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.elnenia.base.utils.ActivityController;
import com.elnenia.kxqd.view.activity.MainActivity;
import com.elnenia.kxqd.view.activity.MyFriendsActivity;
import com.elnenia.kxqd.view.activity.WebViewActivity;
import com.elnenia.kxqd.view.activity.WelfareActivity;

public class BannerClickUtil {
    /**
     * @param name 名称
     * @param url  跳转地址
     */
    public static void setClick(Context context, String name, String url) {
        Log.i("BannerClickUtil", "setClick: " + name + "###" + url);
        // Names are compared with equals called on the literal, so a null name does not throw and
        // falls through to the web view branch.
        if ("我的好友".equals(name)) {
            Intent intent = new Intent(context, MyFriendsActivity.class);
            context.startActivity(intent);
        } else if ("会员中心".equals(name)) {
            // The member centre case starts MainActivity with extra type 6 before calling
            // finishAll, so the new main screen is launched first and then the existing stack is
            // closed.
            Bundle bundle = new Bundle();
            bundle.putInt("type", 6);
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
            ActivityController.finishAll();
        } else if ("活动专区".equals(name)) {
            Intent intent = new Intent(context, WelfareActivity.class);
            context.startActivity(intent);
        } else {
            //打开网页
            WebViewActivity.goIntent(context, name, url);
        }
    }
}
