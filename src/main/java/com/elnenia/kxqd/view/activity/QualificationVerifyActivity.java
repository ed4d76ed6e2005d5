/*
 * Runs a qualification form that combines identity values passed in as extras with a city, an
 * organization name and address, and up to four supporting photos, then submits them all in one
 * request. initData reads the extras and closes the page if any identity value is missing, creates
 * the presenter and fills the form from the passed user info. Clicks open either the province page
 * (request 1) or the image picker (requests 2 to 5), and onActivityResult shows each chosen image
 * and uploads it through the presenter with type 4 to 7. The confirm button validates the form and
 * posts it with the stored token. Both back paths open the same exit dialog, which finishes with
 * RESULT_CANCELED.
 */
package com.elnenia.kxqd.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelectorActivity;
import com.elnenia.kxqd.R;

import g.f.a.q.e_2;
import g.m.a.a.j_2;
import g.m.a.a.p;
import g.m.a.a.x;
import shared.app.library.dialog.CustomDialog;
import shared.app.main.bean.City;
import shared.app.main.bean.UserInfo;
import shared.app.main.manager.account.UserManager;
import shared.app.main.presenter.BasePresenter;
import shared.app.main.presenter.impl.QualificationPresenter;
import shared.app.main.presenter.impl.SubmitCallback;
import shared.app.main.presenter.impl.UploadCallback;
import shared.app.main.ui.base.BaseActivity;
import shared.app.main.ui.loading.LoadingUtils;
import shared.app.main.ui.view.VerifyView;
import shared.app.main.ui.widget.common.titlebar.TitleBar;
import shared.helper.common.util.click.ClickUtils;
import shared.support.common.helper.RequestHelper;
import shared.tools.display.ScreenUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @description 资质验证Activity
 */
public class QualificationVerifyActivity extends BaseActivity implements VerifyView {

    /**
     * 身份证号
     */
    public String idCardNumber;

    /**
     * 真实姓名
     */
    public String realName;

    /**
     * 证件（身份证）正面照片
     */
    public String idCardFrontPath;

    /**
     * 证件（身份证）反面照片
     */
    public String idCardBackPath;

    /**
     * 证件（身份证）手持照片
     */
    public String idCardHandsPath;

    /**
     * 个人用户信息
     */
    public UserInfo userInfo;

    /**
     * Presenter层
     */
    public BasePresenter presenter;

    /**
     * 当前城市名称
     */
    @BindView(R.id.tv_city_name)
    public TextView mCityNameTv;

    /**
     * 所在机构名称
     */
    @BindView(R.id.tv_organization_name)
    public EditText mOrganizeNameTv;

    /**
     * 机构地址
     */
    @BindView(R.id.tv_organization_address)
    public EditText mOrganizeAddressTv;

    /**
     * 工卡
     */
    @BindView(R.id.iv_work_card)
    public ImageView mWordCardIv;

    /**
     * 营业执照
     */
    @BindView(R.id.iv_license)
    public ImageView mLicenseIv;

    /**
     * 劳动合同
     */
    @BindView(R.id.iv_labor_contract)
    public ImageView mLaborContractIv;

    /**
     * logo照片
     */
    @BindView(R.id.iv_logo_photo)
    public ImageView mLogoPhotoIv;

    /**
     * 工卡照片
     */
    public String cardPhoto4;

    /**
     * 营业执照照片
     */
    public String cardPhoto5;

    /**
     * 劳动合同照片
     */
    public String cardPhoto6;

    /**
     * logo照片
     */
    public String cardPhoto7;

    /**
     * 通知dialog
     */
    public CustomDialog dialog;

