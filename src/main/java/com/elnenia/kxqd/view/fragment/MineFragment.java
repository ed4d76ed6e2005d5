/*
 * Shows the account screen: balances, verification state, a banner carousel, up to four top menu
 * slots and a grid of function buttons. initView creates the presenter and asks it for user info,
 * the function bar and the banner list. Results come back through onGetUserinfoSuccess,
 * setFunctionBarData, setAdvertisementList and onGetShareSuccess, which fill the views and attach
 * click handlers. The last user info is kept in mUserinfo, and its verification status is copied
 * into SPreferencesUtil, where the click handlers read it to choose which verification screen to
 * open. A pull to refresh or a sticky EventBus string repeats the requests.
 */
package com.elnenia.kxqd.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.stx.xhb.androidx.XBanner;
import com.stx.xhb.androidx.transformers.Transformer;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.elnenia.base.dialog.ApplicationDialog;
import com.elnenia.base.utils.DisplayUtil;
import com.elnenia.base.widget.CustomSwipeRefreshLayout;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.FunInfo;
import com.elnenia.kxqd.bean.MineShare;
import com.elnenia.kxqd.bean.Userinfo;
import com.elnenia.kxqd.bean.WelfareInfo;
import com.elnenia.kxqd.presenter.IKxMinePresenter;
import com.elnenia.kxqd.presenter.impl.MinePresenterImpl;
import com.elnenia.kxqd.utils.AliLogUtil;
import com.elnenia.kxqd.utils.BannerClickUtil;
import com.elnenia.kxqd.utils.SPreferencesUtil;
import com.elnenia.kxqd.utils.ShareUtils;
import com.elnenia.kxqd.utils.StringUtils;
import com.elnenia.kxqd.view.activity.AuthActivity;
import com.elnenia.kxqd.view.activity.AuthTwoActivity;
import com.elnenia.kxqd.view.activity.CouponActivity;
import com.elnenia.kxqd.view.activity.InfoCloseActivity;
import com.elnenia.kxqd.view.activity.PersonalVerifyInfoActivity;
import com.elnenia.kxqd.view.activity.RechargeActivity;
import com.elnenia.kxqd.view.activity.SettingsActivity;
import com.elnenia.kxqd.view.activity.TransitionRecordActivity;
import com.elnenia.kxqd.view.activity.WebViewActivity;
import com.elnenia.kxqd.view.activity.WelfareActivity;
import com.elnenia.kxqd.view.adapter.MineGvAdapter;
import com.elnenia.kxqd.view.base.BaseFragment;
import com.elnenia.kxqd.view.iview.IKxMineView;
import com.elnenia.kxqd.view.widget.ClassifyGridView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment implements IKxMineView {

    //图片地址前缀
    private static final String IMAGE_LINK = "http://images.example/static/";

    /**
     * Banner carousel; it is hidden when setAdvertisementList receives a null list.
     */
    @BindView(R.id.xbanner)
    XBanner mXBanner;

    /**
     * First of four menu slots. Each slot's layout holds its menu item as a view tag, which
     * setFunctionBarData sets and onClick reads back.
     */
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.tv_title_one)
    TextView tvTitleOne;
    @BindView(R.id.menu_one)
    LinearLayout mMenuOneLl;

    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.tv_title_two)
    TextView tvTitleTwo;
    @BindView(R.id.menu_two)
    LinearLayout mMentTwoLl;

    @BindView(R.id.iv_thr)
    ImageView ivThr;
    @BindView(R.id.tv_title_thr)
    TextView tvTitleThr;
    @BindView(R.id.menu_thr)
    LinearLayout mMenuThrLl;

    @BindView(R.id.iv_for)
    ImageView ivFor;
    @BindView(R.id.tv_title_for)
    TextView tvTitleFor;
    @BindView(R.id.menu_for)
    LinearLayout mMenuForLl;
    /**
     * Row holding the four menu slots; it is hidden when no menu items arrive.
     */
    @BindView(R.id.menu_line)
    LinearLayout menu_line;

    @BindView(R.id.mine_type_name)
    TextView mine_type_name;
    @BindView(R.id.mine_type_icon)
    ImageView mine_type_icon;
    @BindView(R.id.mine_no_ver)
    TextView mine_no_ver;
    @BindView(R.id.mine_all_balance)
    TextView mine_all_balance;
    @BindView(R.id.mine_add_balance)
    TextView mine_add_balance;
    @BindView(R.id.mine_cash_balance)
    TextView mine_cash_balance;
    @BindView(R.id.mine_gv)
    ClassifyGridView mine_gv;
    @BindView(R.id.refresh_layout)
    CustomSwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.mine_coupon_num)
    TextView mine_coupon_num;
    @BindView(R.id.mine_name)
    TextView mNameTv;

    /**
     * Created in initView, so every request method here needs initView to have run first.
     */
    private IKxMinePresenter mPresenter;
    private SPreferencesUtil kxSPreferencesUtil;
    //分享对话框
    private ApplicationDialog mShareDialog;
    private MineGvAdapter mineGvAdapter;
    /**
     * Last user info from onGetUserinfoSuccess; it stays null until the first successful reply,
     * and the verification branches then request it instead of navigating.
     */
    private Userinfo.DataBean mUserinfo;


    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    /**
     * Sets up the grid and refresh layout, then sends the first three requests; swipe refresh
     * later sends the same three.
     */
    @Override
    protected void initView() {
        kxSPreferencesUtil = SPreferencesUtil.getInstance();
        mine_gv.setNumColumns(4);
        mineGvAdapter = new MineGvAdapter(getContext());
        mine_gv.setAdapter(mineGvAdapter);
        mPresenter = new MinePresenterImpl(this);
        // EventBus throws if an object registers twice, so the check lets initView run again
        // without failing; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        // The spinner starts below the status bar height and ends 250 pixels down; true scales it
        // as it moves.
        mRefreshLayout.setProgressViewOffset(true, DisplayUtil.getNotificationHeight(), 250);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                selectUserinfo();
                setList();
                mPresenter.getAdvertisementList();
            }
        });
        // These three calls run at once without waiting for each other; each reply is handled in
        // its own callback.
        selectUserinfo();
        setList();
        mPresenter.getAdvertisementList();
    }

    /**
     * Asks the presenter for the function bar with a single type value of 0; the reply arrives in
     * setFunctionBarData.
     */
    private void setList(){
        Map<String, Integer> params = new HashMap<>();
        params.put("type", 0);
        Log.i("setList", "setList: "+params);
        mPresenter.getFunctionBar(params);
    }

    /**
     * Handles the four menu slots, recharge, the verification prompt and the coupon entry; other
     * ids fall through to default.
     */
    @OnClick({R.id.menu_one, R.id.menu_two, R.id.menu_thr, R.id.menu_for,R.id.mine_recharge,R.id.mine_no_ver, R.id.mine_coupon})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.menu_one:
                // The tag is null until setFunctionBarData fills this slot, so a tap before the
                // data arrives does nothing.
                FunInfo.DataBean.MyListBean tag1 = (FunInfo.DataBean.MyListBean) mMenuOneLl.getTag();
                if (tag1!=null){
                    AliLogUtil.setLog(getContext(),"5大金刚位置", "tab-5账户中心", tag1.getTitle(),"");
                    BannerClickUtil.setClick(getContext(),tag1.getTitle(),tag1.getLink_url());
                }
                break;
            case R.id.menu_two:
                FunInfo.DataBean.MyListBean tag2 = (FunInfo.DataBean.MyListBean) mMentTwoLl.getTag();
                if (tag2!=null){
                    AliLogUtil.setLog(getContext(),"5大金刚位置", "tab-5账户中心", tag2.getTitle(),"");
                    BannerClickUtil.setClick(getContext(),tag2.getTitle(),tag2.getLink_url());
                }
                break;
            case R.id.menu_thr:
                FunInfo.DataBean.MyListBean tag3 = (FunInfo.DataBean.MyListBean) mMenuThrLl.getTag();
                if (tag3!=null){
                    AliLogUtil.setLog(getContext(),"5大金刚位置", "tab-5账户中心", tag3.getTitle(),"");
                    BannerClickUtil.setClick(getContext(),tag3.getTitle(),tag3.getLink_url());
                }
                break;
            case R.id.menu_for:
                FunInfo.DataBean.MyListBean tag4 = (FunInfo.DataBean.MyListBean) mMenuForLl.getTag();
                if (tag4!=null){
                    AliLogUtil.setLog(getContext(),"5大金刚位置", "tab-5账户中心", tag4.getTitle(),"");
                    BannerClickUtil.setClick(getContext(),tag4.getTitle(),tag4.getLink_url());
                }
                break;
            case R.id.mine_recharge:
                //充值
                int verifyStatus = SPreferencesUtil.getInstance().getVerifyStatus();
                // Recharge opens only for stored status 1, the value onGetUserinfoSuccess labels
                // as personal; any other status, including 0 for a user never checked, shows an
                // error instead.
                if (verifyStatus==1){
                    AliLogUtil.setLog(getContext(),"点击立即充值", "tab-5账户中心", "立即充值","");
                    startActivity(RechargeActivity.class);
                }else{
                    showError("请认证后再充值！");
                }
                break;
            case R.id.mine_no_ver:
                //跳转认证
                AliLogUtil.setLog(getContext(),"点击完成认证福利", "tab-5账户中心", "完成认证领取福利","");
                // Statuses 1 through 6 open the verification info screen; any other value, such as
                // 0 or 3 on a fresh login, reaches default and picks an auth step from mUserinfo.
                switch (kxSPreferencesUtil.getVerifyStatus()) {
                    //未认证
                    default:
                        // Without user info the tap only requests it, and the user must tap again
                        // once onGetUserinfoSuccess has stored it.
                        if (mUserinfo == null) {
                            selectUserinfo();
                            break;
                        }
                        Bundle bundle = new Bundle();
                        // is_sign chooses the screen: 0 opens AuthActivity, with type 0 only when
                        // role is 3; 1 opens AuthTwoActivity as is; 2 passes the organization name
                        // and credit code on to AuthTwoActivity.
                        switch (mUserinfo.getIs_sign()) {
                            case 0:
                                if ( 3 == mUserinfo.getRole()) {
                                    bundle.putInt("type", 0);
                                    startActivity(AuthActivity.class, bundle);
                                } else{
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
                            // Any other is_sign value, 3 for example, opens AuthActivity with type
                            // 1.
                            default:
                                bundle.putInt("type", 1);
                                startActivity(AuthActivity.class, bundle);
                                break;
                        }
                        break;
                    // Status values 1 to 6 share one target.
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6: {
                        //认证信息
                        startActivity(PersonalVerifyInfoActivity.class);
                    }
                }
                break;
            case R.id.mine_coupon:
                AliLogUtil.setLog(getContext(),"点击优惠券", "tab-5账户中心", "优惠券","");
                startActivity(CouponActivity.class);
                break;


            default:
                break;
        }
    }

    /**
     * 分享信息
     */
    private void selectShare() {
        mPresenter.selectShare();
    }

    /**
     * 获取个人信息
     */
    private void selectUserinfo() {
        mPresenter.selectUserinfo();
    }


    //广告位
    public void setAdvertisementList(List<WelfareInfo> data){

        // The data is passed on even when null, so the carousel is still set up while hidden.
        if (data!=null){
            mXBanner.setVisibility(View.VISIBLE);
        }else{
            mXBanner.setVisibility(View.GONE);
        }

        // Banner models are WelfareInfo items; each picture path is joined to the image prefix
        // before loading.
        mXBanner.setBannerData(data);
        mXBanner.setPageTransformer(Transformer.Default);
        mXBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                WelfareInfo dataBean = (WelfareInfo) model;
                ImageView view1 = (ImageView) view;
                // Corner radius of 20 pixels, applied as a bitmap transform by Glide.
                RoundedCorners  roundedCorners= new RoundedCorners(20);
                Glide.with(getContext())
                        .load(IMAGE_LINK+dataBean.getPic())
                        .apply(RequestOptions.bitmapTransform(roundedCorners))
                        .into(view1);

            }
        });

        mXBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Reads the list captured by this call, so positions refer to the data given to
                // the latest setAdvertisementList call.
                WelfareInfo dataBean = data.get(position);
                AliLogUtil.setLog(getContext(),"点击广告位置", "tab-5账户中心", "腰部广告轮播图","");
                // Only items with status 1 navigate; any other status still logs the click but
                // opens nothing.
                if ( 1 == dataBean.getStatus()) {
                    BannerClickUtil.setClick(getContext(),dataBean.getTitle(),dataBean.getLink_url());
                }
            }
        });

    }

    /**
     * 分享信息回调
     */
    @Override
    public void onGetShareSuccess(MineShare mineShare) {
        // A new dialog is built for each share reply, using the returned link, title, subtitle and
        // the prefixed picture path.
        this.buildShareDialog(mineShare.getData().getLink_url(), mineShare.getData().getTitle(),
                mineShare.getData().getSubtitle(), IMAGE_LINK + mineShare.getData().getPic());
    }

    /**
     * 个人信息回调
     */
    @Override
    public void onGetUserinfoSuccess(Userinfo.DataBean dataBean) {
        // A null reply leaves the views and the stored values as they were.
        if (dataBean == null)
            return;
        // Balance, budget and verification status are saved first, because the click handlers read
        // the stored status rather than this bean.
        this.mUserinfo = dataBean;
        //设置余额
        kxSPreferencesUtil.setBalance(String.valueOf(dataBean.getCash_balance()));
        //设置预算
        kxSPreferencesUtil.setBudget(String.valueOf(dataBean.getBudget()));
        //设置认证信息
        kxSPreferencesUtil.setVerifyStatus(dataBean.getAdvanced_kyc_status());
        //显示余额
        String all_balance = StringUtils.getFloatValue(String.valueOf(dataBean.getBalance()));
        // Each amount is turned to a string and formatted by StringUtils.getFloatValue before
        // display.
        mine_all_balance.setText(all_balance);
        String cash_balance = StringUtils.getFloatValue(String.valueOf(dataBean.getCash_balance()));
        mine_cash_balance.setText(cash_balance);
        String add_balance = StringUtils.getFloatValue(String.valueOf(dataBean.getGive_balance()));
        mine_add_balance.setText(add_balance);

        // The coupon count is passed straight to setText.
        mine_coupon_num.setText(dataBean.getCoupon_num());
        int advanced_kyc_status = dataBean.getAdvanced_kyc_status();
        // Only statuses 0 to 3 change the label, icon and verification prompt; any other value
        // leaves them as they were. Statuses 0 and 3 show the prompt, and 1 and 2 hide it.
        switch (advanced_kyc_status) {
            case 0:
                mine_type_name.setText("未认证");
                mine_type_icon.setBackgroundResource(R.drawable.mine_no_ver);
                mine_no_ver.setVisibility(View.VISIBLE);
                break;
            case 1:
                mine_type_name.setText("个人");
                mine_type_icon.setBackgroundResource(R.drawable.mine_ver);
                mine_no_ver.setVisibility(View.GONE);
                break;
            case 2:
                mine_type_name.setText("认证审核中");
                mine_type_icon.setBackgroundResource(R.drawable.mine_ver);
                mine_no_ver.setVisibility(View.GONE);
                break;

            case 3:
                mine_type_name.setText("认证失败");
                mine_type_icon.setBackgroundResource(R.drawable.mine_no_ver);
                mine_no_ver.setVisibility(View.VISIBLE);
                break;

        }
        //设置名字
        if (!TextUtils.isEmpty(dataBean.getFullname())) {
            // The display name falls back from full name to the reply's mobile number, and then to
            // the phone number stored in preferences.
            mNameTv.setText(dataBean.getFullname());
        } else if (!TextUtils.isEmpty(dataBean.getMobile())) {
            mNameTv.setText(dataBean.getMobile());
        } else {
            mNameTv.setText(kxSPreferencesUtil.getTelephone());
        }

    }



    /**
     * The first list fills the four fixed menu slots by index, and the second feeds the grid.
     * Items past the fourth are not shown, and slots past the list's size are left in their
     * earlier state.
     */
    public void setFunctionBarData(List<FunInfo.DataBean.MyListBean> jingang, final List<FunInfo.DataBean.MyListBean> data){

        // A null or empty list hides the whole menu row.
        if (jingang!=null&&jingang.size()>0){
            menu_line.setVisibility(View.VISIBLE);
            // Index i picks the slot: 0 to 3 map to slots one to four. Each slot gets the item as
            // its tag, so onClick can read its title and link.
            for(int i=0;i<jingang.size();i++){
                FunInfo.DataBean.MyListBean myListBean = jingang.get(i);
                switch (i){
                    case 0:
                        mMenuOneLl.setTag(myListBean);
                        mMenuOneLl.setVisibility(View.VISIBLE);

                        tvTitleOne.setText(myListBean.getTitle());
                        Glide.with(this).load(IMAGE_LINK+myListBean.getIcon()).into(ivOne);

                        break;
                    case 1:
                        mMentTwoLl.setTag(myListBean);
                        mMentTwoLl.setVisibility(View.VISIBLE);
                        tvTitleTwo.setText(myListBean.getTitle());
                        Glide.with(this).load(IMAGE_LINK+myListBean.getIcon()).into(ivTwo);
                        break;
                    case 2:
                        mMenuThrLl.setTag(myListBean);
                        mMenuThrLl.setVisibility(View.VISIBLE);
                        tvTitleThr.setText(myListBean.getTitle());
                        Glide.with(this).load(IMAGE_LINK+myListBean.getIcon()).into(ivThr);
                        break;
                    case 3:
                        mMenuForLl.setTag(myListBean);
                        mMenuForLl.setVisibility(View.VISIBLE);
                        tvTitleFor.setText(myListBean.getTitle());
                        Glide.with(this).load(IMAGE_LINK+myListBean.getIcon()).into(ivFor);
                        break;
                }
            }
        }else{
            menu_line.setVisibility(View.GONE);
        }

        // The grid's click listener reads the same list, so grid positions match these items.
        mineGvAdapter.setData(data);

        mine_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                FunInfo.DataBean.MyListBean myListBean = data.get(position);
                AliLogUtil.setLog(getContext(),"点击功能按钮", "tab-5账户中心", myListBean.getTitle(),"");

                // Jump type 0 picks a native screen by matching the title; any other type opens
                // the item's link in WebViewActivity.
                if (myListBean.getJump_type() == 0) {
                    // Titles are tested in order, so a title that matches the verification check
                    // never reaches the later checks. A jump type 0 title that matches none of
                    // them does nothing.
                    if (myListBean.getTitle().contains("认证")) {
                        switch (kxSPreferencesUtil.getVerifyStatus()) {
                            //未认证
                            default:
                                if (mUserinfo == null) {
                                    selectUserinfo();
                                    break;
                                }
                                // Like the menu handler, but here is_sign 3 opens AuthTwoActivity
                                // with type 0 and 4 opens AuthActivity with type 1, while any
                                // other value opens nothing.
                                switch (mUserinfo.getIs_sign()){
                                    case 0:
                                        if (3 == mUserinfo.getRole()) {
                                            Bundle bundle0 = new Bundle();
                                            bundle0.putInt("type", 0);
                                            startActivity(AuthActivity.class, bundle0);
                                        } else {
                                            startActivity(AuthActivity.class);
                                        }
                                        break;
                                    case 1:
                                        startActivity(AuthTwoActivity.class);
                                        break;
                                    case 2:
                                        Bundle bundle1 = new Bundle();
                                        bundle1.putString("kyc_organization", mUserinfo.getKyc_organization());
                                        bundle1.putString("creditCode", mUserinfo.getOrg_id_card());
                                        startActivity(AuthTwoActivity.class, bundle1);
                                        break;
                                    case 3:
                                        Bundle bundle2 = new Bundle();
                                        bundle2.putInt("type", 0);
                                        startActivity(AuthTwoActivity.class,bundle2);
                                        break;
                                    case 4:
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("type", 1);
                                        startActivity(AuthActivity.class, bundle);
                                        break;

                                }

                                break;
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6: {
                                //认证信息
                                startActivity(PersonalVerifyInfoActivity.class);
                            }
                        }

                    } else if (myListBean.getTitle().equals("活动专区")) {
                        //福利
                        startActivity(WelfareActivity.class);
                    } else if (myListBean.getTitle().contains("分享")) {
                        //分享
                        selectShare();
                    } else if (myListBean.getTitle().contains("优惠券")) {
                        startActivity(CouponActivity.class);
                    } else if (myListBean.getTitle().equals("设置")) {
                        //设置
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 0);
                        startActivity(SettingsActivity.class, bundle);
                    } else if (myListBean.getTitle().equals("交易记录")){
                        //交易记录
                        startActivity(TransitionRecordActivity.class);
                    } else if (myListBean.getTitle().equals("信息共享撤销")){
                        //信息共享撤销
                        startActivity(InfoCloseActivity.class);
                    }
                } else {
                    // Opens the link in the in-app web view, with the item title as its title.
                    WebViewActivity.goIntent(getContext(), myListBean.getTitle(), myListBean.getLink_url());
                }
            }

        });
    }

    /**
     * 分享对话框的处理
     */
    private void buildShareDialog(final String url, final String title, final String subTitle, final String imageUrl) {
        // Inflated without a parent; the builder below gives it the full width and its own height.
        View shareView = LayoutInflater.from(getActivity()).inflate(R.layout.kx_dialog_view_share_material, null);
        View mCancelTv = shareView.findViewById(R.id.cancel);

        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button dismisses the dialog held in mShareDialog, which is the one built
                // last. The two share buttons differ only in their share target.
                if (mShareDialog != null && mShareDialog.isShowing()) {
                    mShareDialog.dismiss();
                }
            }
        });

        shareView.findViewById(R.id.wechat_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShareDialog != null && mShareDialog.isShowing()) {
                    mShareDialog.dismiss();
                }
                ShareUtils.shareWeb(getActivity(), url, title, subTitle, imageUrl, 0, SHARE_MEDIA.WEIXIN);
            }
        });

        shareView.findViewById(R.id.wechat_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShareDialog != null && mShareDialog.isShowing()) {
                    mShareDialog.dismiss();
                }
                ShareUtils.shareWeb(getActivity(), url, title, subTitle, imageUrl, 0, SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        // The dialog is shown from the bottom and can be cancelled; show() returns it, and it is
        // stored for the button handlers.
        mShareDialog = new ApplicationDialog.Builder(getActivity(), R.style.dialog_from_bottom_anim).setContentView(shareView)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true).fromBottom(true).show();
    }

    @Override
    public void onDestroy() {
        // Balances the register in initView, so no events reach a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Sticky, so a string posted before registration is still delivered when initView registers;
     * delivery runs on the main thread, since the handler changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void event(String event) {
        // Only the string for a mine refresh is handled, and it reloads just the user info; any
        // other string is ignored.
        switch (event) {
            case "event_refresh_mine":
                selectUserinfo();
                break;
        }
    }

    @Override
    public void hiddenDialog() {
        super.hiddenDialog();
        // Along with hiding the base dialog, this stops the swipe spinner, which would otherwise
        // keep turning after a refresh. The null check covers calls made before the views are
        // bound.
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }
}
