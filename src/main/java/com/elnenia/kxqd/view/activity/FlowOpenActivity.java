/*
 * Lets the user choose a flow packet for a city and pay for it. initView reads the packet id from
 * the intent and shows up to four saved cities as chips. It then requests the first page of
 * packets, and onFlowCitySuccess fills the list and the page label. An item's confirm button
 * requests that packet's details, onFlowInfoSuccess opens the bottom pay dialog, and the dialog's
 * confirm button requests an order. onGetAlipaySuccess runs the payment on a worker thread, and
 * mHandler routes the result. The fields num, money, describe and sCity are written by the dialog
 * and read by mHandler for the failure screen.
 */
package com.elnenia.kxqd.view.activity;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.elnenia.base.dialog.ApplicationDialog;
import com.elnenia.flowlayout.FlowLayout;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.AliPayResult;
import com.elnenia.kxqd.bean.FlowCityBean;
import com.elnenia.kxqd.bean.FlowInfoBean;
import com.elnenia.kxqd.presenter.FlowPacketPresenter;
import com.elnenia.kxqd.presenter.impl.FlowPacketPresenterImpl;
import com.elnenia.kxqd.utils.SPreferencesUtil;
import com.elnenia.kxqd.utils.StringUtils;
import com.elnenia.kxqd.view.adapter.FlowOpenAdapter;
import com.elnenia.kxqd.view.base.BaseActivity;
import com.elnenia.kxqd.view.widget.navigation.NavigationBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 流量包开通
 */
public class FlowOpenActivity extends BaseActivity {

    /**
     * Items requested per page. It is also the divisor that onFlowCitySuccess uses to turn the
     * total count into pageLimit.
     */
    private final int pageSize = 8;
    @BindView(R.id.flow_open_ry)
    RecyclerView flow_open_ry;
    @BindView(R.id.flow_open_city_one)
    TextView flow_open_city_one;
    @BindView(R.id.flow_open_city_two)
    TextView flow_open_city_two;
    @BindView(R.id.flow_open_city_three)
    TextView flow_open_city_three;
    @BindView(R.id.flow_open_city_four)
    TextView flow_open_city_four;
    @BindView(R.id.flow_open_city_name)
    EditText flow_open_city_name;
    @BindView(R.id.flow_open_flow)
    FlowLayout flow_open_flow;
    @BindView(R.id.flow_open_describe)
    TextView flow_open_describe;
    @BindView(R.id.flow_open_page)
    TextView flow_open_page;

