/*
 * Requests one page of invitation records through the invitation model and passes the parsed list
 * to the invitation fragment. The fragment handles the loading dialog, error display and token
 * handling. The presenter creates its own model and keeps the fragment it was given. Both
 * callbacks hide the dialog that getInviteList shows first.
 */
package com.elnenia.kxqd.presenter.impl;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elnenia.kxqd.bean.BaseData;
import com.elnenia.kxqd.model.IKxInvitationModel;
import com.elnenia.kxqd.model.InvitationInfo;
import com.elnenia.kxqd.model.impl.IKxInvitationModelImpl;
import com.elnenia.kxqd.presenter.IKxInvitationPresenter;
import com.elnenia.kxqd.view.fragment.InvitationFragment;

public class InvitationPresenterImpl implements IKxInvitationPresenter {

    private InvitationFragment mInvitationFragment;
    private IKxInvitationModel mIKxInvitationModel;

    public InvitationPresenterImpl(InvitationFragment invitationFragment) {
        mInvitationFragment = invitationFragment;
        mIKxInvitationModel = new IKxInvitationModelImpl();
    }
    //获取邀请记录表
    @Override
    public void getInviteList(int page, int pageSize, int is_confirm) {
        mInvitationFragment.showDialog();
        mIKxInvitationModel.getInviteList(page, pageSize, is_confirm, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.i("getInviteList", "onSuccess: " + response.body());
                mInvitationFragment.hiddenDialog();
                // The body is parsed twice: first as BaseData only to read the status code, then,
                // on 200, into InvitationInfo for the typed payload.
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                if (baseData.getCode() == 200) {
                    InvitationInfo invitationInfo = new Gson().fromJson(response.body(), new TypeToken<InvitationInfo>() {
                    }.getType());
                    // A 200 response with no data leaves the fragment's list untouched and shows
                    // nothing.
                    if (invitationInfo.getData() != null) {
                        mInvitationFragment.setInviteList(invitationInfo.getData());
                    }
                } else if (baseData.getCode() == 401) {
                    mInvitationFragment.onTokenInvalid();
                } else {
                    // Concatenating with an empty string turns the payload into the error text,
                    // giving "null" when it is absent; the fragment then also gets showRe, as in
                    // onError.
                    mInvitationFragment.showError("" + baseData.getData());
                    mInvitationFragment.showRe();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mInvitationFragment.hiddenDialog();
                mInvitationFragment.showRe();
            }
        });
    }
}
