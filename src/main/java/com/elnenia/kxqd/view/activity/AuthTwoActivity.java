/*
 * Drives the occupational-verification step: the user picks a grab-order city, types an
 * organization name and address, and supplies four photos before submitting. Each photo slot
 * number (1 to 4) serves both as the picker request code and as the upload slot index.
 * onActivityResult previews the chosen file, uploadImageSuccess hands it to the presenter, and
 * onUploadFileSuccess stores the returned string in the matching field. next() checks every input
 * in a fixed order and passes one map to mPresenter.getAuthSave. Widget fields are filled by
 * AuthTwoActivity_ViewBinding and mPresenter is created in initData, so both must exist before any
 * click handler runs.
 */
package com.elnenia.kxqd.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.elnenia.base.utils.ActivityController;
import com.gyf.immersionbar.ImmersionBar;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.City;
import com.elnenia.kxqd.presenter.PersonalPresenter;
import com.elnenia.kxqd.presenter.impl.PersonalPresenterImpl;
import com.elnenia.kxqd.utils.AliLogUtil;
import com.elnenia.kxqd.utils.GlideEngine;
import com.elnenia.kxqd.view.base.BaseActivity;
import com.elnenia.kxqd.view.dialog.CallPhoneDialog;
import com.elnenia.kxqd.view.iview.IKxIDCardVerify2View;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 认证
 */
public class AuthTwoActivity extends BaseActivity implements IKxIDCardVerify2View {

    /**
     * Request codes double as slot numbers: getPic(n) uses n as the request code, and the result
     * branch for n passes n to uploadImageSuccess, e.g. 2 → mIdcardBackIv → idcardBackInterPath →
     * card_photo5.
     */
    private final static int REQUEST_CODE_PICK_IDCARD_FRONT = 1;
    private final static int REQUEST_CODE_PICK_IDCARD_BACK = 2;
    private final static int REQUEST_CODE_PICK_IDCARD_HANDS = 3;
    private final static int REQUEST_CODE_PICK_IDCARD_LOGO = 4;

    /**
     * Each photo ImageView shows the preview once a file is picked, and its matching *_logo
     * placeholder icon is hidden at the same moment.
     */
    @BindView(R.id.idcard_front)
    ImageView mIdcardFrontIv; // 工牌或名片
    @BindView(R.id.idcard_back)
    ImageView mIdcardBackIv; // 公司营业执照
    @BindView(R.id.idcard_hand)
    ImageView mIdcardHandIv; // 公司劳务合同/在职证明
    @BindView(R.id.idcard_logo)
    ImageView idcard_logo; // Logo墙合照
    @BindView(R.id.auth_two_address)
    TextView auth_two_address; //认证抢单城市
    @BindView(R.id.personal_two_name)
    EditText personal_two_name; //所在机构名称
    @BindView(R.id.idcard_front_logo)
    ImageView idcard_front_logo; // 工牌或名片Icon
    @BindView(R.id.idcard_back_logo)
    ImageView idcard_back_logo; // 公司营业执照Icon
    @BindView(R.id.idcard_hand_logo)
    ImageView idcard_hand_logo; // 公司劳务合同/在职证明Icon
    @BindView(R.id.idcard_logo_logo)
    ImageView idcard_logo_logo; // Logo墙合照Icon
    @BindView(R.id.personal_two_adree)
    EditText personal_two_adree; //机构地址

    /**
     * These hold the strings reported through onUploadFileSuccess, not the local file paths; each
     * stays null until that callback runs for its slot, and next() refuses to submit while any of
     * them is empty.
     */
    private String idcardFrontInterPath;
    private String idcardBackInterPath;
    private String idcardHandsInterPath;
    private String idcardLogoInterPath;
    /**
     * Created in initData with this activity as its view; uploads, the final save and the
     * service-phone lookup all go through it.
     */
    private PersonalPresenter mPresenter;
    private int type;
    /**
     * Kept apart from the photo codes 1 to 4 so a city result is never handled as a photo result.
     */
    private static final int REQUEST_CODE_CHOOSE_CITY = 17;
    private final static int REQUEST_CODE_PERMISSION = 11;


