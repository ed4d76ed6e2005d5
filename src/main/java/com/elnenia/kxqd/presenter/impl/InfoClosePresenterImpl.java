/*
 * Serves two close screens that share InfoCloseModelImpl. One constructor binds an
 * InfoCloseActivity, which getInfoCloseList and revokeSave report to. The other binds a
 * CloseActivity, used only by revokeSaveApp. Only the field matching the constructor is set, so
 * each instance must be driven only through the methods for its own screen. Replies are parsed as
 * BaseData for their code. revokeSaveApp reports through toasts, while the other two use the
 * activity's dialog and showError.
 */
package com.elnenia.kxqd.presenter.impl;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elnenia.base.utils.ToastUtil;
import com.elnenia.kxqd.bean.BaseData;
import com.elnenia.kxqd.bean.InfoCloseBean;
import com.elnenia.kxqd.model.InfoCloseModel;
import com.elnenia.kxqd.model.impl.InfoCloseModelImpl;
import com.elnenia.kxqd.presenter.InfoClosePresenter;
import com.elnenia.kxqd.view.activity.CloseActivity;
import com.elnenia.kxqd.view.activity.InfoCloseActivity;

import java.util.Map;

public class InfoClosePresenterImpl implements InfoClosePresenter {
    private InfoCloseActivity mView;
    private InfoCloseModel mModel;
    /**
     * This field is set only by the CloseActivity constructor, and mView only by the other, so one
     * of the two is always null.
     */
    private CloseActivity kxApp;

    public InfoClosePresenterImpl(InfoCloseActivity mView) {
        this.mView = mView;
        this.mModel = new InfoCloseModelImpl();
    }

    /**
     * Use this constructor only when the instance will be used just for revokeSaveApp; the list
     * and revokeSave methods need mView.
     */
    public InfoClosePresenterImpl(CloseActivity mCusView) {
        this.kxApp = mCusView;
        this.mModel = new InfoCloseModelImpl();
    }

    @Override
    public void getInfoCloseList(Map<String, Object> params) {
        mView.showDialog();
        mModel.getInfoCloseList(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.i("getInfoCloseList", "onSuccess: " + response.body());
                mView.hiddenDialog();
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                if (data.getCode() == 200) {
                    InfoCloseBean bean = new Gson().fromJson(response.body(), new TypeToken<InfoCloseBean>() {
                    }.getType());
                    // Even with null data, the activity receives a success call with an empty
                    // remark and a null list. This lets it clear its display rather than keep
                    // stale rows.
                    if (null != bean.getData()) {
                        mView.onGetInfoCloseSuccess(bean.getData().getRemark(), bean.getData().getList());
                    } else {
                        mView.onGetInfoCloseSuccess("", null);
                    }

                } else {
                    // Any non-200 code shows the data field as text; there is no separate 401
                    // handling here.
                    mView.showError("" + data.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.hiddenDialog();
                mView.showError("网络异常");
                // After a network error, the same empty result is delivered as for missing data,
                // so the list resets the same way in both cases.
                mView.onGetInfoCloseSuccess("", null);
            }
        });
    }

    @Override
    public void revokeSave(Map<String, Object> params) {
        mView.showDialog();
        mModel.revokeSave(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                if (data.getCode() == 200) {
                    // onStatus runs only on 200, but the message below is shown for every code, so
                    // a success also displays the server's text.
                    mView.onStatus();
                }
                mView.showError("" + data.getData());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.hiddenDialog();
                mView.showError("网络异常");
            }
        });
    }

    @Override
    public void revokeSaveApp(Map<String, Object> params) {
        // This uses the same model endpoint as revokeSave, but shows no dialog, because the
        // CloseActivity here is not driven through dialog methods.
        mModel.revokeSave(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                if (data.getCode() == 200) {
                    kxApp.onStatus();
                }
                // The server's data text is shown as a toast with the bound CloseActivity as the
                // context, whether or not the code was 200.
                ToastUtil.showToast(kxApp, "" + data.getData());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a network failure, a fixed toast replaces the error dialog that the
                // InfoCloseActivity path would show.
                ToastUtil.showToast(kxApp, "网络异常");
            }
        });
    }

}
