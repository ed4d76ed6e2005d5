/*
 * Shows the purchase screen for users without a membership: they switch between two tiers, pick a
 * duration card, agree to the purchase terms and pay through the Alipay SDK. Picking a tier calls
 * MemberSelect, which sends that tier's grade to the presenter, and the presenter's
 * onMemberQySuccess, onGetPriceSuccess and onGetRemarkSuccess callbacks fill the benefit grid, the
 * price cards and the banner. memberType links tier and grade (0 with grade 20, 1 with grade 10),
 * and dataPrice holds the chosen price that the pay dialog reads. After vipBuy, onGetAlipaySuccess
 * runs the SDK on a worker thread and posts the result to mHandler, which stores the new VIP
 * status and restarts MainActivity when the status is 9000.
 */
package com.elnenia.kxqd.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.superluo.textbannerlibrary.TextBannerView;
import com.elnenia.base.dialog.ApplicationDialog;
import com.elnenia.base.utils.ActivityController;
import com.elnenia.base.utils.StringUtil;
import com.elnenia.base.widget.CustomSwipeRefreshLayout;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.AliPayResult;
import com.elnenia.kxqd.bean.MemberPriceBean;
import com.elnenia.kxqd.bean.MemberQyBean;
import com.elnenia.kxqd.bean.VipRemarkBean;
import com.elnenia.kxqd.presenter.MemberPresenter;
import com.elnenia.kxqd.presenter.impl.MemberPresenterImpl;
import com.elnenia.kxqd.utils.AliLogUtil;
import com.elnenia.kxqd.utils.SPreferencesUtil;
import com.elnenia.kxqd.view.activity.MainActivity;
import com.elnenia.kxqd.view.activity.WebViewActivity;
import com.elnenia.kxqd.view.adapter.AblGridViewBaseAdapter;
import com.elnenia.kxqd.view.adapter.MemberCardAdapter;
import com.elnenia.kxqd.view.adapter.MemberCouponAdapter;
import com.elnenia.kxqd.view.base.BaseFragment;
import com.elnenia.kxqd.view.dialog.MemberDialog;
import com.elnenia.kxqd.view.widget.AblGridView;
import com.elnenia.kxqd.view.widget.ClassifyGridView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:非会员
 */

public class MemberNotFragment extends BaseFragment {

