/*
 * Base screen that subclasses build on. onCreate fixes portrait orientation and lets the subclass
 * set its layout. It then registers the screen with ActivityController and the push agent, and
 * binds ButterKnife views. Finally it runs initView, initData and initTitle, but only when
 * getIntentData accepts the extras. The IKxBaseSignView callbacks send presenter feedback to
 * shared helpers: LoadingDialog for progress, a toast for errors, and the forced sign-out dialog
 * when the token is rejected. onDestroy undoes the binding and the ActivityController registration
 * made in onCreate.
 */
package com.elnenia.kxqd.view.base;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.umeng.message.PushAgent;
import com.elnenia.base.utils.ActivityController;
import com.elnenia.base.utils.StatusbarColorUtils;
import com.elnenia.base.utils.ToastUtil;
import com.elnenia.kxqd.view.dialog.LoadingDialog;
import com.elnenia.kxqd.view.dialog.LogoutDialog;
import com.elnenia.kxqd.view.iview.IKxBaseSignView;

public abstract class BaseActivity extends AppCompatActivity implements IKxBaseSignView {
    private Unbinder mUnbinder;

    protected abstract void setContentView(Bundle savedInstanceState);

    protected abstract void initView();

    protected void initData() {
    }

    protected void initTitle() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The subclass must install its layout here, because ButterKnife.bind below looks up the
        // annotated views in the content already set.
        setContentView(savedInstanceState);
        StatusbarColorUtils.setStatusBarDarkIcon(this, true);
        ActivityController.add(this);
        PushAgent.getInstance(this).onAppStart();
        ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Only the top activity of the most recent task is read, and it is used only for the debug
        // log below.
        ComponentName cn = mActivityManager.getRunningTasks(1).get(0).topActivity;
        Log.d("BaseActivity", "当前activity:" + cn.getClassName());
        mUnbinder = ButterKnife.bind(this);
        // When this returns false none of the three init hooks run, so bound views are left
        // unconfigured.
        if (getIntentData()) {
            initView();
            initData();
            initTitle();
        }
    }

    @Override
    protected void onResume() {
        // Present only to call super; any subclass override must still call super or the framework
        // throws.
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Reads the intent extras; returning false skips view, data and title initialisation.
     */
    protected boolean getIntentData() {
        return true;
    }

    protected void startActivity(Class<?> cls) {
        // A request code of -1 is negative, so startActivityForResult delivers nothing to
        // onActivityResult and this acts as a plain launch.
        startActivity(cls, null, -1);
    }

    protected void startActivity(Class<?> cls, Bundle bundle) {
        startActivity(cls, bundle, -1);
    }

    protected void startActivity(Class<?> cls, int requestCode) {
        startActivity(cls, null, requestCode);
    }

    protected void startActivity(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    protected <T extends View> T viewById(Integer id) {
        // The view type is inferred from the assignment target; a null id throws
        // NullPointerException when it is unboxed.
        return findViewById(id);
    }

    protected <T extends View> T viewById(View view, Integer id) {
        return view.findViewById(id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
        ActivityController.remove(this);
    }

    @Override
    public void showDialog() {
        LoadingDialog.build(this);
    }

    @Override
    public void hiddenDialog() {
        LoadingDialog.dismiss();
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtil.showToast(this, errorMsg);
    }

    @Override
    public void onTokenInvalid() {
        LogoutDialog.buildForceSignOutDialog(this);
    }
}
