/*
 * Runs sign-in with a phone number and an SMS code. initData asks the presenter for the agreement
 * links. The code button requests an SMS code and starts a 60-second countdown, and the confirm
 * button sends the phone and the code. The presenter reports back through the public on...Success
 * methods. A successful login stores the token and phone and triggers the user request; that
 * request's answer stores the user's id and statuses and picks the next screen.
 */
package com.elnenia.kxqd.view.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.AppXyBean;
import com.elnenia.kxqd.bean.LoginInfo;
import com.elnenia.kxqd.bean.Userinfo;
import com.elnenia.kxqd.presenter.IKxLoginPresenter;
import com.elnenia.kxqd.presenter.impl.LoginPresenterImpl;
import com.elnenia.kxqd.utils.AliLogUtil;
import com.elnenia.kxqd.utils.SPreferencesUtil;
import com.elnenia.kxqd.view.base.BaseActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 登录: phone and SMS code. After login the user is loaded; a user whose identity
 * (customer_type) is still 0 chooses it in IdentitySelectActivity, the others go to MainActivity.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private EditText login_phone;
    private EditText login_code;
    private TextView login_get_code;
    private TextView login_user_agreement;
    private TextView login_privacy_agreement;

    /**
     * Built in initData with this activity; onClick uses it, so initData must have run before any
     * button is tapped.
     */
    private IKxLoginPresenter presenter;
    /**
     * Set by the first successful code request; onDestroy cancels it so no tick writes to a
     * destroyed view.
     */
    private CodeTimer mTimer;
    /**
     * Paths from the agreement request; they stay null until onAppAgreementSuccess fills them.
     */
    private String userAgreementUrl;
    private String privacyAgreementUrl;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void initView() {
        login_phone = viewById(R.id.login_phone);
        login_code = viewById(R.id.login_code);
        login_get_code = viewById(R.id.login_get_code);
        login_user_agreement = viewById(R.id.login_user_agreement);
        login_privacy_agreement = viewById(R.id.login_privacy_agreement);
        Button login_confirm = viewById(R.id.login_confirm);

        login_get_code.setOnClickListener(this);
        login_confirm.setOnClickListener(this);
        login_user_agreement.setOnClickListener(this);
        login_privacy_agreement.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        presenter = new LoginPresenterImpl(this);
        // Fetched at start so the agreement links work; until the answer arrives, tapping them
        // does nothing.
        presenter.appAgreement();
    }

    @Override
    protected void initTitle() {
        // Makes the status-bar text and icons dark.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_get_code:
                // No request is sent unless the phone passes checkPhone, which shows the error
                // itself.
                if (checkPhone()) {
                    AliLogUtil.setLog(this, "获取验证码", "登录页面", "获取验证码", "");
                    Map<String, Object> params = new HashMap<>();
                    params.put("mobile", getPhone());
                    presenter.getCode(params);
                }
                break;
            case R.id.login_confirm:
                if (!checkPhone()) {
                    break;
                }
                // Only the emptiness of the trimmed code is checked here.
                if (TextUtils.isEmpty(login_code.getText().toString().trim())) {
                    showError("请输入验证码！");
                    break;
                }
                AliLogUtil.setLog(this, "登录", "登录页面", "登录（按钮）", "");
                Map<String, Object> params = new HashMap<>();
                params.put("mobile", getPhone());
                // The code is trimmed the same way getPhone trims the phone.
                params.put("code", login_code.getText().toString().trim());
                presenter.login(params);
                break;
            case R.id.login_user_agreement:
                openAgreement("用户服务协议", userAgreementUrl);
                break;
            case R.id.login_privacy_agreement:
                openAgreement("隐私协议", privacyAgreementUrl);
                break;
        }
    }

    private String getPhone() {
        // Trimmed, so spaces around the number don't count toward the 11-character check.
        return login_phone.getText().toString().trim();
    }

    /**
     * The phone must be filled in and 11 characters long, as GetCusActivity checks it.
     */
    private boolean checkPhone() {
        if (TextUtils.isEmpty(getPhone())) {
            showError("请输入您的手机号！");
            return false;
        }
        // Only the length is tested: any 11 characters pass, while 10 or 12 show the format error.
        if (getPhone().length() != 11) {
            showError("请检查手机号格式是否正确！");
            return false;
        }
        return true;
    }

    private void openAgreement(String title, String url) {
        if (!TextUtils.isEmpty(url)) {
            // The stored value is treated as a path and appended to a fixed base address.
            WebViewActivity.goIntent(this, title, "http://agreement.example/" + url);
        }
    }

    /**
     * The code is on its way: the button waits 60 s before it can ask again.
     */
    public void onGetAuthcodeSuccess() {
        showError("验证码已发送");
        // Disabled until CodeTimer.onFinish re-enables it, so no second request can start a second
        // timer in the meantime.
        login_get_code.setEnabled(false);
        mTimer = new CodeTimer(60000, 1000);
        mTimer.start();
    }

    /**
     * Keeps the token and the phone, then loads the user, whose id completes the login.
     */
    public void onLoginSuccess(LoginInfo.DataBean dataBean) {
        SPreferencesUtil sPreferencesUtil = SPreferencesUtil.getInstance();
        // The token is stored before selectUserinfo is called, so anything that reads it from
        // SPreferencesUtil during that request finds it.
        sPreferencesUtil.setToken(dataBean.getToken());
        sPreferencesUtil.setTelephone(getPhone());
        presenter.selectUserinfo();
    }

    public void onGetUserinfoSuccess(Userinfo.DataBean dataBean) {
        // With no user data the page stays open and nothing is stored.
        if (dataBean == null) {
            return;
        }
        SPreferencesUtil sPreferencesUtil = SPreferencesUtil.getInstance();
        sPreferencesUtil.setUid(dataBean.getId());
        sPreferencesUtil.setSelectIdentity(dataBean.getCustomer_type());
        sPreferencesUtil.setVipStatus(dataBean.getVip_status());
        sPreferencesUtil.setVerifyStatus(dataBean.getAdvanced_kyc_status());
        if (dataBean.getCustomer_type() == 0) {
            startActivity(IdentitySelectActivity.class);
        } else {
            startActivity(MainActivity.class);
        }
        // Finishing after starting the next screen keeps the login page off the back stack.
        finish();
    }

    public void onAppAgreementSuccess(List<AppXyBean.DataBean> list) {
        if (list == null) {
            return;
        }
        // Entries are matched by exact title, and other entries are ignored; a repeated title
        // overwrites the earlier URL, and each match is also saved to SPreferencesUtil.
        for (AppXyBean.DataBean dataBean : list) {
            if ("用户服务协议".equals(dataBean.getTitle())) {
                userAgreementUrl = dataBean.getUrl();
                SPreferencesUtil.getInstance().setUserService(userAgreementUrl);
            } else if ("隐私协议".equals(dataBean.getTitle())) {
                privacyAgreementUrl = dataBean.getUrl();
                SPreferencesUtil.getInstance().setPrivacyAgreement(privacyAgreementUrl);
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }

    /**
     * An inner, non-static class, so it can update login_get_code; cancelling it in onDestroy
     * keeps it from outliving the page.
     */
    private class CodeTimer extends CountDownTimer {
        public CodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59,400 ms left shows 59s.
            login_get_code.setText((millisUntilFinished / 1000) + "s后重新获取");
        }

        @Override
        public void onFinish() {
            // The button is re-enabled only here, after the full 60 s.
            login_get_code.setEnabled(true);
            login_get_code.setText("重新获取");
        }
    }
}
