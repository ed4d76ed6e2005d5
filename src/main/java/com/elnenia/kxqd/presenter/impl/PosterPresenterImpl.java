/*
 * Serves PosterDetailActivity with two requests through KxClassModelImpl, both of which show the
 * dialog, log the body, hide the dialog and parse it into BaseData. posterDetail branches on the
 * code: 200 passes the parsed PosterDetailBean data to the screen, 401 calls onTokenInvalid, and
 * any other code shows the data field as an error. posterNum sends its map and, beyond logging and
 * hiding the dialog, gives the screen no result. Network errors in either call only hide the
 * dialog.
 */
package com.elnenia.kxqd.presenter.impl;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elnenia.kxqd.bean.BaseData;
import com.elnenia.kxqd.bean.PosterDetailBean;
import com.elnenia.kxqd.model.IKxClassModel;
import com.elnenia.kxqd.model.impl.KxClassModelImpl;
import com.elnenia.kxqd.presenter.IKxPosterPresenter;
import com.elnenia.kxqd.view.activity.PosterDetailActivity;

import java.util.Map;

public class PosterPresenterImpl implements IKxPosterPresenter {

    private PosterDetailActivity mView;

    private IKxClassModel mClassModel;

    public PosterPresenterImpl(PosterDetailActivity posterDetailActivity){
        this.mView = posterDetailActivity;
        mClassModel = new KxClassModelImpl();
    }

    @Override
    public void posterDetail(Map<String, Integer> map) {
        mView.showDialog();
        mClassModel.posterDetail(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.i("posterDetail", "onSuccess: "+response.body());
                mView.hiddenDialog();
                BaseData base = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {}.getType());
                if(base.getCode() == 200) {
                    // The body is parsed a second time as PosterDetailBean for typed data;
                    // onPosterDetailSuccess runs only when that parse returns an object.
                    PosterDetailBean pbean = new Gson().fromJson(response.body(), new TypeToken<PosterDetailBean>() {}.getType());
                    if(pbean!=null){
                        mView.onPosterDetailSuccess(pbean.getData());
                    }
                }else if(base.getCode() == 401) {
                    mView.onTokenInvalid();
                }else{
                    // Other codes show the data field as text, so a null data reads as null.
                    mView.showError(base.getData()+"");
                }
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Network failure only closes the dialog; no message is shown.
                mView.hiddenDialog();
            }
        });
    }

    @Override
    public void posterNum(Map<String,Integer> map) {
        mView.showDialog();
        mClassModel.posterNum(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.i("posterNum", "onSuccess: "+response.body());
                mView.hiddenDialog();
                BaseData base = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {}.getType());
                base.getCode();
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.hiddenDialog();
            }
        });
    }
}