    private List<TextView> tvList = new ArrayList<>();
    private FlowOpenAdapter flowOpenAdapter;
    /**
     * Current page, starting at 1. A new search resets it to 1, and the back and next buttons keep
     * it within 1..pageLimit.
     */
    private int page = 1;
    /**
     * Stays 0 until the first list result arrives, so the next button does nothing before then,
     * because 1 < 0 is false.
     */
    private int pageLimit;
    private SPreferencesUtil sPreferencesUtil;
    private FlowPacketPresenter presenter;
    /**
     * Packet id from the launching intent. It is sent with every list request.
     */
    private String flow_packet_id;
    /**
     * Id of the list item whose confirm button was tapped last. The pay dialog's confirm button
     * sends it as flow_pack_id.
     */
    private String openId;
    private String sCity;
    /**
     * Quantity chosen in the pay dialog. flowPayDialog resets it to 1, the minus button never
     * takes it below 1, and the failure screen also receives it.
     */
    private int num = 1;
    /**
     * Whether the purchase agreement is ticked. flowPayDialog does not reset it, so a tick from an
     * earlier dialog still holds when the dialog reopens.
     */
    private boolean isSelect;
    /**
     * Discounted total exactly as the dialog shows it. It is passed unchanged to the failure
     * screen.
     */
    private String money;
    private String describe;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_flow_open);
    }

    @Override
    protected void initView() {
        //流量包id
        flow_packet_id = getIntent().getStringExtra("id");

        // Chip order matches the saved order, so chip i shows saved city i. The list must be
        // filled before the chip loops below run.
        tvList.add(flow_open_city_one);
        tvList.add(flow_open_city_two);
        tvList.add(flow_open_city_three);
        tvList.add(flow_open_city_four);
        sPreferencesUtil = SPreferencesUtil.getInstance();
        // The presenter must exist before flowCityList runs further down.
        presenter = new FlowPacketPresenterImpl(this);
        flow_open_ry.setLayoutManager(new LinearLayoutManager(this));
        flowOpenAdapter = new FlowOpenAdapter();
        flow_open_ry.setAdapter(flowOpenAdapter);
        flow_open_describe.setText(getIntent().getStringExtra("context"));

        // Saved cities form one comma-separated string with the newest first, because the select
        // button prepends. For example, "B,A" shows two chips, B then A.
        String flowCity = sPreferencesUtil.getFlowCity();
        if (!TextUtils.isEmpty(flowCity)) {
            flow_open_flow.setVisibility(View.VISIBLE);
            String s = "";
            String[] split = flowCity.split(",");
            // At most four chips are shown. Six saved cities show only the first four, and one
            // saved city sets only the first chip, leaving the rest as the layout defines them.
            if (split.length > 4) {
                for (int i = 0; i < 4; i++) {
                    tvList.get(i).setText(split[i].trim());
                    tvList.get(i).setVisibility(View.VISIBLE);
                    s = s + "," + tvList.get(i).getText();
                }
            } else {
                for (int i = 0; i < split.length; i++) {
                    tvList.get(i).setText(split[i].trim());
                    tvList.get(i).setVisibility(View.VISIBLE);
                    s = s + "," + tvList.get(i).getText();
                }
            }
        } else {
            flow_open_flow.setVisibility(View.GONE);
        }
        // Remembers the tapped item's id for the later order request, then asks the presenter for
        // that packet's details.
        flowOpenAdapter.setOnItemClickListener(new FlowOpenAdapter.OnItemClickListener() {
            @Override
            public void onConfirmClick(String id) {
                openId = id;
                Map<String, String> map = new HashMap<>();
                map.put("flow_packet_id", id);
                presenter.flowInfo(map);
            }
        });

        // The first request uses whatever text the search field holds at this point. An empty
        // field sends an empty city.
        flowCityList();

        for (int i = 0; i < tvList.size(); i++) {
            // Copied into a final local so the anonymous listener can capture the loop index.
            int finalI = i;
            tvList.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A chip click copies its city into the search field and reloads from the
                    // first page, like the select button.
                    flow_open_city_name.setText(tvList.get(finalI).getText().toString());
                    page = 1;
                    flowCityList();
                }
            });
        }

    }


    /**
     * 流量包列表
     */
    private void flowCityList() {
        // Request parameters are the page, the page size, the search text, which may be empty, and
        // the packet id from the intent.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", pageSize);
        map.put("city", flow_open_city_name.getText().toString());
        map.put("flow_packet_id", flow_packet_id);
        presenter.flowCity(map);
    }

    @Override
    protected void initTitle() {
        new NavigationBar.Builder(this).setTitle("流量包开通").builder();
    }

    @OnClick({R.id.flow_open_back, R.id.flow_open_city_select, R.id.flow_open_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.flow_open_back:
                // Back works only above page 1. The label is updated at once, before the new page
                // arrives, and onFlowCitySuccess writes it again when the result comes.
                if (page > 1) {
                    page = page - 1;
                    flowCityList();
                    flow_open_page.setText(page + "/" + pageLimit + "页");
                }
                break;
            case R.id.flow_open_city_select:
                
                // Adds the typed city to the front of the saved list unless it is already there.
                // contains is a substring test on the whole stored string, so with "AB" saved,
                // typing "A" adds nothing.
                if (!TextUtils.isEmpty(flow_open_city_name.getText().toString())) {
                    if (!TextUtils.isEmpty(sPreferencesUtil.getFlowCity())) {
                        if (!sPreferencesUtil.getFlowCity().contains(flow_open_city_name.getText().toString())) {
                            sPreferencesUtil.setFlowCity(flow_open_city_name.getText().toString()
                                    + "," + sPreferencesUtil.getFlowCity());
                        }
                    } else {
                        sPreferencesUtil.setFlowCity(flow_open_city_name.getText().toString());
                    }
                }
                
                // Reloads from the first page with the current field text. An empty field sends an
                // empty city rather than keeping the old filter.
                page = 1;
                flowCityList();

                // Redraws the chips from the list that may just have been updated, using the same
                // four-chip limit as initView.
                if (!TextUtils.isEmpty(sPreferencesUtil.getFlowCity())) {
                    flow_open_flow.setVisibility(View.VISIBLE);
                    String s = "";
                    String[] split = sPreferencesUtil.getFlowCity().split(",");
                    if (split.length > 4) {
                        for (int i = 0; i < 4; i++) {
                            tvList.get(i).setText(split[i].trim());
                            tvList.get(i).setVisibility(View.VISIBLE);
                            s = s + "," + tvList.get(i).getText();
                        }
                    } else {
                        for (int i = 0; i < split.length; i++) {
                            tvList.get(i).setText(split[i].trim());
                            tvList.get(i).setVisibility(View.VISIBLE);
                            s = s + "," + tvList.get(i).getText();
                        }
                    }
                } else {
                    flow_open_flow.setVisibility(View.GONE);
                }
                break;
            case R.id.flow_open_next:
                // Next works only below pageLimit, which blocks it until a list result has set
                // pageLimit.
                if (page < pageLimit) {
                    page = page + 1;
                    flowCityList();
                    flow_open_page.setText(page + "/" + pageLimit + "页");
                }
                break;
        }
    }

    /**
     * 流量包开通支付
     */
    private void flowPayDialog(Context mContext, FlowInfoBean.DataBean bean) {
        // Each dialog starts at quantity 1, while isSelect carries over from any earlier dialog.
        num = 1;
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_flow_open_pay, null);
        // Full-width dialog that slides up from the bottom and can be cancelled.
        final ApplicationDialog mTipDialog = new ApplicationDialog.Builder(mContext, R.style.dialog_from_bottom_anim)
                .setContentView(inflate)
                .setWidthAndHeight(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .fromBottom(true)
                .show();
        ImageView dialog_flow_open_confirm = inflate.findViewById(R.id.dialog_flow_open_confirm);
        RelativeLayout dialog_flow_open_close = inflate.findViewById(R.id.dialog_flow_open_close);
        RelativeLayout dialog_flow_open_add = inflate.findViewById(R.id.dialog_flow_open_add);
        RelativeLayout dialog_flow_open_delete = inflate.findViewById(R.id.dialog_flow_open_delete);
        TextView dialog_flow_open_city = inflate.findViewById(R.id.dialog_flow_open_city);
        TextView dialog_flow_open_num = inflate.findViewById(R.id.dialog_flow_open_num);
        TextView dialog_flow_open_content = inflate.findViewById(R.id.dialog_flow_open_content);
        TextView dialog_flow_open_money = inflate.findViewById(R.id.dialog_flow_open_money);
        TextView dialog_flow_open_yj = inflate.findViewById(R.id.dialog_flow_open_yj);
        LinearLayout ll = inflate.findViewById(R.id.pay_xy_line);
        ImageView pay_xy_status = inflate.findViewById(R.id.pay_xy_status);
        // The tick icon starts from the current isSelect value.
        pay_xy_status.setBackgroundResource(isSelect ? R.drawable.pay_xy_select_true : R.drawable.pay_xy_select_false);
        TextView pay_xy = inflate.findViewById(R.id.pay_xy);


        dialog_flow_open_money.setText(bean.getFlow_discount_price());
        // Draws the original price with a strike-through line, set on the view's paint.
        dialog_flow_open_yj.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        dialog_flow_open_yj.setText("原价" + bean.getFlowPrice());
        dialog_flow_open_money.setText(bean.getFlow_discount_price());
        // Before any plus or minus tap, money holds the unit discounted price exactly as the bean
        // gave it.
        money = dialog_flow_open_money.getText().toString();


        dialog_flow_open_city.setText(bean.getProvinceName() + "-" + bean.getCityName());
        dialog_flow_open_content.setText("流量包内容：" + bean.getFlowName() + "群体，有效期"
                + bean.getFlowTimeLength() + "*24小时，保底" + bean.getFlowLimit() + "单");

        // This text is for the failure screen.
        describe = bean.getFlowName() + "群体，有效期"
                + bean.getFlowTimeLength() + "*24小时，保底" + bean.getFlowLimit() + "单";

        // Stored as "province-city" for the failure screen.
        sCity = dialog_flow_open_city.getText().toString();


        dialog_flow_open_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTipDialog.dismiss();
            }
        });

        // Tapping the agreement row flips isSelect and updates the icon to match.
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isSelect = !isSelect;
                pay_xy_status.setBackgroundResource(isSelect ? R.drawable.pay_xy_select_true : R.drawable.pay_xy_select_false);
            }
        });

        pay_xy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the agreement page in a WebView. The path appended to the base address is
                // read from preferences.
                WebViewActivity.goIntent(FlowOpenActivity.this, "流量包购买协议", "http://docs.example/" +
                        SPreferencesUtil.getInstance().getFlowBuy());
            }
        });


        //加
        dialog_flow_open_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no upper limit on the quantity. Both totals are the unit price times
                // num: with price "9.9" and num 3, 9.9*3 is converted to a string and formatted by
                // StringUtils.getFloatValue. A price that is not numeric makes Double.parseDouble
                // throw NumberFormatException.
                num++;
                dialog_flow_open_num.setText("" + num);
                dialog_flow_open_money.setText(StringUtils.getFloatValue("" + (Double.parseDouble(bean.getFlow_discount_price())) * num));
                money = dialog_flow_open_money.getText().toString();
                dialog_flow_open_yj.setText("原价" + StringUtils.getFloatValue("" + (Double.parseDouble(bean.getFlowPrice())) * num));
            }
        });
        //减
        dialog_flow_open_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The quantity never goes below 1, so a tap at 1 changes nothing.
                if (num > 1) {
                    num--;
                    dialog_flow_open_num.setText("" + num);
                    dialog_flow_open_money.setText(StringUtils.getFloatValue("" + (Double.parseDouble(bean.getFlow_discount_price())) * num));
                    money = dialog_flow_open_money.getText().toString();
                    dialog_flow_open_yj.setText("原价" + StringUtils.getFloatValue("" + (Double.parseDouble(bean.getFlowPrice())) * num));
                }
            }
        });

        dialog_flow_open_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No order is requested until the agreement is ticked.
                if (!isSelect) {
                    showError("请先同意协议！");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                // The order uses the item id stored by the list click, the chosen quantity, and
                // the city name without the province.
                map.put("flow_pack_id", openId);
                map.put("num", num);
                map.put("city", bean.getCityName());
                presenter.flowProduct(map);
            }
        });
    }

    /**
     * Page count is the ceiling of count / pageSize: 17 items give 3 pages, 16 give 2. On an empty
     * or null list the label shows "1/1页" and pageLimit is set to 1.
     */
    public void onFlowCitySuccess(FlowCityBean.DataBean dataBean) {
        if (dataBean.getList() != null && dataBean.getCount() > 0) {
            if (dataBean.getCount() % pageSize == 0) {
                pageLimit = dataBean.getCount() / pageSize;
            } else {
                pageLimit = dataBean.getCount() / pageSize + 1;
            }
            flow_open_page.setText(page + "/" + pageLimit + "页");
        } else {
            pageLimit = 1;
            flow_open_page.setText("1/1页");
        }
        flowOpenAdapter.setNewInstance(dataBean.getList());
    }

    /**
     * Each details result opens a fresh dialog.
     */
    public void onFlowInfoSuccess(FlowInfoBean.DataBean dataBean) {
        flowPayDialog(FlowOpenActivity.this, dataBean);
    }

    /**
     * Tags the payment result message so that handleMessage can recognise it.
     */
    private static final int SDK_PAY_FLAG = 1;

    public void onGetAlipaySuccess(String orderInfo) {
        alipay(orderInfo);
    }

    private void alipay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(FlowOpenActivity.this);
                // payV2 blocks until the payment flow ends, which is why it runs on its own
                // thread. The result map is handed back through mHandler.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Posts the result to the thread that created mHandler, so handleMessage, not this
                // worker thread, touches the UI.
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * A Handler built with the no-argument constructor is tied to the Looper of the thread that
     * creates it. Here that is the thread constructing the activity, so handleMessage can update
     * views and start activities.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showError("支付成功");
                        // On success this screen is finished. On failure it stays open beneath the
                        // failure screen, so closing that screen returns here.
                        startActivity(FlowPaySucActivity.class);
                        finish();
                    } else {
                        // The keys must match what FlowPayFailActivity reads. num is sent as a
                        // string because that screen reads it with getStringExtra.
                        Bundle bundle = new Bundle();
                        bundle.putString("num", num + "");
                        bundle.putString("money", money);
                        bundle.putString("describe", describe);
                        bundle.putString("sCity", sCity);
                        startActivity(FlowPayFailActivity.class, bundle);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

}
