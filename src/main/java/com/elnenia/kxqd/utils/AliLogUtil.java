/*
 * Builds one click-tracking log record and queues it on the app's shared log client. setLog fills
 * fixed fields first: platform, channel, app version, the stored member id and the current time as
 * yyyy-MM-dd HH:mm:ss. It then adds the four caller-supplied click fields and passes the record to
 * KxApp.client.addLog.
 */
package com.elnenia.kxqd.utils;

import android.content.Context;

import com.aliyun.sls.android.producer.Log;
import com.elnenia.base.utils.ApplicationUtil;
import com.elnenia.kxqd.KxApp;

/**
 * 阿里日志上报
 */

public class AliLogUtil {
    /**
     * @param clickName  点击名称
     * @param clickPage  点击页面
     * @param clickPos   点击位置
     * @param clickParams 点击参数
     */
    public static void setLog(
            Context context, String clickName, String clickPage,
            String clickPos, String clickParams) {
        SPreferencesUtil spUtil = SPreferencesUtil.getInstance();

        Log log = new Log();

        log.putContent("platform ", "android");
        log.putContent("appChannelCode ", KxApp.appChannel);
        log.putContent("appVersion", ApplicationUtil.getVersionName(context));
        // Concatenating with an empty string turns the stored uid into text whatever its type.
        log.putContent("memberId", spUtil.getUid() + "");
        log.putContent("clickTime", DateUtils.getCurrentTime_Today("yyyy-MM-dd HH:mm:ss"));
        log.putContent("clickName", clickName);
        log.putContent("clickPage", clickPage);
        log.putContent("clickPos", clickPos);
        log.putContent("clickParams", clickParams);

        KxApp.client.addLog(log, 1);
    }
}
