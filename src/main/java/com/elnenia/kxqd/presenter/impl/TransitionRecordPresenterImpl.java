/*
 * Fetches the transaction record list for TransitionRecordActivity through
 * TransitionRecordModelImpl, passing params unchanged. The flow shows the dialog and parses the
 * body as BaseData for the code. On 200 it parses TransitionInfo and hands its data to the
 * activity. Code 401 calls onTokenInvalid, and other codes show the data field as text. The
 * activity receives null both when the TransitionInfo parse gives null and after a transport
 * failure, so one callback covers results and failed loads.
 */
package com.elnenia.kxqd.presenter.impl;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elnenia.kxqd.bean.BaseData;
import com.elnenia.kxqd.bean.TransitionInfo;
import com.elnenia.kxqd.model.ITransitionRecordModel;
import com.elnenia.kxqd.model.impl.TransitionRecordModelImpl;
import com.elnenia.kxqd.presenter.IKxTransitionRecordPresenter;
import com.elnenia.kxqd.view.activity.TransitionRecordActivity;

import java.util.Map;

public class TransitionRecordPresenterImpl implements IKxTransitionRecordPresenter {
    private TransitionRecordActivity mView;
    private ITransitionRecordModel mModel;

    public TransitionRecordPresenterImpl(TransitionRecordActivity mView) {
        this.mView = mView;
        // The model is created here rather than injected.
        mModel = new TransitionRecordModelImpl();
    }

    @Override
    public void selectTransitionRecord(Map<String, Integer> params) {
        mView.showDialog();
        mModel.selectTransitionRecord(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The raw body is logged under the method's name before any parsing.
                Log.i("selectTransitionRecord", "onSuccess: " + response.body());
                mView.hiddenDialog();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>(){}.getType());
                if (baseData.getCode() == 200){
                    TransitionInfo result = new Gson().fromJson(response.body(), new TypeToken<TransitionInfo>(){}.getType());
                    // A null parse result is reported as null to the activity rather than skipped,
                    // unlike the membership presenter.
                    if (result != null){
                        mView.onGetTransitionRecordSuccess(result.getData());
                    }else {
                        mView.onGetTransitionRecordSuccess(null);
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
                // Null follows the fixed message, matching the null reported by the empty-result
                // path in onSuccess.
                mView.onGetTransitionRecordSuccess(null);
            }
        });
    }
}
