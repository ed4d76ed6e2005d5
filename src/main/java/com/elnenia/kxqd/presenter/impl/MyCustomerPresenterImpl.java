/*
 * Loads record lists and filter field definitions for the charge-back activity through a product
 * model and a filter model. Each method shows the dialog and sends an asynchronous request. The
 * StringCallback then hides the dialog, reads the status code through a first Gson parse into
 * BaseData and, on 200, parses the body again into the typed bean. A 401 calls onTokenInvalid,
 * other codes show the body's data field as an error, and a network failure shows a fixed
 * network-error message.
 */
package com.elnenia.kxqd.presenter.impl;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elnenia.kxqd.bean.BaseData;
import com.elnenia.kxqd.bean.FilterBean;
import com.elnenia.kxqd.bean.RecordBean;
import com.elnenia.kxqd.model.FilterModel;
import com.elnenia.kxqd.model.ProductModel;
import com.elnenia.kxqd.model.impl.FilterModelImpl;
import com.elnenia.kxqd.model.impl.ProductModelImpl;
import com.elnenia.kxqd.presenter.MyCustomerPresenter;
import com.elnenia.kxqd.view.activity.ChargeBackActivity;

import java.util.Map;

public class MyCustomerPresenterImpl implements MyCustomerPresenter {
    /**
     * Target of every dialog, result and error call from both requests.
     */
    private ChargeBackActivity mClueView;
    private ProductModel productModel;
    private FilterModel filterModel;

    public MyCustomerPresenterImpl(ChargeBackActivity clueView) {
        mClueView = clueView;
        productModel = new ProductModelImpl();
        filterModel = new FilterModelImpl();
    }

    /**
     * Every 200 response and every network error end in onGetRecordSuccess: with the list when
     * present, otherwise with null. A 401 or another error code never calls it.
     */
    @Override
    public void selectRecordList(Map<String, Object> map) {
        mClueView.showDialog();
        productModel.selectRecordList(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.i("selectRecordList", "onSuccess: " + response.body());
                mClueView.hiddenDialog();
                Gson gson = new Gson();
                BaseData baseData = gson.fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                if (baseData.getCode() == 200) {
                    RecordBean manager = gson.fromJson(response.body(), new TypeToken<RecordBean>() {
                    }.getType());
                    // Each level is checked, so a 200 body whose data has no list still yields
                    // onGetRecordSuccess(null).
                    if (manager != null && manager.getData() != null && manager.getData().getList() != null) {
                        mClueView.onGetRecordSuccess(manager.getData().getList());
                    } else {
                        mClueView.onGetRecordSuccess(null);
                    }
                } else if (baseData.getCode() == 401) {
                    mClueView.onTokenInvalid();
                } else {
                    // Concatenating with "" shows a null data field as the text "null".
                    mClueView.showError("" + baseData.getData());
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mClueView.hiddenDialog();
                // After the fixed network-error message, null is reported to the same result
                // handler used on success.
                mClueView.showError("网络异常");
                mClueView.onGetRecordSuccess(null);
            }
        });
    }

    /**
     * Unlike selectRecordList, a network error here shows the message but never calls
     * onFieldListSuccess, so the view gets no result callback on that path.
     */
    @Override
    public void fieldList() {
        mClueView.showDialog();
        filterModel.fieldList(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.i("fieldList", "onSuccess: " + response.body());
                mClueView.hiddenDialog();
                Gson gson = new Gson();
                BaseData baseData = gson.fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                if (baseData.getCode() == 200) {
                    FilterBean manager = gson.fromJson(response.body(), new TypeToken<FilterBean>() {
                    }.getType());
                    // A 200 body with null data is still reported, as onFieldListSuccess(null).
                    if (manager != null && manager.getData() != null) {
                        mClueView.onFieldListSuccess(manager.getData());
                    } else {
                        mClueView.onFieldListSuccess(null);
                    }
                } else if (baseData.getCode() == 401) {
                    mClueView.onTokenInvalid();
                } else {
                    mClueView.showError("" + baseData.getData());
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mClueView.hiddenDialog();
                mClueView.showError("网络异常");
            }
        });
    }
}
