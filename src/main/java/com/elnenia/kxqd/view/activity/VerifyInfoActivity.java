/*
 * Screen that shows a user's submitted verification details: avatar, real name, ID number, status,
 * city, company and four document images. The matching binding class fills the annotated fields
 * once initLayout has set the layout. initData then starts a fetch of the current user's
 * verification info through a VerifyInfoPresenter, whose callback gets the result with this
 * activity as its VerifyInfoView. Taps on the four images arrive at onClick.
 */
package com.elnenia.kxqd.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnenia.imagepreview.ImagePreviewAndEditActivity;
import com.elnenia.kxqd.R;

import common.app.core.data.account.user.UserManager;
import common.app.core.logic.VerifyPresenter;
import common.app.core.presenter.VerifyPresenterInterface;
import common.app.core.presenter.impl.VerifyInfoCallback;
import common.app.core.presenter.impl.VerifyInfoPresenter;
import common.app.core.ui.base.BaseActivity;
import common.app.core.ui.view.VerifyInfoView;
import common.app.core.ui.widget.title.bar.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;

public class VerifyInfoActivity extends BaseActivity implements VerifyInfoView {

    @BindView(R.id.user_avatar)
    public ImageView mUserAvatarIv;
    @BindView(R.id.realname)
    public TextView mRealnameTv;
    @BindView(R.id.idcard_number)
    public TextView mIdcardNumberTv;
    @BindView(R.id.verify_status_text)
    public TextView mVerifyStatusTextTv;
    @BindView(R.id.city_name)
    public TextView mCityNameTv;
    @BindView(R.id.company_name)
    public TextView mCompanyNameTv;
    @BindView(R.id.company_address)
    public TextView mCompanyAddressTv;
    @BindView(R.id.work_card)
    public ImageView mWordCardIv;
    @BindView(R.id.license)
    public ImageView mLicenseIv;
    @BindView(R.id.labor_contract)
    public ImageView mLaborContractIv;
    @BindView(R.id.logo_photo)
    public ImageView mLogoPhotoIv;
    @BindView(R.id.not_verify)
    public TextView mNotVerifyTv;
    public TitleBar titleBar;
    /**
     * initData assigns it a VerifyInfoPresenter built with this activity as the view, and relies
     * on that type for its cast.
     */
    public VerifyPresenterInterface verifyPresenter;
    /**
     * onClick reads this before it opens an image preview.
     */
    public VerifyPresenter presenter;

    @Override
    public void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_verify_info);
    }

    @Override
    public void initTitle() {
        titleBar = new TitleBar(this);
        titleBar.setTitle(R.string.verify_info);
        titleBar.build();
    }

    @Override
    public void initData() {
        verifyPresenter = new VerifyInfoPresenter(this);
        // The request parameters carry only the current user's id, under the key user_id.
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", UserManager.getUserId());
        // The cast gives access to the concrete presenter's model field; it cannot fail here
        // because verifyPresenter was assigned a VerifyInfoPresenter two lines above.
        VerifyInfoPresenter infoPresenter = (VerifyInfoPresenter) verifyPresenter;
        // The result goes to a VerifyInfoCallback that wraps the same presenter, so responses are
        // handled by the presenter that owns this view.
        infoPresenter.model.fetchVerifyInfo(params, new VerifyInfoCallback(infoPresenter));
    }

    @Override
    public void initView() {

    }

    /**
     * Bound to the four document images; the binding class installs a debounced listener on each
     * that forwards here. Each case adds one entry to a new list and, if its guard passes, opens
     * ImagePreviewAndEditActivity with extras built from that list and -1 as the last argument to
     * launchActivity.
     */
    @OnClick({R.id.work_card, R.id.license, R.id.labor_contract, R.id.logo_photo})
    public void onClick(View view) {
        ArrayList<String> imgList = new ArrayList<>();
        // Dispatch is on view id; an id not listed falls through with no action.
        switch (view.getId()) {
            case R.id.work_card:
                if (presenter != null && !TextUtils.isEmpty(null)) {
                    imgList.add("http://images.example/static/null");
                    launchActivity(ImagePreviewAndEditActivity.class, ImagePreviewAndEditActivity.createExtras(2, imgList, 0), -1);
                }
                break;
            case R.id.license:
                if (presenter != null && !TextUtils.isEmpty(null)) {
                    imgList.add("http://images.example/static/null");
                    launchActivity(ImagePreviewAndEditActivity.class, ImagePreviewAndEditActivity.createExtras(2, imgList, 0), -1);
                }
                break;
            case R.id.labor_contract:
                if (presenter != null && !TextUtils.isEmpty(null)) {
                    imgList.add("http://images.example/static/null");
                    launchActivity(ImagePreviewAndEditActivity.class, ImagePreviewAndEditActivity.createExtras(2, imgList, 0), -1);
                }
                break;
            case R.id.logo_photo:
                if (presenter != null && !TextUtils.isEmpty(null)) {
                    imgList.add("http://images.example/static/null");
                    launchActivity(ImagePreviewAndEditActivity.class, ImagePreviewAndEditActivity.createExtras(2, imgList, 0), -1);
                }
                break;
        }
    }
}