    @Override
    public void initTitleBar() {
        // The title bar's back click opens the exit dialog instead of closing the page.
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitle(R.string.loan_manager_verify);
        // The listener is assigned through the class-level params field before build() is called.
        TitleBar.params.onBackClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog();
            }
        };
        titleBar.build();
    }

    /**
     * 显示退出对话框
     */
    public void showExitDialog() {
        // Builds a fresh dialog view on each call, so each call creates a new dialog that replaces
        // the one held in the dialog field.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_view_no_title_tip, null);
        TextView text = (TextView) view.findViewById(R.id.tip_text);
        TextView cancel = (TextView) view.findViewById(R.id.ignore);
        TextView confirm = (TextView) view.findViewById(R.id.confirm);
        text.setText("还差一步就完成认证了，确定退出？");
        cancel.setText("取消");
        confirm.setText("确认");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null and isShowing check keeps a tap from dismissing a dialog that is
                // already closed.
                if (null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // RESULT_CANCELED tells the launching screen that the form was left without being
                // submitted.
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        CustomDialog.Builder builder = new CustomDialog.Builder(this, R.style.UnbundledAccountTipDialog);
        builder.params.contentView = view;
        builder.params.layoutResId = 0;
        // The width is 260 dp converted to pixels and cast to int. The height is -2, which Android
        // layout params treat as wrap content.
        builder.setWidthAndHeight((int) ScreenUtils.dp2px(260.0F), -2);
        // Because the dialog is not cancelable, only the two buttons can close it.
        builder.params.cancelable = false;
        // The shown dialog is stored so that both button handlers can dismiss it.
        dialog = builder.show();
    }

    /**
     * 上传图片到云端
     */
    public void uploadFile(String filePath, int type) {
        // The map carries the local file path under "file" and the photo slot number (4 to 7)
        // under "type".
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("file", filePath);
        paramsMap.put("type", type);
        // Expects presenter to be the QualificationPresenter created in initData, and expects its
        // view to be this activity type, which the cast requires.
        QualificationPresenter qualificationPresenter = (QualificationPresenter) presenter;
        QualificationVerifyActivity view = (QualificationVerifyActivity) qualificationPresenter.view;
        LoadingUtils.showLoading(view);
        // UploadCallback gets the same type number that was put in the map, along with the
        // presenter.
        qualificationPresenter.repository.uploadFile(paramsMap, new UploadCallback(qualificationPresenter, type));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch requires RESULT_OK and non-null data, so a cancelled pick leaves the fields
        // and views unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && null != data) {
            City city = (City) data.getSerializableExtra("extra_select_city");
            // The province page returns its choice as a City under "extra_select_city". Only its
            // name is shown, and that text is what the confirm step sends as kyc_city.
            mCityNameTv.setText(city.getName());
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK && null != data) {
            // 图片选择结果回调
            List<g.m.a.a.e0.b_2> selectList = j_2.a(data);
            // Only the first selected item is used. An empty list does nothing.
            if (selectList.size() > 0) {
                g.m.a.a.e0.b_2 localMedia = selectList.get(0);
                String path;
                // 按选择结果的标记在两个路径中取一个
                if (localMedia.l) {
                    path = localMedia.c;
                } else {
                    path = localMedia.b;
                }
                g.f.a.b_2.g(this).o(path).x(mWordCardIv);
                // The request code maps to the upload type as requestCode + 2, so a work card
                // picked with code 2 is uploaded as type 4. The other branches give 3→5 for the
                // license, 4→6 for the labor contract and 5→7 for the logo.
                uploadFile(path, 4);
            }
        } else if (requestCode == 3 && resultCode == Activity.RESULT_OK && null != data) {
            // Same steps as the work-card branch, but the result goes to the license image and is
            // uploaded as type 5.
            List<g.m.a.a.e0.b_2> selectList = j_2.a(data);
            if (selectList.size() > 0) {
                g.m.a.a.e0.b_2 localMedia = selectList.get(0);
                String path;
                if (localMedia.l) {
                    path = localMedia.c;
                } else {
                    path = localMedia.b;
                }
                g.f.a.b_2.g(this).o(path).x(mLicenseIv);
                uploadFile(path, 5);
            }
        } else if (requestCode == 4 && resultCode == Activity.RESULT_OK && null != data) {
            // Same steps for the labor contract image, uploaded as type 6.
            List<g.m.a.a.e0.b_2> selectList = j_2.a(data);
            if (selectList.size() > 0) {
                g.m.a.a.e0.b_2 localMedia = selectList.get(0);
                String path;
                if (localMedia.l) {
                    path = localMedia.c;
                } else {
                    path = localMedia.b;
                }
                g.f.a.b_2.g(this).o(path).x(mLaborContractIv);
                uploadFile(path, 6);
            }
        } else if (requestCode == 5 && resultCode == Activity.RESULT_OK && null != data) {
            // Same steps for the logo image, uploaded as type 7.
            List<g.m.a.a.e0.b_2> selectList = j_2.a(data);
            if (selectList.size() > 0) {
                g.m.a.a.e0.b_2 localMedia = selectList.get(0);
                String path;
                if (localMedia.l) {
                    path = localMedia.c;
                } else {
                    path = localMedia.b;
                }
                g.f.a.b_2.g(this).o(path).x(mLogoPhotoIv);
                uploadFile(path, 7);
            }
        }
    }

    /**
     * One handler serves all six bound views. The request codes passed here must match the
     * branches in onActivityResult.
     */
    @OnClick({R.id.city_view, R.id.work_card, R.id.license, R.id.labor_contract, R.id.logo_photo,
            R.id.verify_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.city_view:
                // 选择省市
                openActivityForResult(ProvinceActivity.class, null, 1);
                break;
            case R.id.work_card:
                // 选择图片
                openImagePicker(2);
                break;
            case R.id.license:
                // 选择图片
                openImagePicker(3);
                break;
            case R.id.labor_contract:
                // 选择图片
                openImagePicker(4);
                break;
            case R.id.logo_photo:
                // 选择图片
                openImagePicker(5);
                break;
            case R.id.verify_confirm:
                // 提交认证
                boolean isPass = false;
                String toastMsg = "";
                // The checks run in order and stop at the first failure, so only one message is
                // shown. For example, with the city filled and the organization name empty, the
                // toast shows that field's hint, whatever the later fields hold.
                if (TextUtils.isEmpty(mCityNameTv.getText())) {
                    toastMsg = getResources().getString(R.string.your_city_hint);
                } else if (TextUtils.isEmpty(mOrganizeNameTv.getText())) {
                    toastMsg = mOrganizeNameTv.getHint().toString();
                } else if (TextUtils.isEmpty(mOrganizeAddressTv.getText())) {
                    toastMsg = mOrganizeAddressTv.getHint().toString();
                } else if (TextUtils.isEmpty(cardPhoto4) && TextUtils.isEmpty(cardPhoto5) && TextUtils.isEmpty(cardPhoto6)
                        && TextUtils.isEmpty(cardPhoto7)) {
                    // The photo rule passes if any one of the four photo values is non-empty. For
                    // example, a form with only cardPhoto6 set is accepted.
                    toastMsg = getResources().getString(R.string.upload_organization_relationship);
                } else {
                    isPass = true;
                }
                if (!isPass) {
                    ScreenUtils.showToast(this, toastMsg);
                    return;
                }
                // 提交信息到云端
                HashMap<String, Object> paramsMap = new HashMap<>();
                // The identity values come straight from the extras, which initData already
                // required to be non-empty.
                paramsMap.put("fullname", realName);
                paramsMap.put("card_num", idCardNumber);
                paramsMap.put("card_photo1", idCardFrontPath);
                paramsMap.put("card_photo2", idCardBackPath);
                paramsMap.put("card_photo3", idCardHandsPath);
                paramsMap.put("kyc_city", mCityNameTv.getText().toString());
                paramsMap.put("kyc_organization", mOrganizeNameTv.getText().toString());
                paramsMap.put("kyc_address", mOrganizeAddressTv.getText().toString());
                // Photo keys are added only when their value is non-empty, so unused slots are
                // left out of the request rather than sent as empty strings.
                if (!TextUtils.isEmpty(cardPhoto4)) {
                    paramsMap.put("card_photo4", cardPhoto4);
                }
                if (!TextUtils.isEmpty(cardPhoto5)) {
                    paramsMap.put("card_photo5", cardPhoto5);
                }
                if (!TextUtils.isEmpty(cardPhoto6)) {
                    paramsMap.put("card_photo6", cardPhoto6);
                }
                if (!TextUtils.isEmpty(cardPhoto7)) {
                    paramsMap.put("card_photo7", cardPhoto7);
                }
                QualificationPresenter qualificationPresenter = (QualificationPresenter) presenter;
                QualificationVerifyActivity view = (QualificationVerifyActivity) qualificationPresenter.view;
                // The loading indicator is shown before the request is sent. Hiding it is left to
                // the callback.
                LoadingUtils.showLoading(view);
                SubmitCallback callback = new SubmitCallback(qualificationPresenter);
                // Creates the submit request against the fixed auth endpoint. Nothing is sent
                // until the headers and parameters have been applied.
                g.n.a.j.b_2 request = new g.n.a.j.b_2<>("https://app.example/api/mobile/customer/auth/add");
                String token = UserManager.INSTANCE.getToken();
                // The token from UserManager is passed under the header name "Json-Web-Token",
                // together with the form map, to RequestHelper.
                RequestHelper.applyHeaderAndParams(request.j_3, "Json-Web-Token", token, paramsMap, request);
                request.a(callback);
                break;
            default:
                break;
        }
    }

    /**
     * 打开图片选择页面，结果按requestCode回调
     */
    private void openImagePicker(int requestCode) {
        // Only the activity reference holds a real object. The fragment reference wraps null, so
        // the activity branch below is the one that starts the picker.
        WeakReference<Activity> activityReference = new WeakReference<>(this);
        WeakReference<Fragment> fragmentReference = new WeakReference<>(null);
        // The config is read from a static field, so these writes change the shared instance for
        // any later reader, not just this page.
        g.m.a.a.b0.a config = g.m.a.a.b0.a.b_2.a;
        // 先写入默认值，再覆盖为本页使用的选项
        config.b = 1;
        config.c = false;
        config.g_4 = x.picture_default_style;
        config.h = 2;
        config.i = 9;
        config.j = 0;
        config.k = 1;
        config.l = 90;
        config.m = 0;
        config.n = 0;
        config.o = 60;
        config.p = 100;
        config.q = 4;
        config.r = 0;
        config.s = 0;
        config.z = false;
        config.t = 0;
        config.u = 0;
        config.w = 0;
        config.x = 0;
        config.A = true;
        config.B = false;
        config.C = true;
        config.D = true;
        config.E = true;
        config.F = false;
        config.G = false;
        config.H = false;
        config.I = false;
        config.J = false;
        config.K = true;
        config.L = true;
        config.M = true;
        config.N = true;
        config.O = true;
        config.P = false;
        config.Q = true;
        config.y = true;
        config.R = true;
        config.d = "";
        config.e = "";
        config.f = ".JPEG";
        config.v = 0.5F;
        config.S = new ArrayList<>();
        // Fields written in both blocks keep the later value. For example, f ends as ".png"
        // instead of ".JPEG", l ends as 50 instead of 90, h ends as 1 instead of 2, and g_4 ends
        // as this page's picker style.
        config.b = 1;
        config.g_4 = R.style.ImagePickerDefaultStyle;
        config.q = 4;
        config.h = 1;
        config.C = true;
        config.A = true;
        config.f = ".png";
        config.y = true;
        config.v = 0.5F;
        config.z = true;
        config.M = true;
        config.B = false;
        config.P = true;
        config.l = 50;
        config.p = 100;
        config.Q = true;
        // The double-click guard runs after the config writes, so a rejected fast tap still leaves
        // the shared config updated.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        // Launching stops if the activity is no longer held by the weak reference.
        Activity activity = activityReference.get();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, PictureSelectorActivity.class);
        Fragment fragment = fragmentReference.get();
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
        // p.a5 is passed as the enter animation, and 0 means the exit has no animation.
        activity.overridePendingTransition(p.a5, 0);
    }

    @Override
    public void onBackPressed() {
        // System back goes through the same confirmation dialog. The superclass is not called, so
        // the page closes only through the dialog's confirm button.
        showExitDialog();
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        // The layout must contain every id used by the @BindView fields and the @OnClick handler.
        setContentView(R.layout.activity_qualification_verify);
    }

    @Override
    public void initData() {
        // If the extras are null, all identity fields stay null and the check below closes the
        // page.
        Bundle intent = getIntent().getExtras();
        if (null != intent) {
            realName = intent.getString("extra_realname");
            idCardNumber = intent.getString("extra_idcard_number");
            idCardFrontPath = intent.getString("extra_idcard_front_path");
            idCardBackPath = intent.getString("extra_idcard_back_path");
            idCardHandsPath = intent.getString("extra_idcard_hands_path");
            userInfo = (UserInfo) intent.getSerializable("extra_userinfo");
        }
        // Any empty or missing identity value shows an error toast and finishes the page before
        // the presenter is created or the form is filled. The user info is optional and is not
        // checked here.
        if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(idCardNumber) || TextUtils.isEmpty(idCardFrontPath)
                || TextUtils.isEmpty(idCardBackPath) || TextUtils.isEmpty(idCardHandsPath)) {
            ScreenUtils.showToast(this, "参数错误");
            finish();
            return;
        }
        presenter = new QualificationPresenter(this);
        if (null != userInfo) {
            // 无论什么状态都显示
            mCityNameTv.setText(userInfo.getCity());
            mOrganizeNameTv.setText(userInfo.getOrganizeName());
            mOrganizeAddressTv.setText(userInfo.getOrganizeAddress());
            // Each stored photo value is kept as it was received, so submitting again sends it
            // back unchanged. For display only, it is prefixed with the static file base address.
            if (!TextUtils.isEmpty(userInfo.getCardPhoto4())) {
                cardPhoto4 = userInfo.getCardPhoto4();
                g.f.a.b_2.g(this).o("https://app.example/static/" + userInfo.getCardPhoto4()).a(e_2.t(R.drawable.icon_upload_image_camera)).x(mWordCardIv);
            }
            if (!TextUtils.isEmpty(userInfo.getCardPhoto5())) {
                cardPhoto5 = userInfo.getCardPhoto5();
                g.f.a.b_2.g(this).o("https://app.example/static/" + userInfo.getCardPhoto5()).a(e_2.t(R.drawable.icon_upload_image_camera)).x(mLicenseIv);
            }
            if (!TextUtils.isEmpty(userInfo.getCardPhoto6())) {
                cardPhoto6 = userInfo.getCardPhoto6();
                g.f.a.b_2.g(this).o("https://app.example/static/" + userInfo.getCardPhoto6()).a(e_2.t(R.drawable.icon_upload_image_camera)).x(mLaborContractIv);
            }
            if (!TextUtils.isEmpty(userInfo.getCardPhoto7())) {
                cardPhoto7 = userInfo.getCardPhoto7();
                g.f.a.b_2.g(this).o("https://app.example/static/" + userInfo.getCardPhoto7()).a(e_2.t(R.drawable.icon_upload_image_camera)).x(mLogoPhotoIv);
            }
        }
    }

    @Override
    public void initListener() {

    }

    /**
     * Builds the extras that initData reads. The key strings must match those in initData.
     * userInfo may be null, in which case initData skips filling the form.
     */
    public static Bundle buildArguments(String realName, String number, String frontPath, String backPath,
                                        String handsPath, UserInfo userInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_realname", realName);
        bundle.putString("extra_idcard_number", number);
        bundle.putString("extra_idcard_front_path", frontPath);
        bundle.putString("extra_idcard_back_path", backPath);
        bundle.putString("extra_idcard_hands_path", handsPath);
        bundle.putSerializable("extra_userinfo", userInfo);
        return bundle;
    }
}
