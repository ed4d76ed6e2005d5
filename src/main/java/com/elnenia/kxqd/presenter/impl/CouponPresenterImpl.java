/*
 * Loads coupon information for CouponActivity. selectCoupon shows a dialog, asks KxCouponModelImpl
 * for coupons, and reads the status code from a BaseData parse before parsing the same body again
 * as Coupon. Code 200 sends the payload, or null, to the view; 401 reports an invalid token; any
 * other code shows the data field as text.
 */
package com.elnenia.kxqd.presenter.impl;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elnenia.kxqd.bean.BaseData;
import com.elnenia.kxqd.bean.Coupon;
import com.elnenia.kxqd.model.IKxCouponModel;
import com.elnenia.kxqd.model.impl.KxCouponModelImpl;
import com.elnenia.kxqd.presenter.IKxCouponPresenter;
import com.elnenia.kxqd.view.activity.CouponActivity;

import java.util.Map;

public class CouponPresenterImpl implements IKxCouponPresenter {
    private IKxCouponModel mModel;
    private CouponActivity mView;

    public CouponPresenterImpl(CouponActivity view) {
        this.mView = view;
        this.mModel = new KxCouponModelImpl();
    }

//查询优惠券信息
    @Override
    public void selectCoupon(Map<String, Object> params) {
        mView.showDialog();
        mModel.selectCoupon(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                // The second parse, as Coupon, only happens after the code check, so error bodies
                // are never read as coupon data.
                if (data.getCode() == 200) {
                    Coupon coupon = new Gson().fromJson(response.body(), new TypeToken<Coupon>() {
                    }.getType());
                    if (coupon.getData() != null) {
                        mView.onGetCouponSuccess(coupon.getData());
                    } else {
                        mView.onGetCouponSuccess(null);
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
                mView.showError("网络异常");
                // On a network failure the view gets a null result after the error, the same as in
                // the empty-payload case.
                mView.onGetCouponSuccess(null);
            }
        });
    }
}
