/*
 * Presenter that sends flow-packet requests through a FlowPacketModelImpl and passes the parsed
 * results to one of three screens: a FlowPacketFragment, a MoreFlowActivity or a FlowOpenActivity.
 * Each constructor stores only its own screen, so an instance can serve only the methods that call
 * that screen. Each request method hands its parameter map to the model with a StringCallback. On
 * a reply it hides the loading dialog and parses the body twice with Gson: first as BaseData to
 * read the status code, then, on 200, as the endpoint's own bean, whose data goes to the screen. A
 * 401 code calls the screen's token-invalid handler; all methods but getAdvertisementList show
 * other codes as error text and show a fixed network-error message when the transport fails.
 */
package com.elnenia.kxqd.presenter.impl;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.elnenia.kxqd.bean.AlipayBean;
import com.elnenia.kxqd.bean.BaseData;
import com.elnenia.kxqd.bean.FlowCityBean;
import com.elnenia.kxqd.bean.FlowInfoBean;
import com.elnenia.kxqd.bean.FlowListBean;
import com.elnenia.kxqd.bean.FlowOpenBean;
import com.elnenia.kxqd.bean.HomeBannerInfo;
import com.elnenia.kxqd.bean.RenewBean;
import com.elnenia.kxqd.model.IKxFlowPacketModel;
import com.elnenia.kxqd.model.impl.FlowPacketModelImpl;
import com.elnenia.kxqd.presenter.FlowPacketPresenter;
import com.elnenia.kxqd.view.activity.FlowOpenActivity;
import com.elnenia.kxqd.view.activity.MoreFlowActivity;
import com.elnenia.kxqd.view.fragment.FlowPacketFragment;

import java.lang.reflect.Type;
import java.util.Map;

public class FlowPacketPresenterImpl implements FlowPacketPresenter {

    /**
     * Screen for flowOpenList, flowList, renewFlowProduct, flowRenew and getAdvertisementList; it
     * stays null unless the FlowPacketFragment constructor was used.
     */
    private FlowPacketFragment mView;
    private IKxFlowPacketModel mModel;
    /**
     * Screen for flowCity, flowProduct and flowInfo; it is set only by the FlowOpenActivity
     * constructor.
     */
    private FlowOpenActivity flowOpenActivity;
    /**
     * Screen for flowMoreOpenList, renewMoreFlowProduct and flowMoreRenew; it is set only by the
     * MoreFlowActivity constructor.
     */
    private  MoreFlowActivity moreActivity;
    /**
     * Each constructor sets exactly one screen field and gives the presenter its own model
     * instance, so the two other screen fields remain null.
     */
    public FlowPacketPresenterImpl(FlowPacketFragment view){
        this.mView = view;
        mModel = new FlowPacketModelImpl();
    }
    public FlowPacketPresenterImpl(MoreFlowActivity view){
        this.moreActivity = view;
        mModel = new FlowPacketModelImpl();
    }
    public FlowPacketPresenterImpl(FlowOpenActivity view){
        this.flowOpenActivity = view;
        mModel = new FlowPacketModelImpl();
    }

    @Override
    public void flowOpenList(Map<String, Object> map) {
        // mView is dereferenced at once, so this needs a presenter built with the
        // FlowPacketFragment constructor.
        mView.showDialog();
        mModel.flowOpenList(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The dialog is closed before parsing, so it is already gone if Gson throws on a
                // malformed body.
                mView.hiddenDialog();
                Gson gson = new Gson();
                Type type = new TypeToken<BaseData>(){}.getType();
                // The first pass reads only the shared envelope; its status code picks the branch
                // below. For example, a body with code 401 goes straight to onTokenInvalid and is
                // never parsed as FlowOpenBean.
                BaseData base = gson.fromJson(response.body(),type);
                if(base.getCode() == 200){
                    Gson gson1 = new Gson();
                    Type type1 = new TypeToken<FlowOpenBean>(){}.getType();
                    // The second pass maps the same body string into the endpoint-specific bean;
                    // only its data part goes to the screen.
                    FlowOpenBean flowOpenBean = gson1.fromJson(response.body(),type1);
                    mView.onFlowOpenSuccess(flowOpenBean.getData());

                }else if(base.getCode() == 401){
                    mView.onTokenInvalid();
                }
                else {
                    // Concatenating with an empty string turns the envelope's data into text, so a
                    // null data field shows as "null". A body with code 500, for example, ends
                    // here.
                    mView.showError(""+base.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // This keeps the library's own error handling before the screen is updated.
                super.onError(response);
                mView.hiddenDialog();
                mView.showError("网络异常");
            }
        });
    }

