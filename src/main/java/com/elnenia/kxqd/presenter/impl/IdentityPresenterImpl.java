/*
 * Drives the identity selection activity through IdentityModelImpl: fetching a customer link and
 * saving the chosen customer type. Each request shows the activity's dialog and then hides it as
 * the first step of either callback, so it closes before any result or error reaches the activity.
 * Replies are parsed as BaseData for their code, and on 200 customerLink reparses the body into
 * CustomerLinkBean. Network failures show a fixed error message.
 */
package com.elnenia.kxqd.presenter.impl;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elnenia.kxqd.bean.BaseData;
import com.elnenia.kxqd.bean.CustomerLinkBean;
import com.elnenia.kxqd.model.IdentitySelectModel;
import com.elnenia.kxqd.model.impl.IdentityModelImpl;
import com.elnenia.kxqd.presenter.IdentityPresenter;
import com.elnenia.kxqd.view.activity.IdentitySelectActivity;

import java.util.Map;

public class IdentityPresenterImpl implements IdentityPresenter {
    private IdentitySelectActivity mView;
    private IdentitySelectModel mModel;

    public IdentityPresenterImpl(IdentitySelectActivity mView) {
        this.mView = mView;
        this.mModel = new IdentityModelImpl();
    }

    @Override
    public void customerLink() {
        mView.showDialog();
        mModel.customerLink(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The dialog is hidden before parsing, so it closes even when the body leads to no
                // further view call.
                mView.hiddenDialog();
                BaseData data=new Gson().fromJson(response.body(),new TypeToken<BaseData>(){}.getType());
                if(data.getCode()== 200) {
                    CustomerLinkBean bean=new Gson().fromJson(response.body(),new TypeToken<CustomerLinkBean>(){}.getType());
                    // If the link data is null, onCustomerLinkSuccess is not called, and the
                    // activity gets no result callback at all.
                    if(null!=bean.getData()){
                        mView.onCustomerLinkSuccess(bean.getData());
                    }
                }else if(data.getCode()!= 400){
                    mView.showError(""+data.getData());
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
    public void saveCustomerType(Map<String, Integer> parmas) {
        mView.showDialog();
        mModel.saveCustomerType(parmas, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.i("saveCustomerType","onSuccess: "+response.body());
                mView.hiddenDialog();
                BaseData data=new Gson().fromJson(response.body(),new TypeToken<BaseData>(){}.getType());
                if(data.getCode()== 200) {
                    // No data is read on success; the code alone decides it.
                    mView.onSaveCustomerSuccess();
                }else {
                    // Any non-200 reply, including 400 and 401, shows the server's data field to
                    // the user.
                    mView.showError(""+data.getData());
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
