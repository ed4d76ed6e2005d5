/*
 * Serves the history-customer screen. selectCustomer asks CustomerModelImpl for customers, and
 * getAdvertisementList fetches banner data. Customer replies are checked against the view's
 * current parameter map and dropped if stale, then handled by status code. Advertisement replies
 * update the view only on code 200 with data and are otherwise ignored.
 */
package com.elnenia.kxqd.presenter.impl;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elnenia.kxqd.bean.BaseData;
import com.elnenia.kxqd.bean.Customer;
import com.elnenia.kxqd.bean.HomeBannerInfo;
import com.elnenia.kxqd.model.IKxCustomerModel;
import com.elnenia.kxqd.model.impl.CustomerModelImpl;
import com.elnenia.kxqd.presenter.ICustomerPresenter;
import com.elnenia.kxqd.view.activity.OldCustomerActivity;

import java.util.Map;

public class CustomerPresenterImpl implements ICustomerPresenter {
    private IKxCustomerModel mModel;
    private OldCustomerActivity mView;

    public CustomerPresenterImpl(OldCustomerActivity view) {
        this.mView = view;
        this.mModel = new CustomerModelImpl();
    }

    //查询历史客户列表
    @Override
    public void selectCustomer(Map<String, Integer> params) {
        // No dialog is shown here, yet both reply paths hide one, so opening it is left to the
        // caller.
        mModel.selectCustomer(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // This compares map identity, not contents. Suppose request A is sent, then the
                // view sets mCustomerParams to map B and sends again. A's late reply finds A != B
                // and returns before hiding the dialog or touching the list, so only the latest
                // request updates the screen.
                if (params != mView.mCustomerParams) return;
                mView.hiddenDialog();
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                if (data.getCode() == 200) {
                    Customer customer = new Gson().fromJson(response.body(), new TypeToken<Customer>() {
                    }.getType());
                    if (data.getData() != null && customer.getData() != null) {
                        mView.onGetCustomerSuccess(customer.getData());
                    } else {
                        mView.onGetCustomerSuccess(null);
                    }
                } else if (data.getCode() == 401) {
                    mView.onTokenInvalid();
                } else {
                    mView.showError(data.getData() + "");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The same staleness check guards errors, so an old failure neither hides the
                // dialog nor clears the list.
                if (params != mView.mCustomerParams) return;
                mView.hiddenDialog();
                mView.showError("网络异常");
                mView.onGetCustomerSuccess(null);
            }
        });
    }

    @Override
    public void getAdvertisementList() {
        mModel.getAdvertisementList(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                if (data.getCode() == 200) {
                    HomeBannerInfo advertisement = new Gson().fromJson(response.body(), new TypeToken<HomeBannerInfo>() {
                    }.getType());
                    if (advertisement.getData() != null) {
                        // Only the customer_list part of the banner data is used by this screen.
                        mView.setAdvertisementList(advertisement.getData().getCustomer_list());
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
