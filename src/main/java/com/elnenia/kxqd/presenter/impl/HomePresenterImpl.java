/*
 * Loads and updates the data behind the home fragment. Each public method sends one request
 * through one of three model objects and parses the reply body twice with Gson: first as BaseData
 * to read the status code, then, on 200, as that endpoint's own bean so its data can be passed to
 * a matching setter on the fragment. A code of 401 always routes to onTokenInvalid. Every method
 * except getAdvertisementList shows the fragment's loading dialog before the request and hides it
 * in both onSuccess and onError. Because of that, the dialog closes whatever the reply is, once it
 * arrives.
 */
package com.elnenia.kxqd.presenter.impl;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elnenia.kxqd.bean.BarChartBean;
import com.elnenia.kxqd.bean.BaseData;
import com.elnenia.kxqd.bean.CheckCountBean;
import com.elnenia.kxqd.bean.FunInfo;
import com.elnenia.kxqd.bean.HomeBannerInfo;
import com.elnenia.kxqd.bean.HomeLoan;
import com.elnenia.kxqd.bean.HomeTfBean;
import com.elnenia.kxqd.bean.Userinfo;
import com.elnenia.kxqd.bean.XrMoneyBean;
import com.elnenia.kxqd.model.IKxHomeModel;
import com.elnenia.kxqd.model.IKxMessageModel;
import com.elnenia.kxqd.model.IKxRechargeModel;
import com.elnenia.kxqd.model.impl.KxHomeModelImpl;
import com.elnenia.kxqd.model.impl.KxMessageModelImpl;
import com.elnenia.kxqd.model.impl.KxRechargeModelImpl;
import com.elnenia.kxqd.presenter.IKxHomePresenter;
import com.elnenia.kxqd.view.fragment.HomeFragment;

import java.util.Map;

public class HomePresenterImpl implements IKxHomePresenter {
    /**
     * View that every callback reports to. It is set once in the constructor and shared by all
     * requests, so it must be the live fragment while replies can still arrive.
     */
    private HomeFragment mView;
    /**
     * The three models split the endpoints. mModel serves counts, budget, loans, user info, bill
     * rules and money. mMessageModel serves only the function bar, and rechargeModel serves only
     * advertisements.
     */
    private IKxHomeModel mModel;
    private IKxMessageModel mMessageModel;
    private IKxRechargeModel rechargeModel;

    /**
     * Each model is created here as its concrete implementation, so the presenter is usable as
     * soon as it is constructed, with no other setup call.
     */
    public HomePresenterImpl(HomeFragment mView) {
        this.mView = mView;
        this.mModel = new KxHomeModelImpl();
        this.mMessageModel = new KxMessageModelImpl();
        this.rechargeModel = new KxRechargeModelImpl();
    }

