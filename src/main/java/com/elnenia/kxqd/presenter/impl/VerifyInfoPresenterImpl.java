/*
 * Loads the current user's profile for PersonalVerifyInfoActivity and sends the againAuth request,
 * both through PersonalModelImpl. Each request shows the loading dialog, hides it in either
 * callback, and branches on the code from a first BaseData parse. Code 401 calls onTokenInvalid,
 * and a transport failure shows a fixed message. The two requests differ in message handling:
 * selectUserinfo shows the data field only for codes other than 200 and 401, while againAuth shows
 * it after every parsed response.
 */
package com.elnenia.kxqd.presenter.impl;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elnenia.kxqd.bean.BaseData;
import com.elnenia.kxqd.bean.Userinfo;
import com.elnenia.kxqd.model.PersonalModel;
import com.elnenia.kxqd.model.impl.PersonalModelImpl;
import com.elnenia.kxqd.presenter.VerifyInfoPresenter;
import com.elnenia.kxqd.view.activity.PersonalVerifyInfoActivity;

public class VerifyInfoPresenterImpl implements VerifyInfoPresenter {
    private PersonalVerifyInfoActivity mView;
    private PersonalModel personalModel;

    public VerifyInfoPresenterImpl(PersonalVerifyInfoActivity mView) {
        this.mView = mView;
        // The model is created here, so both requests go through PersonalModelImpl.
        personalModel = new PersonalModelImpl();
    }

    @Override
    public void selectUserinfo() {
        mView.showDialog();
        personalModel.selectUserinfo(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>(){}.getType());
                if (baseData.getCode() == 200){
                    Userinfo result = new Gson().fromJson(response.body(), new TypeToken<Userinfo>(){}.getType());
                    // On 200, the Userinfo data reaches the activity only when the parse result is
                    // non-null; otherwise no view method is called.
                    if (result != null){
                        mView.onGetUserinfoSuccess(result.getData());
                    }
                }else if (baseData.getCode() == 401){
                    mView.onTokenInvalid();
                }else {
                    mView.showError(""+baseData.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.hiddenDialog();
                mView.showError("网络错误");
            }
        });
    }

    @Override
    public void againAuth() {
        mView.showDialog();
        personalModel.againAuth(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>(){}.getType());
                if (baseData.getCode() == 200){
                    // On 200 the activity's own againAuth method is called with no data; the
                    // server reply is not passed to it.
                    mView.againAuth();
                }else if (baseData.getCode() == 401){
                    mView.onTokenInvalid();
                }
                // This line sits outside the code branch, so it runs for every code: a 200 reply
                // calls againAuth and also shows the data field, and a 401 reply both calls
                // onTokenInvalid and shows it.
                mView.showError(""+baseData.getData());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.hiddenDialog();
                mView.showError("网络错误");
            }
        });
    }
}
