/*
 * Shows the details of one customer order record, looked up by the "id" extra the activity was
 * started with. initView builds the presenter and asks it for the record. The presenter's success
 * callback, onGetRecordDetailSuccess, fills the labels by turning numeric codes into text and
 * keeps the record in mHomeLoan for later click checks. From this screen the user can fold a
 * section, dial the customer, send a contact result, or ask for a charge-back. The last two use a
 * bottom dialog that writes its choice into the shared status field and sends it to the presenter
 * together with id. onSuccessBack reloads the record and posts an EventBus refresh event.
 */
package com.elnenia.kxqd.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnenia.base.dialog.ApplicationDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.RecordDetailBean;
import com.elnenia.kxqd.presenter.ProductPresenter;
import com.elnenia.kxqd.presenter.impl.ProductPresenterImpl;
import com.elnenia.kxqd.utils.DateUtils;
import com.elnenia.kxqd.utils.SPreferencesUtil;
import com.elnenia.kxqd.view.adapter.ChatResultAdapter;
import com.elnenia.kxqd.view.base.BaseActivity;
import com.elnenia.kxqd.view.dialog.CallPhoneDialog;
import com.elnenia.kxqd.view.widget.navigation.NavigationBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Each bound view matches one label in activity_order_detail; the presenter calls back into the
 * public on...Success methods.
 */
public class OrderDetailActivity extends BaseActivity {
    @BindView(R.id.order_detail_name)
    TextView mNameTv;

    @BindView(R.id.order_detail_type)
    TextView mOrderTypeTv;

    @BindView(R.id.age)
    TextView mAgeTv;

    @BindView(R.id.work)
    TextView work;

    @BindView(R.id.social_security)
    TextView mSocialSecurityTv;

    @BindView(R.id.provident_fund)
    TextView mProvidentFundTv;

    @BindView(R.id.month_income)
    TextView mMonthIncomeTv;

    @BindView(R.id.income_type)
    TextView mIncomeTypeTv;

    @BindView(R.id.credit_card)
    TextView mCreditCardTv;

    @BindView(R.id.microfinance_amount)
    TextView mMicrofinanceAmountTv;

    @BindView(R.id.have_house)
    TextView mHaveHouseTv;

    @BindView(R.id.have_cart)
    TextView mHaveCartTv;

    @BindView(R.id.insurance_information)
    TextView mInsuranceInformationTv;

    @BindView(R.id.zhima)
    TextView mZhimaTv;

    @BindView(R.id.order_detail_mobile)
    TextView orderDetailMobile;

    @BindView(R.id.order_detail_city)
    TextView orderDetailCity;

    @BindView(R.id.order_detail_adress)
    TextView orderDetailAdress;

    @BindView(R.id.order_detail_time)
    TextView orderDetailTime;

    @BindView(R.id.order_detail_data)
    TextView orderDetailData;

    @BindView(R.id.order_detail_source)
    TextView order_detail_source;

    @BindView(R.id.order_detail_money)
    TextView orderDetailMoney;

    @BindView(R.id.order_detail_call_phone)
    ImageView orderDetailCallPhone;

    @BindView(R.id.order_detail_can_call)
    TextView orderDetailCanCall;

    /**
     * Record id from the launching intent; it goes as the "id" parameter in the detail,
     * contact-result and charge-back requests.
     */
    private int id;
    /**
     * Code chosen in whichever dialog is open; -1 means nothing chosen yet. The contact dialog
     * gives 1 to 9 and the charge-back dialog gives 1, 2, 3 or 99. Each dialog builder resets it
     * to -1.
     */
    private int status;
    /**
     * Starts true, matching the section shown open; each tap on the fold control flips it.
     */
    private boolean isExpand = true;

    /**
     * 接口类
     */
    private ProductPresenter mPresenter;

    @BindView(R.id.order_detail_suo)
    LinearLayout orderDetailSuo;
    @BindView(R.id.order_detail_suo_iv)
    ImageView order_detail_suo_iv;
    @BindView(R.id.order_detail_type_name)
    TextView orderDetailTypeName;
    @BindView(R.id.order_detail_suo_tv)
    TextView order_detail_suo_tv;
    @BindView(R.id.order_detail_stat)
    TextView order_detail_stat;
    @BindView(R.id.order_detail_suo_line)
    LinearLayout order_detail_suo_line;

