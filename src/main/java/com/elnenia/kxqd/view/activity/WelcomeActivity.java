/*
 * Splash screen that records an optional "type" query parameter from the launching URI and then,
 * after a two-second countdown, opens the main screen for a logged-in user or the login screen
 * otherwise. The countdown's onFinish calls jumpPage, which also closes the splash, and onDestroy
 * cancels the countdown so leaving early does not trigger navigation.
 */
package com.elnenia.kxqd.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.gyf.immersionbar.ImmersionBar;
import com.elnenia.kxqd.KxApp;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.constant.KxConstant;
import com.elnenia.kxqd.utils.UserUtil;
import com.elnenia.kxqd.view.base.BaseActivity;

/**
 * 欢迎页
 */
public class WelcomeActivity extends BaseActivity {

    private Timer mTimer;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_welcome);
    }

    @Override
    protected void initView() {

    }


    @Override
    protected void initData() {
        Intent intent = getIntent();

        Uri data = intent.getData();
        if(data != null) {
            // Stored in a shared static so a later screen can read the type after this screen has
            // closed; without launch data the previous value is left as it is.
            KxConstant.uriType = data.getQueryParameter("type");
        }
        // Runs two seconds with one-second ticks; the ticks do nothing, so only the end of the
        // countdown matters.
        mTimer = new Timer(2000, 1000);
        startTimer();
    }

    @Override
    protected void initTitle() {
        ImmersionBar.with(this).init();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps onFinish from starting another screen after the splash has already
        // been destroyed.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }

    private void startTimer() {
        mTimer.start();
    }

    private class Timer extends CountDownTimer {
        public Timer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            jumpPage();
        }
    }

    /**
     * 跳转页面
     */
    private void jumpPage() {
        // The exit flag is reset before moving on, and the splash finishes after starting the next
        // screen so back does not return to it.
        KxApp.isExit = false;
        if (UserUtil.isLogin()) {
            startActivity(MainActivity.class);
        } else {
            startActivity(LoginActivity.class);
        }
        finish();
    }
}
