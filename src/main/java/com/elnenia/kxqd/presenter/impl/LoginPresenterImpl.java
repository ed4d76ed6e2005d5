/*
 * Backs the login screen: requesting a verification code, logging in, fetching the user profile
 * and loading the app agreement. Each request goes through a model created in the constructor.
 * Every request shows the activity's loading dialog and hides it in both the success and error
 * callbacks. Success bodies are parsed first as BaseData for the status code and, where a payload
 * is needed, again into the typed bean whose data goes to the activity. Other codes show the
 * server's data as error text, and network failures show a fixed message.
 */
package com.elnenia.kxqd.presenter.impl;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elnenia.kxqd.bean.AppXyBean;
import com.elnenia.kxqd.bean.BaseData;
import com.elnenia.kxqd.bean.LoginInfo;
import com.elnenia.kxqd.bean.Userinfo;
import com.elnenia.kxqd.model.IKxAgreementModel;
import com.elnenia.kxqd.model.IKxLoginModel;
import com.elnenia.kxqd.model.IKxMineModel;
import com.elnenia.kxqd.model.impl.KxAgreementModelImpl;
import com.elnenia.kxqd.model.impl.KxLoginModelImpl;
import com.elnenia.kxqd.model.impl.KxMineModelImpl;
import com.elnenia.kxqd.presenter.IKxLoginPresenter;
import com.elnenia.kxqd.view.activity.LoginActivity;

import java.util.Map;

public class LoginPresenterImpl implements IKxLoginPresenter {

    private LoginActivity mView;
    private IKxLoginModel mModel;
    private IKxMineModel mMineModel;
    private IKxAgreementModel agreementModel;

    public LoginPresenterImpl(LoginActivity view) {
        mView = view;
        mModel = new KxLoginModelImpl();
        mMineModel = new KxMineModelImpl();
        agreementModel = new KxAgreementModelImpl();
    }

    @Override
    public void getCode(Map<String, Object> params) {
        mView.showDialog();
        // Only the status matters here; a 200 response carries nothing the view needs, so there is
        // no second parse.
        mModel.getCode(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                // This call has no 401 branch, so an invalid-token code falls into the generic
                // error display.
                if (baseData.getCode() == 200) {
                    mView.onGetAuthcodeSuccess();
                } else {
                    mView.showError("" + baseData.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Each onError here calls super first and then closes the dialog, so a failed
                // request does not leave it open.
                super.onError(response);
                mView.hiddenDialog();
                mView.showError("网络错误");
            }
        });
    }

    @Override
    public void login(Map<String, Object> params) {
        mView.showDialog();
        mModel.login(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                // The response carries the session credentials, so its body is not logged
                Log.i("KxLoginInfo", "onSuccess");
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                if (baseData.getCode() == 200) {
                    // The login payload is parsed into LoginInfo only after the code check, and
                    // its data is handed to the activity without a null check.
                    LoginInfo loginInfo = new Gson().fromJson(response.body(), new TypeToken<LoginInfo>() {
                    }.getType());
                    if (loginInfo != null) {
                        mView.onLoginSuccess(loginInfo.getData());
                    } else {
                        // This branch is reached only if the second parse yields null, and it is
                        // reported with a fixed message rather than the server's text.
                        mView.showError("验证码未发送或已过期");
                    }
                } else {
                    mView.hiddenDialog();
                    mView.showError("" + baseData.getData());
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
    public void selectUserinfo() {
        mView.showDialog();
        mMineModel.selectUserinfo(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                // The profile payload goes to the activity only when the second parse yields a
                // bean; like appAgreement below, this call treats 401 as an invalid token.
                if (baseData.getCode() == 200) {
                    Userinfo userinfo = new Gson().fromJson(response.body(), new TypeToken<Userinfo>() {
                    }.getType());
                    if (userinfo != null) {
                        mView.onGetUserinfoSuccess(userinfo.getData());
                    }
                }else if(baseData.getCode()==401){
                    mView.onTokenInvalid();
                } else {
                    mView.showError("" + baseData.getData());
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
    public void appAgreement() {
        mView.showDialog();
        agreementModel.appAgreement(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Unlike login, the full agreement body is logged.
                Log.i("appAgreement", "onSuccess: "+response.body());
                mView.hiddenDialog();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>(){}.getType());
                if (baseData.getCode() == 200){
                    AppXyBean appXyBean = new Gson().fromJson(response.body(), new TypeToken<AppXyBean>(){}.getType());
                    if (appXyBean != null){
                        // This handling matches the main presenter's appAgreement, but it reports
                        // to LoginActivity instead of MainActivity.
                        mView.onAppAgreementSuccess(appXyBean.getData());
                    }
                }else if(baseData.getCode()==401){
                    mView.onTokenInvalid();
                } else {
                    mView.showError("" + baseData.getData());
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
}
