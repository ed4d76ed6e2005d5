/*
 * Lets a member renew a VIP plan of grade 20 (钛金) or 10 (黄金) and pay for it through the Alipay
 * SDK. initData picks the starting tab from the stored VIP status, and memberType asks the
 * presenter for that grade's benefits and prices. The presenter answers through the public
 * on...Success methods, which fill the benefit grid and the plan cards and preselect the first
 * plan into dataPrice. The renew button opens a bottom pay dialog for dataPrice, and its confirm
 * button asks the presenter to buy once the agreement box is ticked. onGetAlipaySuccess runs
 * PayTask on a worker thread, and its result comes back on the main looper through mHandler.
 */
package com.elnenia.kxqd.view.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elnenia.base.dialog.ApplicationDialog;
import com.elnenia.base.utils.ActivityController;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.AliPayResult;
import com.elnenia.kxqd.bean.MemberPriceBean;
import com.elnenia.kxqd.bean.MemberQyBean;
import com.elnenia.kxqd.presenter.MemberPresenter;
import com.elnenia.kxqd.presenter.impl.ReMemberPresenterImpl;
import com.elnenia.kxqd.utils.AliLogUtil;
import com.elnenia.kxqd.utils.SPreferencesUtil;
import com.elnenia.kxqd.view.adapter.AblGridViewBaseAdapter;
import com.elnenia.kxqd.view.adapter.MemberCardAdapter;
import com.elnenia.kxqd.view.base.BaseActivity;
import com.elnenia.kxqd.view.dialog.MemberDialog;
import com.elnenia.kxqd.view.widget.navigation.NavigationBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会员续费: the member centre's buy flow (MemberNotFragment) on its own screen. It opens on the
 * member's own grade (10 黄金, else 20 钛金).
 */
public class ReMemberActivity extends BaseActivity implements View.OnClickListener {

    private TextView re_member_pt;
    private TextView re_member_gold;
    private TextView re_member_name;
    private TextView re_member_price;
    private GridView re_member_fun_gv;

    private MemberCardAdapter memberCardAdapter;
    private AblGridViewBaseAdapter ablGridViewBaseAdapter;
    private MemberPresenter presenter;
    /**
     * 0 钛金 (grade 20), 1 黄金 (grade 10).
     */
    private int memberType;
    /**
     * Benefit items of the current grade, indexed by grid position, set by onMemberQySuccess.
     */
    private List<MemberQyBean.DataBean> dataQyList;
    /**
     * Plans of the current grade, indexed like the card list and replaced on each
     * onGetPriceSuccess.
     */
    private List<MemberPriceBean.DataBean> dataPriceList;
    /**
     * Plan the pay dialog sells; it stays null until a non-empty price list arrives, and the renew
     * button does nothing until then.
     */
    private MemberPriceBean.DataBean dataPrice;
    /**
     * Agreement checkbox state is kept on the activity, so a reopened pay dialog shows the last
     * choice.
     */
    private boolean isSelect;

    private static final int SDK_PAY_FLAG = 1;
    /**
     * Bound to the main looper so that the result of the blocking pay call, made on a worker
     * thread, is handled on the thread that may touch views and start activities.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                // 判断resultStatus 为"9000"则代表支付成功
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    showError("支付成功");
                    // Stores the grade of the tab selected when the result arrives: tab 0 gives
                    // 20, tab 1 gives 10.
                    SPreferencesUtil.getInstance().setVipStatus(memberType == 0 ? 20 : 10);
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 5);
                    startActivity(MainActivity.class, bundle);
                    ActivityController.finishAll();
                }
            }
        }
    };

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_re_member);
    }

    @Override
    protected void initView() {
        re_member_pt = viewById(R.id.re_member_pt);
        re_member_gold = viewById(R.id.re_member_gold);
        re_member_name = viewById(R.id.re_member_name);
        re_member_price = viewById(R.id.re_member_price);
        re_member_fun_gv = viewById(R.id.re_member_fun_gv);
        RecyclerView re_member_card_ry = viewById(R.id.re_member_card_ry);

        re_member_pt.setOnClickListener(this);
        re_member_gold.setOnClickListener(this);
        viewById(R.id.re_member_qy_sm).setOnClickListener(this);
        viewById(R.id.re_member_open).setOnClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        re_member_card_ry.setLayoutManager(linearLayoutManager);
        re_member_card_ry.setAdapter(memberCardAdapter = new MemberCardAdapter());
        memberCardAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                AliLogUtil.setLog(ReMemberActivity.this, "点击会员时常", "会员续费", "会员时常", "");
                memberCardAdapter.setCheckedIndex(i);
                // The card adapter's items are this same list (see onGetPriceSuccess), so i
                // indexes both.
                setPrice(dataPriceList.get(i));
            }
        });

        re_member_fun_gv.setAdapter(ablGridViewBaseAdapter = new AblGridViewBaseAdapter(this));
        re_member_fun_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The grid only has items after onMemberQySuccess, which also sets dataQyList, so
                // a tap always finds the list filled.
                MemberDialog.buildMemberDialog(ReMemberActivity.this, dataQyList.get(i).getTitle());
            }
        });
    }

    @Override
    protected void initData() {
        presenter = new ReMemberPresenterImpl(this);
        // Stored status 10 opens the 黄金 tab (type 1), and any other value opens 钛金 (type 0);
        // presenter is assigned first because memberType calls it.
        memberType(SPreferencesUtil.getInstance().getVipStatus() == 10 ? 1 : 0);
    }

    @Override
    protected void initTitle() {
        new NavigationBar.Builder(this)
                .setTitle("会员续费")
                .builder();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.re_member_pt:
                memberType(0);
                break;
            case R.id.re_member_gold:
                memberType(1);
                break;
            case R.id.re_member_qy_sm:
                AliLogUtil.setLog(this, "点击权益说明", "会员续费", "权益说明", "");
                presenter.privilegeH5();
                break;
            case R.id.re_member_open:
                AliLogUtil.setLog(this, "点击立即续费", "会员续费", "立即续费（按钮）", "");
                // With no plan loaded there is nothing to price, so the tap is ignored.
                if (dataPrice != null) {
                    flowPayDialog(this);
                }
                break;
        }
    }

    /**
     * 会员类型切换: highlights the tab and loads the plans and benefits of its grade.
     */
    private void memberType(int type) {
        // Set before the requests so that setPrice and the card adapter label the replies with
        // this tab's grade.
        memberType = type;
        re_member_pt.setTextColor(Color.parseColor(type == 0 ? "#BA8D4A" : "#999999"));
        re_member_gold.setTextColor(Color.parseColor(type == 0 ? "#999999" : "#BA8D4A"));
        Map<String, Integer> map = new HashMap<>();
        // Example: type 0 sends grade 20 and type 1 sends grade 10; the same map goes to both
        // requests.
        map.put("grade", type == 0 ? 20 : 10);
        presenter.vipQyList(map);
        presenter.vipPrice(map);
    }

