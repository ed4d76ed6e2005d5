/*
 * Shows the details of one grabbed order (抢单) and lets the user call the customer or return (退单)
 * the order. The order id arrives as an int extra, which setBundle writes and initData reads.
 * initData then asks the presenter for the details. The result comes back through
 * onGetCustomerDetailSuccess, which keeps it in mCustomerDetail and fills the labels. Returning an
 * order runs a chain of three dialogs: a confirmation that needs the agreement ticked, an
 * agreement web page, and a reason picker. Only the last one sends the request, carrying orderId
 * and the chosen reason id. After a successful return, onReturnOrderSuccess broadcasts a refresh
 * event and reloads the details.
 */
package com.elnenia.kxqd.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnenia.base.dialog.ApplicationDialog;
import com.elnenia.base.utils.DisplayUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.CustomerDetail;
import com.elnenia.kxqd.presenter.ICustomerDetailPresenter;
import com.elnenia.kxqd.presenter.impl.CustomerDetailPresenterImpl;
import com.elnenia.kxqd.utils.DateFormatUtil;
import com.elnenia.kxqd.utils.SPreferencesUtil;
import com.elnenia.kxqd.view.base.BaseActivity;
import com.elnenia.kxqd.view.dialog.CallPhoneDialog;
import com.elnenia.kxqd.view.widget.navigation.NavigationBar;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 客户详情
 */
public class CustomerDetailActivity extends BaseActivity {

    /**
     * Bundle key shared by setBundle and initData, so the writer and the reader of the order id
     * always agree.
     */
    private static final String EXTRA_ORDER_ID = "extra_order_id";

    @BindView(R.id.name)
    TextView mNameTv;
    @BindView(R.id.is_realname)
    TextView mIsRealnameTv;
    @BindView(R.id.apply_time)
    TextView mApplyTimeTv;
    @BindView(R.id.loan_amount)
    TextView mLoanAmountTv;
    @BindView(R.id.telephone)
    TextView mTelephoneTv;
    @BindView(R.id.age)
    TextView mAgeTv;
    @BindView(R.id.city)
    TextView mCityTv;
    @BindView(R.id.social_security)
    TextView mSocialSecurityTv;
    @BindView(R.id.provident_fund)
    TextView mProvidentFundTv;
    @BindView(R.id.month_income)
    TextView mMonthIncomeTv;
    @BindView(R.id.income_type)
    TextView mIncomeTypeTv;
    @BindView(R.id.credit_card)
    TextView mCreditCardTv;
    @BindView(R.id.microfinance_amount)
    TextView mMicrofinanceAmountTv;
    @BindView(R.id.have_house)
    TextView mHaveHouseTv;
    @BindView(R.id.have_cart)
    TextView mHaveCartTv;
    @BindView(R.id.insurance_information)
    TextView mInsuranceInformationTv;
    @BindView(R.id.return_order)
    TextView mReturnOrderTv;
    @BindView(R.id.microfinance)
    TextView mMicrofinanceTv;
    @BindView(R.id.zhima)
    TextView mZhimaTv;
    @BindView(R.id.source)
    TextView mSourceTv;

    /**
     * Date pattern for server timestamps, created in initData once the order id is known to be
     * valid.
     */
    private SimpleDateFormat sdf;

    private ICustomerDetailPresenter mPresenter;

    /**
     * Latest details from the presenter; it stays null until the first successful load, and both
     * click handlers check for that before use.
     */
    private CustomerDetail.DataBean mCustomerDetail;

