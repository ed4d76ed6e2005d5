/*
 * Declares one invite-list query, paged by page and limit integers and filtered by an integer
 * state.
 */
package com.elnenia.kxqd.presenter;

public interface IKxInvitationPresenter {
    //获取邀请入住信息
    void getInviteList(int page, int limit, int state);
}
