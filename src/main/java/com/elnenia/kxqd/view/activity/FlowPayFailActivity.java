/*
 * Shows a failed flow-packet payment. The city, package text, quantity and amount all arrive as
 * string extras, and the confirm button only closes the screen, returning to whatever activity
 * lies beneath it.
 */
package com.elnenia.kxqd.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnenia.kxqd.R;
import com.elnenia.kxqd.view.base.BaseActivity;
import com.elnenia.kxqd.view.widget.navigation.NavigationBar;

/**
 * 支付失败
 */
public class FlowPayFailActivity extends BaseActivity {
    @BindView(R.id.flow_pay_fail_city)
    TextView flow_pay_fail_city;
    @BindView(R.id.flow_pay_fail_describe)
    TextView flow_pay_fail_describe;
    @BindView(R.id.flow_pay_fail_num)
    TextView flow_pay_fail_num;
    @BindView(R.id.flow_pay_fail_money)
    TextView flow_pay_fail_money;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_flow_pay_fail);
    }

    @OnClick({R.id.flow_pay_fail_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.flow_pay_fail_confirm:
                // Only this screen is finished, so the activity that started it, if still open,
                // shows again.
                finish();
                break;
        }
    }

    @Override
    protected void initView() {
        // The keys "sCity", "describe", "num" and "money" must match the sender's. A missing extra
        // gives null, which TextView shows as empty text.
        Intent intent = getIntent();
        flow_pay_fail_city.setText(intent.getStringExtra("sCity"));
        flow_pay_fail_describe.setText(intent.getStringExtra("describe"));
        flow_pay_fail_num.setText(intent.getStringExtra("num"));
        flow_pay_fail_money.setText(intent.getStringExtra("money"));
    }

    @Override
    protected void initTitle() {
        new NavigationBar.Builder(this).setTitle("支付失败").builder();
    }
}
