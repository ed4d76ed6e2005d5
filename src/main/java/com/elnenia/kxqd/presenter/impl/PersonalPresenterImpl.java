/*
 * Connects two identity-verification screens to PersonalModel: each request shows the bound
 * screen's loading dialog, hands a StringCallback to the model, then hides the dialog, parses the
 * body into BaseData and treats code 200 as success, otherwise showing the data field as an error.
 * The first constructor binds AuthActivity, used by getIdcardVerify, selectUserinfo and
 * getESignUrl; the second binds AuthTwoActivity, used by getAuthSave, uploadImage and serverPhone.
 * Each instance sets only one screen field, so only the methods for that screen apply. A
 * successful ID check with type 0 chains into getESignUrl.
 */
package com.elnenia.kxqd.presenter.impl;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elnenia.kxqd.bean.BaseData;
import com.elnenia.kxqd.bean.UpdataPicBean;
import com.elnenia.kxqd.bean.Userinfo;
import com.elnenia.kxqd.model.PersonalModel;
import com.elnenia.kxqd.model.impl.PersonalModelImpl;
import com.elnenia.kxqd.presenter.PersonalPresenter;
import com.elnenia.kxqd.view.activity.AuthActivity;
import com.elnenia.kxqd.view.activity.AuthTwoActivity;

import java.util.HashMap;
import java.util.Map;

public class PersonalPresenterImpl implements PersonalPresenter {


    /**
     * Set only by the AuthActivity constructor; it stays null in an instance built for
     * AuthTwoActivity.
     */
    private AuthActivity mView;
    /**
     * Set only by the AuthTwoActivity constructor; it stays null in an instance built for
     * AuthActivity.
     */
    private AuthTwoActivity mTwoView;

    /**
     * Each constructor creates its own PersonalModelImpl, and every request in this class goes
     * through it.
     */
    private PersonalModel personalModel;

    public PersonalPresenterImpl(AuthActivity iAuthOneView) {
        this.mView = iAuthOneView;
        personalModel = new PersonalModelImpl();
    }

    public PersonalPresenterImpl(AuthTwoActivity iAuthTwoView) {
        this.mTwoView = iAuthTwoView;
        personalModel = new PersonalModelImpl();
    }

    /**
     * 实名认证获取信息认证
     */
    @Override
    public void getIdcardVerify(final Map<String,String> params, final int type) {
        // The dialog is shown before the request, and both callback paths hide it first so it is
        // not left open after the response.
        mView.showDialog();
        personalModel.getIdcardVerify(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();

                // The whole body is read as BaseData: code picks the branch, and data carries
                // either the payload or the server's error text.
                BaseData base = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {}.getType());
                if(base.getCode() == 200) {
                    // The e-sign link is fetched only after a successful check and only when type
                    // is 0. For any other type, success moves the screen on to the next step.
                    if(type == 0) {
                        // params is reused as is; getESignUrl reads its name and idcard keys, so a
                        // caller passing type 0 must supply both.
                        getESignUrl(params);
                    } else {
                        mView.onIdcardVerifySuccess();
                    }
                } else {
                    // Concatenating with an empty string turns any data value into text, so a null
                    // data shows as the word null.
                    mView.showError(base.getData() + "");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.hiddenDialog();
                // Network failures show a fixed message instead of server text.
                mView.showError("网络异常");
            }
        });
    }

    /**
     * 获取用户信息
     */
    @Override
    public void selectUserinfo() {
        mView.showDialog();
        personalModel.selectUserinfo(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                BaseData base = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {}.getType());
                if(base.getCode() == 200) {
                    // The same body is parsed again as Userinfo to get typed data; the view is
                    // notified only when that parse returns an object.
                    Userinfo userinfo = new Gson().fromJson(response.body(), new TypeToken<Userinfo>() {}.getType());
                    if(userinfo != null) {
                        mView.onGetUserinfoSuccess(userinfo.getData());
                    }
                } else {
                    mView.showError(base.getData() + "");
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

    /**
     * 获取电子签名链接
     */
    private void getESignUrl(Map<String,String> map) {
        // The dialog is shown again because the verify callback hid it just before calling this
        // method.
        mView.showDialog();
        Map<String,Object> obj = new HashMap<>();
        // Request body: type fixed at 0, with the verified name and idcard copied under org_name
        // and org_id_card; an absent key puts a null value in the map.
        obj.put("type",0);
        obj.put("org_name",map.get("name"));
        obj.put("org_id_card",map.get("idcard"));
        personalModel.getESignUrl(obj, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                BaseData base = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {}.getType());
                if(base.getCode() == 200) {
                    // On success the data field, as text, is the signing link handed to the view.
                    mView.onGetESignUrlSuccess(base.getData()+"");
                } else {
                    mView.showError(base.getData()+"");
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

    /**
     * 提交认证信息
     */
    @Override
    public void getAuthSave(Map<String, Object> map) {
        // Reports to the second screen, so this needs an instance built with AuthTwoActivity.
        mTwoView.showDialog();
        personalModel.getAuthSave(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mTwoView.hiddenDialog();
                BaseData base = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {}.getType());
                if(base.getCode() == 200) {
                    mTwoView.onSubmitVerifySuccess();
                }
                mTwoView.showError(base.getData()+"");
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mTwoView.hiddenDialog();
                mTwoView.showError("网络异常");
            }
        });
    }

    @Override
    public void uploadImage(Map<String, Object> map, final int type) {
        mTwoView.showDialog();
        personalModel.uploadImage(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mTwoView.hiddenDialog();
                BaseData base = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {}.getType());
                if(base.getCode() == 200) {
                    // A second parse as UpdataPicBean exposes data as a list; its first element,
                    // cast to String, is the uploaded file's value, so the list must hold at least
                    // one String.
                    UpdataPicBean updataPicBean = new Gson().fromJson(response.body(), new TypeToken<UpdataPicBean>() {}.getType());
                    // type is passed back unchanged so the view can tell which upload call this
                    // result answers.
                    mTwoView.onUploadFileSuccess((String) updataPicBean.getData().get(0),type);
                } else {
                    mTwoView.showError(base.getData() + "");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mTwoView.hiddenDialog();
                // Upload failures get their own fixed message rather than the generic network one.
                mTwoView.showError("图片上传失败");
            }
        });
    }

    @Override
    public void serverPhone() {
        mTwoView.showDialog();
        personalModel.serverPhone(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mTwoView.hiddenDialog();
                BaseData base = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {}.getType());
                if(base.getCode() == 200) {
                    // On success the data field, as text, is passed on as the service phone value.
                    mTwoView.onServerPhoneSuccess(base.getData()+"");
                } else {
                    mTwoView.showError(base.getData() + "");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mTwoView.hiddenDialog();
                mTwoView.showError("网络异常");
            }
        });
    }
}
