package com.elnenia.kxqd.view.iview;

import com.elnenia.kxqd.bean.Userinfo;

/**
 * Verification details screen.
 */
public interface IKxVerifyInfoView {
    //用户信息
    void onGetUserinfoSuccess(Userinfo.DataBean userinfo);
}
