/*
 * Collects a name and an ID card number for real-name verification, then picks the next step from
 * the stored user record's KYC status and signing flag. On start it registers with EventBus and
 * checks the storage, phone-state and camera permissions. Only when all three are held does it ask
 * the presenter for user info. onGetUserinfoSuccess stores that record and pre-fills both fields,
 * and until it stores a non-null record, Next stops at an error. Successful ID verification, and
 * an AuthEvent whose result is "success", both move on to AuthTwoActivity and close this screen.
 */
package com.elnenia.kxqd.view.activity;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.esign.esignsdk.EsignSdk;
import com.esign.esignsdk.data.AuthEvent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elnenia.base.utils.StringUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.AuthResult;
import com.elnenia.kxqd.bean.Userinfo;
import com.elnenia.kxqd.presenter.PersonalPresenter;
import com.elnenia.kxqd.presenter.impl.PersonalPresenterImpl;
import com.elnenia.kxqd.utils.AliLogUtil;
import com.elnenia.kxqd.utils.JudgeNumber;
import com.elnenia.kxqd.view.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class AuthActivity extends BaseActivity {

    private static final int REQUEST_CODE_PERMISSION = 11;

    @BindView(R.id.auth_name)
    EditText auth_name;
    @BindView(R.id.auth_id_card)
    EditText auth_id_card;

    /**
     * Read from the intent extra and defaults to 0. With 0, Next can route to other screens. With
     * any other value, Next only submits the ID check.
     */
    private int type;
    private PersonalPresenter mPresenter;
    /**
     * Stays null until onGetUserinfoSuccess stores a record. While it is null, Next shows an error
     * and does nothing else.
     */
    private Userinfo.DataBean mUserinfo;
    /**
     * All three permissions must be granted before the user info is requested.
     */
    private final String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA};

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_auth);
    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type", 0);
        // getPermissions calls mPresenter, so the presenter has to exist before that method runs.
        mPresenter = new PersonalPresenterImpl(this);
    }

    @Override
    protected void initData() {
        // Registering lets processResult receive AuthEvent. onDestroy removes the registration.
        EventBus.getDefault().register(this);
        getPermissions();
    }

    @Override
    protected void initTitle() {
        ImmersionBar.with(this).init();
    }

    @OnClick({R.id.auth_back, R.id.auth_name, R.id.auth_id_card, R.id.auth_next})
    public void onNextClick(View view) {
        switch (view.getId()) {

            case R.id.auth_back:
                finish();
                break;

            // Tapping either input field only records an analytics event. It does not validate
            // anything.
            case R.id.auth_name:
                AliLogUtil.setLog(AuthActivity.this, "点击输入姓名", "认证流程-实名认证", "姓名（输入框）", "");
                break;

            case R.id.auth_id_card:
                AliLogUtil.setLog(AuthActivity.this, "点击输入身份证", "认证流程-实名认证", "身份证（输入框）", "");
                break;

            case R.id.auth_next:
                AliLogUtil.setLog(AuthActivity.this, "下一步", "认证流程-实名认证", "下一步（按钮）", "");
                // The checks run in order: user record present, name non-empty, ID non-empty, ID
                // format valid. The first failure shows its message and stops the click.
                if (mUserinfo == null) {
                    showError("获取用户信息失败");
                    return;
                }
                if (StringUtil.isEmpty(auth_name.getText().toString())) {
                    showError("请输入姓名！");
                    return;
                }
                if (StringUtil.isEmpty(auth_id_card.getText().toString())) {
                    showError("请输入身份证号码！");
                    return;
                }
                if (!JudgeNumber.isIdNO(auth_id_card.getText().toString())) {
                    showError("请输入正确的身份证号码！");
                    return;
                }
                // For example, with type 0 and status 0, an is_sign of 1 opens AuthTwoActivity and
                // leaves this screen open, while any other is_sign submits the check. A non-zero
                // status opens PersonalVerifyInfoActivity and finishes this screen.
                if (type == 0) {
                    if (mUserinfo.getAdvanced_kyc_status() == 0) {
                        if (mUserinfo.getIs_sign() == 1) {
                            startActivity(AuthTwoActivity.class);
                        } else {
                            Map<String, String> map = new HashMap<>();
                            map.put("name", auth_name.getText().toString());
                            map.put("idcard", auth_id_card.getText().toString());
                            mPresenter.getIdcardVerify(map, type);
                        }
                    } else {
                        startActivity(PersonalVerifyInfoActivity.class);
                        finish();
                    }
                } else {
                    // When type is non-zero and the status is non-zero, Next does nothing after
                    // validation.
                    if (mUserinfo.getAdvanced_kyc_status() == 0) {
                        Map<String, String> map = new HashMap<>();
                        map.put("name", auth_name.getText().toString());
                        map.put("idcard", auth_id_card.getText().toString());
                        mPresenter.getIdcardVerify(map, type);
                    }
                }
                break;
        }
    }

    //获取电子签约url
    public void onGetESignUrlSuccess(String url) {
        EsignSdk.getInstance().startH5Activity(this, url);
    }

    /**
     * After a successful ID check, goes to the next step and removes this screen from the back
     * stack.
     */
    public void onIdcardVerifySuccess() {
        startActivity(AuthTwoActivity.class);
        finish();
    }

    //获取认证结果
    @Subscribe
    public void processResult(AuthEvent event) {
        // Parses the event's JSON text into an AuthResult. Only a res equal to "success" counts as
        // passed, and a null res falls to the error branch.
        AuthResult result = new Gson().fromJson(event.getResult(), new TypeToken<AuthResult>() {
        }.getType());
        if (TextUtils.equals(result.getRes(), "success")) {
            startActivity(AuthTwoActivity.class);
            finish();
        } else {
            showError("认证失败");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls the @AfterPermissionGranted method when
        // the whole request is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @AfterPermissionGranted(REQUEST_CODE_PERMISSION)
    public void getPermissions() {
        // If the permissions are already held, the user info is loaded at once. Otherwise the
        // request is made, and after a grant this method runs again and takes the first branch. If
        // the request is denied, the user info is never loaded.
        if (EasyPermissions.hasPermissions(this, perms)) {
            mPresenter.selectUserinfo();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "为了方便您能正常选择图片，需要获取储存权限", REQUEST_CODE_PERMISSION, perms);
        }
    }

    public void onGetUserinfoSuccess(Userinfo.DataBean mUserinfo) {
        // The record is stored even when null. The fields are filled only when the record is
        // present.
        this.mUserinfo = mUserinfo;
        if (mUserinfo != null) {
            auth_name.setText(mUserinfo.getFullname());
            auth_id_card.setText(this.mUserinfo.getCard_num());
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the EventBus registration made in initData before the activity is torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
