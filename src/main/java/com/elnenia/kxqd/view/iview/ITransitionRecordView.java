package com.elnenia.kxqd.view.iview;

import com.elnenia.kxqd.bean.TransitionInfo;

import java.util.List;

/**
 * Transaction record list.
 */
public interface ITransitionRecordView {
    //交易记录
    void onGetTransitionRecordSuccess(List<TransitionInfo.DataBean> record);
}
