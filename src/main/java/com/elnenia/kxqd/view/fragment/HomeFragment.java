/*
 * Builds the home tab: account balances and budget, ad review counts, a six-cell ad statistics
 * grid, a 14-day bar chart, notices, a banner, up to four function tiles, and a new-user panel
 * with a countdown. initView creates a HomePresenterImpl bound to this fragment and sends all the
 * data requests through it. The public methods, such as onGetUserinfoSuccess, setHomeTf and
 * setNumCount, fill views from the data passed in. The same request batch runs again on a swipe
 * refresh or the "event_refresh_home" event. mUserinfo, stored by onGetUserinfoSuccess, is read by
 * the click handlers, the countdown and setHomeMoney, so their output depends on whether user info
 * has arrived.
 */
package com.elnenia.kxqd.view.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.jxccp.ui.view.JXInitActivity;
import com.stx.xhb.androidx.XBanner;
import com.stx.xhb.androidx.transformers.Transformer;
import com.elnenia.base.dialog.ApplicationDialog;
import com.elnenia.base.utils.StringUtil;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.AA;
import com.elnenia.kxqd.bean.BarChartBean;
import com.elnenia.kxqd.bean.CheckCountBean;
import com.elnenia.kxqd.bean.FunInfo;
import com.elnenia.kxqd.bean.HomeLoan;
import com.elnenia.kxqd.bean.HomeTfBean;
import com.elnenia.kxqd.bean.Userinfo;
import com.elnenia.kxqd.bean.WelfareInfo;
import com.elnenia.kxqd.bean.XrMoneyBean;
import com.elnenia.kxqd.presenter.IKxHomePresenter;
import com.elnenia.kxqd.presenter.impl.HomePresenterImpl;
import com.elnenia.kxqd.utils.AliLogUtil;
import com.elnenia.kxqd.utils.BannerClickUtil;
import com.elnenia.kxqd.utils.DateUtils;
import com.elnenia.kxqd.utils.SPreferencesUtil;
import com.elnenia.kxqd.view.activity.AdWebActivity;
import com.elnenia.kxqd.view.activity.AuthActivity;
import com.elnenia.kxqd.view.activity.AuthTwoActivity;
import com.elnenia.kxqd.view.activity.Main2Activity;
import com.elnenia.kxqd.view.activity.MoreAdActivity;
import com.elnenia.kxqd.view.activity.PersonalVerifyInfoActivity;
import com.elnenia.kxqd.view.activity.RechargeActivity;
import com.elnenia.kxqd.view.adapter.HomeAdAdapter;
import com.elnenia.kxqd.view.adapter.HomeTjAdapter;
import com.elnenia.kxqd.view.base.BaseFragment;
import com.elnenia.kxqd.view.widget.ClassifyGridView;
import com.elnenia.kxqd.view.widget.DayAxisValueFormatter;
import com.elnenia.kxqd.view.widget.MyAxisValueFormatter;
import com.elnenia.kxqd.view.widget.ShadowViewLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 首页
 */