    private void setPrice(MemberPriceBean.DataBean dataBean) {
        dataPrice = dataBean;
        // Example: on tab 0, a plan named 年 shows 钛金年会员.
        re_member_name.setText((memberType == 0 ? "钛金" : "黄金") + dataBean.getName() + "会员");
        re_member_price.setText("￥" + dataBean.getFinal_amount());
    }

    public void onGetPriceSuccess(List<MemberPriceBean.DataBean> list) {
        dataPriceList = list;
        // Only a non-empty list moves dataPrice to its first plan, matching the card checked at
        // index 0 below.
        if (list.size() > 0) {
            setPrice(list.get(0));
        }
        memberCardAdapter.setMemberType(memberType);
        memberCardAdapter.setCheckedIndex(0);
        memberCardAdapter.setNewInstance(list);
    }

    public void onMemberQySuccess(List<MemberQyBean.DataBean> list) {
        dataQyList = list;
        ablGridViewBaseAdapter.setData(list);
    }

    public void onPrivilegeH5Success(String url) {
        WebViewActivity.goIntent(this, "权益说明", url, 2);
    }

    /**
     * 获取支付宝订单信息后调起支付
     */
    public void onGetAlipaySuccess(String orderInfo) {
        alipay(orderInfo);
    }

    /**
     * 从底部弹出会员支付对话框
     */
    private void flowPayDialog(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_member_pay, null);
        TextView dialog_member_pay_title = (TextView) v.findViewById(R.id.dialog_member_pay_title);
        TextView dialog_member_pay_price = (TextView) v.findViewById(R.id.dialog_member_pay_price);
        TextView dialog_member_pay_money = (TextView) v.findViewById(R.id.dialog_member_pay_money);
        ImageView dialog_member_pay_confirm = (ImageView) v.findViewById(R.id.dialog_member_pay_confirm);
        LinearLayout pay_xy_line = (LinearLayout) v.findViewById(R.id.pay_xy_line);
        final ImageView pay_xy_status = (ImageView) v.findViewById(R.id.pay_xy_status);
        TextView tv = (TextView) v.findViewById(R.id.pay_xy);
        // The box starts from the kept agreement state, not from unticked.
        pay_xy_status.setBackgroundResource(isSelect ? R.drawable.pay_xy_select_true : R.drawable.pay_xy_select_false);

        // ANTI_ALIAS_FLAG is passed again because Paint.setFlags replaces every flag rather than
        // adding one.
        dialog_member_pay_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线

        new ApplicationDialog.Builder(context, R.style.dialog_from_bottom_anim)
                .setContentView(v)
                .setWidthAndHeight(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .fromBottom(true)
                .show();
        // The dialog is already showing, but these are its own views, so texts set after show
        // still appear.
        dialog_member_pay_title.setText("购买" + (memberType == 0 ? "钛金" : "黄金") + dataPrice.getName() + "会员");

        pay_xy_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the shared field and redraws the box to match.
                isSelect = !isSelect;
                pay_xy_status.setBackgroundResource(isSelect ? R.drawable.pay_xy_select_true : R.drawable.pay_xy_select_false);
            }
        });
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewActivity.goIntent(ReMemberActivity.this, "会员购买协议", "http://agreement.example/" + SPreferencesUtil.getInstance().getMemberBuy());
            }
        });
        // Final price without a currency sign; the original amount below gets ￥ and the
        // strike-through.
        dialog_member_pay_price.setText(dataPrice.getFinal_amount());
        dialog_member_pay_money.setText("￥" + dataPrice.getOriginal_amount());
        dialog_member_pay_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Buying needs the agreement ticked; otherwise only a message is shown.
                if (!isSelect) {
                    showError("请先同意协议！");
                    return;
                }
                Map<String, Integer> map = new HashMap<>();
                // The request carries only the chosen plan's id.
                map.put("vip_config_id", dataPrice.getId());
                presenter.vipBuy(map);
            }
        });
    }

    private void alipay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ReMemberActivity.this);
                // payV2 blocks until the Alipay flow ends, which is why this runs off the main
                // thread.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                // The tag lets handleMessage tell this message apart, and msg.obj carries the
                // result map.
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        new Thread(payRunnable).start();
    }
}