    private ApplicationDialog mReturnOrderDialog;
    private ApplicationDialog mPrivacyProtocolDialog;
    private ApplicationDialog mChooseReturnOrderDialog;
    /**
     * Tracks the agreement checkbox in the first return dialog and gates its confirm button. It is
     * reset to false every time that dialog is built.
     */
    private boolean isAgreeReturn = false;
    /**
     * Order id read from the launching intent; 0 means it was missing and makes initData close the
     * screen.
     */
    private int orderId;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.kx_activity_customer_detail);
        ImmersionBar.with(this).init();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // getInt returns 0 when the key is absent, so a missing extra and an explicit 0 are
        // treated the same below.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getInt(EXTRA_ORDER_ID);
        }
        // Stops before the presenter is created, so no request goes out without a valid id.
        if (orderId == 0) {
            showError("参数错误");
            finish();
            return;
        }
        sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        mPresenter = new CustomerDetailPresenterImpl(this);

        selectCustomerDetail();
    }

    @Override
    protected void initTitle() {
        new NavigationBar
                .Builder(this)
                .setStatusBarBack(R.drawable.ttqd_toolbar_back)
                .showStatusBar(0)
                .setNavigationIcon(R.drawable.icon_arrow_back_white)
                .setToolbarBack(R.drawable.ttqd_toolbar_back)
                .setTitleTextColor(getResources().getColor(R.color.white))
                .setTitle("抢单详情")
                .showBottomShadow(8)
                .builder();
    }

    @OnClick({R.id.call_phone, R.id.return_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.call_phone:
                // A call needs loaded details with a non-empty mobile number and a status of 11 or
                // 22; any other status shows an error instead of the call dialog.
                if (mCustomerDetail == null || TextUtils.isEmpty(mCustomerDetail.getInfo().getMobile())) {
                    showError("电话信息为空");
                    return;
                }
                if (mCustomerDetail.getInfo().getStatus() != 11 && mCustomerDetail.getInfo().getStatus() != 22) {
                    showError("客户状态异常");
                    return;
                }
                CallPhoneDialog.buildCallPhoneDialog(CustomerDetailActivity.this, mCustomerDetail.getInfo().getMobile());
                break;
            case R.id.return_order:
                if (mCustomerDetail == null) {
                    showError("未获取到客户信息");
                    return;
                }
                // The return checks run in a fixed order: not lent (is_lend not 1), inside the
                // time window, and the cancel flag. The first one that fails shows its message and
                // stops.
                if (mCustomerDetail.getInfo().getIs_lend() == 1) {
                    showError("已放款不能退单");
                    return;
                }

                // Turns created_at into "yyyy-MM-dd HH:mm:ss" by keeping the text before the first
                // '+' and replacing 'T' with a space. For example, "2000-01-02T03:04:05+08:00"
                // becomes "2000-01-02 03:04:05".
                String date = mCustomerDetail.getInfo().getCreated_at();
                date = date.substring(0, date.indexOf("+"));
                date = date.replace("T", " ");

                long time = DateFormatUtil.getStringToDate(date,"yyyy-MM-dd HH:mm:ss");
                long currentTime = System.currentTimeMillis();

                // The cancel times come as strings of seconds and are multiplied by 1000L so the
                // product is a long in milliseconds; "7200" becomes 7,200,000 ms.
                long gtMill = Integer.parseInt(mCustomerDetail.getCancel_gt_time()) * 1000L;//未超过该时间 不能退单

                long ltMill = Integer.parseInt(mCustomerDetail.getCancel_lt_time()) * 1000L;//超过该时间 不能退单

                // Milliseconds since the order was grabbed. The return is allowed only when this
                // is from gtMill up to ltMill, both ends included.
                long a = currentTime - time;
                if (a < gtMill) {
                    // The hours in the message use integer division. With gtMill 7,200,000 ms the
                    // text says 2 hours; with 5,400 seconds it would say 1, because the fraction
                    // is dropped.
                    showError("抢单后" + (gtMill / 1000L / 3600L) + "个小时内不能退单");
                    return;
                }
                if (a > ltMill) {
                    showError("抢单超过" + (ltMill / 1000L / 3600L) + "个小时后不能退单");
                    return;
                }
                // Boolean.parseBoolean is true only for "true" in any letter case; null or any
                // other text blocks the return.
                if (!Boolean.parseBoolean(mCustomerDetail.getInfo().getCancel_flag())) {
                    showError("订单不允许退单");
                    return;
                }

                buildReturnOrderDialog();
                break;
        }
    }

    /**
     * Called with the detail result. A null result leaves any earlier mCustomerDetail and the page
     * as they were.
     */
    public void onGetCustomerDetailSuccess(CustomerDetail.DataBean dataBean) {
        if (dataBean == null) {
            showError("未获取到详情信息");
            return;
        }
        mCustomerDetail = dataBean;
        fillPage(dataBean.getInfo());
    }

    /**
     * Posts a plain String event on the default EventBus so other subscribers can refresh their
     * order lists. It then reloads this page so the return button shows the new status.
     */
    public void onReturnOrderSuccess() {
        EventBus.getDefault().post("event_refresh_snatch_order");
        selectCustomerDetail();
    }

    /**
     * 详情
     */
    private void selectCustomerDetail() {
        // The request sends only the order id, under the key "order_id".
        Map<String, Integer> params = new HashMap<>();
        params.put("order_id", orderId);
        mPresenter.selectCustomerDetail(params);
    }

    /**
     * 退单
     */
    private void returnOrder(int reasonId) {
        // Sends the order id together with the reason id chosen in the second dialog.
        Map<String, Integer> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("reason_id", reasonId);
        mPresenter.returnOrder(params);
    }

    /**
     * 退单第一次弹窗
     */
    private void buildReturnOrderDialog() {
        // Clears agreement state so every new attempt must tick the box again.
        isAgreeReturn = false;
        View view = LayoutInflater.from(this).inflate(R.layout.kx_dialog_view_return_order, null);
        final ImageView mAgreementCheckboxIv = view.findViewById(R.id.agreement_checkbox);
        // This local is the dialog's own confirm button; it hides the page field of the same name
        // inside this method.
        final TextView mReturnOrderTv = view.findViewById(R.id.return_order);
        TextView amountTv = view.findViewById(R.id.amount);
        TextView couponDateTv = view.findViewById(R.id.coupon_date);
        // Shows the order's payment and how many days the coupon (券) lasts after the return is
        // approved, both taken from the loaded details.
        amountTv.setText(String.valueOf(mCustomerDetail.getInfo().getPayment()));
        couponDateTv.setText("退单审核通过后开始计时，" + mCustomerDetail.getCancal_coupon_valid_time() + "天有效期");
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {//关闭弹窗
            @Override
            public void onClick(View v) {
                if (mReturnOrderDialog != null && mReturnOrderDialog.isShowing()) {
                    mReturnOrderDialog.dismiss();
                }
            }
        });
        view.findViewById(R.id.agreement_checkbox).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the flag and swaps both the checkbox image and the confirm button
                // background, so they always match isAgreeReturn.
                isAgreeReturn = !isAgreeReturn;
                if (isAgreeReturn) {
                    mAgreementCheckboxIv.setImageResource(R.drawable.ttqd_icon_login_checkbox_checked);
                    mReturnOrderTv.setBackgroundResource(R.drawable.ttqd_snatch_immediately_button_back);
                } else {
                    mAgreementCheckboxIv.setImageResource(R.drawable.ttqd_icon_login_checkbox_normal);
                    mReturnOrderTv.setBackgroundResource(R.drawable.ttqd_snatch_immediately_button_disable_back);
                }
            }
        });
        view.findViewById(R.id.agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full agreement in a separate screen. The page path is the
                // getChargeBack value stored in SPreferencesUtil.
                String url = "http://agreement.example/" + SPreferencesUtil.getInstance().getChargeBack();
                WebViewActivity.goIntent(CustomerDetailActivity.this, "退单协议", url);
            }
        });
        view.findViewById(R.id.return_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without agreement the dialog stays open and only a message is shown.
                if (!isAgreeReturn) {
                    showError("是否同意退单协议");
                    return;
                }
                // The first dialog is dismissed before the agreement dialog opens, so only one of
                // the chain is on screen at a time.
                if (mReturnOrderDialog != null && mReturnOrderDialog.isShowing()) {
                    mReturnOrderDialog.dismiss();
                }
                buildPrivacyProtocolDialog();
            }
        });
        mReturnOrderDialog = new ApplicationDialog.Builder(this, R.style.dialog_from_bottom_anim)
                .setContentView(view)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .fromBottom(true)
                .show();

    }

    /**
     * 退单协议
     */
    private void buildPrivacyProtocolDialog() {
        // The second step shows the return agreement inside the dialog. Its "read" button moves on
        // to the reason picker and its close button ends the flow.
        View view = LayoutInflater.from(this).inflate(R.layout.kx_dialog_view_return_order_agreement, null);
        final WebView mWebView = view.findViewById(R.id.web_view);
        final ProgressBar mProgress = view.findViewById(R.id.progress);

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes the web view skip the cache and fetch the agreement page again each
        // time.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持内容 重新布局
        webSettings.setSupportZoom(true); // 设置支持缩放
        webSettings.setTextSize(WebSettings.TextSize.LARGER);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The spinner is hidden only when loading reaches 100 percent; it is made visible
                // just before loadUrl.
                if (newProgress == 100) {
                    mProgress.setVisibility(View.GONE);
                }
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //使用WebView加载显示url
                view.loadUrl(url);
                // Returning true after loadUrl keeps link navigation inside this web view instead
                // of handing it to another app.
                return true;
            }
        });
        mProgress.setVisibility(View.VISIBLE);
        // Loads the same agreement address the link in the first dialog opens.
        mWebView.loadUrl("http://agreement.example/" + SPreferencesUtil.getInstance().getChargeBack());

        view.findViewById(R.id.read).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPrivacyProtocolDialog != null && mPrivacyProtocolDialog.isShowing()) {
                    mPrivacyProtocolDialog.dismiss();
                }
                // Dismissing here also fires the dismiss listener below, which destroys the web
                // view before the reason dialog appears.
                buildChooseReturnOrderDialog();
            }
        });
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPrivacyProtocolDialog != null && mPrivacyProtocolDialog.isShowing()) {
                    mPrivacyProtocolDialog.dismiss();
                }
            }
        });
        // The width is the screen width minus 160 pixels, so a 1080-pixel screen gives a 920-pixel
        // dialog. This dialog is the only one of the three built with setCancelAble(false).
        mPrivacyProtocolDialog = new ApplicationDialog.Builder(this, R.style.UnbundledAccountTipDialog)
                .setContentView(view)
                .setWidthAndHeight(DisplayUtil.getDisplayMetrics(this).widthPixels - 160, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Detaches the chrome client, stops loading and destroys the web view so a
                        // closed dialog keeps no page running.
                        if (mWebView != null) {
                            mWebView.setWebChromeClient(null);
                            mWebView.stopLoading();
                            mWebView.removeAllViews();
                            mWebView.destroy();
                        }
                    }
                })
                .show();

    }

    /**
     * 退单第二次弹窗
     */
    private void buildChooseReturnOrderDialog() {
        // The last step has the user choose a reason; only its confirm button calls returnOrder.
        View view = LayoutInflater.from(this).inflate(R.layout.kx_dialog_view_choose_return_reason, null);
        final RadioGroup mReturnReasonRg = view.findViewById(R.id.return_reason);


        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mChooseReturnOrderDialog != null && mChooseReturnOrderDialog.isShowing()) {
                    mChooseReturnOrderDialog.dismiss();
                }
            }
        });

        view.findViewById(R.id.return_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getCheckedRadioButtonId returns -1 when no button is checked, so the request
                // cannot go out without a reason.
                if (mReturnReasonRg.getCheckedRadioButtonId() == -1) {
                    showError("请选择一个退单原因");
                    return;
                }
                if (mChooseReturnOrderDialog != null && mChooseReturnOrderDialog.isShowing()) {
                    mChooseReturnOrderDialog.dismiss();
                }


                RadioButton radioButton = view.findViewById(mReturnReasonRg.getCheckedRadioButtonId());
                // Each radio button's content description holds its reason id. An empty or missing
                // description sends 99; otherwise the text must parse as an integer, so "3" sends
                // 3.
                returnOrder(TextUtils.isEmpty(radioButton.getContentDescription()) ? 99 : Integer.valueOf(radioButton.getContentDescription().toString()));

            }
        });
        mChooseReturnOrderDialog = new ApplicationDialog.Builder(this, R.style.UnbundledAccountTipDialog)
                .setContentView(view)
                .setWidthAndHeight(DisplayUtil.getDisplayMetrics(this).widthPixels - 160, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .show();
    }

    /**
     * Fills every label from the info part of the details. It runs on each load, including the
     * reload after a return.
     */
    private void fillPage(CustomerDetail.DataBean.InfoBean customerDetail) {
        mNameTv.setText(customerDetail.getNickname());
        if (customerDetail.getIs_realname() == 1) {
            mIsRealnameTv.setVisibility(View.VISIBLE);
        } else {
            mIsRealnameTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(customerDetail.getCreated_at())) {
            String createTime = customerDetail.getCreated_at();
            // Same created_at trimming as the return check; the grab time shows as "date time".
            createTime = createTime.substring(0, createTime.indexOf("+"));
            mApplyTimeTv.setText("抢单时间:" + createTime.replace("T", " "));
        } else {
            mApplyTimeTv.setText("抢单时间:未知");
        }
        mLoanAmountTv.setText(String.valueOf(customerDetail.getAmount()));
        mTelephoneTv.setText(customerDetail.getMobile());
        mAgeTv.setText(customerDetail.getAge() + "岁");
        mCityTv.setText(customerDetail.getCity());
        // Code 1 to 6 maps to a text. Switches without a default, like this one, leave the label
        // unchanged for any other code, so an unknown code keeps the layout text or the text from
        // an earlier load.
        switch (customerDetail.getSocial_insurance()) {
            case 1:
                mSocialSecurityTv.setText("无");
                break;
            case 2:
                mSocialSecurityTv.setText("3个月以下");
                break;
            case 3:
                mSocialSecurityTv.setText("连续缴费3个月");
                break;
            case 4:
                mSocialSecurityTv.setText("连续缴费6个月");
                break;
            case 5:
                mSocialSecurityTv.setText("连续缴费1年以上");
                break;
            case 6:
                mSocialSecurityTv.setText("有");
                break;
        }
        // Same 1 to 6 scale as social security, applied to the housing fund.
        switch (customerDetail.getHousing_fund()) {
            case 1:
                mProvidentFundTv.setText("无");
                break;
            case 2:
                mProvidentFundTv.setText("3个月以下");
                break;
            case 3:
                mProvidentFundTv.setText("连续缴费3个月");
                break;
            case 4:
                mProvidentFundTv.setText("连续缴费6个月");
                break;
            case 5:
                mProvidentFundTv.setText("连续缴费1年以上");
                break;
            case 6:
                mProvidentFundTv.setText("有");
                break;
        }
        mMonthIncomeTv.setText(String.valueOf(customerDetail.getIncome()));
        switch (customerDetail.getIncome_type()) {
            case 1:
                mIncomeTypeTv.setText("银行代发");
                break;
            case 2:
                mIncomeTypeTv.setText("转账工资");
                break;
            case 3:
                mIncomeTypeTv.setText("现金发放");
                break;
        }
        // Unlike the switches above, an unmatched code here falls to "未知" (unknown).
        switch (customerDetail.getCredit_situation()) {
            case 1:
                mCreditCardTv.setText("1年内逾期超过3次或者90天");
                break;
            case 2:
                mCreditCardTv.setText("1年逾期少于3次且少于90天");
                break;
            case 3:
                mCreditCardTv.setText("无信用卡或贷款");
                break;
            case 4:
                mCreditCardTv.setText("信用良好无逾期");
                break;
            default:
                mCreditCardTv.setText("未知");
                break;
        }
        // An amount of 0 shows as "—" instead of "0".
        mMicrofinanceAmountTv.setText(customerDetail.getWeilidai_amount() == 0 ? "—" : String.valueOf(customerDetail.getWeilidai_amount()));
        switch (customerDetail.getHouse()) {
            case 1:
                mHaveHouseTv.setText("无房产");
                break;
            case 2:
                mHaveHouseTv.setText("按揭房");
                break;
            case 3:
                mHaveHouseTv.setText("全款房");
                break;
            case 4:
                mHaveHouseTv.setText("其他房产");
                break;
            case 5:
                mHaveHouseTv.setText("办公/商铺");
                break;
            case 6:
                mHaveHouseTv.setText("有房产");
                break;
            case 7:
                mHaveHouseTv.setText("全款房-接受抵押");
                break;
            case 8:
                mHaveHouseTv.setText("全款房-不接受抵押");
                break;
        }
        switch (customerDetail.getCar()) {
            case 1:
                mHaveCartTv.setText("无车产");
                break;
            case 2:
                mHaveCartTv.setText("按揭车");
                break;
            case 3:
                mHaveCartTv.setText("全款车");
                break;
            case 4:
                mHaveCartTv.setText("有车产");
                break;
        }
        if (customerDetail.getInsurance_information() == 1) {
            mInsuranceInformationTv.setText("有保单");
        } else {
            mInsuranceInformationTv.setText("无");
        }
        // Sets the return button from the status. For 11 it is enabled only when cancel_flag
        // parses as true. For 20 and 21 it is greyed and disabled, and 21 reads "已退单". Other
        // statuses leave the button as it was. A disabled view gets no clicks, so onClick's return
        // checks run only while it is enabled.
        if (customerDetail.getStatus() == 11) {
            mReturnOrderTv.setText("退单");
            if (Boolean.parseBoolean(customerDetail.getCancel_flag())) {
                mReturnOrderTv.setEnabled(true);
                mReturnOrderTv.setBackgroundResource(R.drawable.ttqd_contact_customer_button_back);
                mReturnOrderTv.setTextColor(getResources().getColor(R.color.white));
            } else {
                mReturnOrderTv.setEnabled(false);
                mReturnOrderTv.setTextColor(getResources().getColor(R.color.textColor999));
                mReturnOrderTv.setBackgroundResource(R.drawable.ttqd_loan_success_button_back);
            }
        } else if (customerDetail.getStatus() == 20) {
            mReturnOrderTv.setText("退单");
            mReturnOrderTv.setTextColor(getResources().getColor(R.color.textColor999));
            mReturnOrderTv.setBackgroundResource(R.drawable.ttqd_loan_success_button_back);
            mReturnOrderTv.setEnabled(false);
        } else if (customerDetail.getStatus() == 21) {
            mReturnOrderTv.setText("已退单");
            mReturnOrderTv.setTextColor(getResources().getColor(R.color.textColor999));
            mReturnOrderTv.setBackgroundResource(R.drawable.ttqd_loan_success_button_back);
            mReturnOrderTv.setEnabled(false);
        }

        if (customerDetail.getWeilidai() == 1) {
            mMicrofinanceTv.setText("有");
        } else {
            mMicrofinanceTv.setText("无");
        }

        // Code 1 to 3 maps to a score band; any other code shows "—".
        switch (customerDetail.getZhima()) {
            case 1:
                mZhimaTv.setText("550分以下");
                break;
            case 2:
                mZhimaTv.setText("550～650分");
                break;
            case 3:
                mZhimaTv.setText("650分以上");
                break;
            default:
                mZhimaTv.setText("—");
                break;
        }
        mSourceTv.setText(customerDetail.getChannel_source());
    }

    /**
     * Builds the extras for launching this screen; the caller attaches the bundle to the intent so
     * initData can read the order id.
     */
    public static Bundle setBundle(int orderId) {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_ORDER_ID, orderId);
        return bundle;
    }
}
