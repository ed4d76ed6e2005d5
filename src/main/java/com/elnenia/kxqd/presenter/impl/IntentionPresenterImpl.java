/*
 * Presenter shared by the customer-intention activity and the second home fragment, each bound
 * through its own constructor to an IntentionModelImpl. intentionStatus and selectUserinfo report
 * only to the fragment, while intentionCreate reports only to the activity. So an instance built
 * for one view must only be asked for that view's calls, since the other view field stays null.
 * Each call shows the view's dialog and hides it first in both callbacks. It then parses the body
 * as BaseData and, on 200, reparses it into the typed bean when data is needed; 401 routes to
 * onTokenInvalid.
 */
package com.elnenia.kxqd.presenter.impl;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elnenia.kxqd.bean.BaseData;
import com.elnenia.kxqd.bean.IntentionBean;
import com.elnenia.kxqd.bean.Userinfo;
import com.elnenia.kxqd.model.IntentionModel;
import com.elnenia.kxqd.model.impl.IntentionModelImpl;
import com.elnenia.kxqd.presenter.IntentionPresenter;
import com.elnenia.kxqd.view.activity.GetCusActivity;
import com.elnenia.kxqd.view.fragment.HomeTwoFragment;

import java.util.Map;

public class IntentionPresenterImpl implements IntentionPresenter {

    private IntentionModel mModel;
    /**
     * The two view fields are mutually exclusive: each constructor sets exactly one of them and
     * leaves the other null.
     */
    private GetCusActivity cusView;
    private HomeTwoFragment homeView;

    public IntentionPresenterImpl(GetCusActivity mCusView) {
        this.cusView = mCusView;
        this.mModel = new IntentionModelImpl();
    }

    public IntentionPresenterImpl(HomeTwoFragment mView) {
        this.homeView = mView;
        this.mModel = new IntentionModelImpl();
    }

    @Override
    public void intentionStatus() {
        // The fragment's dialog covers the status request, and the first line of either callback
        // closes it.
        homeView.showDialog();
        mModel.intentionStatus(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                homeView.hiddenDialog();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                if (baseData.getCode() == 200) {
                    IntentionBean bean = new Gson().fromJson(response.body(), new TypeToken<IntentionBean>() {
                    }.getType());
                    // The status data is passed on without a null check, so onIntentionStatus must
                    // cope with a null value.
                    homeView.onIntentionStatus(bean.getData());

                } else if (baseData.getCode() == 401) {
                    homeView.onTokenInvalid();
                }
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                homeView.hiddenDialog();
                homeView.showError("网络错误");
            }
        });
    }



    @Override
    public void intentionCreate(Map<String, Object> params) {
        // intentionCreate reports only to the activity, so it requires the GetCusActivity
        // constructor.
        cusView.showDialog();
        mModel.intentionCreate(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                cusView.hiddenDialog();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                if (baseData.getCode() == 200) {
                    // On success only the code matters; the body is not reparsed because
                    // onIntentionCreate takes no data.
                    cusView.onIntentionCreate();

                } else if (baseData.getCode() == 401) {
                    cusView.onTokenInvalid();
                } else {
                    // Any other code shows the server's data field as text, so validation messages
                    // from the server reach the user.
                    cusView.showError("" + baseData.getData());
                }
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                cusView.hiddenDialog();
                // A network failure closes the dialog and shows a fixed message. No creation
                // callback fires, so the activity stays on its form.
                cusView.showError("网络异常");
            }
        });
    }

    @Override
    public void selectUserinfo() {
        homeView.showDialog();
        mModel.selectUserinfo(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                homeView.hiddenDialog();
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                if (data.getCode() == 200) {
                    Userinfo userinfo = new Gson().fromJson(response.body(), new TypeToken<Userinfo>() {
                    }.getType());
                    // Only the parsed bean is checked; its data field is passed to the fragment
                    // even if it is null.
                    if (null != userinfo) {
                        homeView.onGetUserinfoSuccess(userinfo.getData());
                    }
                } else if (data.getCode() == 401) {
                    homeView.onTokenInvalid();
                } else {
                    // Codes other than 200 and 401 show the server's data text on the fragment.
                    homeView.showError("" + data.getData());
                }
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                homeView.hiddenDialog();
                // On a network failure the fragment sees a fixed error message, and
                // onGetUserinfoSuccess is not called.
                homeView.showError("网络错误");
            }
        });
    }

}
