/*
 * Connects a class-screen fragment to four backend models. Each public method starts an
 * asynchronous request through one model with a StringCallback, and the callback parses the JSON
 * body with Gson. The body is first read as BaseData to get the status code; only on 200 is it
 * parsed again into the screen's own bean and passed to the fragment. Every 401 goes to
 * onTokenInvalid. All methods except the advertisement request show the fragment's loading dialog
 * first and hide it on both the success and the error path. No state is kept beyond the view and
 * model references set in the constructor.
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
import com.elnenia.kxqd.view.fragment.MyClassFragment;

import java.util.Map;

public class MyClass2PresenterImpl implements MyClassPresenter {
    /**
     * Receives every dialog, data, error and token-invalid call from all five callbacks.
     */
    private MyClassFragment mView;
    /**
     * Serves both the tag list and the loan list requests.
     */
    private IKxHomeModel mModel;
    private IKxRechargeModel mReModel;
    private IKxMessageModel mMessageModel;
    private IKxClassModel mClassModel;

    /**
     * Each model is created once here and reused by every later request.
     */
    public MyClass2PresenterImpl(MyClassFragment view) {
        mView = view;
        mModel = new KxHomeModelImpl();
        mReModel = new KxRechargeModelImpl();
        mMessageModel=new KxMessageModelImpl();
        mClassModel=new KxClassModelImpl();
    }

    /**
     * Only a 200 body with non-null data reaches setTagList. Any code other than 200 or 401 is
     * dropped silently, so a body with code 500 only closes the dialog.
     */
    @Override
    public void setTagsList(Map<String, Object> map) {
        mView.showDialog();
        mModel.setTagsList(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                Gson gson = new Gson();
                // This first parse only reads the status code; the same body is parsed again below
                // into the typed bean.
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
     * A network error still calls onGetLoanListSuccess, with null, so the view's handler must
     * accept null. A non-200, non-401 code causes no view call besides hiding the dialog.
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
                // Reuses the success handler with null, so the failure reaches the same code path
                // as a loaded list.
                mView.onGetLoanListSuccess(null);
            }
        });
    }

    /**
     * No dialog is shown, so neither callback hides one. Codes other than 200 and 401 send the
     * body's data field to showError; concatenating it with "" turns a null data field into the
     * text "null".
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
                        // Only the class_list part of the banner data is handed to the view.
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
            }
        });
    }

    /**
     * Unlike the other requests, the body is parsed once, straight into FunInfo, which carries the
     * status code itself.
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
                // Hidden after the dispatch rather than first, so the dialog stays up while
                // setFunctionBarData runs.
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
     * As in the advertisement request, other codes show the data field as error text. For example,
     * code 500 with data "busy" calls showError("busy").
     */
    @Override
    public void posterList(Map<String, Integer> map) {
        mView.showDialog();
        mClassModel.posterList(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.i("posterList", "onSuccess: "+response.body());
                mView.hiddenDialog();
                Gson gson = new Gson();
                BaseData baseData = gson.fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                if (baseData.getCode() == 200) {
                    PosterListBean posterListBean = gson.fromJson(response.body(), new TypeToken<PosterListBean>() {
                    }.getType());
                    // Only the bean is null-checked, so a null data value is still passed to
                    // onPosterListSuccess.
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