public class HomeFragment extends BaseFragment {

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.home_budget)
    TextView home_budget;         //预算
    @BindView(R.id.home_sh_num)
    TextView home_sh_num;         //审核中数量
    @BindView(R.id.home_shg_num)
    TextView home_shg_num;        //审核通过数量
    @BindView(R.id.home_tf_num)
    TextView home_tf_num;         //推放数量
    @BindView(R.id.home_mtg_num)
    TextView home_mtg_num;        //未通过数量
    @BindView(R.id.home_ad_xj)
    TextView home_ad_xj;          //现金余额
    @BindView(R.id.home_give)
    TextView home_give;           //赠送余额
    @BindView(R.id.home_balance)
    TextView home_balance;        //总余额
    @BindView(R.id.home_ad_xh)
    TextView home_ad_xh;          //消耗总额

    @BindView(R.id.home_hour)
    TextView home_hour;
    @BindView(R.id.home_minute)
    TextView home_minute;
    @BindView(R.id.home_second)
    TextView home_second;

    @BindView(R.id.home_tf_gv)
    ClassifyGridView home_tf_gv;        //广告数据
    /**
     * X-axis labels for the bar chart, one per day. setNumCount clears this list, setBarData
     * refills it, and the axis formatter reads it each time the chart draws.
     */
    private List<String> timeList = new ArrayList<>();
    /**
     * Daily amounts copied by setNumCount. setBarChart uses them only to check whether every value
     * is zero.
     */
    private List<Integer> moneyList = new ArrayList<>();

    @BindView(R.id.home_news_ry)
    RecyclerView home_news_ry;        //公告列表
    private IKxHomePresenter mPresenter;
    private HomeTjAdapter homeTjAdapter;
    private HomeAdAdapter homeAdAdapter;
    private List<HomeLoan.DataBean> mAdList;
    private SPreferencesUtil sPreferencesUtil;
    private ApplicationDialog mYsDialog;
    private EditText set_yu_et;

    @BindView(R.id.home_xr_money)
    TextView home_xr_money;        //新人红包价值
    @BindView(R.id.home_xr_all_money)
    TextView home_xr_all_money;    //新人总金额
    @BindView(R.id.home_xr_pic_one)
    ImageView home_xr_pic_one;
    @BindView(R.id.home_xr_pic_two)
    ImageView home_xr_pic_two;
    @BindView(R.id.home_xr_pic_three)
    ImageView home_xr_pic_three;

    @BindView(R.id.home_xr_tip_one)
    TextView home_xr_tip_one;
    @BindView(R.id.home_xr_tip_two)
    TextView home_xr_tip_two;
    @BindView(R.id.home_xr_rz)
    ImageView home_xr_rz;         //立即认证按钮

    @BindView(R.id.home_verify_shad)
    ShadowViewLayout home_verify_shad;              //已认证模块
    @BindView(R.id.home_verify_top)
    RelativeLayout home_verify_top;
    @BindView(R.id.home_no_verify)
    LinearLayout home_no_verify;                //未认证模块

    @BindView(R.id.home_chart)
    BarChart chart;

    @BindView(R.id.xbanner)
    XBanner mXBanner;

    //热门应用
    @BindView(R.id.menu_line)
    LinearLayout mMenuLine;
    @BindView(R.id.menu_one)
    LinearLayout mMenuOneLl;
    @BindView(R.id.menu_two)
    LinearLayout mMentTwoLl;
    @BindView(R.id.menu_thr)
    LinearLayout mMenuThrLl;
    @BindView(R.id.menu_for)
    LinearLayout mMenuForLl;
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.iv_thr)
    ImageView ivThr;
    @BindView(R.id.iv_for)
    ImageView ivFor;
    @BindView(R.id.tv_title_one)
    TextView tvTitleOne;
    @BindView(R.id.tv_title_two)
    TextView tvTitleTwo;
    @BindView(R.id.tv_title_thr)
    TextView tvTitleThr;
    @BindView(R.id.tv_title_for)
    TextView tvTitleFor;

    /**
     * The countdown runnable is posted on this handler. It is created with the fragment on the
     * main thread, so its callbacks can touch views.
     */
    private Handler handler = new Handler();

    //剩余秒数
    private long leftTime = 86400;
    /**
     * Holds the current countdown tick. The runnable reposts itself every second, and djsTime and
     * onDestroy remove it. The leftTime field declared just above counts down from 86400 seconds
     * (24 hours) and is kept between djsTime calls. So a new countdown goes on from the last value
     * instead of starting again at 86400.
     */
    private Runnable update_thread;
    /**
     * Stays null until onGetUserinfoSuccess gets a non-null result. The click logging and
     * setHomeMoney check for null and fall back to the unverified behaviour.
     */
    private Userinfo.DataBean mUserinfo;

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    protected void initView() {
        // The adapters and list setup must come before the presenter requests below, because the
        // result methods write into homeTjAdapter, homeAdAdapter and mAdList.
        sPreferencesUtil = SPreferencesUtil.getInstance();
        Log.i("sPreferencesUtil", "initView: " + sPreferencesUtil.getToken());
        mAdList = new ArrayList<>();
        homeTjAdapter = new HomeTjAdapter(getContext());
        // The statistics grid has three columns, and setHomeTf always supplies six cells, so it
        // shows two rows.
        home_tf_gv.setNumColumns(3);
        home_tf_gv.setAdapter(homeTjAdapter);

        //公告
        home_news_ry.setLayoutManager(new LinearLayoutManager(getActivity()));
        // mAdList is the list handed to this adapter. onGetLoanListSuccess refills that same list
        // and then notifies the adapter.
        homeAdAdapter = new HomeAdAdapter(mAdList);
        home_news_ry.setAdapter(homeAdAdapter);
        // Opens the notice's article by passing its id as "article_id", and logs the notice title
        // first.
        homeAdAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                AliLogUtil.setLog(getContext(), "点击公告", "tab1-首页", "官方公告", homeAdAdapter.getItem(position).getTitle());
                Bundle bundle = new Bundle();
                bundle.putInt("article_id", homeAdAdapter.getItem(position).getId());
                startActivity(AdWebActivity.class, bundle);
            }
        });

        //渐变
        LinearGradient linearGradient = new LinearGradient(0, 0, home_balance.getPaint().getTextSize()
                * home_balance.getText().length(), 0, Color.parseColor("#FF5959"), Color.parseColor("#FF0000"), Shader.TileMode.CLAMP);
        // The gradient width is textSize times the length of the balance text at this moment.
        // Example: 40 px text with 4 characters spans 160 px. Later setText calls keep this
        // shader, so characters past that width get the end colour because of CLAMP.
        home_balance.getPaint().setShader(linearGradient);
        home_balance.invalidate();

        // The presenter must exist before the refresh listener fires or any request below runs.
        mPresenter = new HomePresenterImpl(this);
        //刷新界面
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull repeats the full start-up batch, including the banner request. The
                // spinner stays up until hiddenDialog clears it.
                selectTotalCount(0);
                selectUserinfo();
                setList();
                Map<String, Object> map = new HashMap<>();
                map.put("page", 1);
                map.put("size", 3);
                map.put("type", 0);
                mPresenter.selectLoanList(map);
                mPresenter.checkCount();
                moneyAndNumCount();
                mPresenter.homeMoney();
                mPresenter.getAdvertisementList();
            }
        });
        // First load: user info, function bar, totals, notices, review counts, the 14-day chart,
        // new-user amounts and the banner.
        selectUserinfo();
        setList();
        selectTotalCount(0);
        //公告
        Map<String, Object> homeMap = new HashMap<>();
        // Requests page 1 with 3 items and type 0, the same values used on refresh and in event().
        homeMap.put("page", 1);
        homeMap.put("size", 3);
        homeMap.put("type", 0);
        mPresenter.selectLoanList(homeMap);
        //审核数量
        mPresenter.checkCount();
        //近14日金额 和 数量
        moneyAndNumCount();
        //新人活动
        mPresenter.homeMoney();
        //获取广告位
        mPresenter.getAdvertisementList();
    }

    /**
     * Starts or restarts the once-a-second countdown shown in the hour, minute and second views.
     * If the user has a verification time, each tick asks DateUtils.getVerifySeconds for an
     * "HH:mm:ss"-style string based on that time. Otherwise it runs a repeating 24-hour countdown
     * from leftTime. Only the unverified branch of onGetUserinfoSuccess calls it.
     */
    private void djsTime() {
        Log.i("djsTime", "djsTime213213: " + mUserinfo.getKyc_advanced_verify_at());

        // 没有认证时间时用固定值标记，改为24小时循环倒计时
        String str = "2021-09-03 00:00:00";
        // The placeholder string is kept when the verification time is empty or equals the fixed
        // zero-time value. Both cases mean the fixed 24-hour cycle is used.
        if (mUserinfo != null && !TextUtils.isEmpty(mUserinfo.getKyc_advanced_verify_at()) && !"0001-01-01T00:00:00Z".equals(mUserinfo.getKyc_advanced_verify_at())) {
            // The first 19 characters of an ISO timestamp are the date and the seconds-precision
            // time. Replacing "T" gives the "yyyy-MM-dd HH:mm:ss" form, for example
            // "yyyy-MM-ddTHH:mm:ss.SSSZ" becomes "yyyy-MM-dd HH:mm:ss". The source must have at
            // least 19 characters.
            str = mUserinfo.getKyc_advanced_verify_at().substring(0, 19).replace("T", " ");
        }

        Log.i("djsTime", "djsTime: " + str);

        final String time = str;
        // Removing the previous runnable first means repeated user-info results do not stack
        // several runnables that each tick every second.
        handler.removeCallbacks(update_thread);
        update_thread = new Runnable() {
            @Override
            public void run() {

                String getTime = "";
                // The placeholder string itself selects the fixed cycle, so this comparison must
                // match the default value assigned above.
                if ("2021-09-03 00:00:00".equals(time)) {
                    // leftTime is decremented before it is shown. Example: at 1 it becomes 0,
                    // fails the > 0 test, and is reset to 86400 and shown, so the display never
                    // reads zero.
                    leftTime--;
                    if (leftTime > 0) {
                        getTime = DateUtils.formatLongToTimeStr(leftTime);
                    } else {
                        leftTime = 86400;
                        getTime = DateUtils.formatLongToTimeStr(leftTime);
                    }
                } else {
                    getTime = DateUtils.getVerifySeconds(time);
                }
                // A verification time that does not parse gives null and no countdown.
                if (getTime == null) {
                    return;
                }

                // The time string must split into at least three ":"-separated parts, hours,
                // minutes and seconds, because indexes 0 to 2 are read directly. An empty part
                // leaves that view's previous text in place.
                String[] timeArr = getTime.split(":");
                if (!TextUtils.isEmpty(timeArr[0])) {
                    home_hour.setText(timeArr[0]);
                }
                if (!TextUtils.isEmpty(timeArr[1])) {
                    home_minute.setText(timeArr[1]);
                }
                if (!TextUtils.isEmpty(timeArr[2])) {
                    home_second.setText(timeArr[2]);
                }
                // The runnable reposts itself only after a successful tick. The early return above
                // therefore ends the loop until djsTime runs again.
                handler.postDelayed(this, 1000);

            }
        };

        // The first tick comes one second after the call, so the views keep their layout text
        // until then.
        handler.postDelayed(update_thread, 1000);
    }

    //获取用户信息
    private void selectUserinfo() {
        mPresenter.selectUserinfo();
    }

    //获取首页底部功能栏
    private void setList() {
        // Requests the function bar with type 0. The tiles are filled later by setFunctionBarData.
        Map<String, Integer> listMap = new HashMap<>();
        listMap.put("type", 0);
        mPresenter.getFunctionBar(listMap);
    }

    //首页数据统计
    private void selectTotalCount(int type) {
        // Every caller in this fragment passes 0.
        Map<String, Object> homeMap = new HashMap<>();
        homeMap.put("type", type);
        mPresenter.selectTotalCount(homeMap);
    }

    //近14日投放金额和数量
    private void moneyAndNumCount() {
        Map<String, String> moneyMap = new HashMap<>();
        // The start is 13 days back and the end is today, giving 14 days counted inclusively, the
        // range the chart's 14 x-axis labels are set up for. The same map is sent for both the
        // amount and the count requests.
        moneyMap.put("start_time", DateUtils.getPastDate(13));
        moneyMap.put("end_time", DateUtils.getFetureDate(0));
        mPresenter.moneyCount(moneyMap);
        mPresenter.numCount(moneyMap);
    }

    /**
     * Each tile's tag is the HomeListBean stored by setFunctionBarData. The tile opens its link
     * through BannerClickUtil, then logs the title with a verified or unverified suffix and the
     * stored user type.
     */
    @OnClick({R.id.menu_for, R.id.menu_one, R.id.menu_thr, R.id.menu_two})
    public void onFourClick(View view) {
        FunInfo.DataBean.HomeListBean tag = null;
        switch (view.getId()) {
            case R.id.menu_for:
                tag = (FunInfo.DataBean.HomeListBean) mMenuForLl.getTag();
                break;
            case R.id.menu_one:
                tag = (FunInfo.DataBean.HomeListBean) mMenuOneLl.getTag();
                break;
            case R.id.menu_thr:
                tag = (FunInfo.DataBean.HomeListBean) mMenuThrLl.getTag();
                break;
            case R.id.menu_two:
                tag = (FunInfo.DataBean.HomeListBean) mMentTwoLl.getTag();
                break;
            default:
                // Only the four ids in the @OnClick list are bound to this method, so these
                // bindings never reach the default branch.
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
        if (tag != null) {
            BannerClickUtil.setClick(getActivity(), tag.getTitle(), tag.getLink_url());

            // Until user info has loaded, the click is logged as unverified. A tile with no tag
            // (fewer than four functions returned) does nothing.
            if (mUserinfo != null && mUserinfo.getAdvanced_kyc_status() == 1 && mUserinfo.getDeposit_status() > 0) {
                AliLogUtil.setLog(getContext(), "4大金刚", "tab1-首页", tag.getTitle(), "已认证," + sPreferencesUtil.getUserType());
            } else {
                AliLogUtil.setLog(getContext(), "4大金刚", "tab1-首页", tag.getTitle(), "未认证," + sPreferencesUtil.getUserType());
            }
        }
    }

    //绑定控件监听事件
    @OnClick({R.id.home_rule, R.id.home_budget_set, R.id.home_more_ad, R.id.home_my_class, R.id.home_xr_class, R.id.home_xr_rz, R.id.home_recharge, R.id.home_ad_iv})
    public void onClick(View view) {
        // One Bundle serves all cases. Only the authentication branches below put extras in it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.home_rule:
                AliLogUtil.setLog(getContext(), "点击计费管理", "tab1-首页", "计费管理", "");
                mPresenter.billRules();
                break;
            case R.id.home_budget_set:
                AliLogUtil.setLog(getContext(), "点击修改", "tab1-首页", "修改限额", "");
                buildSetYsDialog();
                break;
            case R.id.home_more_ad:
                startActivity(MoreAdActivity.class);
                break;
            case R.id.home_my_class:
                // The class entry stores 0 and the new-user class entry below stores 1 before
                // opening the same Main2Activity. That stored value is the only difference between
                // the two entries.
                sPreferencesUtil.setClassRefresh(0);
                startActivity(Main2Activity.class);
                break;
            case R.id.home_ad_iv:
                // Until mUserinfo is loaded, the unverified suffix is used. The verified or
                // unverified suffix in the log uses the same rule as onGetUserinfoSuccess.
                if (mUserinfo != null && mUserinfo.getAdvanced_kyc_status() == 1 && mUserinfo.getDeposit_status() > 0) {
                    AliLogUtil.setLog(getContext(), "首页悬浮", "tab1-首页", "客服", "已认证," + sPreferencesUtil.getUserType());
                } else {
                    AliLogUtil.setLog(getContext(), "首页悬浮", "tab1-首页", "客服", "未认证," + sPreferencesUtil.getUserType());
                }
                startActivity(JXInitActivity.class);
                break;
            case R.id.home_xr_class:
                AliLogUtil.setLog(getContext(), "点击新人课堂", "tab1-首页", "新人课堂", "新人活动");
                sPreferencesUtil.setClassRefresh(1);
                startActivity(Main2Activity.class);
                break;
            case R.id.home_recharge:
                AliLogUtil.setLog(getContext(), "单价账户充值", "tab1-首页", "账户充值", "");
                startActivity(RechargeActivity.class);
                break;
            case R.id.home_xr_rz:
                AliLogUtil.setLog(getContext(), "点击立即认证", "tab1-首页", "立即认证", "您有" + home_xr_all_money.getText().toString() + "红包待领取");

                // With advanced status 1, the button opens recharge only when deposit status is 0.
                // Any other deposit status makes the click only log.
                if (mUserinfo.getAdvanced_kyc_status() == 1) {
                    if (mUserinfo.getDeposit_status() == 0) {

                        AliLogUtil.setLog(getContext(), "点击立即充值", "tab1-首页", "立即充值", "新人活动");

                        //去充值
                        startActivity(RechargeActivity.class);
                    }
                } else {

                    // Reached only when the advanced status is not 1. Statuses 2 to 6 open
                    // PersonalVerifyInfoActivity. Any other status, including 0, is routed by the
                    // sign state below.
                    switch (mUserinfo.getAdvanced_kyc_status()) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            startActivity(PersonalVerifyInfoActivity.class);
                            break;

                        default:
                            // Sign states 0 and 4 open AuthActivity, and 1 to 3 open
                            // AuthTwoActivity. They differ in the extras: a "type" int, or the
                            // organization name and credit code. Sign states outside 0 to 4 start
                            // nothing.
                            switch (mUserinfo.getIs_sign()) {
                                case 0:
                                    // For sign state 0, only role 3 passes "type" 0. Other roles
                                    // open the screen with no extras.
                                    if (mUserinfo.getRole() == 3) {
                                        bundle.putInt("type", 0);
                                        startActivity(AuthActivity.class, bundle);
                                    } else {
                                        startActivity(AuthActivity.class);
                                    }
                                    break;
                                case 1:
                                    startActivity(AuthTwoActivity.class);
                                    break;
                                case 2:
                                    bundle.putString("kyc_organization", mUserinfo.getKyc_organization());
                                    bundle.putString("creditCode", mUserinfo.getOrg_id_card());
                                    startActivity(AuthTwoActivity.class, bundle);
                                    break;
                                case 3:
                                    bundle.putInt("type", 0);
                                    startActivity(AuthTwoActivity.class, bundle);
                                    break;
                                case 4:
                                    bundle.putInt("type", 1);
                                    startActivity(AuthActivity.class, bundle);
                                    break;
                            }
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Applies a user-info result: it picks the verified or unverified layout, saves many user
     * fields to SPreferencesUtil for other screens and logs, and fills the balance and budget
     * views. A null result returns before anything, including mUserinfo, is changed.
     */
    @SuppressLint("SetTextI18n")
    public void onGetUserinfoSuccess(Userinfo.DataBean userinfo) {

        if (userinfo == null) {
            return;
        }

        mUserinfo = userinfo;
        Log.i("djsTime", "djsTime: " + userinfo.getAdvanced_kyc_status() + "###" + userinfo.getDeposit_status());

        // The user counts as verified only when the advanced status is 1 and the deposit status is
        // positive. Every other combination shows the new-user panel and starts the countdown.
        if (userinfo.getAdvanced_kyc_status() == 1 && userinfo.getDeposit_status() > 0) {
            home_no_verify.setVisibility(View.GONE);
            home_verify_top.setVisibility(View.VISIBLE);
            home_verify_shad.setVisibility(View.VISIBLE);
        } else {
            djsTime();
            home_no_verify.setVisibility(View.VISIBLE);
            home_verify_top.setVisibility(View.GONE);
            home_verify_shad.setVisibility(View.GONE);

            // Status not 1 shows the "verify" artwork. Status 1 with deposit 0 shows the
            // "recharge" artwork. Status 1 with a negative deposit status matches neither branch
            // and leaves the panel texts and images unchanged.
            if (userinfo.getAdvanced_kyc_status() != 1) {
                home_xr_tip_one.setText("注册已完成");
                home_xr_tip_two.setText("完成认证即得");
                home_xr_rz.setBackgroundResource(R.drawable.home_new_three);

                home_xr_pic_one.setBackgroundResource(R.drawable.home_new_four);
                home_xr_pic_two.setBackgroundResource(R.drawable.home_new_five);
            } else if (userinfo.getDeposit_status() == 0) {
                home_xr_tip_one.setText("认证已完成");
                home_xr_tip_two.setText("完成充值即得");
                home_xr_rz.setBackgroundResource(R.drawable.home_new_three2);

                home_xr_pic_one.setBackgroundResource(R.drawable.home_new_four2);
                home_xr_pic_two.setBackgroundResource(R.drawable.home_new_five2);
            }
        }

        sPreferencesUtil.setUid(userinfo.getId());
        sPreferencesUtil.setSelectIdentity(userinfo.getCustomer_type());
        sPreferencesUtil.setVipStatus(userinfo.getVip_status());
        sPreferencesUtil.setAllCity(userinfo.getAll_city());
        // Keeps the date part of created_at, the text before "T". The value must contain "T",
        // because indexOf returns -1 otherwise and substring would throw.
        String createdAt = userinfo.getCreated_at().substring(0, userinfo.getCreated_at().indexOf("T"));
        String currentTimeToday = DateUtils.getCurrentTime_Today("yyyy-MM-dd");

        // An account created on today's local date is stored as a new user, and any other as an
        // old user. The click logs append this label.
        if (currentTimeToday.equals(createdAt)) {
            sPreferencesUtil.setUserType("新用户");
        } else {
            sPreferencesUtil.setUserType("老用户");
        }
        sPreferencesUtil.setVerifyCity(userinfo.getKyc_city());
        sPreferencesUtil.setBalance(String.valueOf(userinfo.getCash_balance()));
        sPreferencesUtil.setBudget(String.valueOf(userinfo.getBudget()));
        sPreferencesUtil.setProductLimitMoney(userinfo.getProduct_limit_money());
        sPreferencesUtil.setVerifyStatus(userinfo.getAdvanced_kyc_status());

        home_ad_xj.setText(userinfo.getCash_balance() + "元");
        home_give.setText(userinfo.getGive_balance() + "元");
        home_balance.setText(userinfo.getBalance());

        // An empty budget shows "0元" instead of just the unit.
        if (!StringUtil.isEmpty(userinfo.getBudget())) {
            home_budget.setText(userinfo.getBudget() + "元");
        } else {
            home_budget.setText("0元");
        }
    }

    /**
     * 设置审核信息
     */
    @SuppressLint("SetTextI18n")
    public void setCheckCount(List<CheckCountBean.DataBean> checkList) {
        // Only the first element is used. An empty list leaves the four counts as they were.
        if (checkList.size() > 0) {
            home_sh_num.setText(checkList.get(0).getChecking() + "个");
            home_shg_num.setText(checkList.get(0).getCheck_success() + "个");
            home_tf_num.setText(checkList.get(0).getPushing() + "个");
            home_mtg_num.setText(checkList.get(0).getCheck_fail() + "个");
        }
    }

    /**
     * 设置推放信息
     */
    @SuppressLint("SetTextI18n")
    public void setHomeTf(HomeTfBean.DataBean dataBean) {

        // Total consumption appears both here and as the fourth grid cell below.
        home_ad_xh.setText(dataBean.getAd_money());

        List<AA> classifyGridModels = new ArrayList<>();

        // imgId, title and value are parallel arrays indexed together. The loop runs to
        // imgId.length, so all three must stay the same length, currently six.
        int[] imgId = {R.drawable.home_tf_tj_one, R.drawable.home_tf_tj_two, R.drawable.home_tf_tj_three, R.drawable.home_tf_tj_four,
                R.drawable.home_tf_tj_five, R.drawable.home_tf_tj_six};

        String[] title = {"曝光量", "点击数（次）", "点击率（次）", "消耗", "申请用户数", "申请用户成本(元）"};
        String[] value = {dataBean.getExposure_num(), dataBean.getClick_num(), dataBean.getClick_rate(), dataBean.getAd_money(), dataBean.getMember_num(), dataBean.getAd_cost()};

        for (int i = 0; i < imgId.length; i++) {
            AA classifyGridModel = new AA();
            classifyGridModel.setPic(imgId[i]);
            classifyGridModel.setContext(value[i]);
            classifyGridModel.setTitle(title[i]);
            classifyGridModels.add(classifyGridModel);
        }
        homeTjAdapter.setData(classifyGridModels);
    }

    /**
     * 设置底部专属功能
     */
    public void setFunctionBarData(List<FunInfo.DataBean.HomeListBean> home_list, List<FunInfo.DataBean.HomeListBean> bottom_list) {
        // An empty or null list hides the whole tile row. Otherwise the row is shown and tiles are
        // filled by position.
        if (home_list != null && home_list.size() > 0) {
            mMenuLine.setVisibility(View.VISIBLE);

            for (int i = 0; i < home_list.size(); i++) {
                FunInfo.DataBean.HomeListBean homeListBean = home_list.get(i);
                // Only positions 0 to 3 have a tile, so items beyond the fourth are ignored. A
                // tile whose position is not in this call keeps the tag and visibility it already
                // had.
                switch (i) {
                    case 0:
                        mMenuOneLl.setTag(homeListBean);
                        mMenuOneLl.setVisibility(View.VISIBLE);
                        tvTitleOne.setText(homeListBean.getTitle());
                        Glide.with(this).load("http://img.example/static/" + homeListBean.getIcon()).into(ivOne);
                        break;
                    case 1:
                        mMentTwoLl.setTag(homeListBean);
                        mMentTwoLl.setVisibility(View.VISIBLE);
                        tvTitleTwo.setText(homeListBean.getTitle());
                        Glide.with(this).load("http://img.example/static/" + homeListBean.getIcon()).into(ivTwo);
                        break;
                    case 2:
                        mMenuThrLl.setTag(homeListBean);
                        mMenuThrLl.setVisibility(View.VISIBLE);
                        tvTitleThr.setText(homeListBean.getTitle());
                        Glide.with(this).load("http://img.example/static/" + homeListBean.getIcon()).into(ivThr);
                        break;
                    case 3:
                        mMenuForLl.setTag(homeListBean);
                        mMenuForLl.setVisibility(View.VISIBLE);
                        tvTitleFor.setText(homeListBean.getTitle());
                        Glide.with(this).load("http://img.example/static/" + homeListBean.getIcon()).into(ivFor);
                        break;
                }
            }
        } else {
            mMenuLine.setVisibility(View.GONE);
        }
    }

    /**
     * 设置公告信息
     */
    public void onGetLoanListSuccess(List<HomeLoan.DataBean> data) {
        // Replaces the notices in place, so after notifyDataSetChanged the adapter shows exactly
        // the latest page.
        mAdList.clear();
        mAdList.addAll(data);
        homeAdAdapter.notifyDataSetChanged();
    }

    /**
     * 修改预算
     */
    public void setCustomerBudget() {
        // Reads the input from the most recent buildSetYsDialog call, so that dialog must have
        // been built before this runs.
        home_budget.setText(set_yu_et.getText().toString() + "元");
        mYsDialog.dismiss();
    }

    /**
     * EventBus delivers this on the main thread. Because it is sticky, the last sticky string
     * posted before registration is also delivered when the fragment registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void event(String msg) {
        // "event_refresh_home" reloads the same data as a pull-to-refresh except the banner list.
        // Other strings are ignored.
        switch (msg) {
            case "event_refresh_home":
                selectTotalCount(0);
                selectUserinfo();
                setList();
                Map<String, Object> map = new HashMap<>();
                map.put("page", 1);
                map.put("size", 3);
                map.put("type", 0);
                mPresenter.selectLoanList(map);
                mPresenter.checkCount();
                moneyAndNumCount();
                mPresenter.homeMoney();
                break;
        }
    }

    /**
     * 设置预算
     */
    private void buildSetYsDialog() {
        // Each call inflates a new dialog and replaces mYsDialog and set_yu_et. setCustomerBudget
        // and the listeners then work on the latest one.
        View dialog = LayoutInflater.from(getContext()).inflate(R.layout.dialog_set_ys, null);
        TextView set_yu_tv = dialog.findViewById(R.id.set_yu_tv);
        set_yu_et = dialog.findViewById(R.id.set_yu_et);
        ImageView set_yu_cancel = dialog.findViewById(R.id.set_yu_cancel);
        ImageView set_yu_confirm = dialog.findViewById(R.id.set_yu_confirm);
        // The label shows the budget saved in preferences by onGetUserinfoSuccess, not the text in
        // home_budget.
        set_yu_tv.setText(sPreferencesUtil.getBudget());

        set_yu_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtil.isEmpty(set_yu_et.getText().toString())) {
                    showError("请输入预算金额");
                    return;
                }
                // Both texts must parse as numbers. Text that does not parse (for example, input
                // ".") is rejected with the same prompt as empty input. Example: a budget of "150"
                // against a balance of "100.5" is rejected.
                try {
                    if (Float.valueOf(set_yu_et.getText().toString()) > Float.valueOf(home_balance.getText().toString())) {
                        showError("预算金额不能大于余额");
                        return;
                    }
                } catch (NumberFormatException e) {
                    showError("请输入预算金额");
                    return;
                }
                // The dialog is closed before the request is sent, so a failed request leaves no
                // dialog open.
                if (mYsDialog != null && mYsDialog.isShowing()) {
                    mYsDialog.dismiss();
                }

                // The dialog label is updated at once. home_budget changes only when
                // setCustomerBudget runs.
                set_yu_tv.setText(set_yu_et.getText().toString());
                Map<String, Object> setYsMap = new HashMap<>();
                // The budget is sent as a Float under "budget". The try block above has already
                // shown that this text parses.
                setYsMap.put("budget", Float.valueOf(set_yu_et.getText().toString()));
                mPresenter.setCustomerBudget(setYsMap);
            }
        });

        set_yu_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mYsDialog != null && mYsDialog.isShowing()) {
                    mYsDialog.dismiss();
                }
            }
        });

        // Opens from the bottom at full width with wrap-content height. Touching outside can
        // cancel it, as can the cancel icon.
        mYsDialog = new ApplicationDialog.Builder(getContext(), R.style.dialog_from_bottom_anim)
                .setContentView(dialog)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .fromBottom(true).show();
    }

    /**
     * Configures the chart axes before setBarData supplies entries. setNumCount calls them in that
     * order after refreshing moneyList and timeList.
     */
    private void setBarChart() {
        chart.getDescription().setEnabled(false);
        chart.setMaxVisibleValueCount(60);
        chart.setPinchZoom(false);
        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);
        // This formatter is replaced further down by the timeList formatter, because
        // setValueFormatter is called on xAxis again.
        IAxisValueFormatter xAxisFormatter = new DayAxisValueFormatter(chart);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        //不绘制网格线
        xAxis.setDrawGridLines(false);
        // Granularity 1 and 14 labels give one label per bar index for the 14-day range.
        xAxis.setGranularity(1f);
        //设置显示Label
        xAxis.setLabelCount(14);
        xAxis.setValueFormatter(xAxisFormatter);
        chart.getAxisLeft().setDrawGridLines(false);
        chart.animateY(1500);

        IAxisValueFormatter custom = new MyAxisValueFormatter();
        YAxis leftAxis = chart.getAxisLeft();
        // The left axis starts at 0 and is forced to exactly 6 evenly spaced labels. The right
        // axis, set up next, starts at 0 as well but its 6 labels are not forced.
        leftAxis.setLabelCount(6, true);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setLabelCount(6, false);
        rightAxis.setValueFormatter(custom);
        rightAxis.setSpaceTop(15f);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setDrawAxisLine(false);

        Legend l = chart.getLegend();
        l.setEnabled(false);

        // Each label is looked up in timeList when the chart draws, after setBarData has filled
        // it. The modulo keeps the index in range, for example value 15 with 14 labels reads index
        // 1.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return timeList.get((int) value % timeList.size());
            }
        });

        // Collections.max needs at least one value and throws NoSuchElementException on an empty
        // list, so setNumCount needs a non-empty list. The special formatter is installed only
        // when every amount is zero.
        if (Collections.max(moneyList) == 0) {
            leftAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // Multiplies the axis value by 100 and truncates, for example 0.2 becomes
                    // "20".
                    return (int) (value * 100) + "";
                }
            });
        }
    }

    /**
     * Builds one bar per row with its index as x and its money as y. It also appends the matching
     * x labels to timeList, which the caller must have cleared.
     */
    private void setBarData(List<BarChartBean.DataBean> thirtyData) {
        ArrayList<BarEntry> values = new ArrayList<>();

        for (int i = 0; i < thirtyData.size(); i++) {
            values.add(new BarEntry(i, thirtyData.get(i).getMoney()));

            // The last row is labelled "今日". Every other row uses the last two characters of its
            // day string, for example a day ending in "07" gives "07".
            if (i == thirtyData.size() - 1) {
                timeList.add("今日");
            } else {
                timeList.add(thirtyData.get(i).getDay().substring(thirtyData.get(i).getDay().length() - 2, thirtyData.get(i).getDay().length()));
            }
        }

        // With two colours, bars alternate between them by index.
        BarDataSet set1 = new BarDataSet(values, "Data Set");
        set1.setColors(new int[]{Color.parseColor("#FF68B9EE"), Color.parseColor("#FFFA8F47")
        });

        set1.setDrawValues(false);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        BarData barData = new BarData(dataSets);
        chart.setData(barData);

        // Flips the value-label flag on every data set. The single set, created with labels off,
        // therefore ends up drawing its values.
        for (IDataSet<?> set : chart.getData().getDataSets())
            set.setDrawValues(!set.isDrawValuesEnabled());
        chart.invalidate();
    }

    /**
     * 计费规则弹框
     */
    public void setBillRules(String desc) {

        // Shows the billing rules text in a modal dialog.
        buildRuleDialog(desc);
    }

    /**
     * 设置近14天数量
     */
    public void setNumCount(List<BarChartBean.DataBean> thirtyData) {
        // Both lists are cleared here, not in setBarChart or setBarData, so this must run before
        // they rebuild the chart.
        moneyList.clear();
        timeList.clear();
        for (int i = 0; i < thirtyData.size(); i++) {
            moneyList.add(thirtyData.get(i).getMoney());
        }
        // setBarChart runs first so the axes are set up before the data is assigned and the chart
        // redrawn.
        setBarChart();
        setBarData(thirtyData);
    }

    /**
     * 设置新人红包金额
     */
    public void setHomeMoney(XrMoneyBean.DataBean dataBean) {
        // The total is always shown. The per-step amount below needs mUserinfo, so a result that
        // arrives before user info shows only the total until the next refresh.
        home_xr_all_money.setText(dataBean.getTotal());

        if (mUserinfo == null) {
            return;
        }

        // Advanced status 0 shows the authentication reward. Otherwise deposit 0 shows the
        // recharge reward, and any other state leaves the text unchanged.
        if (mUserinfo.getAdvanced_kyc_status() == 0) {
            home_xr_money.setText("价值" + dataBean.getAuth() + "元");
        } else if (mUserinfo.getDeposit_status() == 0) {
            home_xr_money.setText("价值" + dataBean.getRecharge() + "元");
        }
    }

    /**
     * A non-empty list shows the banner and rebinds its image loader and click listener on every
     * call. A null or empty list hides it.
     */
    public void setAdvertisementList(List<WelfareInfo> data) {
        Log.i("setAdvertisementList", "setAdvertisementList: " + (data == null ? "null" : data.size()));
        if (data != null && data.size() > 0) {
            mXBanner.setVisibility(View.VISIBLE);
            mXBanner.setBannerData(data);
            mXBanner.setPageTransformer(Transformer.Default);
            mXBanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    WelfareInfo bannerInfo = (WelfareInfo) model;
                    ImageView image = (ImageView) view;

                    image.setScaleType(ImageView.ScaleType.FIT_XY);
                    // Images are stretched to the view with FIT_XY and given 20-pixel rounded
                    // corners by Glide.
                    RoundedCorners roundedCorners = new RoundedCorners(20);
                    Glide.with(getContext()).load("http://img.example/static/" + bannerInfo.getPic())
                            .apply(RequestOptions.bitmapTransform(roundedCorners)).into(image);
                }
            });

            mXBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    // The click reads from the list captured by this call. Only items with status
                    // 1 open their link and log the click; any other status does nothing.
                    WelfareInfo info = data.get(position);
                    if (info.getStatus() == 1) {
                        BannerClickUtil.setClick(getContext(), info.getTitle(), info.getLink_url());

                        AliLogUtil.setLog(getContext(), "点击广告位", "tab1-首页", "广告位置", info.getTitle());
                    }
                }
            });
        } else {
            mXBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {

        // Unregistering from EventBus comes first so no refresh event reaches the fragment while
        // it is being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // Removing the countdown runnable stops it from reposting itself and writing to the views
        // of a destroyed fragment.
        handler.removeCallbacks(update_thread);
    }

    /**
     * 计费弹框
     */
    private void buildRuleDialog(String str) {
        // The rules dialog cannot be cancelled from outside, so only the confirm button closes it.
        @SuppressLint("InflateParams")
        View dialog = LayoutInflater.from(getContext()).inflate(R.layout.dialog_view_rule_tip, null);
        TextView tipText = dialog.findViewById(R.id.tip_text);
        TextView confirm = dialog.findViewById(R.id.confirm);
        // The listener captures this local dialog, so each call's button closes only its own
        // dialog.
        ApplicationDialog mNameDialog = new ApplicationDialog.Builder(getContext(),
                R.style.UnbundledAccountTipDialog)
                .setContentView(dialog).setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).setCancelAble(false).show();
        tipText.setText(str);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNameDialog != null && mNameDialog.isShowing()) {
                    mNameDialog.dismiss();
                }
            }
        });

    }

    @SuppressLint("ResetCache")
    @Override
    public void hiddenDialog() {
        super.hiddenDialog();
        // Besides the base behaviour, this clears the pull-to-refresh spinner if a swipe started
        // it, so the next pull can start a new refresh.
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

}
