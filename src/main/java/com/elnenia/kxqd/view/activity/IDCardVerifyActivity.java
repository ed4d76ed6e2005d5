/*
 * Collects a real name, an ID number and three ID-card photos, then passes them to a qualification
 * screen. initData creates the presenter and asks its userModel for the current user's info. Every
 * later use casts presenter back to IDCardVerifyPresenterImpl, so initData must run first. Each
 * photo tap rewrites a shared picker config and starts PictureSelectorActivity with request code
 * 1, 2 or 3. onActivityResult takes the first picked item, passes it to the matching ImageView
 * chain and uploads it with that same number as its type. Next step checks every field, then opens
 * QualificationVerifyActivity with request code 4; its result either opens VerifyResultActivity or
 * closes this screen.
 */
package com.elnenia.kxqd.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelectorActivity;
import com.elnenia.kxqd.R;

import g.m.a.a.e0.b_2;
import g.m.a.a.j_2;
import g.m.a.a.p;
import g.m.a.a.x;
import project.tools.util.ToastUtils;
import project.client.app.bean.VerifyInfo;
import project.client.app.presenter.IDCardVerifyPresenter;
import project.client.app.presenter.impl.IDCardVerifyPresenterImpl;
import project.client.app.presenter.impl.UploadImageCallback;
import project.client.app.presenter.impl.UserInfoCallback;
import project.client.app.data.account.UserManager;
import project.client.app.view.base.BaseActivity;
import project.client.app.view.dialog.LoadingDialog;
import project.client.app.view.contract.IDCardVerifyView;
import project.client.app.view.widget.title.TitleBar;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IDCardVerifyActivity extends BaseActivity implements IDCardVerifyView {

    @BindView(R.id.realname)
    public EditText mRealnameEt;
    @BindView(R.id.idcard_number)
    public EditText mIdcardNumberEt;
    @BindView(R.id.idcard_front)
    public ImageView mIdcardFrontIv;
    @BindView(R.id.idcard_back)
    public ImageView mIdcardBackIv;
    @BindView(R.id.idcard_hand)
    public ImageView mIdcardHandIv;

    /**
     * Created in initData as an IDCardVerifyPresenterImpl. Both initData and uploadImage cast it
     * back to that class, so assigning any other implementation would make them throw
     * ClassCastException.
     */
    public IDCardVerifyPresenter presenter;

    /**
     * Passed unchanged into QualificationVerifyActivity.buildExtras on next step. This class never
     * assigns it, so it stays null unless it is set from outside.
     */
    public VerifyInfo verifyInfo;

    @Override
    public void initLayout(Bundle bundle) {
        setContentView(R.layout.activity_idcard_verify);
    }

    @Override
    public void initData() {
        presenter = new IDCardVerifyPresenterImpl(this);

        // The user-info request is keyed only by user_id from UserManager. Its reply goes to a
        // UserInfoCallback that holds the presenter, not this activity.
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", UserManager.instance.getUserId());
        IDCardVerifyPresenterImpl verifyPresenter = (IDCardVerifyPresenterImpl) presenter;
        verifyPresenter.userModel.load(params, new UserInfoCallback(verifyPresenter));
    }

    @Override
    public void initTitle() {
        TitleBar.Builder builder = new TitleBar.Builder(this);
        builder.setTitle(R.string.loan_manager_verify);
        builder.build();
    }

    @Override
    public void initView() {

    }

    /**
     * The next-step handler checks these three in order. If any one is null or empty, the flow
     * stops with a toast asking for that image.
     */
    public String frontImagePath,backImagePath,handImagePath;

    /**
     * Sends one image upload. file is the local path and type is 1 for front, 2 for back or 3 for
     * hand, the same as the request code the image came from. A loading dialog is shown on the
     * presenter's view, cast back to this activity, before the request. The same type is also
     * given to UploadImageCallback.
     */
    public void uploadImage(String file, int type) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("file", file);
        params.put("type", type);

        IDCardVerifyPresenterImpl verifyPresenter = (IDCardVerifyPresenterImpl) presenter;
        LoadingDialog.show((IDCardVerifyActivity) verifyPresenter.view);
        verifyPresenter.uploadModel.upload(params, new UploadImageCallback(verifyPresenter, type));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path;
        // request codes 1-3 come from the picker (front, back, hand), 4 from the qualification step
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            // If the selection is empty, the method returns before any view or upload is touched,
            // and only the first entry of a larger selection is used.
            List<b_2> selectList = j_2.a(data);
            if (selectList.size() <= 0) return;
            b_2 media = selectList.get(0);
            // prefer the compressed file when there is one
            if (media.l) {
                path = media.c;
            }else {
                path = media.b;
            }
            // The chosen path goes to the front ImageView chain and then to uploadImage with type
            // 1. For example, a successful request 2 follows the same steps with mIdcardBackIv and
            // type 2.
            g.f.a.b_2.g(this).o(path).x(mIdcardFrontIv);
            uploadImage(path,1);
        }else if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            List<b_2> selectList = j_2.a(data);
            if (selectList.size() <= 0) return;
            b_2 media = selectList.get(0);
            if (media.l) {
                path = media.c;
            }else {
                path = media.b;
            }
            g.f.a.b_2.g(this).o(path).x(mIdcardBackIv);
            uploadImage(path,2);
        }else if (requestCode == 3 && resultCode == RESULT_OK && data != null) {
            List<b_2> selectList = j_2.a(data);
            if (selectList.size() <= 0) return;
            b_2 media = selectList.get(0);
            if (media.l) {
                path = media.c;
            }else {
                path = media.b;
            }
            g.f.a.b_2.g(this).o(path).x(mIdcardHandIv);
            uploadImage(path,3);
        }else if (requestCode == 4 && resultCode == RESULT_OK) {
            openActivity(VerifyResultActivity.class, null, -1);
            finish();
        }else if (requestCode == 4 && resultCode == RESULT_CANCELED) {
            ToastUtils.show(this, getResources().getString(R.string.verify_canceled));
            finish();
        }
    }

    /**
     * Handles the three photo taps and next step. The photo cases differ only in the view and the
     * request code (1, 2 or 3), and onActivityResult uses that code to pick the ImageView and the
     * upload type.
     */
    @OnClick({R.id.idcard_front, R.id.idcard_back, R.id.idcard_hand, R.id.next_step})
    public void onClick(View view) {
        Activity activity;
        switch (view.getId()) {
            case R.id.idcard_front: {
                WeakReference<Activity> activityRef = new WeakReference<>(this);
                WeakReference<Fragment> fragmentRef = new WeakReference<>(null);
                // reset the shared picker config to its defaults
                g.m.a.a.b0.a config = g.m.a.a.b0.a.b_2.a;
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
                // options for the ID card images
                config.b = 1;
                // These assignments run after the reset, so they win. config.l ends at 50 instead
                // of 90, config.f at .png instead of .JPEG, and config.h at 1 instead of 2. Any
                // field not named here keeps its reset value.
                config.g_4 = R.style.ImagePickerDefaultStyle;
                config.q = 4;
                config.h = 1;
                config.C = true;
                config.A = true;
                config.f = ".png";
                config.y = true;
                config.v = 0.5F;
                config.H = true;
                config.z = true;
                config.M = true;
                config.B = false;
                config.P = true;
                config.l = 50;
                config.p = 100;
                config.Q = true;
                config.N = true;
                config.R = false;
                config.t = 158;
                config.u = 100;
                // When this check returns true, the method returns without launching, but config
                // has already been rewritten.
                if (g.j.d.f.g.b_2.p1()) {
                    return;
                }
                activity = activityRef.get();
                if (activity == null) {
                    return;
                }
                Intent intent = new Intent(activity, PictureSelectorActivity.class);
                // fragmentRef wraps null, so this branch is skipped and the activity itself starts
                // the picker with request code 1.
                Fragment fragment = fragmentRef.get();
                if (fragment != null) {
                    fragment.startActivityForResult(intent, 1);
                } else {
                    activity.startActivityForResult(intent, 1);
                }

                // This call applies to the launch just started. The second argument, 0, means this
                // screen gets no exit animation.
                activity.overridePendingTransition(p.a5, 0);

                break;
            }
            // Same launch as the front case but with request code 2, so the result fills
            // mIdcardBackIv and uploads with type 2.
            case R.id.idcard_back: {
                WeakReference<Activity> activityRef = new WeakReference<>(this);
                WeakReference<Fragment> fragmentRef = new WeakReference<>(null);
                // reset the shared picker config to its defaults
                g.m.a.a.b0.a config = g.m.a.a.b0.a.b_2.a;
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
                // options for the ID card images
                config.b = 1;
                config.g_4 = R.style.ImagePickerDefaultStyle;
                config.q = 4;
                config.h = 1;
                config.C = true;
                config.A = true;
                config.f = ".png";
                config.y = true;
                config.v = 0.5F;
                config.H = true;
                config.z = true;
                config.M = true;
                config.B = false;
                config.P = true;
                config.l = 50;
                config.p = 100;
                config.Q = true;
                config.N = true;
                config.R = false;
                config.t = 158;
                config.u = 100;
                if (g.j.d.f.g.b_2.p1()) {
                    return;
                }
                activity = activityRef.get();
                if (activity == null) {
                    return;
                }
                Intent intent = new Intent(activity, PictureSelectorActivity.class);
                Fragment fragment = fragmentRef.get();
                if (fragment != null) {
                    fragment.startActivityForResult(intent, 2);
                } else {
                    activity.startActivityForResult(intent, 2);
                }

                activity.overridePendingTransition(p.a5, 0);

                break;
            }
            // Same launch as the front case but with request code 3, so the result fills
            // mIdcardHandIv and uploads with type 3.
            case R.id.idcard_hand: {
                WeakReference<Activity> activityRef = new WeakReference<>(this);
                WeakReference<Fragment> fragmentRef = new WeakReference<>(null);
                // reset the shared picker config to its defaults
                g.m.a.a.b0.a config = g.m.a.a.b0.a.b_2.a;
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
                // options for the ID card images
                config.b = 1;
                config.g_4 = R.style.ImagePickerDefaultStyle;
                config.q = 4;
                config.h = 1;
                config.C = true;
                config.A = true;
                config.f = ".png";
                config.y = true;
                config.v = 0.5F;
                config.H = true;
                config.z = true;
                config.M = true;
                config.B = false;
                config.P = true;
                config.l = 50;
                config.p = 100;
                config.Q = true;
                config.N = true;
                config.R = false;
                config.t = 158;
                config.u = 100;
                if (g.j.d.f.g.b_2.p1()) {
                    return;
                }
                activity = activityRef.get();
                if (activity == null) {
                    return;
                }
                Intent intent = new Intent(activity, PictureSelectorActivity.class);
                Fragment fragment = fragmentRef.get();
                if (fragment != null) {
                    fragment.startActivityForResult(intent, 3);
                } else {
                    activity.startActivityForResult(intent, 3);
                }

                activity.overridePendingTransition(p.a5, 0);

                break;
            }
            // Checks run in the order name, ID number, front, back, hand, and stop at the first
            // gap. The two text fields use their own hint as the toast message.
            case R.id.next_step:
                if (TextUtils.isEmpty(mRealnameEt.getText())) {
                    ToastUtils.show(this, mRealnameEt.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(mIdcardNumberEt.getText())) {
                    ToastUtils.show(this, mIdcardNumberEt.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(frontImagePath)) {
                    ToastUtils.show(this, getResources().getString(R.string.upload_idcard_front_image));
                    return;
                }
                if (TextUtils.isEmpty(backImagePath)) {
                    ToastUtils.show(this, getResources().getString(R.string.upload_idcard_back_image));
                    return;
                }
                if (TextUtils.isEmpty(handImagePath)) {
                    ToastUtils.show(this, getResources().getString(R.string.upload_idcard_hand_image));
                    return;
                }
                // Request code 4 sends the outcome of QualificationVerifyActivity back to
                // onActivityResult.
                openActivity(QualificationVerifyActivity.class,
                        QualificationVerifyActivity.buildExtras(mRealnameEt.getText().toString(),
                                mIdcardNumberEt.getText().toString(), frontImagePath, backImagePath,
                                handImagePath, verifyInfo), 4);
                break;
            default:
                break;
        }
    }

    /**
     * Deletes cached images when the screen is destroyed. It removes plain files directly in the
     * cache directory, then plain files in its picture_cache and luban_disk_cache subfolders. The
     * folders themselves and anything nested deeper are left in place. super.onDestroy runs only
     * after the deletions.
     */
    @Override
    public void onDestroy() {
        File file = getCacheDir();

        // clear the cached picker and compression files
        File file1 = new File(file + "/picture_cache");
        File file2 = new File(file + "/luban_disk_cache");
        if (file != null) {
            for (File file3 : file.listFiles()) {
                if(file3.isFile()){
                    file3.delete();
                }
            }
        }

        // listFiles returns null when the folder does not exist, so a missing subfolder is
        // skipped.
        File[] pictureFiles = file1.listFiles();
        if (pictureFiles != null) {
            for (File file3 : pictureFiles) {
                if(file3.isFile()){
                    file3.delete();
                }
            }
        }

        File[] lubanFiles = file2.listFiles();
        if (lubanFiles != null) {
            for (File file3 : lubanFiles) {
                if(file3.isFile()){
                    file3.delete();
                }
            }
        }

        super.onDestroy();
    }

}
