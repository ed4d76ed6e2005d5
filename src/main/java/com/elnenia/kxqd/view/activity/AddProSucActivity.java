/*
 * Last screen of the add-product flow. It registers itself with ActivityController, and each of
 * its three exits (confirm, close, back) posts "event_refresh_tf" on EventBus and then calls
 * finishSomeAll, closing the group registered with addSome. Confirm also logs the tap and opens
 * WebViewActivity on a help page built from the stored common-problem value.
 */
package com.elnenia.kxqd.view.activity;

import android.os.Bundle;

import butterknife.OnClick;

import com.elnenia.base.utils.ActivityController;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.utils.AliLogUtil;
import com.elnenia.kxqd.utils.SPreferencesUtil;
import com.elnenia.kxqd.view.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class AddProSucActivity extends BaseActivity {
    /**
     * 设置layout布局
     *
     * @param savedInstanceState
     */
    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_pro_suc);
    }

    @Override
    protected void initView() {
        // Joins the group that finishSomeAll closes.
        ActivityController.addSome(this);
    }

    @OnClick(R.id.add_pro_suc_confirm)
    public void onConfirmClick(){
        AliLogUtil.setLog(this, "点击去添加客服领取红包 ", "新增投放产品（第三步）", "去添加客服审核产品领取红包（按钮）", "");
        // Posted before the group closes so that subscribers can refresh.
        EventBus.getDefault().post("event_refresh_tf");
        // Started before finishSomeAll, so the help page comes up while this flow's activities
        // close.
        WebViewActivity.goIntent(this,"添加客服","http://help.example/"+SPreferencesUtil.getInstance().getCommonProblem());
        ActivityController.finishSomeAll();
    }

    @OnClick(R.id.add_pro_suc_finish)
    public void onCancelClick(){
        AliLogUtil.setLog(this, "点击关闭 ", "新增投放产品（第三步）", "关闭按钮（按钮）", "");
        EventBus.getDefault().post("event_refresh_tf");
        ActivityController.finishSomeAll();
    }

    @Override
    public void onBackPressed() {
        // super is not called: back closes the whole registered group, not only this screen.
        EventBus.getDefault().post("event_refresh_tf");
        ActivityController.finishSomeAll();
    }
}