    @Override
    public void getFunctionBar(Map<String, Integer> params) {
        // The dialog opens before the request so that it covers the network round trip. The
        // matching hiddenDialog comes at the end of onSuccess or in onError.
        mView.showDialog();
        mMessageModel.getFunctionBar(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // This first parse reads only the shared code field. The same body is parsed again
                // below as FunInfo because the typed data shape differs per endpoint.
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {}.getType());
                if (baseData.getCode() == 200) {
                    FunInfo info = new Gson().fromJson(response.body(), new TypeToken<FunInfo>() {}.getType());
                    // If the data is missing, setFunctionBarData is not called, and the fragment
                    // keeps whatever bars it already shows.
                    if (info.getData() != null) {
                        // Both the home list and the bottom list come from the same reply and are
                        // handed over in a single call.
                        mView.setFunctionBarData(info.getData().getHome_list(), info.getData().getBottom_list());
                    }

                } else if (baseData.getCode() == 401) {
                    mView.onTokenInvalid();
                }
                // This runs after the code check on every success path, including codes other than
                // 200 and 401, so the dialog never stays open.
                mView.hiddenDialog();

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network failure only closes the dialog. No message is shown and the bars are
                // left unchanged.
                mView.hiddenDialog();
            }
        });
    }



    @Override
    public void getAdvertisementList() {
        // No dialog is shown for the banner request, so neither callback hides one, and the load
        // runs without blocking the screen.
        rechargeModel.getAdvertisementList(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {}.getType());
                if (baseData.getCode() == 200) {
                    HomeBannerInfo homeBannerInfo = new Gson().fromJson(response.body(), new TypeToken<HomeBannerInfo>() {}.getType());
                    if (homeBannerInfo.getData() != null) {
                        // Only the home list of the banner data is used; any other part of the
                        // reply is ignored.
                        mView.setAdvertisementList(homeBannerInfo.getData().getHome_list());
                    }
                } else if (baseData.getCode() == 401) {
                    mView.onTokenInvalid();
                }
            }
            @Override
            public void onError(Response<String> response) {
                // On failure, the method only defers to the library's default handling, and the
                // banners stay as they were.
                super.onError(response);
            }
        });
    }

    @Override
    public void selectTotalCount(Map<String, Object> params) {
        mView.showDialog();
        mModel.selectTotalCount(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The raw body is logged before parsing, which helps when the typed bean comes
                // back empty.
                Log.i("selectTotalCount","onSuccess: "+response.body());
                BaseData data=new Gson().fromJson(response.body(),new TypeToken<BaseData>(){}.getType());
                if(data.getCode()== 200) {
                    HomeTfBean bean=new Gson().fromJson(response.body(),new TypeToken<HomeTfBean>(){}.getType());
                    // Both the bean and its data are checked, so setHomeTf only ever receives a
                    // non-null value.
                    if(null!=bean && null!=bean.getData()) {
                        mView.setHomeTf(bean.getData());
                    }
                }else if(data.getCode()== 401){
                    mView.onTokenInvalid();
                }
                mView.hiddenDialog();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.hiddenDialog();
            }
        });
    }

    @Override
    public void setCustomerBudget(Map<String, Object> params) {
        mView.showDialog();
        mModel.setCustomerBudget(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.i("setCustomerBudget","onSuccess: "+response.body());
                // Here the dialog is hidden before parsing, which is different from
                // selectTotalCount. The order does not change which view calls follow.
                mView.hiddenDialog();
                BaseData data=new Gson().fromJson(response.body(),new TypeToken<BaseData>(){}.getType());
                if(data.getCode()== 200) {
                    // On 200, the fragment is told the budget was saved. The data field is then
                    // shown through showError as well, so the server's success text uses the same
                    // channel as failures.
                    mView.setCustomerBudget();
                    mView.showError(""+data.getData());
                }else if(data.getCode()== 401){
                    mView.onTokenInvalid();
                }else{
                    // Any code other than 200 or 401 shows the server's data field as text. String
                    // concatenation turns any value, including null, into a string.
                    mView.showError(""+data.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // The error body is logged before the base handling runs, to record what the
                // server returned.
                Log.i("setCustomerBudget","onError: "+response.body());
                super.onError(response);
                mView.hiddenDialog();
            }
        });
    }

    @Override
    public void selectLoanList(Map<String, Object> params) {
        mView.showDialog();
        mModel.selectLoanList(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                BaseData data=new Gson().fromJson(response.body(),new TypeToken<BaseData>(){}.getType());
                if(data.getCode()== 200) {
                    HomeLoan loanInfo=new Gson().fromJson(response.body(),new TypeToken<HomeLoan>(){}.getType());
                    // Only the bean is null-checked. loanInfo.getData() is passed on as is, so
                    // onGetLoanListSuccess must accept a null list.
                    if(null!=loanInfo){
                        mView.onGetLoanListSuccess(loanInfo.getData());
                    }
                }else if(data.getCode()== 401){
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

    @Override
    public void selectUserinfo() {
        mView.showDialog();
        mModel.selectUserinfo(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.i("selectUserinfo","onSuccess: "+response.body());
                mView.hiddenDialog();
                BaseData data=new Gson().fromJson(response.body(),new TypeToken<BaseData>(){}.getType());
                if(data.getCode()== 200) {
                    Userinfo userinfo=new Gson().fromJson(response.body(),new TypeToken<Userinfo>(){}.getType());
                    if(null!=userinfo){
                        mView.onGetUserinfoSuccess(userinfo.getData());
                    }
                }else if(data.getCode()== 401){
                    mView.onTokenInvalid();
                }else{
                    // Unlike most methods here, user info reports other server codes to the user
                    // through showError.
                    mView.showError(""+data.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.hiddenDialog();
                // A network failure shows a fixed message after the dialog closes, so the user
                // learns why no user info appeared.
                mView.showError("网络错误");
            }
        });
    }

    @Override
    public void checkCount() {
        mView.showDialog();
        mModel.checkCount(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.i("checkCount","onSuccess: "+response.body());
                BaseData data=new Gson().fromJson(response.body(),new TypeToken<BaseData>(){}.getType());
                if(data.getCode()== 200) {
                    // On 200, the body is reparsed as CheckCountBean, and its data goes to
                    // setCheckCount.
                    CheckCountBean bean=new Gson().fromJson(response.body(),new TypeToken<CheckCountBean>(){}.getType());
                    if(null!=bean){
                        mView.setCheckCount(bean.getData());
                    }
                }else if(data.getCode()== 401){
                    mView.onTokenInvalid();
                }
                mView.hiddenDialog();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.hiddenDialog();
            }
        });
    }

    @Override
    public void moneyCount(Map<String,String> map) {
        mView.showDialog();
        mModel.moneyCount(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.i("moneyCount","onSuccess: "+response.body());
                BaseData data=new Gson().fromJson(response.body(),new TypeToken<BaseData>(){}.getType());
                if(data.getCode()== 200) {
                    BarChartBean bean=new Gson().fromJson(response.body(),new TypeToken<BarChartBean>(){}.getType());
                    if(null!=bean){
                        // The bar chart data parsed from the money count reply is handed to
                        // setNumCount.
                        mView.setNumCount(bean.getData());
                    }
                }else if(data.getCode()== 401){
                    mView.onTokenInvalid();
                }
                mView.hiddenDialog();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.hiddenDialog();
            }
        });
    }

    @Override
    public void numCount(Map<String,String> map) {
        mView.showDialog();
        mModel.numCount(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.i("moneyCount","onSuccess: "+response.body());
                BaseData data=new Gson().fromJson(response.body(),new TypeToken<BaseData>(){}.getType());
                // Only a 401 is acted on. A 200 reply delivers nothing to the fragment, so this
                // call only closes the dialog.
                if(data.getCode()== 401){
                    mView.onTokenInvalid();
                }
                mView.hiddenDialog();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.hiddenDialog();
            }
        });
    }

    @Override
    public void billRules() {
        mView.showDialog();
        mModel.billRules(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData data=new Gson().fromJson(response.body(),new TypeToken<BaseData>(){}.getType());
                if(data.getCode()== 200) {
                    // The bill rules text is the data field itself, turned into a string, so no
                    // second typed parse is needed.
                    mView.setBillRules(""+data.getData());
                }else if(data.getCode()== 401){
                    mView.onTokenInvalid();
                }
                mView.hiddenDialog();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.hiddenDialog();
            }
        });
    }

    @Override
    public void homeMoney() {
        mView.showDialog();
        mModel.homeMoney(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData data=new Gson().fromJson(response.body(),new TypeToken<BaseData>(){}.getType());
                if(data.getCode()== 200) {
                    // On 200, the body is reparsed as XrMoneyBean, and its data is passed to
                    // setHomeMoney.
                    XrMoneyBean bean=new Gson().fromJson(response.body(),new TypeToken<XrMoneyBean>(){}.getType());
                    if(null!=bean){
                        mView.setHomeMoney(bean.getData());
                    }
                }else if(data.getCode()== 401){
                    mView.onTokenInvalid();
                }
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
