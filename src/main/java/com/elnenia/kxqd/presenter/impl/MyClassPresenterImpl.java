/*
 * Connects the class activity to four backend models and turns their asynchronous JSON responses
 * into view calls. Each method sends its request with a StringCallback. On success, Gson first
 * parses the body into BaseData (or FunInfo for the function bar) to read the status code, and
 * only a 200 leads to a second parse into the typed bean whose data is passed to the activity. A
 * 401 always calls onTokenInvalid. The loading dialog is shown before every request except
 * advertisements, and hiddenDialog is called on every error path.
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
import com.elnenia.kxqd.bean.HomeLoan;
import com.elnenia.kxqd.bean.PosterListBean;
import com.elnenia.kxqd.bean.TagListBean;
import com.elnenia.kxqd.model.IKxClassModel;
import com.elnenia.kxqd.model.IKxHomeModel;
import com.elnenia.kxqd.model.IKxMessageModel;
import com.elnenia.kxqd.model.IKxRechargeModel;
import com.elnenia.kxqd.model.impl.KxClassModelImpl;
import com.elnenia.kxqd.model.impl.KxHomeModelImpl;
import com.elnenia.kxqd.model.impl.KxMessageModelImpl;
import com.elnenia.kxqd.model.impl.KxRechargeModelImpl;
import com.elnenia.kxqd.presenter.MyClassPresenter;
import com.elnenia.kxqd.view.activity.MyClassActivity;

import java.util.Map;

public class MyClassPresenterImpl implements MyClassPresenter {
    /**
     * Receives all dialog, data, error and token-invalid calls; the activity is held for the
     * presenter's lifetime.
     */
    private MyClassActivity mView;
    /**
     * Handles both the tag list and the loan list endpoints.
     */
    private IKxHomeModel mModel;
    private IKxRechargeModel mReModel;
    private IKxMessageModel mMessageModel;
    private IKxClassModel mClassModel;

    /**
     * The four models are built once here and shared by all later calls.
     */
    public MyClassPresenterImpl(MyClassActivity view) {
        mView = view;
        mModel = new KxHomeModelImpl();
        mReModel = new KxRechargeModelImpl();
        mMessageModel=new KxMessageModelImpl();
        mClassModel=new KxClassModelImpl();
    }

    /**
     * Codes other than 200 and 401 produce no view call beyond hiding the dialog. A 200 body whose
     * data is null is also ignored.
     */
    @Override
    public void setTagsList(Map<String, Object> map) {
        mView.showDialog();
        mModel.setTagsList(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                Gson gson = new Gson();
                // Reads only the status code; the typed bean is parsed from the same body
                // afterwards.
                BaseData baseData = gson.fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                if (baseData.getCode() == 200) {
                    TagListBean manager = gson.fromJson(response.body(), new TypeToken<TagListBean>() {
                    }.getType());
                    if (manager != null && manager.getData() != null) {
                        mView.setTagList(manager.getData());
                    }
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

    /**
     * The error path reports onGetLoanListSuccess(null), so the activity's handler must treat null
     * as a failed load. Non-200, non-401 codes give no callback at all.
     */
    @Override
    public void selectLoanList(Map<String, Object> map) {
        mView.showDialog();

        mModel.selectLoanList(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                Gson gson = new Gson();
                BaseData baseData = gson.fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                if (baseData.getCode() == 200) {
                    HomeLoan mycar = gson.fromJson(response.body(), new TypeToken<HomeLoan>() {
                    }.getType());
                    // Only the bean is checked; a null data value is passed through to the view.
                    if (mycar != null) {
                        mView.onGetLoanListSuccess(mycar.getData());
                    }
                } else if (baseData.getCode() == 401) {
                    mView.onTokenInvalid();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.hiddenDialog();
                mView.onGetLoanListSuccess(null);
            }
        });
    }

    /**
     * No dialog is shown before this request, yet its error path calls hiddenDialog. Unexpected
     * codes show the data field as text; a null data field becomes "null" through the ""
     * concatenation.
     */
    @Override
    public void getAdvertisementList() {
        mReModel.getAdvertisementList(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                BaseData baseData = gson.fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                if (baseData.getCode() == 200) {
                    HomeBannerInfo mBeans = gson.fromJson(response.body(), new TypeToken<HomeBannerInfo>() {
                    }.getType());
                    if (mBeans.getData() != null) {
                        // Passes only the class_list of the banner data, not the whole bean.
                        mView.setAdvertisementList(mBeans.getData().getClass_list());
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
            }
        });
    }

    /**
     * Parses once into FunInfo, whose own code decides the branch. A 200 with null data shows
     * nothing.
     */
    @Override
    public void getFunctionBar(Map<String, Integer> map) {
        mView.showDialog();
        mMessageModel.getFunctionBar(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.i("setFunctionBarData", "setFunctionBarData: "+response.body());
                Gson gson = new Gson();
                FunInfo baseData = gson.fromJson(response.body(), new TypeToken<FunInfo>() {
                }.getType());
                if (baseData.getCode() == 200) {
                    if (baseData.getData() != null) {
                        mView.setFunctionBarData(baseData.getData().getClass_bar_result());
                    }
                } else if (baseData.getCode() == 401) {
                    mView.onTokenInvalid();
                }
                // Runs after the branch, so the dialog closes only once setFunctionBarData has
                // returned.
                mView.hiddenDialog();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.hiddenDialog();
            }
        });
    }
    /**
     * Errors other than 401 are shown with the server's data field. For example, code 403 with
     * data "denied" calls showError("denied").
     */
    @Override
    public void posterList(Map<String, Integer> map) {
        mView.showDialog();
        mClassModel.posterList(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.i("posterList", "onSuccess: "+response.body());
                // The dialog is hidden before parsing, so it closes even when the code is not 200.
                mView.hiddenDialog();
                Gson gson = new Gson();
                BaseData baseData = gson.fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                if (baseData.getCode() == 200) {
                    PosterListBean posterListBean = gson.fromJson(response.body(), new TypeToken<PosterListBean>() {
                    }.getType());
                    // Only the bean itself is null-checked before its data is handed over.
                    if (posterListBean != null) {
                        mView.onPosterListSuccess(posterListBean.getData());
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
            }
        });
    }
}
