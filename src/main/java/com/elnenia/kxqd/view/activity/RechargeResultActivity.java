/*
 * Shows the outcome of a recharge from a boolean extra built by setBundle, choosing icon, texts
 * and button label from it. The flag is read in initData and also used by initTitle and the button
 * handler, so initData has to run before initTitle for the title to match. The single button
 * closes the screen and reports RESULT_OK only after a success, so the caller can close too.
 */
package com.elnenia.kxqd.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnenia.kxqd.R;
import com.elnenia.kxqd.view.base.BaseActivity;
import com.elnenia.kxqd.view.widget.navigation.NavigationBar;

public class RechargeResultActivity extends BaseActivity {
    @BindView(R.id.result_icon)
    ImageView mResultIconIv;
    @BindView(R.id.result_text)
    TextView mResultTv;
    @BindView(R.id.result_desc)
    TextView mResultDescTv;
    @BindView(R.id.snatch_order)
    TextView mSnatchOrderTv;

    private final static String EXTRA_RECHARGE_RESULT = "extra_recharge_result";

    /**
     * Defaults to false, so a missing bundle shows the failure state.
     */
    private boolean isRechargeSuccess = false;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.kx_activity_recharge_result);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing key also yields false.
            isRechargeSuccess = bundle.getBoolean(EXTRA_RECHARGE_RESULT, false);
        }
        if (isRechargeSuccess) {
            mResultIconIv.setImageResource(R.drawable.ttqd_icon_recharge_success);
            mResultTv.setText(R.string.recharge_success);
            mResultDescTv.setText(R.string.recharge_success_tip);
            mSnatchOrderTv.setText(R.string.recharge_success_button_text);
        } else {
            mResultIconIv.setImageResource(R.drawable.ttqd_icon_recharge_failed);
            mResultTv.setText("无法完成操作");
            mResultDescTv.setText("系统异常，充值失败，请稍后再试!");
            mSnatchOrderTv.setText("再试一次");
        }
    }

    @Override
    protected void initTitle() {
        new NavigationBar.Builder(this)
                .setTitle(isRechargeSuccess ? R.string.recharge_success : R.string.recharge_failed)
                .builder();
    }

    @OnClick(R.id.snatch_order)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.snatch_order:
                // On failure no result is set, so the caller receives RESULT_CANCELED and stays
                // open for another attempt.
                if (isRechargeSuccess) {
                    setResult(Activity.RESULT_OK);
                }
                finish();
                break;
            default:
        }
    }

    /**
     * Builds the extras for starting this screen under the same key that initData reads.
     */
    public final static Bundle setBundle(boolean isRechargeSuccess) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_RECHARGE_RESULT, isRechargeSuccess);
        return bundle;
    }
}
