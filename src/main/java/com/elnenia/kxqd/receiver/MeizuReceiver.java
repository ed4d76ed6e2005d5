package com.elnenia.kxqd.receiver;

import org.android.agoo.mezu.MeizuPushReceiver;

/**
 * Meizu Push推送消息接收器
 * 用于接收Meizu设备推送消息
 */
public class MeizuReceiver extends MeizuPushReceiver {
}
