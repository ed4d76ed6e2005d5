package com.elnenia.kxqd.view.iview;

import com.elnenia.kxqd.bean.MineShare;

/**
 * Web page screen: the share info for its share button.
 */
public interface IKxWebView {
    //分享信息
    void onGetShareSuccess(MineShare data);
}
