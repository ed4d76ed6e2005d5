/*
 * Shows the user's verification profile (name, status, city, company and four document images) and
 * lets the user preview an image full screen or start verification again. initData creates a
 * VerifyInfoPresenterImpl bound to this view and asks it for the user info; results come back
 * through onGetUserinfoSuccess, which stores them in mUserinfo and fills the page. Until then
 * mUserinfo is null and image clicks do nothing. The go-verify label opens a confirmation dialog
 * whose confirm button calls the presenter's againAuth, while this class's own againAuth posts a
 * refresh event, opens AuthTwoActivity and closes this screen.
 */
package com.elnenia.kxqd.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elnenia.base.dialog.ApplicationDialog;
import com.elnenia.base.utils.DisplayUtil;
import com.elnenia.imagepreview.ImagePreviewAndEditActivity;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.Userinfo;
import com.elnenia.kxqd.presenter.VerifyInfoPresenter;
import com.elnenia.kxqd.presenter.impl.VerifyInfoPresenterImpl;
import com.elnenia.kxqd.utils.SPreferencesUtil;
import com.elnenia.kxqd.view.base.BaseActivity;
import com.elnenia.kxqd.view.iview.IKxVerifyInfoView;
import com.elnenia.kxqd.view.widget.navigation.NavigationBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class PersonalVerifyInfoActivity extends BaseActivity implements IKxVerifyInfoView {

    @BindView(R.id.user_avatar)
    ImageView mUserAvatarIv;

    @BindView(R.id.realname)
    TextView mRealnameTv;
    @BindView(R.id.verify_status_icon)
    ImageView mVerifyStatusIconIv;
    @BindView(R.id.verify_status_text)
    TextView mVerifyStatusTextTv;
    @BindView(R.id.city_name)
    TextView mCityNameTv;
    @BindView(R.id.company_name)
    TextView mCompanyNameTv;
    @BindView(R.id.company_address)
    TextView mCompanyAddressTv;
    @BindView(R.id.go_verify)
    TextView mGoVerifyTv;
    @BindView(R.id.work_card)
    ImageView mWordCardIv;
    @BindView(R.id.license)
    ImageView mLicenseIv;
    @BindView(R.id.labor_contract)
    ImageView mLaborContractIv;
    @BindView(R.id.logo_photo)
    ImageView mLogoPhotoIv;

    /**
     * Created in initData and used both to load the user info and to request re-verification from
     * the dialog.
     */
    private VerifyInfoPresenter mPresenter;
    /**
     * Stays null until onGetUserinfoSuccess delivers a non-null value; the click handlers check it
     * before building preview URLs.
     */
    private Userinfo.DataBean mUserinfo;

    /**
     * Holds the last dialog built by buildRzDialog; it is replaced on each go-verify click and
     * read by both dialog buttons to dismiss it.
     */
    private ApplicationDialog mRzDialog;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_personal_verify_info);
    }

    @Override
    protected void initData() {
        // The presenter gets this activity as its IKxVerifyInfoView so it can call back into
        // onGetUserinfoSuccess.
        mPresenter = new VerifyInfoPresenterImpl(this);

        selectUserinfo();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initTitle() {
        new NavigationBar.Builder(this)
                .setTitle(R.string.verify_info)
                .builder();
    }

    @OnClick({R.id.work_card, R.id.license, R.id.labor_contract, R.id.logo_photo, R.id.go_verify})
    public void onClick(View view) {
        // All five bound views share this handler, so the action is chosen by view id.
        switch (view.getId()) {
            case R.id.work_card:
                // A click before data arrives, or on a document with no stored file name, is
                // ignored rather than opening a preview whose URL is only the base prefix.
                if (null == mUserinfo || TextUtils.isEmpty(mUserinfo.getCard_photo4())) {
                    return;
                }
                // The preview screen takes a list of URLs; here it holds one entry, the file name
                // appended to the fixed base URL.
                ArrayList<String> workCards = new ArrayList<>();
                workCards.add("http://files.example/static/" + mUserinfo.getCard_photo4());
                startActivity(ImagePreviewAndEditActivity.class, ImagePreviewAndEditActivity.setBundle(2, workCards, 0));
                break;
            case R.id.license:
                if (null == mUserinfo || TextUtils.isEmpty(mUserinfo.getCard_photo5())) {
                    return;
                }
                ArrayList<String> licenses = new ArrayList<>();
                licenses.add("http://files.example/static/" + mUserinfo.getCard_photo5());
                startActivity(ImagePreviewAndEditActivity.class, ImagePreviewAndEditActivity.setBundle(2, licenses, 0));
                break;
            case R.id.labor_contract:
                if (null == mUserinfo || TextUtils.isEmpty(mUserinfo.getCard_photo6())) {
                    return;
                }
                ArrayList<String> contracts = new ArrayList<>();
                contracts.add("http://files.example/static/" + mUserinfo.getCard_photo6());
                startActivity(ImagePreviewAndEditActivity.class, ImagePreviewAndEditActivity.setBundle(2, contracts, 0));
                break;
            case R.id.logo_photo:
                if (null == mUserinfo || TextUtils.isEmpty(mUserinfo.getCard_photo7())) {
                    return;
                }
                ArrayList<String> logos = new ArrayList<>();
                logos.add("http://files.example/static/" + mUserinfo.getCard_photo7());
                startActivity(ImagePreviewAndEditActivity.class, ImagePreviewAndEditActivity.setBundle(2, logos, 0));
                break;
            case R.id.go_verify://重新认证
                buildRzDialog();
                break;
        }
    }

    /**
     * 重新认证
     */
    public void againAuth() {
        // Posting a plain String means any EventBus subscriber taking a String receives it and has
        // to compare its value.
        EventBus.getDefault().post("event_refresh_mine");//刷新我的界面
        startActivity(AuthTwoActivity.class);
        // Finishing removes this screen, so pressing back from AuthTwoActivity does not return to
        // the old verification status.
        finish();
    }

    @Override
    public void onGetUserinfoSuccess(Userinfo.DataBean userinfo) {
        // The value is stored even when null, which drops previously loaded info for the click
        // guards, but the views are repainted only for a non-null value.
        mUserinfo = userinfo;
        if (null != mUserinfo) {
            fillPage();
        }
    }

    /**
     * 获取个人认证信息
     */
    private void selectUserinfo() {
        mPresenter.selectUserinfo();
    }

    /**
     * 填充页面
     */
    private void fillPage() {
        // The avatar URL is the fixed base prefix plus the stored file name, and the default
        // avatar drawable shows while it loads.
        Glide.with(this).load("http://files.example/static/" + mUserinfo.getAvatar())
                .apply(RequestOptions.placeholderOf(R.drawable.ttqd_icon_default_avatar))
                .into(mUserAvatarIv);
        // The display name falls back in order: full name, then the user info's mobile number,
        // then the telephone kept by SPreferencesUtil; for example, an empty full name and an
        // empty mobile show the stored telephone.
        if (!TextUtils.isEmpty(mUserinfo.getFullname())) {
            mRealnameTv.setText(mUserinfo.getFullname());
        } else {
            if (!TextUtils.isEmpty(mUserinfo.getMobile())) {
                mRealnameTv.setText(mUserinfo.getMobile());
            } else {
                mRealnameTv.setText(SPreferencesUtil.getInstance().getTelephone());
            }
        }
        //认证状态
        switch (mUserinfo.getAdvanced_kyc_status()) {
            case 1://1通过
                mVerifyStatusTextTv.setText("已认证成功");
                mVerifyStatusIconIv.setImageResource(R.drawable.verify_success);
                mGoVerifyTv.setVisibility(View.VISIBLE);
                mGoVerifyTv.setText("重新认证");
                break;
            case 2://2审核中
                mVerifyStatusTextTv.setText("认证审核中");
                mVerifyStatusIconIv.setImageResource(R.drawable.verify_ing);
                mGoVerifyTv.setVisibility(View.GONE);
                break;
            case 3://3失败
                mVerifyStatusTextTv.setText(R.string.verify_failed);
                mVerifyStatusIconIv.setImageResource(R.drawable.verify_fail);
                mGoVerifyTv.setVisibility(View.VISIBLE);
                mGoVerifyTv.setText("重新认证");
                break;
            default://默认未认证
                mVerifyStatusTextTv.setText(R.string.not_verify);
                mVerifyStatusIconIv.setImageResource(R.drawable.verify_fail);
                mGoVerifyTv.setVisibility(View.VISIBLE);
                mGoVerifyTv.setVisibility(View.GONE);
                break;
        }
        // These are set directly, so a null value leaves the TextView empty.
        mCityNameTv.setText(mUserinfo.getKyc_city());
        mCompanyNameTv.setText(mUserinfo.getKyc_organization());
        mCompanyAddressTv.setText(mUserinfo.getKyc_address());

        // Each document image uses the same base URL and placeholder, and onClick builds its
        // preview URL from the same file name, so the thumbnail and the preview show the same
        // file.
        Glide.with(this).load("http://files.example/static/" + mUserinfo.getCard_photo4())
                .apply(RequestOptions.placeholderOf(R.drawable.personal_auth_adress_empty))
                .into(mWordCardIv);
        Glide.with(this).load("http://files.example/static/" + mUserinfo.getCard_photo5())
                .apply(RequestOptions.placeholderOf(R.drawable.personal_auth_adress_empty))
                .into(mLicenseIv);
        Glide.with(this).load("http://files.example/static/" + mUserinfo.getCard_photo6())
                .apply(RequestOptions.placeholderOf(R.drawable.personal_auth_adress_empty))
                .into(mLaborContractIv);
        Glide.with(this).load("http://files.example/static/" + mUserinfo.getCard_photo7())
                .apply(RequestOptions.placeholderOf(R.drawable.personal_auth_adress_empty))
                .into(mLogoPhotoIv);
    }

    /**
     * 创建认证对话框
     */
    private void buildRzDialog() {
        // Inflated without a parent, so the root layout params of the dialog layout are not
        // applied; the dialog size is set through the builder below instead.
        View view = LayoutInflater.from(this).inflate(R.layout.kx_dialog_view_no_title_tip, null);
        TextView dialogContent = (TextView) view.findViewById(R.id.tip_text);
        TextView dialogIgroge = (TextView) view.findViewById(R.id.ignore);
        TextView dialogConfirm = (TextView) view.findViewById(R.id.confirm);

        dialogContent.setText("确认重新认证吗？");
        // The single-argument setTextSize takes scaled pixels.
        dialogContent.setTextSize(14);
        dialogConfirm.setTextColor(getResources().getColor(R.color.colorPrimary));

        dialogIgroge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null and isShowing checks mean a tap that arrives after the dialog has
                // closed does not call dismiss again.
                if (null != mRzDialog && mRzDialog.isShowing()) {
                    mRzDialog.dismiss();
                }
            }
        });

        dialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first closes the dialog whatever the presenter's againAuth then does.
                if (null != mRzDialog && mRzDialog.isShowing()) {
                    mRzDialog.dismiss();
                }

                mPresenter.againAuth();
            }
        });

        // The builder takes the dialog theme, the inflated view, and a 270dp width converted to
        // pixels with wrap-content height; show returns the dialog, which is what mRzDialog keeps
        // for the button handlers.
        ApplicationDialog.Builder builder  = new ApplicationDialog.Builder(this,R.style.UnbundledAccountTipDialog);
        mRzDialog = builder.setContentView(view)
                .setWidthAndHeight(((int) DisplayUtil.dp2px(270f)), ViewGroup.LayoutParams.WRAP_CONTENT)//dialog宽高
                .setCancelAble(false)//点击外部区域不可关闭
                .show();
    }
}
