/*
 * Fetches share content for WebViewActivity through IKxWebModelImpl. The response is parsed first
 * as BaseData for its code and then as MineShare. When data is present, the whole MineShare
 * object, not only its data field, goes to onGetShareSuccess. A transport failure shows no
 * message: it logs the response and calls onGetShareSuccess with null, so the activity must handle
 * a null share.
 */
package com.elnenia.kxqd.presenter.impl;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elnenia.kxqd.bean.BaseData;
import com.elnenia.kxqd.bean.MineShare;
import com.elnenia.kxqd.model.IKxWebModel;
import com.elnenia.kxqd.model.impl.IKxWebModelImpl;
import com.elnenia.kxqd.presenter.IKxWebPresenter;
import com.elnenia.kxqd.view.activity.WebViewActivity;

public class WebPresenterImpl implements IKxWebPresenter {
    private WebViewActivity mView;
    private IKxWebModel mModel;

    public WebPresenterImpl(WebViewActivity mView) {
        this.mView = mView;
        // The model is created here rather than injected.
        mModel = new IKxWebModelImpl();
    }

    @Override
    public void selectShare() {
        mView.showDialog();
        mModel.selectShare(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>(){}.getType());
                if (baseData.getCode() == 200){
                    MineShare result = new Gson().fromJson(response.body(), new TypeToken<MineShare>(){}.getType());
                    // A 200 response with null data makes no view call, so the activity only sees
                    // the dialog closing.
                    if (result.getData() != null){
                        mView.onGetShareSuccess(result);
                    }
                }else if (baseData.getCode() == 401){
                    mView.onTokenInvalid();
                }else {
                    mView.showError(""+baseData.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                Log.i("onGetShareSuccess", "onError: " + response);
                super.onError(response);
                mView.hiddenDialog();
                // Null is reported instead of an error text, so the activity's share callback also
                // handles failure.
                mView.onGetShareSuccess(null);
            }
        });
    }
}
