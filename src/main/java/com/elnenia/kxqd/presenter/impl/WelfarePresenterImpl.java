/*
 * Fetches the welfare list through the model and hands it to the welfare screen. The constructor
 * binds one activity and creates its own model. getWelfareList gives the model a callback that
 * parses the response body twice: first as BaseData to check for code 200, then as HomeBannerInfo.
 * Only after both succeed does it pass the welfare list to setBannerList.
 */
package com.elnenia.kxqd.presenter.impl;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elnenia.kxqd.bean.BaseData;
import com.elnenia.kxqd.bean.HomeBannerInfo;
import com.elnenia.kxqd.model.IWelfareModel;
import com.elnenia.kxqd.model.impl.IWelfareModelImpl;
import com.elnenia.kxqd.presenter.KxWelfarePresenter;
import com.elnenia.kxqd.view.activity.WelfareActivity;

public class WelfarePresenterImpl implements KxWelfarePresenter {
    private IWelfareModel mIWelfareModel;
    private WelfareActivity mWelfareActivity;

    public WelfarePresenterImpl(WelfareActivity welfareActivity) {
        mWelfareActivity = welfareActivity;
        mIWelfareModel = new IWelfareModelImpl();
    }

    @Override
    public void getWelfareList() {
        mIWelfareModel.getWelfareList(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                // A code other than 200, or a response whose data object is null, leaves the
                // activity untouched. onError also does nothing beyond the base callback, so the
                // screen gets no update on failure.
                if (baseData.getCode() == 200) {
                    HomeBannerInfo homeBannerInfo = new Gson().fromJson(response.body(), new TypeToken<HomeBannerInfo>() {
                    }.getType());
                    if (homeBannerInfo.getData() != null) {
                        mWelfareActivity.setBannerList(homeBannerInfo.getData().getWelfare_list());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }
}
