/*
 * Shows a payment-success screen with a title set through NavigationBar and two buttons. One
 * button opens MainActivity with type 1 in its extras and then finishes the activities tracked by
 * ActivityController. The other button only closes this screen. Both buttons are wired to onClick
 * by the companion binding class.
 */
package com.elnenia.kxqd.view.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.elnenia.base.utils.ActivityController;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.view.base.BaseActivity;
import com.elnenia.kxqd.view.widget.navigation.NavigationBar;

public class FlowPaySucActivity extends BaseActivity {
    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_flow_pay_suc);
    }

    @Override
    protected void initView() {
    }

    /**
     * Both button ids share this handler, and the switch on the clicked view's id picks the
     * action.
     */
    @OnClick({R.id.flow_pay_suc_look, R.id.flow_pay_suc_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.flow_pay_suc_back:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                startActivity(MainActivity.class, bundle);
                // MainActivity is requested first, and only then does ActivityController.finishAll
                // close the activities it tracks.
                ActivityController.finishAll();
                break;
            case R.id.flow_pay_suc_look:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initTitle() {
        new NavigationBar.Builder(this).setTitle("支付成功").builder();
    }
}
