/*
 * Loads the data for the fragment from three models: user info and share data through the mine
 * model, the advertisement list through the recharge model, and the function bar through the
 * message model. Each reply is parsed first as BaseData for its code, then, on 200, as the bean
 * for that call, and 401 is mapped to onTokenInvalid. The loading dialog wraps every call except
 * getAdvertisementList, which runs without it and shows no error text.
 */
package com.elnenia.kxqd.presenter.impl;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elnenia.kxqd.bean.BaseData;
import com.elnenia.kxqd.bean.FunInfo;
import com.elnenia.kxqd.bean.HomeBannerInfo;
import com.elnenia.kxqd.bean.MineShare;
import com.elnenia.kxqd.bean.Userinfo;
import com.elnenia.kxqd.model.IKxMessageModel;
import com.elnenia.kxqd.model.IKxMineModel;
import com.elnenia.kxqd.model.IKxRechargeModel;
import com.elnenia.kxqd.model.impl.KxMessageModelImpl;
import com.elnenia.kxqd.model.impl.KxMineModelImpl;
import com.elnenia.kxqd.model.impl.KxRechargeModelImpl;
import com.elnenia.kxqd.presenter.IKxMinePresenter;
import com.elnenia.kxqd.view.fragment.MineFragment;

import java.util.Map;

public class MinePresenterImpl implements IKxMinePresenter {

    private MineFragment mView;
    private IKxMineModel mineModel;
    /**
     * Used only by getAdvertisementList.
     */
    private IKxRechargeModel mModel;
    /**
     * Used only by getFunctionBar.
     */
    private IKxMessageModel mMessageModel;

    public MinePresenterImpl(MineFragment view) {
        this.mView = view;
        mineModel = new KxMineModelImpl();
        mModel = new KxRechargeModelImpl();
        mMessageModel=new KxMessageModelImpl();
    }

    @Override
    public void selectUserinfo() {
        mView.showDialog();
        mineModel.selectUserinfo(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.i("selectUserinfo", "onSuccess: "+response.body());
                mView.hiddenDialog();
                BaseData base = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                if (base.getCode() == 200) {
                    Userinfo userinfo = new Gson().fromJson(response.body(), new TypeToken<Userinfo>() {
                    }.getType());
                    // Only the parsed wrapper is checked; its data may still be null and is passed
                    // on as it is.
                    if (null != userinfo) {
                        mView.onGetUserinfoSuccess(userinfo.getData());
                    }
                } else if (base.getCode() == 401) {
                    mView.onTokenInvalid();
                } else {
                    mView.showError("" + base.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.hiddenDialog();
                mView.showError("网络错误");
            }
        });
    }

    @Override
    public void selectShare() {
        mView.showDialog();
        mineModel.selectShare(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                Log.i("selectShare", "onSuccess: "+response.body());
                BaseData base = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                if (base.getCode() == 200) {
                    MineShare mineShare = new Gson().fromJson(response.body(), new TypeToken<MineShare>() {
                    }.getType());
                    // The whole MineShare is handed to the view, not just its data, and only when
                    // data is present.
                    if (mineShare.getData() != null) {
                        mView.onGetShareSuccess(mineShare);
                    }
                } else if (base.getCode() == 401) {
                    mView.onTokenInvalid();
                } else {
                    mView.showError("" + base.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // The dialog is hidden before the error is logged and passed on.
                mView.hiddenDialog();
                Log.i("onGetShareSuccess", "onError: "+response);
                super.onError(response);
                // A transport error is reported through onGetShareSuccess with null instead of
                // showError, so the view's share handler also receives null.
                mView.onGetShareSuccess(null);
            }
        });
    }

    @Override
    public void getAdvertisementList() {
        // No dialog is shown for this call, and no hiddenDialog is needed in either callback.
        mModel.getAdvertisementList(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData base = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                // Codes other than 200 and 401 are dropped without any message.
                if (base.getCode() == 200) {
                    HomeBannerInfo advertInfo = new Gson().fromJson(response.body(), new TypeToken<HomeBannerInfo>() {
                    }.getType());
                    if (advertInfo != null && advertInfo.getData() != null) {
                        // Only my_list from the banner data reaches the view.
                        mView.setAdvertisementList(advertInfo.getData().getMy_list());
                    }
                } else if (base.getCode() == 401) {
                    mView.onTokenInvalid();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failure here is not reported to the view at all.
                super.onError(response);
            }
        });
    }

    @Override
    public void getFunctionBar(Map<String, Integer> params) {
        mView.showDialog();
        mMessageModel.getFunctionBar(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData base = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                if (base.getCode() == 200){
                    FunInfo funInfo=new Gson().fromJson(response.body(), new TypeToken<FunInfo>() {
                    }.getType());
                    // Both the bar result and the list come from the same data object; nothing is
                    // set when it is absent.
                    if (funInfo != null && funInfo.getData() != null) {
                        mView.setFunctionBarData(funInfo.getData().getMy_bar_result(),funInfo.getData().getMy_list());
                    }
                }else if (base.getCode()==401){
                    mView.onTokenInvalid();
                }else{
                    mView.showError(""+base.getData());
                }
                // Here the dialog is hidden after the view has been updated, at the end of each
                // success branch, while the other calls hide it first.
                mView.hiddenDialog();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.hiddenDialog();
            }
        });
    }

}