    /**
     * Null until the first detail callback arrives. The charge-back and call-phone branches only
     * read the record through it when it is non-null.
     */
    private RecordDetailBean.DataBean mHomeLoan;

    /**
     * One field holds both dialogs; each confirm listener dismisses whichever dialog was built
     * last, which is the one on screen.
     */
    private ApplicationDialog mSnatchOrderConfigDialog;
    /**
     * State of the agreement checkbox in the charge-back dialog; it is cleared each time that
     * dialog is built.
     */
    private boolean isAgreeReturn = false;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_detail);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).init();
        // Falls back to 0 when the extra is absent, and the request is still sent with that id.
        id = getIntent().getIntExtra("id", 0);

        // The presenter has to exist before selectRecordInfo runs, because that method calls it.
        mPresenter = new ProductPresenterImpl(this);
        selectRecordInfo();
    }

    /**
     * Builds the one-entry request map; onSuccessBack also calls it to reload the record after a
     * charge-back.
     */
    private void selectRecordInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        mPresenter.selectRecordInfo(map);
    }

    @Override
    protected void initTitle() {
        new NavigationBar.Builder(this)
                .setStatusBarBack(R.color.bar_color)
                .showStatusBar(0)
                .setNavigationIcon(R.drawable.icon_arrow_back_white)
                .setToolbarBack(R.drawable.bg_order_detail_bar)
                .setTitleTextColor(getResources().getColor(R.color.white))
                .setTitle("客户详情")
                .showBottomShadow(8)
                .builder();
    }

    /**
     * One handler serves four click targets and tells them apart by view id.
     */
    @OnClick({R.id.order_detail_call_phone,R.id.order_detail_suo, R.id.order_detail_chat_result, R.id.order_detail_charge_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_detail_chat_result:
                buildChatDialog();
                break;
            case R.id.order_detail_charge_back:
                // Order status 20 is the code shown as pending charge-back review, so a second
                // request is blocked. If the record has not loaded yet, the check is skipped and
                // the dialog opens anyway.
                if (mHomeLoan!=null&&mHomeLoan.getInfo().getOrder_status()==20){
                    showError("该订单状态下不能退单！");
                    return;
                }
                buildChargeBackDialog();
                break;
            case R.id.order_detail_suo:
                // When open, the detail line is hidden and the arrow turned to 180 degrees; when
                // closed, the line comes back and the arrow returns to 0. Because rotation is
                // absolute, repeated taps swap between these two angles.
                if (isExpand) {
                    order_detail_suo_tv.setText("点击展开");
                    order_detail_suo_line.setVisibility(View.GONE);
                    order_detail_suo_iv.animate().rotation(180);
                } else {
                    order_detail_suo_tv.setText("点击缩进");
                    order_detail_suo_line.setVisibility(View.VISIBLE);
                    order_detail_suo_iv.animate().rotation(0);
                }
                isExpand=!isExpand;
                break;
            case R.id.order_detail_call_phone:
                // Reads the number from the stored record, so before the detail callback this
                // branch always shows the empty-phone error.
                if (mHomeLoan!=null&&!TextUtils.isEmpty(mHomeLoan.getInfo().getMobile())){
                    CallPhoneDialog.buildCallPhoneDialog(this, mHomeLoan.getInfo().getMobile());
                }else {
                    showError("电话信息为空");
                }
                break;
        }
    }

    /**
     * The contact-result success callback makes no change to the screen.
     */
    public void onSuccessChat(){

    }

    /**
     * Reloads so the status label shows the new charge-back state, then posts the string event
     * "event_refresh_clue" for any EventBus subscriber.
     */
    public void onSuccessBack(){
        selectRecordInfo();
        EventBus.getDefault().post("event_refresh_clue");
    }

    /**
     * recode is kept for the click checks, and dataBean supplies every shown value. In every
     * switch below, a code with no case leaves that label's earlier text in place.
     */
    public void onGetRecordDetailSuccess(RecordDetailBean.DataBean recode,RecordDetailBean.DataBean.InfoBean dataBean){
        mNameTv.setText(dataBean.getReal_name());
        // Type 0 gets the first pair of labels, and any other value gets the second pair.
        if (dataBean.getType() == 0) {
            mOrderTypeTv.setText("优");
            orderDetailTypeName.setText("优质");
        } else {
            mOrderTypeTv.setText("惠");
            orderDetailTypeName.setText("五折");
        }
        switch (dataBean.getOrder_status()){
            case 10:
                order_detail_stat.setText("待付款");
                break;
            case 11:
                order_detail_stat.setText("已付款");
                break;
            case 22:
                order_detail_stat.setText("退单驳回");
                break;
            case 20:
                order_detail_stat.setText("退单待审核");
                break;
            case 21:
                order_detail_stat.setText("退单审核通过");
                break;
        }
        mHomeLoan=recode;
        orderDetailMobile.setText(dataBean.getMobile());
        orderDetailCity.setText(dataBean.getCity());
        orderDetailAdress.setText(dataBean.getCity());
        // Loan length is shown in months, e.g. 12 becomes "12个月".
        orderDetailTime.setText(dataBean.getLoan_length()+"个月");

        // The "T" separator becomes a space and the "Z" suffix is dropped, so a value like
        // yyyy-MM-ddTHH:mm:ssZ fits the pattern. Parsed dates go through DateUtils.getShortTime.
        // If parsing fails, the cleaned raw string is shown; an empty value shows the unknown
        // label.
        SimpleDateFormat inFmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (!TextUtils.isEmpty(dataBean.getApply_time())) {
            try {
                Date date = inFmt.parse(dataBean.getApply_time().replace("T", " ").replace("Z", ""));
                orderDetailData.setText("申请时间:" + DateUtils.getShortTime(date.getTime()));
            } catch (ParseException e) {
                orderDetailData.setText("申请时间:" + dataBean.getApply_time().replace("T", " ").replace("Z", ""));
            }
        }else {
            orderDetailData.setText("申请时间:"+"未知");
        }
        order_detail_source.setText(dataBean.getChannel_source());

        orderDetailCity.setText(dataBean.getCity());
        orderDetailMoney.setText(dataBean.getAmount());
        mAgeTv.setText("年龄：" + dataBean.getAge() + "岁");
        // Profession codes 1 to 4 are mapped; 0 or any other value leaves the work label
        // unchanged.
        switch (dataBean.getProfession()) {
            case 1:
                work.setText("职业：上班");
                break;
            case 2:
                work.setText("职业：自由职业");
                break;
            case 3:
                work.setText("职业：个体户");
                break;
            case 4:
                work.setText("职业：企业主");
                break;
        }

        // Social security and provident fund use the same 0 to 3 scale: none, under 6 months, 6 to
        // 12 months, over 12 months.
        switch (dataBean.getSocial_security()) {
            case 0:
                mSocialSecurityTv.setText("无");
                break;
            case 1:
                mSocialSecurityTv.setText("6个月以下");
                break;
            case 2:
                mSocialSecurityTv.setText("6个月到12个月");
                break;
            case 3:
                mSocialSecurityTv.setText("12个月以上");
                break;
        }
        switch (dataBean.getAccumulation_found()) {
            case 0:
                mProvidentFundTv.setText("无");
                break;
            case 1:
                mProvidentFundTv.setText("6个月以下");
                break;
            case 2:
                mProvidentFundTv.setText("6个月到12个月");
                break;
            case 3:
                mProvidentFundTv.setText("12个月以上");
                break;
        }
        // String.valueOf turns the value into text. An int passed straight to setText would pick
        // the overload that treats it as a string resource id.
        mMonthIncomeTv.setText(String.valueOf(dataBean.getWage_month()));
        switch (dataBean.getPayment_form()) {
            case 1:
                mIncomeTypeTv.setText("现金发放");
                break;
            case 2:
                mIncomeTypeTv.setText("转账工资");
                break;
            case 3:
                mIncomeTypeTv.setText("银行代发");
                break;
            case 4:
                mIncomeTypeTv.setText("部分打卡，部分现金");
                break;
        }
        // Credit card codes start at 1 for none, unlike the 0-based social security scale above.
        switch (dataBean.getCredit_card_limit()) {
            case 1:
                mCreditCardTv.setText("无");
                break;
            case 2:
                mCreditCardTv.setText("3000以下");
                break;
            case 3:
                mCreditCardTv.setText("三千到一万");
                break;
            case 4:
                mCreditCardTv.setText("一万到三万");
                break;
            case 5:
                mCreditCardTv.setText("三万以上");
                break;
        }
        // Seven codes, 0 to 6, map to amount bands, from none to above 100000.
        switch (dataBean.getWeili()) {
            case 0:
                mMicrofinanceAmountTv.setText("无");
                break;
            case 1:
                mMicrofinanceAmountTv.setText("500~3000");
                break;
            case 2:
                mMicrofinanceAmountTv.setText("3000~6000");
                break;
            case 3:
                mMicrofinanceAmountTv.setText("6000~10000");
                break;
            case 4:
                mMicrofinanceAmountTv.setText("10000~30000");
                break;
            case 5:
                mMicrofinanceAmountTv.setText("30000~100000");
                break;
            case 6:
                mMicrofinanceAmountTv.setText(">100000");
                break;
        }

        // Only the value 1 means no house; any other value, 0 included, shows owned. The car check
        // below follows the same rule.
        if (dataBean.getHouse() == 1) {
            mHaveHouseTv.setText("无房产");
        } else {
            mHaveHouseTv.setText("有房产");
        }
        if (dataBean.getCar() == 1) {
            mHaveCartTv.setText("无车产");
        } else {
            mHaveCartTv.setText("有车产");
        }

        // Insurance codes start at 1 for none; 2 and 3 split life insurance at two years of cover.
        switch (dataBean.getCommercial_insurance()) {
            case 1:
                mInsuranceInformationTv.setText("无");
                break;
            case 2:
                mInsuranceInformationTv.setText("投保人寿且投保两年以下");
                break;
            case 3:
                mInsuranceInformationTv.setText("投保人寿且投保两年以上");
                break;
        }

        // Codes 0 and 2 to 6 are mapped; any other value leaves the score label unchanged.
        switch (dataBean.getZhima()) {
            case 0:
                mZhimaTv.setText("无");
                break;

            case 2:
                mZhimaTv.setText("小于500");
                break;
            case 3:
                mZhimaTv.setText("500~600");
                break;
            case 4:
                mZhimaTv.setText("600~650");
                break;
            case 5:
                mZhimaTv.setText("650~700");
                break;
            case 6:
                mZhimaTv.setText(">700");
                break;
        }
    }

    /**
     * Builds the bottom dialog for picking how the call went and sends the choice through
     * getRecordCommunicated.
     */
    private void buildChatDialog() {
        // Resets the shared code so a choice made in an earlier dialog can't be sent from this
        // one.
        status = -1;
        View chatView = LayoutInflater.from(this).inflate(R.layout.dialog_chat_result, null);
        GridView gridView = chatView.findViewById(R.id.charge_chat_gv);
        ImageView confirmView = chatView.findViewById(R.id.charge_chat_confirm);

        // List order fixes the code sent: position plus one, so the third entry sends status 3 and
        // the last sends 9.
        final List<String> items = new ArrayList<>();
        items.add("异地单");
        items.add("无人接听/未接通");
        items.add("可接通无意向");
        items.add("可接通有意向");
        items.add("非本人申请");
        items.add("空号停机");
        items.add("可接通迅速挂断");
        items.add("可接通已添加微信");
        items.add("撮合成功已下款");
        final ChatResultAdapter chatResultAdapter = new ChatResultAdapter(this, items);
        gridView.setAdapter(chatResultAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter marks the tapped cell, and the code is stored right away; a later
                // tap replaces both.
                chatResultAdapter.setCheckedIndex(position);
                status = position + 1;
            }
        });

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming with nothing picked shows an error and leaves the dialog open.
                if (status == -1) {
                    showError("请选择沟通结果");
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", id);
                    map.put("status", status);
                    // The dialog closes right after the request is handed to the presenter; the
                    // result arrives later through onSuccessChat.
                    mPresenter.getRecordCommunicated(map);
                    mSnatchOrderConfigDialog.dismiss();
                }
            }
        });

        // The builder shows the dialog at once. The field is set before any confirm tap can
        // happen, so the listener above always finds it.
        mSnatchOrderConfigDialog = new ApplicationDialog.Builder(this, R.style.dialog_from_bottom_anim)
                .setContentView(chatView)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .fromBottom(true)
                .show();

    }

    /**
     * Builds the charge-back dialog: one of four reason tiles, an agreement checkbox with a link,
     * and a confirm button that calls getRecordCancel.
     */
    private void buildChargeBackDialog() {
        status = -1;
        isAgreeReturn = false;
        View chargeView = LayoutInflater.from(this).inflate(R.layout.dialog_charge_back, null);

        RelativeLayout layoutOne = chargeView.findViewById(R.id.charge_back_re_one);
        RelativeLayout layoutTwo = chargeView.findViewById(R.id.charge_back_re_two);
        RelativeLayout layoutThree = chargeView.findViewById(R.id.charge_back_re_three);
        RelativeLayout layoutFour = chargeView.findViewById(R.id.charge_back_re_four);

        TextView tvOne = chargeView.findViewById(R.id.charge_back_tv_one);
        TextView tvTwo = chargeView.findViewById(R.id.charge_back_tv_two);
        TextView tvThree = chargeView.findViewById(R.id.charge_back_tv_three);
        TextView tvFour = chargeView.findViewById(R.id.charge_back_tv_four);
        TextView xyTv = chargeView.findViewById(R.id.charge_back_xy);

        LinearLayout lineLayout = chargeView.findViewById(R.id.charge_back_line);
        View chargeBackIv = chargeView.findViewById(R.id.charge_back_iv);

        ImageView confirmView = chargeView.findViewById(R.id.charge_back_confirm);


        // The two lists run in parallel: index i in reList is the tile whose label is index i in
        // tvList.
        final List<RelativeLayout> reList = new ArrayList<>();
        final List<TextView> tvList = new ArrayList<>();
        reList.add(layoutOne);
        reList.add(layoutTwo);
        reList.add(layoutThree);
        reList.add(layoutFour);
        tvList.add(tvOne);
        tvList.add(tvTwo);
        tvList.add(tvThree);
        tvList.add(tvFour);
        for (int i = 0; i < reList.size(); i++) {
            // A copy of the loop index that the anonymous listener can capture, since it can't
            // capture the changing i.
            int index = i;
            reList.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only one tile is selected at a time: the tapped tile gets the selected
                    // background and white text, and every other tile is reset to the plain
                    // background and blue text. The first three tiles set codes 1 to 3; the fourth
                    // sets 99.
                    for (int j = 0; j < reList.size(); j++) {
                        if (index == j) {
                            reList.get(j).setBackgroundResource(R.drawable.bg_shadow_gra_select);
                            tvList.get(j).setTextColor(Color.parseColor("#ffffff"));
                            if (j == 3) {
                                status = 99;
                            } else {
                                status = j + 1;
                            }
                        } else {
                            reList.get(j).setBackgroundResource(R.drawable.bg_shadow_gra);
                            tvList.get(j).setTextColor(Color.parseColor("#1890FF"));
                        }
                    }
                }
            });
        }

        xyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the agreement page in WebViewActivity, with a path taken from the stored
                // charge-back preference.
                WebViewActivity.goIntent(OrderDetailActivity.this, "退单协议", "http://agreement.example/" + SPreferencesUtil.getInstance().getChargeBack());
            }
        });
        lineLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the checkbox and swaps the icon to match.
                isAgreeReturn = !isAgreeReturn;
                if (isAgreeReturn) {
                    chargeBackIv.setBackgroundResource(R.drawable.bg_charge_back_true);
                } else {
                    chargeBackIv.setBackgroundResource(R.drawable.bg_charge_back_gra);
                }
            }
        });

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agreement is checked before the reason, so if both are missing only the
                // agreement error shows.
                if (!isAgreeReturn) {
                    showError("请勾选协议");
                } else {
                    if (status == -1) {
                        showError("请选择退单原因");
                    } else {
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", id);
                        map.put("status", status);
                        // Sends the reason code; after success, onSuccessBack reloads the record.
                        mPresenter.getRecordCancel(map);
                        mSnatchOrderConfigDialog.dismiss();
                    }
                }
            }
        });

        // Same bottom-sheet setup as the contact dialog, and it replaces the shared dialog field.
        mSnatchOrderConfigDialog = new ApplicationDialog.Builder(this, R.style.dialog_from_bottom_anim)
                .setContentView(chargeView)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .fromBottom(true)
                .show();

    }

    @Override
    public void onBackPressed() {
        // Posts "event_refresh_news" before super, so the event goes out before the activity
        // finishes.
        EventBus.getDefault().post("event_refresh_news");
        super.onBackPressed();
    }

}
