/*
 * Drives the membership screen of ReMemberActivity through MemberModelImpl. Four requests send
 * data: price, purchase, privilege list and privilege page. All four follow one pattern: show the
 * loading dialog, send the request, and in the callback hide the dialog and parse the body as
 * BaseData to branch on its code. On 200 the body is parsed again into the matching bean. Code 401
 * goes to onTokenInvalid, any other code shows the data field as text, and a transport failure
 * shows a fixed message without any success callback.
 */
package com.elnenia.kxqd.presenter.impl;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elnenia.kxqd.bean.AlipayBean;
import com.elnenia.kxqd.bean.BaseData;
import com.elnenia.kxqd.bean.MemberPriceBean;
import com.elnenia.kxqd.bean.MemberQyBean;
import com.elnenia.kxqd.model.MemberModel;
import com.elnenia.kxqd.model.impl.MemberModelImpl;
import com.elnenia.kxqd.presenter.MemberPresenter;
import com.elnenia.kxqd.view.activity.ReMemberActivity;

import java.util.Map;

public class ReMemberPresenterImpl implements MemberPresenter {
    private ReMemberActivity mView;
    private MemberModel mModel;

    /**
     * The model is created here rather than injected, so every request goes to MemberModelImpl.
     */
    public ReMemberPresenterImpl(ReMemberActivity mView) {
        this.mView = mView;
        mModel = new MemberModelImpl();
    }

    @Override
    public void timeLength() {

    }

    @Override
    public void vipPrice(Map<String, Integer> params) {
        mView.showDialog();
        mModel.vipPrice(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>(){}.getType());
                if (baseData.getCode() == 200){
                    MemberPriceBean result = new Gson().fromJson(response.body(), new TypeToken<MemberPriceBean>(){}.getType());
                    // On a 200 response with null data no view method is called, so the dialog is
                    // closed and the activity receives nothing.
                    if (result.getData() != null){
                        mView.onGetPriceSuccess(result.getData());
                    }
                }else if (baseData.getCode() == 401){
                    // Code 401 is handed to the activity's token handling instead of being shown
                    // as an error text.
                    mView.onTokenInvalid();
                }else {
                    // Concatenating with an empty string turns the data field into text, so a null
                    // field is shown as the text null.
                    mView.showError(""+baseData.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.hiddenDialog();
                // Unlike the province presenter, a transport failure here only hides the dialog
                // and shows a message; no success callback with null follows.
                mView.showError("网络错误");
            }
        });
    }

    @Override
    public void vipBuy(Map<String, Integer> params) {
        mView.showDialog();
        mModel.vipBuy(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The raw body is logged under the tag vipBuy before parsing, so the server's full
                // reply is visible in the log.
                Log.i("vipBuy", "onSuccess: " + response.body());
                mView.hiddenDialog();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>(){}.getType());
                if (baseData.getCode() == 200){
                    AlipayBean result = new Gson().fromJson(response.body(), new TypeToken<AlipayBean>(){}.getType());
                    // Data is forwarded without a null check, so onGetAlipaySuccess can receive
                    // null when the 200 body has no data field.
                    mView.onGetAlipaySuccess(result.getData());
                }else if (baseData.getCode() == 401){
                    mView.onTokenInvalid();
                }else {
                    mView.showError(""+baseData.getData());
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
    public void vipOpenInfo() {

    }

    @Override
    public void vipOpenQyList(Map<String, Integer> params) {

    }

    @Override
    public void vipQyList(Map<String, Integer> params) {
        mView.showDialog();
        mModel.vipQyList(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>(){}.getType());
                if (baseData.getCode() == 200){
                    MemberQyBean result = new Gson().fromJson(response.body(), new TypeToken<MemberQyBean>(){}.getType());
                    if (result.getData() != null){
                        mView.onMemberQySuccess(result.getData());
                    }
                }else if (baseData.getCode() == 401){
                    mView.onTokenInvalid();
                }else {
                    mView.showError(""+baseData.getData());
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
    public void privilegeOpenH5() {

    }

    @Override
    public void privilegeH5() {
        mView.showDialog();
        mModel.privilegeH5(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>(){}.getType());
                if (baseData.getCode() == 200){
                    // The result is the data field itself, turned into text, so no second bean
                    // parse is needed; a null field arrives as the text null.
                    mView.onPrivilegeH5Success(""+baseData.getData());
                }else if (baseData.getCode() == 401){
                    mView.onTokenInvalid();
                }else {
                    mView.showError(""+baseData.getData());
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
    public void getAdvertisementList() {

    }

    @Override
    public void receiveVip() {

    }

    @Override
    public void vipRemarkList(Map<String, Integer> params) {

    }

    @Override
    public void selectShare() {

    }

    @Override
    public void recordList(Map<String, Integer> params) {

    }
}