    /**
     * Pull-to-refresh reloads the current tier's data, and hiddenDialog stops its spinner once
     * loading ends.
     */
    @BindView(R.id.member_not_refresh_layout)
    CustomSwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.member_type)
    ImageView member_type;//会员类别

    @BindView(R.id.member_not_price)
    TextView member_not_price;//会员价格

    @BindView(R.id.member_not_money)
    TextView member_not_money;//会员原价

    @BindView(R.id.member_not_tip)
    TextView member_not_tip;//提示

    @BindView(R.id.tv_banner)
    TextBannerView textBannerView;//轮播

    @BindView(R.id.member_card_ry)
    RecyclerView member_card_ry;

    @BindView(R.id.member_not_type)
    TextView member_not_type;

    @BindView(R.id.member_not_type_price)
    TextView member_not_type_price;

    @BindView(R.id.member_not_type_money)
    TextView member_not_type_money;

    @BindView(R.id.member_gold_view)
    View member_gold_view;

    @BindView(R.id.member_pt_view)
    View member_pt_view;

    @BindView(R.id.member_pt_name)
    TextView member_pt_name;

    @BindView(R.id.member_gold_name)
    TextView member_gold_name;

    @BindView(R.id.member_fun_gv)
    AblGridView member_fun_gv;

    @BindView(R.id.member_top_money)
    TextView member_top_money;

    @BindView(R.id.member_top_money_tip)
    TextView member_top_money_tip;

    @BindView(R.id.member_type_tv)
    TextView member_type_tv;

    @BindView(R.id.member_coupon_gv)
    ClassifyGridView member_coupon_gv;

    @BindView(R.id.member_coupon_line)
    LinearLayout member_coupon_line;

    @BindView(R.id.member_qy_num)
    TextView member_qy_num;

    @BindView(R.id.member_coupon_total_money)
    TextView member_coupon_total_money;

    @BindView(R.id.member_coupon_fl)
    TextView member_coupon_fl;//领优惠卷

    @BindView(R.id.member_top_re)
    RelativeLayout member_top_re;

    private MemberCardAdapter memberCardAdapter;
    private MemberCouponAdapter memberCouponAdapter;
    private MemberPresenter presenter;
    /**
     * 0 for the pt tier, which requests grade 20; 1 for the gold tier, which requests grade 10. It
     * starts at 0 to match the MemberSelect(20) at the end of initView, and it drives refresh, the
     * price cards, the pay dialog title and the VIP status saved after payment.
     */
    private int memberType;
    /**
     * Kept so a tap on the benefit grid can look up the title at the tapped position.
     */
    private List<MemberQyBean.DataBean> dataQyList;
    /**
     * Card taps index into this list, so positions match the adapter only because the same list is
     * passed to setNewInstance.
     */
    private List<MemberPriceBean.DataBean> dataPriceList;

    /**
     * Null until a price response contains at least one item, and flowPayDialog does nothing while
     * it is null.
     */
    private MemberPriceBean.DataBean dataPrice;
    /**
     * A field, not a dialog local, so the agreement tick stays set when the pay dialog is closed
     * and opened again.
     */
    private boolean isSelect;

    private static final int SDK_PAY_FLAG = 1;
    /**
     * The no-argument Handler binds to the Looper of the thread that creates the fragment, so the
     * payment result posted from the worker thread in alipay is handled there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by PayTask.payV2 in alipay.
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为"9000"则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showError("支付成功");
                        // Uses the same tier-to-grade mapping as MemberSelect: tier 0 saves 20,
                        // any other tier saves 10.
                        SPreferencesUtil.getInstance().setVipStatus(memberType == 0 ? 20 : 10);
                        Bundle bundle = new Bundle();
                        // Any other status falls through with no message, so the screen stays as
                        // it is.
                        bundle.putInt("type", 5);
                        startActivity(MainActivity.class, bundle);
                        ActivityController.finishAll();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup viewGroup) {
        return inflater.inflate(R.layout.fragment_not_member, viewGroup, false);
    }

    @Override
    protected void initView() {
        // Created first, because the refresh listener and MemberSelect(20) below both call into
        // it.
        presenter = new MemberPresenterImpl(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        member_card_ry.setLayoutManager(linearLayoutManager);
        member_card_ry.setAdapter(memberCardAdapter = new MemberCardAdapter());
        memberCardAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                AliLogUtil.setLog(getContext(), "点击会员时常", "tab-3会员中心", "会员时常", "");
                // The checked card and the shown price use the same position i, which keeps the
                // highlight and the price text in step.
                memberCardAdapter.setCheckedIndex(i);
                setPrice(dataPriceList.get(i));
            }
        });

        // The gradient width is only an estimate of the text width: text size times character
        // count, so a 14px size and 4 characters give 56px. CLAMP keeps the end colour past that
        // point. Only the pt name is highlighted here, matching the default memberType 0.
        LinearGradient linearGradient = new LinearGradient(0, 0, member_pt_name.getPaint().getTextSize() * member_pt_name.getText().length(), 0,
                Color.parseColor("#FFF7D38F"),
                Color.parseColor("#FFBA8D4A"), Shader.TileMode.CLAMP);
        member_pt_name.getPaint().setShader(linearGradient);
        member_pt_name.invalidate();


        LinearGradient linearGradient1 = new LinearGradient(0, 0, member_top_money.getPaint().getTextSize() * member_top_money.getText().length(), 0,
                Color.parseColor("#FFFAE9DC"),
                Color.parseColor("#FFE8B596"), Shader.TileMode.CLAMP);
        member_top_money.getPaint().setShader(linearGradient1);
        member_top_money.invalidate();

        // Reuses the top-money shader, so the tip's gradient spans a length computed from
        // member_top_money's text, not its own.
        member_top_money_tip.getPaint().setShader(linearGradient1);
        member_top_money_tip.invalidate();
        member_coupon_gv.setAdapter(memberCouponAdapter = new MemberCouponAdapter(getContext()));

        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads whichever tier is selected, using the same 0→20 and 1→10
                // mapping.
                if (memberType == 0) {
                    MemberSelect(20);
                } else {
                    MemberSelect(10);
                }
            }
        });

        // First load uses grade 20, matching memberType's default of 0.
        MemberSelect(20);
    }

    @OnClick({R.id.member_pt, R.id.member_gold, R.id.member_qy_sm, R.id.member_not_open})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both tier cases request the new tier's data and then update memberType and the
            // highlighted tab.
            case R.id.member_gold:
                MemberSelect(10);
                memberType(1);
                break;
            case R.id.member_pt:
                MemberSelect(20);
                memberType(0);
                break;
            case R.id.member_qy_sm:
                AliLogUtil.setLog(getContext(), "点击权益说明", "tab-3会员中心", "权益说明", "");
                // The address comes back through onPrivilegeH5Success, which opens it in
                // WebViewActivity.
                presenter.privilegeH5();
                break;
            case R.id.member_not_open://开通会员
                AliLogUtil.setLog(getContext(), "点击立即开通", "tab-3会员中心", "点击立即开通（按钮）", "");
                // Does nothing until some price has been set through setPrice.
                flowPayDialog(getContext());
                break;

        }
    }

    /**
     * 获取会员权益信息
     *
     * @param grade
     */
    private void MemberSelect(int grade) {
        // One map carrying only the grade is shared by all three presenter requests for the tier.
        Map<String, Integer> map = new HashMap<>();
        map.put("grade", grade);
        presenter.vipQyList(map);
        presenter.vipPrice(map);
        presenter.vipRemarkList(map);
    }

    /**
     * 会员类型切换
     *
     * @param type
     */
    private void memberType(int type) {
        memberType = type;
        // Tier 0 shows the pt indicator and the coupon line. The other tier's name gets a shader
        // with the same start and end colour, which paints it flat grey because a Paint shader
        // overrides the text colour.
        if (type == 0) {
            member_pt_view.setVisibility(View.VISIBLE);
            member_gold_view.setVisibility(View.GONE);
            member_type.setBackgroundResource(R.drawable.pt_member);
            LinearGradient linearGradient = new LinearGradient(0, 0, member_pt_name.getPaint().getTextSize() * member_pt_name.getText().length(), 0,
                    Color.parseColor("#FFF7D38F"),
                    Color.parseColor("#FFBA8D4A"), Shader.TileMode.CLAMP);
            member_pt_name.getPaint().setShader(linearGradient);
            member_pt_name.invalidate();
            member_coupon_line.setVisibility(View.VISIBLE);

            LinearGradient linearGradient1 = new LinearGradient(0, 0, member_gold_name.getPaint().getTextSize() * member_gold_name.getText().length(), 0,
                    Color.parseColor("#999999"),
                    Color.parseColor("#999999"), Shader.TileMode.CLAMP);
            member_gold_name.getPaint().setShader(linearGradient1);
            member_gold_name.invalidate();

        } else {
            member_gold_view.setVisibility(View.VISIBLE);
            member_pt_view.setVisibility(View.GONE);
            member_type.setBackgroundResource(R.drawable.gold_member);
            LinearGradient linearGradient = new LinearGradient(0, 0, member_gold_name.getPaint().getTextSize() * member_gold_name.getText().length(), 0,
                    Color.parseColor("#FFF7D38F"),
                    Color.parseColor("#FFBA8D4A"), Shader.TileMode.CLAMP);
            member_gold_name.getPaint().setShader(linearGradient);
            member_gold_name.invalidate();
            // The coupon line is shown only for tier 0, so the gold tier hides it.
            member_coupon_line.setVisibility(View.GONE);

            LinearGradient linearGradient1 = new LinearGradient(0, 0, member_pt_name.getPaint().getTextSize() * member_pt_name.getText().length(), 0,
                    Color.parseColor("#999999"),
                    Color.parseColor("#999999"), Shader.TileMode.CLAMP);
            member_pt_name.getPaint().setShader(linearGradient1);
            member_pt_name.invalidate();
        }
    }

    /**
     * 设置价格
     */
    private void setPrice(MemberPriceBean.DataBean dataBean) {
        // Stored so flowPayDialog shows and buys exactly the option shown on screen.
        dataPrice = dataBean;
        member_not_price.setText(dataBean.getFinal_amount());
        member_not_money.setText("￥" + dataBean.getOriginal_amount());
        // setFlags replaces every flag on the paint with just strike-through and anti-alias.
        member_not_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
        member_not_type_price.setText(dataBean.getFinal_amount());
        member_not_type_money.setText(dataBean.getOriginal_amount());
        member_not_type.setText("" + dataBean.getName());


    }

    public void onMemberQySuccess(List<MemberQyBean.DataBean> list) {
        dataQyList = list;
        member_qy_num.setText(list.size() + "大专享特惠权益");
        int num = 0;
        // With up to 4 benefits there is one column per item in a single row. With more, the count
        // is split over two rows with the odd one rounded up: 7 items give 3 + 1 = 4 columns, and
        // 6 give 3.
        if (list.size() <= 4) {
            num = list.size();
        } else {
            if (list.size() % 2 == 0) {
                num = list.size() / 2;
            } else {
                num = (list.size() / 2) + 1;
            }
        }
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        // 84dp per column leaves room beyond the 80dp column width for spacing. With 4 columns at
        // density 2 the grid is 672px wide with 160px columns. Horizontal spacing is set in raw
        // pixels, not dp.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (84 * num * density), LinearLayout.LayoutParams.MATCH_PARENT);
        member_fun_gv.setLayoutParams(params);
        member_fun_gv.setColumnWidth((int) (80 * density));
        member_fun_gv.setHorizontalSpacing(5);
        member_fun_gv.setStretchMode(AblGridView.NO_STRETCH);
        member_fun_gv.setNumColumns(num);
        AblGridViewBaseAdapter ablGridViewBaseAdapter;
        // A new adapter is built on every response, so old grid items do not carry over.
        member_fun_gv.setAdapter(ablGridViewBaseAdapter = new AblGridViewBaseAdapter(getContext()));
        ablGridViewBaseAdapter.setData(list);
        member_fun_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Reads dataQyList when tapped, so the title comes from the latest response.
                MemberDialog.buildMemberDialog(getContext(), dataQyList.get(i).getTitle());
            }
        });
    }


    /**
     * 获取会员价格信息
     *
     * @param list
     */

    public void onGetPriceSuccess(List<MemberPriceBean.DataBean> list) {
        dataPriceList = list;
        // The first option is preselected. A null or empty list leaves the previous dataPrice in
        // place but still resets the card adapter.
        if (list != null && list.size() > 0) {
            setPrice(list.get(0));
        }
        // The tier is set before the new list, so the cards are bound with the current tier.
        memberCardAdapter.setMemberType(memberType);
        memberCardAdapter.setNewInstance(list);
    }

    /**
     * 获取会员说明信息
     *
     * @param dataBean
     */

    public void onGetRemarkSuccess(VipRemarkBean.DataBean dataBean) {
        // The coupon total appears both in the header and inside the monthly coupon sentence
        // below.
        member_top_money.setText(dataBean.getCoupon_total_money());
        member_type_tv.setText(dataBean.getRemark());
        textBannerView.setDatas(dataBean.getList());
        member_coupon_total_money.setText("每月" + dataBean.getCoupon_total_money() + "元优惠券领不停");
        // When member_day is empty the view keeps its previous text.
        if (!StringUtil.isEmpty(dataBean.getMember_day())) {
            member_coupon_fl.setText(dataBean.getMember_day());
        }
        memberCouponAdapter.setData(dataBean);
    }

    public void onPrivilegeH5Success(String url) {
        // The trailing 2 is passed through to WebViewActivity unchanged.
        WebViewActivity.goIntent(getContext(), "权益说明", url, 2);
    }


    /**
     * 获取支付宝订单信息后调起支付
     *
     * @param orderInfo
     */

    public void onGetAlipaySuccess(String orderInfo) {
        // Runs the SDK off the main thread, and the outcome is handled by mHandler.
        alipay(orderInfo);
    }

    /**
     * 从底部弹出会员支付对话框
     *
     * @param context
     */
    private void flowPayDialog(Context context) {
        if (dataPrice == null) {
            return;
        }
        // Each tap builds a new view and dialog, so only isSelect and dataPrice carry over from
        // earlier openings.
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_member_pay, null);
        TextView dialog_member_pay_title = (TextView) v.findViewById(R.id.dialog_member_pay_title);
        TextView dialog_member_pay_price = (TextView) v.findViewById(R.id.dialog_member_pay_price);
        TextView dialog_member_pay_money = (TextView) v.findViewById(R.id.dialog_member_pay_money);
        ImageView dialog_member_pay_confirm = (ImageView) v.findViewById(R.id.dialog_member_pay_confirm);
        LinearLayout pay_xy_line = (LinearLayout) v.findViewById(R.id.pay_xy_line);
        ImageView pay_xy_status = (ImageView) v.findViewById(R.id.pay_xy_status);
        TextView tv = (TextView) v.findViewById(R.id.pay_xy);
        // Shows the agreement state left from the last opening before any tap.
        pay_xy_status.setBackgroundResource(isSelect ? R.drawable.pay_xy_select_true : R.drawable.pay_xy_select_false);

        dialog_member_pay_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线

        // The dialog is shown before its texts and listeners are set. This works because the view
        // references above point into the content view that is displayed.
        new ApplicationDialog.Builder(context, R.style.dialog_from_bottom_anim)
                .setContentView(v)
                .setWidthAndHeight(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .fromBottom(true)
                .show();
        if (memberType == 0) {
            dialog_member_pay_title.setText("购买钛金" + dataPrice.getName() + "会员");
        } else {
            dialog_member_pay_title.setText("购买黄金" + dataPrice.getName() + "会员");
        }

        pay_xy_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the shared field and redraws the icon, so the confirm check below sees the
                // latest state.
                isSelect = !isSelect;
                pay_xy_status.setBackgroundResource(isSelect ? R.drawable.pay_xy_select_true : R.drawable.pay_xy_select_false);
            }
        });
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The agreement address is a fixed prefix plus the member-buy value read from
                // preferences.
                WebViewActivity.goIntent(getContext(), "会员购买协议", "http://agreement.example/" + SPreferencesUtil.getInstance().getMemberBuy());
            }
        });
        dialog_member_pay_price.setText(dataPrice.getFinal_amount());
        dialog_member_pay_money.setText("￥" + dataPrice.getOriginal_amount());
        dialog_member_pay_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Purchase is blocked until the agreement is ticked, and the dialog stays open.
                if (!isSelect) {
                    showError("请先同意协议！");
                    return;
                }
                Map<String, Integer> map = new HashMap<>();
                // The order request carries only the id of the currently chosen price option.
                map.put("vip_config_id", dataPrice.getId());
                presenter.vipBuy(map);
            }
        });
    }

    private void alipay(final String orderInfo) {
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // The result map is posted to mHandler rather than used here, because this code
                // runs on the worker thread.
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void hiddenDialog() {
        // The refresh view can be null while views are not bound, and the spinner is stopped only
        // if it is running.
        super.hiddenDialog();
        if (mRefreshLayout != null) {
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.setRefreshing(false);
            }
        }
    }


}
