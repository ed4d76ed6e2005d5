/*
 * Runs the top-up screen. It loads the offered amounts and payment methods through the presenter,
 * lets the user pick one amount and either Alipay or WeChat, then asks the presenter for order
 * data to pass to the chosen payment SDK. mPresenter is only assigned in initData, so
 * depositRemark and the payment requests depend on initData having run. The presenter's answers
 * arrive in the overridden view callbacks, which fill mRechargePayList and mRechargeAmountList or
 * start a payment. Alipay outcomes return through mHandler and WeChat outcomes through a sticky
 * KxWechatPayResult event; both open RechargeResultActivity for a result, and a RESULT_OK reply
 * closes this screen.
 */
package com.elnenia.kxqd.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.stx.xhb.androidx.XBanner;
import com.stx.xhb.androidx.transformers.Transformer;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.KxAliPayResult;
import com.elnenia.kxqd.bean.KxWechatInfo;
import com.elnenia.kxqd.bean.KxWechatPayResult;
import com.elnenia.kxqd.bean.RechargeInfo;
import com.elnenia.kxqd.bean.WelfareInfo;
import com.elnenia.kxqd.presenter.IKxRechargePresenter;
import com.elnenia.kxqd.presenter.impl.RechargePresenterImpl;
import com.elnenia.kxqd.utils.AliLogUtil;
import com.elnenia.kxqd.utils.BannerClickUtil;
import com.elnenia.kxqd.utils.SPreferencesUtil;
import com.elnenia.kxqd.utils.WechatUtils;
import com.elnenia.kxqd.view.adapter.RechargeAmountAdapter;
import com.elnenia.kxqd.view.base.BaseActivity;
import com.elnenia.kxqd.view.iview.IKxRechargeView;
import com.elnenia.kxqd.view.widget.navigation.NavigationBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeActivity extends BaseActivity implements IKxRechargeView {
    @BindView(R.id.payment_amount_grid_view)
    GridView mRechargeAmountGv;
    @BindView(R.id.alipay_checkbox)
    ImageView mAlipayCheckboxIv;
    @BindView(R.id.wechat_checkbox)
    ImageView mWechatCheckboxIv;
    @BindView(R.id.pay_number)
    TextView mPayNumberTv;
    @BindView(R.id.alipay_view)
    View mAlipayV;
    @BindView(R.id.wechat_view)
    View mWechatV;
    @BindView(R.id.recharge_tip)
    TextView recharge_tip;
    @BindView(R.id.xbanner)
    XBanner mXBanner;

    /**
     * Assigned in initData; selectRechargeInfo, depositRemark and rechargeInfo all send their
     * requests through it, and the banner list is requested from it as well.
     */
    private IKxRechargePresenter mPresenter;

    /**
     * 充值金额
     */
    private List<RechargeInfo.DataBean.PayPricesBean> mRechargeAmountList;
    /**
     * 充值方式
     */
    private List<RechargeInfo.DataBean.PayConfigsBean> mRechargePayList = new ArrayList<>();

    /**
     * 充值金额适配器
     */
    private RechargeAmountAdapter mRechargeAmountAdapter;

    /**
     * The what code of the Message the Alipay worker thread posts to mHandler; handleMessage
     * ignores any other code.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Request code used whenever RechargeResultActivity is opened; onActivityResult closes this
     * screen only when this code comes back with RESULT_OK.
     */
    private static final int REQUEST_CODE_RECHARGE_RESULT = 2;
    /**
     * 1 selects Alipay and 2 selects WeChat. Alipay is selected from the start until the WeChat
     * entry is tapped, or WeChat is selected when it is the only method offered.
     */
    private int payId = 1;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.kx_activity_recharge);
    }

    @Override
    protected void initView() {
        // The adapter is built on this same list instance, so the later addAll in
        // onGetRechargeInfoSuccess shows up once notifyDataSetChanged is called, without handing
        // the adapter a new list.
        mRechargeAmountList = new ArrayList<>();
        mRechargeAmountAdapter = new RechargeAmountAdapter(this, mRechargeAmountList);
        mRechargeAmountGv.setAdapter(mRechargeAmountAdapter);
        mRechargeAmountGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the tapped amount as checked, then reads the item back through
                // getCheckedIndex to show its final amount, request the remark tied to its price
                // id and log the choice.
                mRechargeAmountAdapter.setCheckedIndex(position);
                mPayNumberTv.setText("支付金额：￥" +  mRechargeAmountList.get(mRechargeAmountAdapter.getCheckedIndex()).getFinal_amount());

                depositRemark(mRechargeAmountList.get(mRechargeAmountAdapter.getCheckedIndex()).getId());

                AliLogUtil.setLog(RechargeActivity.this,"选择充值金额","选择充值金额",mRechargeAmountList.get(mRechargeAmountAdapter.getCheckedIndex()).getFinal_amount() + "开薪币","");

            }
        });
    }

    @Override
    protected void initData() {
        // Registers so the sticky KxWechatPayResult subscriber can receive WeChat outcomes;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);

        mPresenter = new RechargePresenterImpl(this);
        // Loads amounts and payment methods; the reply is handled in onGetRechargeInfoSuccess.
        selectRechargeInfo();
        //获取轮播广告列表
        mPresenter.getAdvertisementList();

        // Requests the remark with price id 0 before any amount is picked; each tap in the grid
        // repeats the request with the chosen item's id.
        depositRemark(0);
    }

    @Override
    protected void initTitle() {
        new NavigationBar.Builder(this)
                .setTitle(R.string.recharge)
                .setMenuText(R.string.recharge_desc)
                .setMenuClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The menu item opens the recharge description in WebViewActivity. The
                        // page path is a stored preference value appended to a fixed base address.
                        WebViewActivity.goIntent(RechargeActivity.this, getResources().getString(R.string.recharge_desc), "http://app.example/" + SPreferencesUtil.getInstance().getRechargeSm());
                    }
                }).builder();
    }

    /**
     * 充值钱款备注
     * @param pay_price_id
     */
    private void depositRemark(int pay_price_id){
        // The price id is the only parameter and is sent under the key pay_price_id.
        Map<String, Integer> map = new HashMap<>();
        map.put("pay_price_id",pay_price_id);
        mPresenter.depositRemark(map);
    }

    @OnClick({R.id.alipay_view, R.id.immediate_payment, R.id.wechat_view})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.alipay_view:
                payId = 1;
                mAlipayCheckboxIv.setImageResource(R.drawable.recharge_check);
                mWechatCheckboxIv.setImageResource(R.drawable.ttqd_icon_login_checkbox_normal);
                break;
            case R.id.wechat_view:
                payId = 2;
                mAlipayCheckboxIv.setImageResource(R.drawable.ttqd_icon_login_checkbox_normal);
                mWechatCheckboxIv.setImageResource(R.drawable.recharge_check);
                break;
            case R.id.immediate_payment:
                // A checked index of -1 means no amount is picked yet, and payment is refused with
                // a message.
                if (mRechargeAmountAdapter.getCheckedIndex() == -1) {
                    showError("请选择充值金额");
                } else if (payId != 1 && payId != 2) {
                    showError("请选择支付方式");
                } else {
                    AliLogUtil.setLog(this, "点击立即支付", "充值页面", mRechargeAmountList.get(mRechargeAmountAdapter.getCheckedIndex()).getFinal_amount() + "开薪币", "");
                    // Passes every payment config received and the chosen price item; rechargeInfo
                    // picks the config that matches payId.
                    rechargeInfo(mRechargePayList, mRechargeAmountList.get(mRechargeAmountAdapter.getCheckedIndex()));
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RechargeResultActivity sets RESULT_OK only after a success, so a failed payment leaves
        // this screen open for another try.
        if (requestCode == REQUEST_CODE_RECHARGE_RESULT && resultCode == Activity.RESULT_OK) {
            //充值成功后关闭充值页面
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so the subscriber stops receiving events once the
        // activity is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 设置充值备注信息
     * @param remark
     */
    public void setDepositRemark(String remark){
        recharge_tip.setText(remark);
    }

    @Override
    public void onGetRechargeInfoSuccess(RechargeInfo rechargeInfo) {
        // A null reply counts as a load failure and closes the screen, because nothing can be paid
        // without amounts.
        if (rechargeInfo == null) {
            showError("获取充值信息失败");
            finish();
            return;
        }

        if (rechargeInfo.getData().getPay_configs() != null) {
            boolean ali = false;
            boolean weChat = false;

            // Only the names alipay and wxpay are recognised here. Other entries are still copied
            // into mRechargePayList below, but no entry is shown for them and rechargeInfo never
            // matches them.
            for (int i = 0; i < rechargeInfo.getData().getPay_configs().size(); i++) {
                //遍历 支付方式列表
                if (rechargeInfo.getData().getPay_configs().get(i).getName().equals("alipay")) {
                    //支持支付宝支付，展示支付宝入口
                    ali = true;
                }

                if (rechargeInfo.getData().getPay_configs().get(i).getName().equals("wxpay")) {
                    //支持微信支付，展示微信支付入口
                    weChat = true;
                }

            }

            if (ali) {
                mAlipayV.setVisibility(View.VISIBLE);
            } else {
                mAlipayV.setVisibility(View.GONE);
                // When Alipay is missing and WeChat is offered, WeChat is preselected so the
                // initial payId of 1 cannot point to a hidden entry. For example, configs [wxpay]
                // give payId 2 with the WeChat box checked.
                if (weChat) {
                    payId = 2;
                    mAlipayCheckboxIv.setImageResource(R.drawable.ttqd_icon_login_checkbox_normal);
                    mWechatCheckboxIv.setImageResource(R.drawable.recharge_check);
                }
            }

            if (weChat) {
                mWechatV.setVisibility(View.VISIBLE);
            } else {
                mWechatV.setVisibility(View.GONE);
            }

        } else {
            // With no config list both entries are hidden, and payId keeps its current value.
            mAlipayV.setVisibility(View.GONE);
            mWechatV.setVisibility(View.GONE);
        }

        if (rechargeInfo.getData().getPay_configs() != null) {
            // Both lists start empty and are filled here by appending to the existing instances
            // that the adapter and rechargeInfo read.
            mRechargePayList.addAll(rechargeInfo.getData().getPay_configs());
        }

        if (rechargeInfo.getData().getPay_prices() != null) {
            mRechargeAmountList.addAll(rechargeInfo.getData().getPay_prices());
        }

        // Refreshes the grid so the appended prices appear.
        mRechargeAmountAdapter.notifyDataSetChanged();


    }

    @Override
    public void onGetAlipayInfoSuccess(String alipayInfoData) {
        // The presenter's order string is passed unchanged to the Alipay SDK.
        alipay(alipayInfoData);
    }

    @Override
    public void onGetWechatPayInfoSuccess(KxWechatInfo wechatPayInfoData) {
        wechatPay(wechatPayInfoData);
    }

    /**
     * 充值信息
     */
    private void selectRechargeInfo() {
        mPresenter.selectRechargeInfo();
    }

    /**
     * 按所选支付方式请求支付信息
     */
    private void rechargeInfo(List<RechargeInfo.DataBean.PayConfigsBean> payConfigsBeans, RechargeInfo.DataBean.PayPricesBean payPricesBean) {

        // coupon_id is always sent as 0, and pay_price_id comes from the chosen amount item.
        Map<String, Object> map = new HashMap<>();
        map.put("coupon_id", 0);
        map.put("pay_price_id", payPricesBean.getId());

        //payId=1  支付宝支付
        if (payId == 1) {

            // The id of the config named alipay becomes pay_config_id. If several entries match,
            // the last one wins; if none matches, the key is left out of the map.
            for (int i = 0; i < payConfigsBeans.size(); i++) {
                if (payConfigsBeans.get(i).getName().equals("alipay")) {
                    map.put("pay_config_id", payConfigsBeans.get(i).getId());
                }
            }

            mPresenter.alipayInfo(map);

        } else if (payId == 2) {
            //微信支付

            for (int i = 0; i < payConfigsBeans.size(); i++) {
                if (payConfigsBeans.get(i).getName().equals("wxpay")) {
                    map.put("pay_config_id", payConfigsBeans.get(i).getId());
                }
            }

            // Same lookup for the config named wxpay, followed by a WeChat order request whose
            // reply reaches onGetWechatPayInfoSuccess.
            mPresenter.wechatPayInfo(map);
        }

        Log.i("rechargeInfo", "rechargeInfo: " + map);

    }

    /**
     * 支付宝支付
     *
     * @param orderInfo
     */
    private void alipay(final String orderInfo) {
        // payV2 is called on a new thread rather than the main thread. Its result map is posted
        // back through mHandler so the UI work happens on the main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(RechargeActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created while the activity is constructed, so it is tied to the main looper, and
     * handleMessage can touch views and start activities.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                // Wraps the SDK result map. Only resultStatus decides the outcome, and any status
                // other than the success code opens the failure result screen.
                KxAliPayResult payResult = new KxAliPayResult((Map) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // resultStatus 为 "9000" 表示支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    //充值成功
                    showError("充值成功");
                    // Only the success path posts the plain string event event_refresh_home.
                    EventBus.getDefault().post("event_refresh_home");
                    startActivity(RechargeResultActivity.class, RechargeResultActivity.setBundle(true), REQUEST_CODE_RECHARGE_RESULT);

                } else {
                    //充值失败
                    startActivity(RechargeResultActivity.class, RechargeResultActivity.setBundle(false), REQUEST_CODE_RECHARGE_RESULT);
                }
            }
        }
    };

    /**
     * 微信支付
     *
     * @param wechatPayInfoData
     */
    private void wechatPay(KxWechatInfo wechatPayInfoData) {
        // Builds the WeChat pay request from the server's prepay data. appId and packageValue are
        // fixed here, and the other fields come from KxWechatInfo. The outcome does not return to
        // this method; event() handles it when a KxWechatPayResult is posted.
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = wechatPayInfoData.getPartnerid();
        req.prepayId = wechatPayInfoData.getPrepayId();
        req.nonceStr = wechatPayInfoData.getNonceStr();
        req.timeStamp = wechatPayInfoData.getTimeStamp();
        req.sign = wechatPayInfoData.getPaySign();
        req.packageValue = "Sign=WXPay";
        WechatUtils.getWechatApi().sendReq(req);
    }

    /**
     * Sticky main-thread subscription, so a KxWechatPayResult posted before registration is still
     * delivered once initData registers. A null event counts as failure, and either outcome opens
     * RechargeResultActivity with REQUEST_CODE_RECHARGE_RESULT.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void event(KxWechatPayResult r) {
        if (r != null && r.isSuccess()) {
            showError("充值成功");
        }
        boolean success = r == null ? false : r.isSuccess();
        startActivity(RechargeResultActivity.class, RechargeResultActivity.setBundle(success), REQUEST_CODE_RECHARGE_RESULT);
    }

    /**
     * 设置轮播广告列表
     * @param welfareInfos
     */
    public void setAdvertisementList(List<WelfareInfo> welfareInfos){
        mXBanner.setBannerData(welfareInfos);
        mXBanner.setPageTransformer(Transformer.Default);
        mXBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                WelfareInfo entity = (WelfareInfo) model;
                ImageView mImageView = (ImageView) view;

                // Glide applies the radius of 20 in pixels to round each banner image's corners.
                RoundedCorners roundedCorners= new RoundedCorners(20);

                // The image address is a fixed static base followed by the item's pic value.
                Glide.with(RechargeActivity.this)
                        .load("http://app.example/static/" + entity.getPic())
                        .apply(RequestOptions.bitmapTransform(roundedCorners))
                        .into(mImageView);
            }
        });
        mXBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Looks the item up by position in the list passed to this method rather than
                // casting model.
                WelfareInfo entity = welfareInfos.get(position);
                AliLogUtil.setLog(RechargeActivity.this,"点击广告位置","充值页面","轮播广告位","");
                // Only items with status 1 react to a tap; other items only log the click.
                if (entity.getStatus() == 1) {
                    BannerClickUtil.setClick(RechargeActivity.this, entity.getTitle(), entity.getLink_url());
                }
            }
        });
    }
}
