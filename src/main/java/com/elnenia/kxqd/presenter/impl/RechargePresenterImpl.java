/*
 * Backs RechargeActivity: it loads recharge options, creates Alipay and WeChat payment orders, and
 * fetches banner images and the deposit notice, all through one KxRechargeModelImpl. The Alipay
 * and WeChat requests both use the model call rechargeInfo. They differ only in how a 200 body is
 * parsed: a non-empty string for Alipay, the whole KxWechatInfo object for WeChat. The first three
 * requests show the loading dialog before sending. The banner and notice requests do not show it,
 * yet still call hiddenDialog, and they make no view call for codes other than 200 and 401 or
 * after a transport failure.
 */
package com.elnenia.kxqd.presenter.impl;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elnenia.kxqd.bean.BaseData;
import com.elnenia.kxqd.bean.HomeBannerInfo;
import com.elnenia.kxqd.bean.KxAlipayInfo;
import com.elnenia.kxqd.bean.KxWechatInfo;
import com.elnenia.kxqd.bean.RechargeInfo;
import com.elnenia.kxqd.model.IKxRechargeModel;
import com.elnenia.kxqd.model.impl.KxRechargeModelImpl;
import com.elnenia.kxqd.presenter.IKxRechargePresenter;
import com.elnenia.kxqd.view.activity.RechargeActivity;

import java.util.Map;

public class RechargePresenterImpl implements IKxRechargePresenter {
    private RechargeActivity mView;
    private IKxRechargeModel mModel;

    public RechargePresenterImpl(RechargeActivity mView) {
        // The model is built here, so this presenter always sends through KxRechargeModelImpl.
        this.mView = mView;
        mModel = new KxRechargeModelImpl();
    }

    @Override
    public void selectRechargeInfo() {
        mView.showDialog();
        mModel.selectRechargeInfo(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The raw body is logged under the method's name before parsing.
                Log.i("selectRechargeInfo", "onSuccess: " + response.body());
                mView.hiddenDialog();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                if (baseData.getCode() == 200) {
                    RechargeInfo result = new Gson().fromJson(response.body(), new TypeToken<RechargeInfo>() {
                    }.getType());
                    // The whole RechargeInfo object, not just its data field, is handed to the
                    // activity, with no null check.
                    mView.onGetRechargeInfoSuccess(result);
                } else if (baseData.getCode() == 401) {
                    mView.onTokenInvalid();
                } else {
                    mView.showError("" + baseData.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.hiddenDialog();
                mView.showError("网络异常");
            }
        });
    }


    /**
     * 获取支付宝支付信息
     */
    @Override
    public void alipayInfo(Map<String, Object> params) {
        mView.showDialog();
        // Alipay and WeChat share this model request, so the params map alone decides which order
        // the server creates.
        mModel.rechargeInfo(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.i("alipayInfo", "onSuccess: " + response.body());
                mView.hiddenDialog();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                if (baseData.getCode() == 200) {
                    KxAlipayInfo result = new Gson().fromJson(response.body(), new TypeToken<KxAlipayInfo>() {
                    }.getType());
                    // An empty or null payment string counts as a failed order. For example, a 200
                    // body whose data is an empty string shows the fixed failure message instead
                    // of calling onGetAlipayInfoSuccess.
                    if (result != null && !TextUtils.isEmpty(result.getData())) {
                        mView.onGetAlipayInfoSuccess(result.getData());
                    } else {
                        mView.showError("生成支付订单失败");
                    }
                } else if (baseData.getCode() == 401) {
                    mView.onTokenInvalid();
                } else {
                    mView.showError("" + baseData.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.hiddenDialog();
                mView.showError("网络异常");
            }
        });
    }

    /**
     * 获取微信支付信息
     */
    @Override
    public void wechatPayInfo(Map<String, Object> params) {
        mView.showDialog();
        // Same request as alipayInfo; only the parsing of the 200 body differs.
        mModel.rechargeInfo(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                if (baseData.getCode() == 200) {
                    KxWechatInfo result = new Gson().fromJson(response.body(), new TypeToken<KxWechatInfo>() {
                    }.getType());
                    // Only a null parse result is rejected; the bean's fields reach the activity
                    // unchecked.
                    if (result != null) {
                        mView.onGetWechatPayInfoSuccess(result);
                    } else {
                        mView.showError("生成支付订单失败");
                    }
                } else if (baseData.getCode() == 401) {
                    mView.onTokenInvalid();
                } else {
                    mView.showError("" + baseData.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.hiddenDialog();
                mView.showError("网络异常");
            }
        });
    }

    /**
     * 获取广告图
     */
    @Override
    public void getAdvertisementList() {
        // This request has no showDialog call, but both callbacks still call hiddenDialog.
        mModel.getAdvertisementList(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                if (baseData.getCode() == 200) {
                    HomeBannerInfo result = new Gson().fromJson(response.body(), new TypeToken<HomeBannerInfo>() {
                    }.getType());
                    if (result.getData() != null) {
                        // Only the recharge_list part of the banner data is handed on; other parts
                        // of HomeBannerInfo's data are not used here.
                        mView.setAdvertisementList(result.getData().getRecharge_list());
                    }
                } else if (baseData.getCode() == 401) {
                    // Codes other than 200 and 401 produce no view call and no message.
                    mView.onTokenInvalid();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A transport failure only hides the dialog; no error text is shown for the banner
                // request.
                mView.hiddenDialog();
            }
        });
    }

    /**
     * 充值须知
     */
    @Override
    public void depositRemark(Map<String, Integer> params) {
        // The Integer-valued params go to the model unchanged, and, as with the banner request,
        // showDialog is not called first.
        mModel.depositRemark(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                if (baseData.getCode() == 200) {
                    // The notice is the data field turned into text; a null field becomes the text
                    // null.
                    mView.setDepositRemark("" + baseData.getData());
                } else if (baseData.getCode() == 401) {
                    mView.onTokenInvalid();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.hiddenDialog();
            }
        });
    }
}
