/*
 * Runs the two customer-detail requests for CustomerDetailActivity through a CustomerModelImpl.
 * Each request shows a dialog, hides it when the model's callback returns, and then branches on
 * the status code from a BaseData parse. Code 200 succeeds, 401 signals an invalid token, and any
 * other code shows the data field as text. selectCustomerDetail also parses the body as
 * CustomerDetail for the view, while returnOrder only needs the code.
 */
package com.elnenia.kxqd.presenter.impl;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elnenia.kxqd.bean.BaseData;
import com.elnenia.kxqd.bean.CustomerDetail;
import com.elnenia.kxqd.model.IKxCustomerModel;
import com.elnenia.kxqd.model.impl.CustomerModelImpl;
import com.elnenia.kxqd.presenter.ICustomerDetailPresenter;
import com.elnenia.kxqd.view.activity.CustomerDetailActivity;

import java.util.Map;

public class CustomerDetailPresenterImpl implements ICustomerDetailPresenter {
    private IKxCustomerModel mModel;
    private CustomerDetailActivity mView;

    public CustomerDetailPresenterImpl(CustomerDetailActivity view) {
        this.mView = view;
        this.mModel = new CustomerModelImpl();
    }

    //查询客户详情
    @Override
    public void selectCustomerDetail(Map<String, Integer> params) {
        mView.showDialog();
        mModel.selectCustomerDetail(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                if (data.getCode() == 200) {
                    CustomerDetail detail = new Gson().fromJson(response.body(), new TypeToken<CustomerDetail>() {
                    }.getType());
                    // The null check looks at the BaseData parse, while the value sent to the view
                    // comes from the CustomerDetail parse of the same body.
                    if (data.getData() != null) {
                        mView.onGetCustomerDetailSuccess(detail.getData());
                    } else {
                        // An empty payload with code 200 is shown as an error here, not passed on
                        // as null.
                        mView.showError("查询客户详情失败");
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
                mView.hiddenDialog();
                // Unlike the list presenters, a network failure here calls no success callback; it
                // only shows the error text.
                mView.showError("网络错误");
            }
        });
    }

    //归回公海
    @Override
    public void returnOrder(Map<String, Integer> params) {
        mView.showDialog();
        mModel.returnOrder(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                // Only the status code matters for this request, so the body is parsed once, as
                // BaseData.
                BaseData data = new Gson().fromJson(response.body(), BaseData.class);
                if (data.getCode() == 200) {
                    mView.onReturnOrderSuccess();
                } else if (data.getCode() == 401) {
                    mView.onTokenInvalid();
                } else {
                    mView.showError(data.getData() + "");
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
}