    @Override
    public void flowMoreOpenList(Map<String, Object> map) {
        // This sends the same request as flowOpenList through the same model method but reports to
        // MoreFlowActivity, so it needs that constructor.
        moreActivity.showDialog();
        mModel.flowOpenList(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                moreActivity.hiddenDialog();
                Gson gson = new Gson();
                Type type = new TypeToken<BaseData>(){}.getType();
                BaseData base = gson.fromJson(response.body(),type);
                if(base.getCode() == 200){
                    Gson gson1 = new Gson();
                    Type type1 = new TypeToken<FlowOpenBean>(){}.getType();
                    FlowOpenBean flowOpenBean = gson1.fromJson(response.body(),type1);
                    moreActivity.onFlowOpenSuccess(flowOpenBean.getData());

                }else if(base.getCode() == 401){
                    moreActivity.onTokenInvalid();
                }
                else {
                    moreActivity.showError(""+base.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                moreActivity.hiddenDialog();
                moreActivity.showError("网络异常");
            }
        });
    }

    @Override
    public void flowList(Map<String, Object> map) {
        // This follows the same envelope-then-bean flow as flowOpenList, parsing the 200 payload
        // as FlowListBean for onFlowListSuccess.
        mView.showDialog();
        mModel.flowList(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                Gson gson = new Gson();
                Type type = new TypeToken<BaseData>(){}.getType();
                BaseData base = gson.fromJson(response.body(),type);
                if(base.getCode() == 200){
                    Gson gson2 = new Gson();
                    Type type2 = new TypeToken<FlowListBean>(){}.getType();
                    FlowListBean Bean = gson2.fromJson(response.body(),type2);
                    mView.onFlowListSuccess(Bean.getData());
                }else if(base.getCode() == 401){
                    mView.onTokenInvalid();
                }
                else {
                    mView.showError(""+base.getData());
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
    public void flowCity(Map<String, Object> map) {
        // flowOpenActivity is used, so the presenter must have been built with the
        // FlowOpenActivity constructor.
        flowOpenActivity.showDialog();
        mModel.flowCity(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                flowOpenActivity.hiddenDialog();
                Gson gson = new Gson();
                Type type = new TypeToken<BaseData>(){}.getType();
                BaseData base = gson.fromJson(response.body(),type);
                if(base.getCode() == 200){
                    Gson gson1 = new Gson();
                    Type type1 = new TypeToken<FlowCityBean>(){}.getType();
                    FlowCityBean flowOpenBean = gson1.fromJson(response.body(),type1);
                    // Unlike the other methods here, a 200 reply with null data is dropped, so the
                    // activity gets no callback for it.
                    if(flowOpenBean.getData()!=null) {
                        flowOpenActivity.onFlowCitySuccess(flowOpenBean.getData());
                    }
                }else if(base.getCode() == 401){
                    flowOpenActivity.onTokenInvalid();
                }
                else {
                    flowOpenActivity.showError(""+base.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                flowOpenActivity.hiddenDialog();
                flowOpenActivity.showError("网络异常");
            }
        });
    }

    @Override
    public void flowProduct(Map<String, Object> map) {
        flowOpenActivity.showDialog();
        // The 200 payload of this request is parsed as AlipayBean and its data goes to
        // onGetAlipaySuccess.
        mModel.flowProduct(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                flowOpenActivity.hiddenDialog();
                Gson gson = new Gson();
                Type type = new TypeToken<BaseData>(){}.getType();
                BaseData base = gson.fromJson(response.body(),type);
                if(base.getCode() == 200){
                    Gson gson1 = new Gson();
                    Type type1 = new TypeToken<AlipayBean>(){}.getType();
                    AlipayBean flowOpenBean = gson1.fromJson(response.body(),type1);
                    flowOpenActivity.onGetAlipaySuccess(flowOpenBean.getData());
                }else if(base.getCode() == 401){
                    flowOpenActivity.onTokenInvalid();
                }
                else {
                    flowOpenActivity.showError(""+base.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                flowOpenActivity.hiddenDialog();
                flowOpenActivity.showError("网络错误");
            }
        });
    }

    @Override
    public void renewFlowProduct(Map<String, Object> map) {
        // This reports renewal payment data to the fragment; renewMoreFlowProduct calls the same
        // model method for MoreFlowActivity.
        mView.showDialog();
        mModel.renewFlowProduct(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                Gson gson = new Gson();
                Type type = new TypeToken<BaseData>(){}.getType();
                BaseData base = gson.fromJson(response.body(),type);
                if(base.getCode() == 200){
                    Gson gson1 = new Gson();
                    Type type1 = new TypeToken<AlipayBean>(){}.getType();
                    AlipayBean flowOpenBean = gson1.fromJson(response.body(),type1);
                    mView.onGetAlipaySuccess(flowOpenBean.getData());
                }else if(base.getCode() == 401){
                    mView.onTokenInvalid();
                }
                else {
                    mView.showError(""+base.getData());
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
    public void renewMoreFlowProduct(Map<String, Object> map) {
        moreActivity.showDialog();
        // The model call and parsing match renewFlowProduct; only the screen that receives the
        // result differs.
        mModel.renewFlowProduct(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
               moreActivity.hiddenDialog();
                Gson gson = new Gson();
                Type type = new TypeToken<BaseData>(){}.getType();
                BaseData base = gson.fromJson(response.body(),type);
                if(base.getCode() == 200){
                    Gson gson1 = new Gson();
                    Type type1 = new TypeToken<AlipayBean>(){}.getType();
                    AlipayBean flowOpenBean = gson1.fromJson(response.body(),type1);
                    moreActivity.onGetAlipaySuccess(flowOpenBean.getData());
                }else if(base.getCode() == 401){
                    moreActivity.onTokenInvalid();
                }
                else {
                    moreActivity.showError(""+base.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                moreActivity.hiddenDialog();
                moreActivity.showError("网络错误");
            }
        });
    }

    @Override
    public void flowMoreRenew(Map<String, String> map) {
        moreActivity.showDialog();
        // This method and flowRenew share the model's flowRenew call and the RenewBean parsing,
        // and their maps take String values rather than Object.
        mModel.flowRenew(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
               moreActivity.hiddenDialog();
               Gson gson = new Gson();
                Type type = new TypeToken<BaseData>(){}.getType();
                BaseData base = gson.fromJson(response.body(),type);
                if(base.getCode() == 200){
                    Gson gson1 = new Gson();
                    Type type1 = new TypeToken<RenewBean>(){}.getType();
                    RenewBean renewBean = gson1.fromJson(response.body(),type1);
                    moreActivity.onFlowRenewSuccess(renewBean.getData());
                }else if(base.getCode() == 401){
                    moreActivity.onTokenInvalid();
                }else {
                    moreActivity.showError(""+base.getData());
                }
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                moreActivity.hiddenDialog();
                moreActivity.showError("网络错误");
            }
        });

    }

    @Override
    public void flowRenew(Map<String, String> map) {
        // This is the fragment counterpart of flowMoreRenew: a 200 reply passes RenewBean data to
        // onFlowRenewSuccess.
        mView.showDialog();
        mModel.flowRenew(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                Gson gson = new Gson();
                Type type = new TypeToken<BaseData>(){}.getType();
                BaseData base = gson.fromJson(response.body(),type);
                if(base.getCode() == 200){
                    Gson gson1 = new Gson();
                    Type type1 = new TypeToken<RenewBean>(){}.getType();
                    RenewBean renewBean = gson1.fromJson(response.body(),type1);
                    mView.onFlowRenewSuccess(renewBean.getData());
                }else if(base.getCode() == 401){
                    mView.onTokenInvalid();
                }else {
                    mView.showError(""+base.getData());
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
    public void flowInfo(Map<String, String> map) {
        flowOpenActivity.showDialog();
        // The 200 payload is parsed as FlowInfoBean and its data goes to onFlowInfoSuccess on
        // FlowOpenActivity.
        mModel.flowInfo(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                flowOpenActivity.hiddenDialog();
                Gson gson = new Gson();
                Type type = new TypeToken<BaseData>(){}.getType();
                BaseData base = gson.fromJson(response.body(),type);
                if(base.getCode() == 200){
                    Gson gson1 = new Gson();
                    Type type1 = new TypeToken<FlowInfoBean>(){}.getType();
                    FlowInfoBean flowInfoBean = gson1.fromJson(response.body(),type1);
                    flowOpenActivity.onFlowInfoSuccess(flowInfoBean.getData());
                }else if(base.getCode() == 401){
                    flowOpenActivity.onTokenInvalid();
                }
                else {
                    flowOpenActivity.showError(""+base.getData());
                }
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                flowOpenActivity.hiddenDialog();
                flowOpenActivity.showError("网络错误");
            }
        });
    }

    /**
     * 获取广告列表
     */
    @Override
    public void getAdvertisementList() {
        // This call takes no parameters and uses mView, so it also needs the FlowPacketFragment
        // constructor.
        mModel.getAdvertisementList(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
               mView.hiddenDialog();
                Gson gson = new Gson();
                Type type = new TypeToken<BaseData>(){}.getType();
                BaseData base = gson.fromJson(response.body(),type);
                if(base.getCode() == 200){
                    Gson gson1 = new Gson();
                    Type type1 = new TypeToken<HomeBannerInfo>(){}.getType();
                    HomeBannerInfo renewBean = gson1.fromJson(response.body(),type1);
                    if (renewBean.getData() != null) {
                        // Only the flow_list part of the banner data is handed on, and only when
                        // the data object is non-null.
                        mView.setAdvertisementList(renewBean.getData().getFlow_list());
                    }
                }else if(base.getCode() == 401){
                    mView.onTokenInvalid();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On transport failure this only closes the dialog; no message is shown.
                mView.hiddenDialog();
            }
        });
    }
}
