/*
 * Shows one of two home panels depending on an intention status fetched through
 * IntentionPresenterImpl, and copies the user's profile into SPreferencesUtil. initView asks the
 * presenter for both the status and the profile, and onIntentionStatus and onGetUserinfoSuccess
 * are the public entry points for those results. A sticky String event "event_refresh_home_two"
 * asks for the status again. The fragment therefore registers with the default EventBus in
 * initView and unregisters in onDestroy.
 */
package com.elnenia.kxqd.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.IntentionBean;
import com.elnenia.kxqd.bean.Userinfo;
import com.elnenia.kxqd.presenter.IntentionPresenter;
import com.elnenia.kxqd.presenter.impl.IntentionPresenterImpl;
import com.elnenia.kxqd.utils.DateUtils;
import com.elnenia.kxqd.utils.SPreferencesUtil;
import com.elnenia.kxqd.view.activity.GetCusActivity;
import com.elnenia.kxqd.view.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeTwoFragment extends BaseFragment {
    @BindView(R.id.home_two_btn)
    ImageView home_two_btn;
    @BindView(R.id.home_two_one)
    ScrollView home_two_one;
    @BindView(R.id.home_two_two)
    RelativeLayout home_two_two;
    @BindView(R.id.home_two_zero)
    ImageView home_two_zero;

    @BindView(R.id.home_two_money)
    TextView home_two_money;

    private IntentionPresenter presenter;
    private SPreferencesUtil sPreferencesUtil;

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_home_two, container, false);
    }

    @Override
    protected void initView() {
        sPreferencesUtil = SPreferencesUtil.getInstance();

        // EventBus throws if the same subscriber registers twice, so this check keeps a repeated
        // initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The presenter receives this fragment so it can hand results back to the public callbacks
        // below.
        presenter = new IntentionPresenterImpl(this);



        //调用  聚合优化  状态判断接口
        presenter.intentionStatus();

        // 获取用户个人资料信息
        presenter.selectUserinfo();



        // Each tap opens GetCusActivity.
        home_two_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(GetCusActivity.class);
            }
        });



    }

    /**
     * 聚合优化  状态判断接口
     * @param dataBean
     */
    public void onIntentionStatus(IntentionBean.DataBean dataBean) {
        // home_two_zero is hidden on every status result, whichever branch follows.
        home_two_zero.setVisibility(View.GONE);
        // A true status shows home_two_two and hides the scroll panel; false does the reverse and
        // also fills in the amount.
        if (dataBean.isIntention_status() == true) {
            home_two_one.setVisibility(View.GONE);
            home_two_two.setVisibility(View.VISIBLE);
        } else {
            home_two_one.setVisibility(View.VISIBLE);
            home_two_two.setVisibility(View.GONE);

            // The amount is prefixed with the yuan sign, e.g. money 500 gives "￥500".
            home_two_money.setText("￥"+dataBean.getMoney());

        }
    }

    /**
     * 获取用户个人资料信息 返回
     * @param dataBean
     */
    public void onGetUserinfoSuccess(Userinfo.DataBean dataBean) {
        // A null profile leaves every cached value untouched.
        if (dataBean == null) {
            return;
        }
        sPreferencesUtil.setUid(dataBean.getId());
        sPreferencesUtil.setSelectIdentity(dataBean.getCustomer_type());
        sPreferencesUtil.setVipStatus(dataBean.getVip_status());
        sPreferencesUtil.setAllCity(dataBean.getAll_city());
        String infoTime =  dataBean.getCreated_at();
        // Keeps the text before the first "T" of created_at, the date part, so it can be compared
        // with today's date in yyyy-MM-dd form.
        infoTime = infoTime.substring(0, infoTime.indexOf("T"));
        // Equal strings mean the account was created today, which stores "新用户"; any other date
        // stores "老用户".
        boolean iftime = DateUtils.getCurrentTime_Today("yyyy-MM-dd").equals(infoTime);
        if (iftime){
            sPreferencesUtil.setUserType("新用户");
        }else {
            sPreferencesUtil.setUserType("老用户");
        }
        sPreferencesUtil.setVerifyCity(dataBean.getKyc_city());
        // Balance and budget are stored as text via String.valueOf.
        sPreferencesUtil.setBalance(String.valueOf(dataBean.getCash_balance()));
        sPreferencesUtil.setBudget(String.valueOf(dataBean.getBudget()));
        sPreferencesUtil.setProductLimitMoney(dataBean.getProduct_limit_money());
        sPreferencesUtil.setVerifyStatus(dataBean.getAdvanced_kyc_status());
    }



    /**
     * 接收事件 状态刷新
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void event(String msg) {
        // The subscription is sticky and runs on the main thread, so an event posted before
        // registration is still delivered once the fragment registers; strings other than the one
        // case are ignored.
        switch (msg) {
            case "event_refresh_home_two":

                //调用  聚合优化  状态判断接口
                presenter.intentionStatus();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initView so the bus keeps no reference to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
