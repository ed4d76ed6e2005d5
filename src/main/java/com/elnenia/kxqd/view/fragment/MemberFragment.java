/*
 * Drives the membership screen: it asks the presenter for membership details, the benefit list, a
 * ranking, invite records and banner ads, and renders each result when the matching public
 * callback is invoked. The same five presenter requests run at first setup, on pull-to-refresh and
 * when an "event_refresh_member" string arrives over EventBus, so all three paths refresh the
 * screen the same way. The coupon_status field is shared by the detail callback, the claim
 * callback and the day-tab click handler, which together decide how the claim button looks. The
 * invite button opens a confirmation dialog, whose confirm button requests share data;
 * onGetShareSuccess then opens a bottom share sheet.
 */
package com.elnenia.kxqd.view.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.stx.xhb.androidx.XBanner;
import com.stx.xhb.androidx.transformers.Transformer;
import com.superluo.textbannerlibrary.TextBannerView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.elnenia.base.dialog.ApplicationDialog;
import com.elnenia.base.widget.CustomSwipeRefreshLayout;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.AA;
import com.elnenia.kxqd.bean.MemberQyBean;
import com.elnenia.kxqd.bean.MemberYqBean;
import com.elnenia.kxqd.bean.MineShare;
import com.elnenia.kxqd.bean.VipDetailBean;
import com.elnenia.kxqd.bean.WelfareInfo;
import com.elnenia.kxqd.presenter.MemberPresenter;
import com.elnenia.kxqd.presenter.impl.MemberPresenterImpl;
import com.elnenia.kxqd.utils.AliLogUtil;
import com.elnenia.kxqd.utils.BannerClickUtil;
import com.elnenia.kxqd.utils.DateUtils;
import com.elnenia.kxqd.utils.SPreferencesUtil;
import com.elnenia.kxqd.utils.ShareUtils;
import com.elnenia.kxqd.utils.SpannableUtil;
import com.elnenia.kxqd.view.activity.MyFriendsActivity;
import com.elnenia.kxqd.view.activity.ReMemberActivity;
import com.elnenia.kxqd.view.activity.WebViewActivity;
import com.elnenia.kxqd.view.adapter.AblGridViewBaseAdapter;
import com.elnenia.kxqd.view.adapter.MemberCoupon2Adapter;
import com.elnenia.kxqd.view.adapter.MemberTimeAdapter;
import com.elnenia.kxqd.view.adapter.MemberYqAdapter;
import com.elnenia.kxqd.view.base.BaseFragment;
import com.elnenia.kxqd.view.dialog.MemberDialog;
import com.elnenia.kxqd.view.widget.AblGridView;
import com.elnenia.kxqd.view.widget.ClassifyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberFragment extends BaseFragment {

    @BindView(R.id.xbanner)
    XBanner mXBanner;

    //banner条
    @BindView(R.id.tv_fl_banner)
    TextBannerView tv_fl_banner;

    @BindView(R.id.tv_tj_banner)
    TextBannerView tv_tj_banner;

    //会员
    @BindView(R.id.member_type)
    TextView member_type;

    //到期时间
    @BindView(R.id.member_dq_date)
    TextView member_dq_date;

    //可用余额
    @BindView(R.id.member_money_three)
    TextView member_money_three;

    @BindView(R.id.member_num_rs)
    TextView member_num_rs;

    //专享特惠数量
    @BindView(R.id.member_qy_num)
    TextView member_qy_num;

    /**
     * Sideways-scrolling benefits grid whose width and column count are recomputed in
     * onOpenQySuccess from the number of benefits.
     */
    @BindView(R.id.member_fun_gv)
    AblGridView member_fun_gv;

    //限时返利
    @BindView(R.id.member_money_two)
    TextView member_money_two;

    @BindView(R.id.member_return_date)
    TextView member_return_date;

    @BindView(R.id.member_return_num)
    TextView member_return_num;

    @BindView(R.id.member_return_money)
    TextView member_return_money;

    @BindView(R.id.member_return_fl)
    TextView member_return_fl;

    @BindView(R.id.member_return_remark)
    TextView member_return_remark;

    @BindView(R.id.member_return_status)
    ImageView member_return_status;

    //全年返利
    @BindView(R.id.member_return_all_yf)
    TextView member_return_all_yf;

    @BindView(R.id.member_return_all_date)
    TextView member_return_all_date;

    @BindView(R.id.member_return_all_money)
    TextView member_return_all_money;

    @BindView(R.id.member_return_all_xh)
    TextView member_return_all_xf;

    @BindView(R.id.member_return_all_remark)
    TextView member_return_all_remark;

    @BindView(R.id.member_return_all_status)
    ImageView member_return_all_status;

    //开通红包
    @BindView(R.id.member_money_one)
    TextView member_money_one;

    /**
     * Coupon area filled by memberHbAdapter from the whole detail bean rather than from a list.
     */
    @BindView(R.id.member_open_hb_gv)
    ClassifyGridView member_open_hb_gv;

    /**
     * Claim button. Only onOpenInfoSuccess and onReceiveVipSuccess change whether it is enabled,
     * while its background also changes when a day tab is picked.
     */
    @BindView(R.id.member_open_hb_confirm)
    ImageView member_open_hb_confirm;

    //开通佣金
    @BindView(R.id.member_open_yq_money)
    TextView member_open_yq_money;

    @BindView(R.id.member_open_yq_ry)
    RecyclerView member_open_yq_ry;

    /**
     * Row of five day tabs built in initView; picking one swaps the claim button image.
     */
    @BindView(R.id.member_open_time_ry)
    RecyclerView member_open_time_ry;

    /**
     * Placeholder shown only when the invite record list is null or empty.
     */
    @BindView(R.id.member_more_yq_empty)
    TextView member_more_yq_empty;

    //赛跑
    @BindView(R.id.member_pm)
    TextView member_pm;

    @BindView(R.id.member_pm_ms)
    TextView member_pm_ms;

    /**
     * The five ranking images and the five texts below are gathered in order into picList and
     * tvList, so onTimeLengthSuccess can reach rank n at index n-1.
     */
    @BindView(R.id.member_pm_pic_one)
    ImageView member_pm_pic_one;

    @BindView(R.id.member_pm_pic_two)
    ImageView member_pm_pic_two;

    @BindView(R.id.member_pm_pic_three)
    ImageView member_pm_pic_three;

    @BindView(R.id.member_pm_pic_four)
    ImageView member_pm_pic_four;

    @BindView(R.id.member_pm_pic_five)
    ImageView member_pm_pic_five;

    @BindView(R.id.member_pm_tv_one)
    TextView member_pm_tv_one;

    @BindView(R.id.member_pm_tv_two)
    TextView member_pm_tv_two;

    @BindView(R.id.member_pm_tv_three)
    TextView member_pm_tv_three;

    @BindView(R.id.member_pm_tv_four)
    TextView member_pm_tv_four;

    @BindView(R.id.member_pm_tv_five)
    TextView member_pm_tv_five;

    //联系客服
    @BindView(R.id.member_kf_pic)
    ImageView member_kf_pic;

    //刷新
    @BindView(R.id.member_refresh_layout)
    CustomSwipeRefreshLayout mRefreshLayout;


    /**
     * Created in initView with this fragment, so every presenter call below assumes initView has
     * already run.
     */
    private MemberPresenter presenter;

    private MemberCoupon2Adapter memberHbAdapter;
    private MemberTimeAdapter memberTimeAdapter;
    private MemberYqAdapter memberYqAdapter;

    /**
     * Kept in the same order as tvList, with index 0 as the first ranking slot;
     * onTimeLengthSuccess loops over tvList's size and indexes this list too, so both must hold
     * the same number of views.
     */
    private List<ImageView> picList = new ArrayList<>();
    private List<TextView> tvList = new ArrayList<>();

    /**
     * Most recent bottom share sheet, kept in a field so its own buttons can dismiss it.
     */
    private ApplicationDialog mShareDialog;

    /**
     * 0 means the coupon can still be claimed, matching the enabled branch in onOpenInfoSuccess.
     * onReceiveVipSuccess sets it to 1, and the day-tab listener reads it to pick the first tab's
     * button image.
     */
    private int coupon_status;

    /**
     * Latest benefit list. The grid click listener reads this field rather than a parameter, so a
     * tap always looks up the list from the most recent result.
     */
    private List<MemberQyBean.DataBean> dataQyList;

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_member, container, false);
    }


    /**
     * Sets up the lists, the day tabs and refresh handling, then issues the first round of
     * requests. The isRegistered check matters because EventBus throws if the same subscriber
     * registers twice.
     */
    @Override
    protected void initView() {
        presenter = new MemberPresenterImpl(this);

        //天
        LinearLayoutManager timemanager = new LinearLayoutManager(getContext());
        timemanager.setOrientation(LinearLayoutManager.HORIZONTAL);
        member_open_time_ry.setLayoutManager(timemanager);
        memberTimeAdapter = new MemberTimeAdapter();
        member_open_time_ry.setAdapter(memberTimeAdapter);

        picList.add(member_pm_pic_one);
        picList.add(member_pm_pic_two);
        picList.add(member_pm_pic_three);
        picList.add(member_pm_pic_four);
        picList.add(member_pm_pic_five);
        tvList.add(member_pm_tv_one);
        tvList.add(member_pm_tv_two);
        tvList.add(member_pm_tv_three);
        tvList.add(member_pm_tv_four);
        tvList.add(member_pm_tv_five);

        // Builds five day labels, one per offset 0 to 4, from DateUtils.getFeDate. The adapter
        // shows them in that order, so tab position 0 is offset 0.
        List<AA> time = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            AA aa = new AA();
            aa.setTitle(DateUtils.getFeDate(i));
            time.add(aa);
        }
        memberTimeAdapter.setNewInstance(time);

        memberTimeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only the first tab can show an active button: with coupon_status 0 it shows the
                // active image, otherwise the greyed one, and tabs 1 to 4 always show the "no"
                // image. Only the background changes here; the enabled flag set elsewhere stays as
                // it was.
                if (position == 0) {
                    if (coupon_status == 0) {
                        member_open_hb_confirm.setBackgroundResource(R.drawable.member_open_confirm_two);
                    } else {
                        member_open_hb_confirm.setBackgroundResource(R.drawable.member_open_confirm_two_false);
                    }

                } else {
                    member_open_hb_confirm.setBackgroundResource(R.drawable.member_open_confirm_two_no);
                }
                memberTimeAdapter.setCheckedIndex(position);
            }
        });

        // Pull-to-refresh repeats the same five requests as the end of initView; the spinner is
        // turned off in hiddenDialog, not here.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.vipOpenInfo();
                MemberSelect(SPreferencesUtil.getInstance().getVipStatus());
                presenter.timeLength();
                recordList();
                presenter.getAdvertisementList();
            }
        });

        //红包区
        LinearLayoutManager gvManager = new LinearLayoutManager(getContext());
        gvManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Unlike the other two adapters, the coupon adapter is given a Context.
        memberHbAdapter = new MemberCoupon2Adapter(getContext());
        member_open_hb_gv.setAdapter(memberHbAdapter);

        //佣金区
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // Vertical list (the manager's default orientation) of at most three invite records, the
        // page size that recordList requests.
        member_open_yq_ry.setLayoutManager(manager);
        memberYqAdapter = new MemberYqAdapter();
        member_open_yq_ry.setAdapter(memberYqAdapter);

        // First load. The VIP grade comes from the stored preference, so the benefit list matches
        // whatever grade was last saved.
        presenter.vipOpenInfo();
        Log.i("SPreferencesUtil", "initView: " + SPreferencesUtil.getInstance().getVipStatus());
        MemberSelect(SPreferencesUtil.getInstance().getVipStatus());
        presenter.timeLength();
        recordList();
        presenter.getAdvertisementList();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * One handler for five buttons, routed by view id. Invite opens the confirmation dialog, the
     * claim button asks the presenter to claim, and the benefit-help button logs an analytics
     * event before requesting the help page.
     */
    @OnClick({R.id.member_open_yq, R.id.member_xf, R.id.member_more_yq_record, R.id.member_open_hb_confirm, R.id.member_qy_sm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.member_open_yq: //邀请好友
                buildShareSucDialog(getContext());
                break;
            case R.id.member_xf: //充值续费
                startActivity(ReMemberActivity.class);
                break;
            case R.id.member_more_yq_record: //全部记录
                startActivity(MyFriendsActivity.class);
                break;
            case R.id.member_open_hb_confirm:
                presenter.receiveVip();
                break;
            case R.id.member_qy_sm:
                AliLogUtil.setLog(getContext(), "点击权益说明", "tab-3会员中心", "权益说明", "");
                presenter.privilegeOpenH5();
                break;
            default:
                break;
        }
    }

    //功能选择
    private void MemberSelect(int vipStatus) {
        // Requests the benefit list for one grade, passed under the "grade" key; the result is
        // rendered by onOpenQySuccess.
        Map<String, Integer> map = new HashMap<>();
        map.put("grade", vipStatus);
        presenter.vipOpenQyList(map);

    }

    //邀请好友记录
    private void recordList() {
        // Asks for page 1 with size 3, so only the first three invite records show here; the full
        // list lives in MyFriendsActivity.
        Map<String, Integer> map = new HashMap<>();
        map.put("page", 1);
        map.put("size", 3);
        presenter.recordList(map);
    }

    /**
     * Fills the top card, the coupon area, the text banners, both rebate panels and the service
     * image from one detail bean. It also stores coupon_status so later tab taps use the same
     * value.
     */
    @SuppressLint("SetTextI18n")
    public void onOpenInfoSuccess(VipDetailBean.DataBean dataBean) {
        //设置红包可领取
        coupon_status = dataBean.getCoupon_status();
        Log.i("onOpenInfoSuccess", "onOpenInfoSuccess: " + coupon_status);
        // Status 0 enables the claim button with the active image; any other value disables it and
        // greys it out.
        if (dataBean.getCoupon_status() == 0) {
            member_open_hb_confirm.setEnabled(true);
            member_open_hb_confirm.setBackgroundResource(R.drawable.member_open_confirm_two);
        } else {
            member_open_hb_confirm.setEnabled(false);
            member_open_hb_confirm.setBackgroundResource(R.drawable.member_open_confirm_two_false);
        }
        //顶部
        member_money_one.setText(dataBean.getTotal_coupon());
        member_money_two.setText(dataBean.getTotalRebate());

        member_type.setText(dataBean.getMember_name());
        member_dq_date.setText(dataBean.getMember_time());

        member_money_three.setText(dataBean.getTotal_balance());
        //优惠券的字体颜色
        member_num_rs.setText(SpannableUtil.colorChange("#FF3699FF", dataBean.getCoupon_tips(), 2, 7));

        //红包区域
        memberHbAdapter.setData(dataBean);

        //banner条
        tv_fl_banner.setDatas(dataBean.getRebate_tips());
        tv_tj_banner.setDatas(dataBean.getRecommend_tips());


        //限时返利

        //日期
        member_return_date.setText(dataBean.getRebate_day());
        //次数
        member_return_num.setText(dataBean.getRebate_num());
        //目标
        member_return_money.setText(dataBean.getRebate_consume());
        //返利
        member_return_fl.setText(dataBean.getRebate_money());

        //说明
        member_return_remark.setText(dataBean.getRebate_remark());

        // Each rebate status from 0 to 3 maps to one badge image. Any other value falls to default
        // and leaves the badge that was shown before.
        switch (dataBean.getRebate_status()) {
            case 0:
                member_return_status.setBackgroundResource(R.drawable.member_open_no_finish);
                break;
            case 1:
                member_return_status.setBackgroundResource(R.drawable.member_open_jxz);
                break;
            case 2: //已完成
                member_return_status.setBackgroundResource(R.drawable.member_open_finish);
                break;
            case 3:
                member_return_status.setBackgroundResource(R.drawable.member_open_no_finish2);
                break;
            default:
                break;
        }

        //全年返利

        //预计返利
        member_return_all_yf.setText(dataBean.getReturn_money());
        //预计日期
        String dateStr = dataBean.getReturn_day();
        // Keeps the text before the first 'T', so a value shaped like "YYYY-MM-DDThh:mm:ss" shows
        // as "YYYY-MM-DD". The value must contain a 'T'.
        String date = dateStr.substring(0, dateStr.indexOf("T"));
        member_return_all_date.setText(date);
        //返利目标
        member_return_all_money.setText(dataBean.getReturn_target_money());

        //消费总金额
        member_return_all_xf.setText(dataBean.getReturn_consume_money());

        //返利说明
        member_return_all_remark.setText(dataBean.getReturn_remark());

        // Same pattern for the yearly rebate with statuses 0 to 2; other values keep the previous
        // badge.
        switch (dataBean.getReturn_status()) {
            case 0: //进行中
                member_return_all_status.setBackgroundResource(R.drawable.member_open_jxz);
                break;
            case 1: //已兑现
                member_return_all_status.setBackgroundResource(R.drawable.member_open_finish);
                break;
            case 2:
                member_return_all_status.setBackgroundResource(R.drawable.member_open_no_finish2);
                break;
            default:
                break;
        }

        //联系客服
        Log.i("dataBean", "onOpenInfoSuccess: " + dataBean.getCustomer_service());
        // Glide loads the customer-service image from the value in the bean into member_kf_pic.
        Glide.with(getContext()).load(dataBean.getCustomer_service()).into(member_kf_pic);

    }


    /**
     * Sizes the benefits grid so every item fits in one or two rows that scroll sideways. It then
     * binds the list and opens a description dialog when an item is tapped.
     */
    public void onOpenQySuccess(List<MemberQyBean.DataBean> dataQyList) {
        //功能列表
        this.dataQyList = dataQyList;
        member_qy_num.setText(dataQyList.size() + "大专享特惠权益");

        int gridSpace;
        // Up to four benefits sit in one row; more are split over two rows, rounding the column
        // count up. For example, 4 items give 4 columns, 6 give 3, and 7 give 4, leaving the
        // second row one short.
        if (dataQyList.size() <= 4) {
            gridSpace = dataQyList.size();
        } else {
            if (dataQyList.size() % 2 == 0) {
                gridSpace = dataQyList.size() / 2;
            } else {
                gridSpace = (dataQyList.size() / 2) + 1;
            }
        }

        //屏幕的密度
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;

        //设置gridView的属性
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (gridSpace * (80 + 4) * density), LinearLayout.LayoutParams.MATCH_PARENT);
        member_fun_gv.setLayoutParams(params);
        member_fun_gv.setColumnWidth((int) (80 * density));
        // This spacing of 5 is in pixels and is not scaled by density.
        member_fun_gv.setHorizontalSpacing(5);

        // NO_STRETCH keeps each column at exactly 80 dp, so the computed width holds.
        member_fun_gv.setStretchMode(GridView.NO_STRETCH);
        member_fun_gv.setNumColumns(gridSpace);
        //绑定数据
        AblGridViewBaseAdapter adapter = new AblGridViewBaseAdapter(getContext());  //AblGridViewBaseAdapter自定义的适配器
        member_fun_gv.setAdapter(adapter);
        adapter.setData(dataQyList);
        member_fun_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // Shows a dialog with the tapped benefit's title; position indexes the dataQyList
                // field.
                MemberDialog.buildMemberDialog(getContext(), MemberFragment.this.dataQyList.get(position).getTitle());
            }
        });
    }

    /**
     * After a successful claim, coupon_status is set to 1 locally without fetching the details
     * again, so later day-tab taps also show the greyed image. A success dialog then opens.
     */
    public void onReceiveVipSuccess() {
        coupon_status = 1;
        //设置红包不可领取
        member_open_hb_confirm.setBackgroundResource(R.drawable.member_open_confirm_two_false);
        member_open_hb_confirm.setEnabled(false);
        MemberDialog.buildHbSucDialog(getContext());
    }

    /**
     * Shows the rank and highlights the matching slot. For example, timeLength 3 turns the third
     * image and text red and the other four grey. A value below 1 or above 5 matches no index, so
     * all five slots turn grey.
     */
    public void onTimeLengthSuccess(int timeLength) {
        member_pm.setText("第" + timeLength + "名");
        member_pm_ms.setText("同产品出价一致时排名为第1");

        for (int i = 0; i < tvList.size(); i++) {
            if (i == timeLength - 1) {
                picList.get(i).setBackgroundResource(R.drawable.member_tg_one);
                tvList.get(i).setTextColor(Color.parseColor("#FF5959"));
            } else {
                picList.get(i).setBackgroundResource(R.drawable.member_tg_six);
                tvList.get(i).setTextColor(Color.parseColor("#666666"));
            }
        }
    }

    /**
     * Shows the total invite reward with a "元" suffix and replaces the record list, showing the
     * empty placeholder when there are no records.
     */
    @SuppressLint("SetTextI18n")
    public void onMemberYqSuccess(MemberYqBean.DataBean data) {
        Log.i("onMemberYqSuccess", "onMemberYqSuccess: " + data.getTotal());
        member_open_yq_money.setText(data.getTotal() + "元");

        memberYqAdapter.setNewInstance(data.getList());

        if (data.getList() != null && data.getList().size() > 0) {
            member_more_yq_empty.setVisibility(View.GONE);
        } else {
            member_more_yq_empty.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Builds the share sheet from the share bean. The picture path gets a fixed CDN prefix, while
     * the link, title and subtitle are passed on unchanged.
     */
    public void onGetShareSuccess(MineShare shareInfo) {
        buildShareDialog(shareInfo.getData().getLink_url(), shareInfo.getData().getTitle(), shareInfo.getData().getSubtitle(), "http://cdn.example/static/" + shareInfo.getData().getPic());
    }

    /**
     * Opens the benefit help content returned by the presenter in WebViewActivity under a fixed
     * title.
     */
    public void onPrivilegeH5Success(String content) {
        WebViewActivity.goIntent(getContext(), "权益说明", content, 1);
    }

    /**
     * Inflates the share layout, wires its three buttons, then shows it as a full-width sheet
     * sliding up from the bottom. The listeners read mShareDialog at click time, after the field
     * has been assigned below, and each share button dismisses the sheet before handing off to
     * ShareUtils.
     */
    private void buildShareDialog(String url, String title, String sub_title, String pic) {

        View shareView = LayoutInflater.from(getActivity()).inflate(R.layout.kx_dialog_view_share_material, null);

        shareView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // SHARE_MEDIA.WEIXIN sends to a single WeChat chat.
                ShareUtils.shareWeb(getActivity(), url, title, sub_title, pic, 0, SHARE_MEDIA.WEIXIN);
            }
        });
        shareView.findViewById(R.id.wechat_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShareDialog != null && mShareDialog.isShowing()) {
                    mShareDialog.dismiss();
                }
                // SHARE_MEDIA.WEIXIN_CIRCLE posts to WeChat Moments instead.
                ShareUtils.shareWeb(getActivity(), url, title, sub_title, pic, 0, SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        mShareDialog = new ApplicationDialog.Builder(getActivity(), R.style.dialog_from_bottom_anim).setContentView(shareView).setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).setCancelAble(true).fromBottom(true).show();

    }

    /**
     * Shows the ad carousel when a list is given and hides it for null. Each image gets the CDN
     * prefix and 20 px rounded corners.
     */
    public void setAdvertisementList(List<WelfareInfo> data) {
        if (data != null) {
            mXBanner.setVisibility(View.VISIBLE);
        } else {
            mXBanner.setVisibility(View.GONE);
        }

        mXBanner.setBannerData(data);
        //设置Banner的切换效果
        mXBanner.setPageTransformer(Transformer.Default);

        mXBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                WelfareInfo welfareInfo = (WelfareInfo) model;
                ImageView imageView = (ImageView) view;

                RoundedCorners cornu = new RoundedCorners(20);
                Glide.with(getContext())
                        .load("http://cdn.example/static/" + welfareInfo.getPic())
                        .apply(RequestOptions.bitmapTransform(cornu))
                        .into(imageView);

            }
        });


        mXBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Looks up the tapped ad in the list captured when this method ran. Only items
                // with status 1 open their link through BannerClickUtil; other taps are ignored.
                WelfareInfo welfareInfo = data.get(position);
                if (welfareInfo.getStatus() == 1) {
                    BannerClickUtil.setClick(getActivity(), welfareInfo.getTitle(), welfareInfo.getLink_url());
                }
            }
        });
    }

    /**
     * Small confirmation dialog shown before sharing: its confirm button asks the presenter for
     * share data and closes the dialog. mTipDialog is local, so only this listener can dismiss it
     * in code.
     */
    private void buildShareSucDialog(Context context) {
        View viewHb = LayoutInflater.from(context).inflate(R.layout.dialog_hb_share, null);
        ApplicationDialog mTipDialog = new ApplicationDialog.Builder(context, R.style.UnbundledAccountTipDialog)
                .setContentView(viewHb)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .show();
        ImageView share_confirm = viewHb.findViewById(R.id.share_confirm);
        share_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.selectShare();
                mTipDialog.dismiss();
            }
        });
    }

    /**
     * Sticky and run on the main thread, so a sticky "event_refresh_member" posted before
     * registration is delivered when initView registers. Each delivery reruns the same five
     * requests as pull-to-refresh, and any other string is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void event(String message) {
        switch (message) {
            case "event_refresh_member":
                presenter.vipOpenInfo();
                MemberSelect(SPreferencesUtil.getInstance().getVipStatus());
                presenter.timeLength();
                recordList();
                presenter.getAdvertisementList();
                break;
        }
    }

    /**
     * Unregisters before the base teardown, pairing with the registration in initView.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Extends the base hook so the refresh spinner stops as well; the null check guards against
     * the bound layout being absent.
     */
    @Override
    public void hiddenDialog() {
        super.hiddenDialog();
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }
}
