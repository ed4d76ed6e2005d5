package com.elnenia.kxqd.view.iview;

import com.elnenia.kxqd.bean.MineShare;
import com.elnenia.kxqd.bean.Userinfo;

/**
 * Mine tab: share info and the user's own data.
 */
public interface IKxMineView {
    //分享信息
    void onGetShareSuccess(MineShare mineShare);

    //用户信息
    void onGetUserinfoSuccess(Userinfo.DataBean dataBean);
}
