/*
 * Loads the province list for ProvinceActivity through KxCountryModelImpl. It has two entry points
 * that differ only in which model request they send. Each call shows the activity's loading
 * dialog, and both callback paths hide it again. The response body is parsed twice with Gson:
 * first as BaseData to read the status code, then, only when the code is 200, as Province to get
 * the list. There is no separate 401 branch here, so every non-200 code is shown to the user as
 * error text.
 */
package com.elnenia.kxqd.presenter.impl;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elnenia.kxqd.bean.BaseData;
import com.elnenia.kxqd.bean.Province;
import com.elnenia.kxqd.model.IKxCountryModel;
import com.elnenia.kxqd.model.impl.KxCountryModelImpl;
import com.elnenia.kxqd.presenter.IKxProvincePresenter;
import com.elnenia.kxqd.view.activity.ProvinceActivity;

public class ProvincePresenterImpl implements IKxProvincePresenter {
    /**
     * The activity acts as the view and receives every result. It is fixed at construction and
     * never replaced.
     */
    private ProvinceActivity mView;
    private IKxCountryModel mModel;

    /**
     * The model is created here rather than passed in, so this presenter always talks to
     * KxCountryModelImpl.
     */
    public ProvincePresenterImpl(ProvinceActivity mView) {
        this.mView = mView;
        mModel = new KxCountryModelImpl();
    }

    @Override
    public void selectProvince() {
        mView.showDialog();
        mModel.selectProvince(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                // This first parse reads only the status code shared by all responses; the
                // specific bean is parsed from the same body afterwards.
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>(){}.getType());
                if (baseData.getCode() == 200){
                    Province result = new Gson().fromJson(response.body(), new TypeToken<Province>(){}.getType());
                    if (result.getData() != null && result.getData() != null){
                        mView.onGetProvinceSuccess(result.getData());
                    }else {
                        mView.onGetProvinceSuccess(null);
                    }
                }else {
                    // Concatenating with an empty string turns the data field into text; a null
                    // field is displayed as the text null.
                    mView.showError(""+baseData.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.hiddenDialog();
                mView.showError("服务器错误");
                // After the fixed message, null is also reported, so a failed request reaches the
                // activity through the same callback as an empty result.
                mView.onGetProvinceSuccess(null);
            }
        });
    }

    @Override
    public void selectProvinceV2() {
        mView.showDialog();
        mModel.selectProvinceV2(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>(){}.getType());
                if (baseData.getCode() == 200){
                    Province result = new Gson().fromJson(response.body(), new TypeToken<Province>(){}.getType());
                    if (result.getData() != null && result.getData() != null){
                        mView.onGetProvinceSuccess(result.getData());
                    }else {
                        mView.onGetProvinceSuccess(null);
                    }
                }else {
                    mView.showError(""+baseData.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.hiddenDialog();
                mView.showError("服务器错误");
                mView.onGetProvinceSuccess(null);
            }
        });
    }
}