    @Override
    protected void initView() {
    }

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_auth_two);
    }

    @Override
    protected void initData() {
        mPresenter = new PersonalPresenterImpl(this);
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void initTitle() {
        ImmersionBar.with(this).init();
    }

    @OnClick({R.id.personal_two_name, R.id.personal_two_adree, R.id.auth_two_back, R.id.auth_two_address, R.id.idcard_front, R.id.idcard_back, R.id.idcard_hand, R.id.next_step, R.id.idcard_logo, R.id.auth_two_phone})
    public void onClick(View view) {
        // Every branch logs the tap through AliLogUtil before acting; the two text-field branches
        // only log, since the EditText handles the typing itself.
        switch (view.getId()) {
            case R.id.auth_two_address:
                AliLogUtil.setLog(this, "点击输入认证城市", "认证流程-职业认证", "认证城市（输入框）", "");
                // ProvinceActivity gets type 1, and its pick returns under
                // REQUEST_CODE_CHOOSE_CITY, where the city name is written into auth_two_address.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                startActivity(ProvinceActivity.class, bundle, REQUEST_CODE_CHOOSE_CITY);
                break;
            case R.id.auth_two_back:
                finish();
                break;
            case R.id.auth_two_phone:
                AliLogUtil.setLog(this, "点击拨打客服热线", "认证流程-职业认证", "拨打客服热线", "");
                //打电话
                mPresenter.serverPhone();
                break;
            case R.id.idcard_back:
                AliLogUtil.setLog(this, "点击上传公司iogo", "认证流程-职业认证", "公司iogo（照片）", "");
                getPic(2);
                break;
            case R.id.idcard_front:
                AliLogUtil.setLog(this, "点击上传劳动合同", "认证流程-职业认证", "劳动合同在职证明（照片）", "");
                getPic(1);
                break;
            case R.id.idcard_hand:
                AliLogUtil.setLog(this, "点击上传工牌", "认证流程-职业认证", "工牌或名牌（照片）", "");
                getPic(3);
                break;
            case R.id.idcard_logo:
                AliLogUtil.setLog(this, "点击上传公司营业执照", "认证流程-职业认证", "公司营业执照（照片）", "");
                getPic(4);
                break;
            case R.id.next_step:
                AliLogUtil.setLog(this, "点击提交审核按钮", "认证流程-职业认证", "提交审核（按钮）", "");
                next();
                break;
            case R.id.personal_two_adree:
                AliLogUtil.setLog(this, "点击输入机构地址", "认证流程-职业认证", "机构地址（输入框）", "");
                break;
            case R.id.personal_two_name:
                AliLogUtil.setLog(this, "点击输入公司名称", "认证流程-职业认证", "公司名称（输入框）", "");
                break;
        }
    }

    /**
     * 选择照片
     */
    private void getPic(int type) {
        // Opens a single-image gallery with a camera button, compression on and cropping off;
        // forResult(type) makes the slot number the request code that onActivityResult switches
        // on.
        PictureSelector.create(AuthTwoActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.ImagePickerDefaultStyle)// 主题样式设置
                .imageSpanCount(4)
                .selectionMode(1)// 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(true) // 是否显示拍照按钮
                .imageFormat(".png")
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .hideBottomControls(true)
                .isGif(false)
                .previewEggs(true)
                .cropCompressQuality(50)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .rotateEnabled(true)
                .isDragFrame(false)
                .forResult(type);
    }

    /**
     * 提交
     */
    private void next() {
        // Checks run in screen order and stop at the first gap, so only one error shows per tap;
        // e.g. a chosen city with an empty organization name reports the name message and never
        // reaches the photo checks. Text is not trimmed, so a value made only of spaces passes.
        if (TextUtils.isEmpty(auth_two_address.getText().toString())) {
            showError("请选择认证抢单城市！");
            return;
        }
        if (TextUtils.isEmpty(personal_two_name.getText().toString())) {
            showError("请填写在职机构名称！");
            return;
        }
        if (TextUtils.isEmpty(personal_two_adree.getText().toString())) {
            showError("请填写在职机构地址！");
            return;
        }
        if (TextUtils.isEmpty(idcardFrontInterPath)) {
            showError("请上传工牌或名片！");
            return;
        }
        if (TextUtils.isEmpty(idcardBackInterPath)) {
            showError("请上传所在机构公司营业执照！");
            return;
        }
        if (TextUtils.isEmpty(idcardHandsInterPath)) {
            showError("请上传所在机构公司劳务合同/在职证明！");
            return;
        }
        if (TextUtils.isEmpty(idcardHandsInterPath)) {
            showError("请上传所在机构公司劳务合同/在职证明！");
            return;
        }

        if (TextUtils.isEmpty(idcardLogoInterPath)) {
            showError("请上传所在机构Logo墙合照！");
            return;
        }

        // type is sent as the constant 0, and the photo keys card_photo4 to card_photo7 take the
        // strings stored for slots 1 to 4.
        Map<String, Object> map = new HashMap<>();
        map.put("type", 0);
        map.put("city", auth_two_address.getText().toString());
        map.put("kyc_organization", personal_two_name.getText().toString());
        map.put("kyc_address", personal_two_adree.getText().toString());
        map.put("card_photo4", idcardFrontInterPath); //工牌或名片
        map.put("card_photo5", idcardBackInterPath); //公司营业执照
        map.put("card_photo6", idcardHandsInterPath); //劳务合同
        map.put("card_photo7", idcardLogoInterPath); //logo墙合照
        mPresenter.getAuthSave(map);
    }


    /**
     * Cleanup is tied to the end of this screen, so picked files stay available for preview and
     * upload while it is open; it runs before the superclass teardown.
     */
    @Override
    protected void onDestroy() {
        // 清除缓存
        PictureFileUtils.deleteCacheDirFile(this, PictureMimeType.ofImage());
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code fall to default and are ignored.
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE_CITY: {
                // A cancelled pick or missing data leaves the previous city text unchanged.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The extra is cast and used without a null check, so the chooser must put a
                    // City.DataBean under extra_select_city whenever it returns RESULT_OK.
                    City.DataBean dataBean = (City.DataBean) data.getSerializableExtra("extra_select_city");
                    auth_two_address.setText(dataBean.getName());
                }
                break;
            }

            case REQUEST_CODE_PICK_IDCARD_FRONT:
                // A cancelled picker leaves the slot's old preview and stored string untouched, so
                // a slot is only replaced on a successful pick.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first item is used, matching selectionMode(1).
                    if (selectList != null && selectList.size() > 0) {
                        LocalMedia media = selectList.get(0);
                        String path = "";
                        // Because compress(true) is set, the compressed file is preferred; the
                        // original path is the fallback when no compressed copy exists.
                        if (media.isCompressed()) {
                            path = media.getCompressPath();
                        } else {
                            path = media.getPath();
                        }
                        Glide.with(this).load(path).into(mIdcardFrontIv);
                        // The upload starts right after the preview, so idcardFrontInterPath keeps
                        // its old value until onUploadFileSuccess reports slot 1; a submit before
                        // then fails the photo check.
                        uploadImageSuccess(path, 1);
                        idcard_front_logo.setVisibility(View.GONE);
                    }
                }
                break;

            case REQUEST_CODE_PICK_IDCARD_BACK:
                // Same steps as slot 1, for slot 2: preview into mIdcardBackIv, upload as slot 2,
                // hide its placeholder.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() > 0) {
                        LocalMedia media = selectList.get(0);
                        String path = "";
                        if (media.isCompressed()) {
                            path = media.getCompressPath();
                        } else {
                            path = media.getPath();
                        }
                        Glide.with(this).load(path).into(mIdcardBackIv);
                        uploadImageSuccess(path, 2);
                        idcard_back_logo.setVisibility(View.GONE);
                    }
                }
                break;

            case REQUEST_CODE_PICK_IDCARD_HANDS:
                // Same steps as slot 1, for slot 3: preview into mIdcardHandIv, upload as slot 3,
                // hide its placeholder.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() > 0) {
                        LocalMedia media = selectList.get(0);
                        String path = "";
                        if (media.isCompressed()) {
                            path = media.getCompressPath();
                        } else {
                            path = media.getPath();
                        }
                        Glide.with(this).load(path).into(mIdcardHandIv);
                        uploadImageSuccess(path, 3);
                        idcard_hand_logo.setVisibility(View.GONE);
                    }
                }
                break;

            case REQUEST_CODE_PICK_IDCARD_LOGO:
                // Same steps as slot 1, for slot 4: preview into idcard_logo, upload as slot 4,
                // hide its placeholder.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() > 0) {
                        LocalMedia media = selectList.get(0);
                        String path = "";
                        if (media.isCompressed()) {
                            path = media.getCompressPath();
                        } else {
                            path = media.getPath();
                        }
                        Glide.with(this).load(path).into(idcard_logo);
                        uploadImageSuccess(path, 4);
                        idcard_logo_logo.setVisibility(View.GONE);
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * 根据path上传
     *
     * @param path 照片路径
     * @param i    1工牌，2公司营业执照/营业执照，3机构公司劳务合同/在职证明（拍照）,4Logo墙合照
     */
    public void uploadImageSuccess(String path, int i) {
        // The local path goes under the uploads key, and i is passed along unchanged;
        // onUploadFileSuccess uses the same 1 to 4 numbering to pick the field.
        Map<String, Object> map = new HashMap<>();
        map.put("uploads", path);
        mPresenter.uploadImage(map, i);
    }

    /**
     * MainActivity is started with type 4 before ActivityController.finishAll() is called.
     */
    public void onSubmitVerifySuccess() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 4);
        startActivity(MainActivity.class, bundle);
        ActivityController.finishAll();
    }

    /**
     * Passes the phone string and this activity to CallPhoneDialog.buildCallPhoneDialog.
     */
    public void onServerPhoneSuccess(String phone) {
        CallPhoneDialog.buildCallPhoneDialog(this, phone);
    }

    @Override
    public void onUploadFileSuccess(String str, int i) {
        // Slot numbers match those given to uploadImageSuccess: 1 front, 2 back, 3 hand, 4 logo;
        // any other value is ignored, and a second upload for a slot overwrites the earlier
        // string.
        switch (i) {
            case 1:
                idcardFrontInterPath = str;
                break;
            case 2:
                idcardBackInterPath = str;
                break;
            case 3:
                idcardHandsInterPath = str;
                break;
            case 4:
                idcardLogoInterPath = str;
                break;
        }

    }
}
