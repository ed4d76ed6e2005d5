/*
 * Serves two activities through one home model: built with the list activity it loads loan lists,
 * built with the web activity it loads article details. Each constructor sets only its own view
 * field, so selectLoanList works only on an instance from the first constructor and
 * selectArticleInfo only on one from the second. Both parse the reply first as BaseData for its
 * code, then, on 200, as the bean for that call.
 */
package com.elnenia.kxqd.presenter.impl;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elnenia.kxqd.bean.AdDetailBean;
import com.elnenia.kxqd.bean.BaseData;
import com.elnenia.kxqd.bean.HomeLoan;
import com.elnenia.kxqd.model.IKxHomeModel;
import com.elnenia.kxqd.model.impl.KxHomeModelImpl;
import com.elnenia.kxqd.presenter.MoreAdPresenter;
import com.elnenia.kxqd.view.activity.AdWebActivity;
import com.elnenia.kxqd.view.activity.MoreAdActivity;

import java.util.Map;

public class MoreAdPresenterImpl implements MoreAdPresenter {
    /**
     * Set only by the MoreAdActivity constructor and used only by selectLoanList.
     */
    private MoreAdActivity mView;
    /**
     * Set only by the AdWebActivity constructor and used only by selectArticleInfo.
     */
    private AdWebActivity adView;
    private IKxHomeModel mModel;

    public MoreAdPresenterImpl(MoreAdActivity mView) {
        this.mView = mView;
        this.mModel = new KxHomeModelImpl();
    }

    public MoreAdPresenterImpl(AdWebActivity mView){
        this.adView=mView;
        this.mModel=new KxHomeModelImpl();
    }

    @Override
    public void selectLoanList(Map<String, Object> params) {
        mView.showDialog();
        mModel.selectLoanList(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                BaseData base = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                if (base.getCode() == 200) {
                    HomeLoan homeLoan = new Gson().fromJson(response.body(), new TypeToken<HomeLoan>() {
                    }.getType());
                    if (null != homeLoan) {
                        // The data is passed on even when it is null; only the wrapper is checked.
                        mView.onGetLoanListSuccess(homeLoan.getData());
                    }
                } else if (base.getCode() == 401) {
                    // Codes other than 200 and 401 just leave the dialog hidden with no message.
                    mView.onTokenInvalid();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.hiddenDialog();
                // A transport error is reported as a loan list of null rather than through an
                // error message.
                mView.onGetLoanListSuccess(null);
            }
        });
    }

    @Override
    public void selectArticleInfo(Map<String, Object> params) {
        adView.showDialog();
        mModel.selectArticleInfo(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.i("selectArticleInfo", "onSuccess: "+response.body());
                adView.hiddenDialog();
                BaseData base = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                // There is no 401 branch here; every code other than 200 ends silently with the
                // dialog hidden.
                if (base.getCode() == 200) {
                    AdDetailBean bean = new Gson().fromJson(response.body(), new TypeToken<AdDetailBean>() {
                    }.getType());
                    if (null != bean){
                        adView.onGetDetailSuccess(bean.getData());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                adView.hiddenDialog();
                // A transport error hands the view a null detail, the same callback used for a
                // successful reply.
                adView.onGetDetailSuccess(null);
            }
        });
    }
}
