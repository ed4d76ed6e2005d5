/*
 * Presenter that loads a page of invitation data for a FriendsFrahgment through an
 * IKxInvitationModelImpl. getInviteList shows a dialog and passes page, page size and type to the
 * model. On a reply it parses the body first as BaseData for the status code and then, on 200, as
 * InvitationInfo, whose non-null data goes to the fragment. A 401 calls the token-invalid handler,
 * while other codes and transport failures call showRe; only the server-code path also shows error
 * text.
 */
package com.elnenia.kxqd.presenter.impl;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elnenia.kxqd.bean.BaseData;
import com.elnenia.kxqd.model.IKxInvitationModel;
import com.elnenia.kxqd.model.InvitationInfo;
import com.elnenia.kxqd.model.impl.IKxInvitationModelImpl;
import com.elnenia.kxqd.presenter.IKxInvitationPresenter;
import com.elnenia.kxqd.view.fragment.FriendsFrahgment;

import java.lang.reflect.Type;

public class FriendsPresenterImpl implements IKxInvitationPresenter {


    private IKxInvitationModel mIKxInvitationModel;
    private FriendsFrahgment mInvitationFragment;

    public FriendsPresenterImpl(FriendsFrahgment fragment) {
        mInvitationFragment = fragment;
        mIKxInvitationModel = new IKxInvitationModelImpl();
    }

    @Override
    public void getInviteList(int page, int pageSize,int type) {
        mInvitationFragment.showDialog();
        mIKxInvitationModel.getInviteList(page, pageSize,type,new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mInvitationFragment.hiddenDialog();
                Gson gson = new Gson();
                Type type = new TypeToken<BaseData>(){}.getType();
                BaseData base = gson.fromJson(response.body(),type);
                // A reply is read twice: once for the envelope's code, then, only on 200, as
                // InvitationInfo.
                if(base.getCode() == 200){
                    Gson gson2 = new Gson();
                    Type type2 = new TypeToken<InvitationInfo>(){}.getType();
                    InvitationInfo inviteListBean = gson2.fromJson(response.body(),type2);
                  // A 200 reply without data leaves the fragment unchanged, with neither a list
                  // update nor the showRe view.
                  if(inviteListBean.getData()!=null){
                      mInvitationFragment.setInviteList(inviteListBean.getData());
                  }

                }else if(base.getCode() == 401){
                    mInvitationFragment.onTokenInvalid();
                }else {
                    // Concatenation turns the envelope's data into text, so a null data field
                    // shows as "null" before showRe is called.
                    mInvitationFragment.showError(""+base.getData());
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
