/*
 * Drives the city list for CityActivity. selectCity shows a loading dialog and passes the
 * parameters to KxCountryModelImpl with a callback. On reply it parses the body twice, once as
 * BaseData for the status code and again as City for the payload. Both reply paths hide the
 * dialog, and a network failure also sends null to the view so the list callback still fires.
 */
package com.elnenia.kxqd.presenter.impl;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elnenia.kxqd.bean.BaseData;
import com.elnenia.kxqd.bean.City;
import com.elnenia.kxqd.model.IKxCountryModel;
import com.elnenia.kxqd.model.impl.KxCountryModelImpl;
import com.elnenia.kxqd.presenter.IKxCityPresenter;
import com.elnenia.kxqd.view.activity.CityActivity;

import java.util.Map;

public class CityPresenterImpl implements IKxCityPresenter {
    private IKxCountryModel mModel;
    private CityActivity mView;

    public CityPresenterImpl(CityActivity view) {
        this.mView = view;
        // The model is built here rather than passed in, so each presenter owns its own instance.
        this.mModel = new KxCountryModelImpl();
    }

    //查询城市列表
    @Override
    public void selectCity(Map<String, String> params) {
        mView.showDialog();
        mModel.selectCity(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                // There is no 401 branch here, so any non-200 code, 401 included, goes to
                // showError.
                if (data.getCode() == 200) {
                    City city = new Gson().fromJson(response.body(), new TypeToken<City>() {
                    }.getType());
                    if (city.getData() != null && city.getData() != null) {
                        mView.onGetCitySuccess(city.getData());
                    } else {
                        // A null payload is passed on as a null success rather than as an error.
                        mView.onGetCitySuccess(null);
                    }
                } else {
                    // Appending "" turns a null data field into the text "null" instead of
                    // throwing.
                    mView.showError(data.getData() + "");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.hiddenDialog();
                mView.showError("网络错误");
                mView.onGetCitySuccess(null);
            }
        });
    }
}
