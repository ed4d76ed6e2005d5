package com.elnenia.kxqd.view.iview;

import com.elnenia.kxqd.bean.MessageBean;

import java.util.List;

/**
 * System message list.
 */
public interface IKxMessageView {
    //消息列表
    void onGetMessageSuccess(List<MessageBean.DataBean> messageList);

    //标记已读
    void onReadMessageSuccess(int position);
}
