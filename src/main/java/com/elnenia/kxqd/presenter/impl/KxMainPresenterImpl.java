/*
 * Runs three independent requests for the main activity: a version check, the main popup advert
 * and the app agreement text. Each call hands a StringCallback to a model created in the
 * constructor and reads the status code from a BaseData parse of the body. On 200 it parses the
 * same body again into the typed bean and calls the matching success method on the activity. Only
 * appAgreement shows and hides the loading dialog and reacts to network errors; the other two run
 * without feedback.
 */
package com.elnenia.kxqd.presenter.impl;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elnenia.kxqd.bean.AppUpdateInfo;
import com.elnenia.kxqd.bean.AppXyBean;
import com.elnenia.kxqd.bean.BaseData;
import com.elnenia.kxqd.bean.HomeBannerInfo;
import com.elnenia.kxqd.model.IKxAgreementModel;
import com.elnenia.kxqd.model.IKxHomeModel;
import com.elnenia.kxqd.model.impl.KxAgreementModelImpl;
import com.elnenia.kxqd.model.impl.KxHomeModelImpl;
import com.elnenia.kxqd.presenter.IKxMainPresenter;
import com.elnenia.kxqd.view.activity.MainActivity;

public class KxMainPresenterImpl implements IKxMainPresenter {

    private IKxHomeModel mHomeModel;

    private MainActivity mView;
    private IKxAgreementModel agreementModel;

    public KxMainPresenterImpl(MainActivity view) {
        mView = view;
        mHomeModel = new KxHomeModelImpl();
        agreementModel = new KxAgreementModelImpl();
    }

    @Override
    public void appUpdateCheck() {
        // Any code other than 200 is ignored here, so a failed or expired-session version check
        // gives the user no feedback.
        mHomeModel.selectCheckVersion(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.i("appUpdateCheck", "onSuccess: "+response.body());
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>(){}.getType());
                if (baseData.getCode() == 200) {
                    AppUpdateInfo appUpdateInfo = new Gson().fromJson(response.body(), new TypeToken<AppUpdateInfo> (){}.getType());
                    // Only the bean itself is checked; its data may still be null when handed to
                    // the activity.
                    if (appUpdateInfo != null) {
                        mView.onGetUpdateInfoSuccess(appUpdateInfo.getData());
                    }
                }
            }
        });
    }

    @Override
    public void selectMainAdvert() {
        mHomeModel.selectMainAdvert(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>(){}.getType());
                if (baseData.getCode() == 200) {
                    HomeBannerInfo homeBannerInfo = new Gson().fromJson(response.body(), new TypeToken<HomeBannerInfo> (){}.getType());
                    // Unlike the version check, the nested data object is also checked, because
                    // only its popup list is forwarded.
                    if (homeBannerInfo != null && homeBannerInfo.getData() != null) {
                        mView.onGetMainAdvertSuccess(homeBannerInfo.getData().getPopup_list());
                    }
                }else if(baseData.getCode()==401){
                    // Code 401 is treated as an invalid token and handed to the activity rather
                    // than shown as an error text.
                    mView.onTokenInvalid();
                } else {
                    mView.showError("" + baseData.getData());
                }
            }
        });
    }

    @Override
    public void appAgreement() {
        mView.showDialog();
        agreementModel.appAgreement(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The dialog is hidden before parsing so it closes whatever status code comes
                // back.
                mView.hiddenDialog();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>(){}.getType());
                if (baseData.getCode() == 200){
                    AppXyBean appXyBean = new Gson().fromJson(response.body(), new TypeToken<AppXyBean>(){}.getType());
                    if (appXyBean != null){
                        mView.onAppAgreementSuccess(appXyBean.getData());
                    }
                }else if(baseData.getCode()==401){
                    mView.onTokenInvalid();
                } else {
                    mView.showError("" + baseData.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.hiddenDialog();
                // Transport failures get a fixed message instead of server text, since no payload
                // was parsed.
                mView.showError("网络错误");
            }
        });
    }
}
