/*
 * Lists the user's flow packets page by page through FlowPacketPresenter and lets the user renew
 * one through a bottom payment dialog. The presenter replies in three places: onFlowOpenSuccess
 * with each page, onFlowRenewSuccess with renewal details that open the dialog, and
 * onGetAlipaySuccess with an order string. That order string is paid on a background thread with
 * the Alipay SDK. The result comes back to the main thread through mHandler, which opens a success
 * screen or a failure screen; the failure screen gets the num, money, describe and sCity fields
 * that the dialog last set.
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
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.elnenia.base.dialog.ApplicationDialog;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.AliPayResult;
import com.elnenia.kxqd.bean.FlowOpenBean;
import com.elnenia.kxqd.bean.RenewBean;
import com.elnenia.kxqd.presenter.FlowPacketPresenter;
import com.elnenia.kxqd.presenter.impl.FlowPacketPresenterImpl;
import com.elnenia.kxqd.utils.SPreferencesUtil;
import com.elnenia.kxqd.utils.StringUtils;
import com.elnenia.kxqd.view.adapter.MoreFlowAdapter;
import com.elnenia.kxqd.view.base.BaseActivity;
import com.elnenia.kxqd.view.widget.navigation.NavigationBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreFlowActivity extends BaseActivity {
    @BindView(R.id.more_flow_refresh)
    SwipeRefreshLayout mRefreshLayout;
    /**
     * 1-based page index sent to the presenter; reset to 1 on pull-to-refresh and incremented
     * before each load-more request.
     */
    private int page = 1;
    /**
     * Rows per page; a page returning fewer rows than this is treated as the last one.
     */
    private final int pageSize = 10;
    @BindView(R.id.more_flow_ry)
    RecyclerView more_flow_ry;
    private FlowPacketPresenter presenter;
    /**
     * Backing list shared with moreFlowAdapter, so adding to or clearing it here changes what the
     * adapter shows after notifyDataSetChanged.
     */
    private List<FlowOpenBean.DataBean> dataBeans;
    private MoreFlowAdapter moreFlowAdapter;
    private String llbId;
    private String llbContext;
    private String money;
    private String describe;
    private String sCity;
    /**
     * Quantity chosen in the pay dialog; the minus button keeps it at 1 or above, and mHandler
     * reads it again for the failure screen.
     */
    private int num = 1;
    /**
     * Whether the purchase agreement is ticked; the confirm button refuses to order while this is
     * false.
     */
    private boolean isSelect;
    /**
     * The what code of pay-result messages, so mHandler can pick them out.
     */
    private static final int SDK_PAY_FLAG = 1;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_more_flow);
    }

    @Override
    protected void initView() {
        dataBeans = new ArrayList<>();
        presenter = new FlowPacketPresenterImpl(this);
        more_flow_ry.setLayoutManager(new LinearLayoutManager(this));
        moreFlowAdapter = new MoreFlowAdapter(dataBeans);
        more_flow_ry.setAdapter(moreFlowAdapter);
        // Confirm on a list item asks the presenter for renewal details of that packet and city;
        // the reply arrives in onFlowRenewSuccess.
        moreFlowAdapter.setOnItemClickListener(new MoreFlowAdapter.OnItemClickListener() {
            @Override
            public void onConfirmClick(String content, String id, String city) {
                llbId = id;
                llbContext = content;
                Map<String, String> map = new HashMap<>();
                map.put("flow_packet_id", id);
                map.put("city", city);
                presenter.flowMoreRenew(map);
            }
        });
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restart from the first page and drop old rows so the fresh page is not appended
                // after stale data; the notify empties the list until the reply arrives.
                page = 1;
                dataBeans.clear();
                flowOpenList();
                moreFlowAdapter.notifyDataSetChanged();
            }
        });
        moreFlowAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advance before requesting so the call fetches the following page;
                // onFlowOpenSuccess appends it to the rows already shown.
                page++;
                flowOpenList();
            }
        });
        // Initial load of page 1.
        flowOpenList();

    }

    /**
     * Sends the current page and pageSize; the result arrives later in onFlowOpenSuccess, so page
     * must be set before this is called.
     */
    private void flowOpenList() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", pageSize);
        presenter.flowMoreOpenList(map);
    }

    @Override
    protected void initTitle() {
        new NavigationBar.Builder(this)
                .setTitle("我的全部流量包")
                .builder();
    }


    /**
     * Appends one page and decides whether more can load; a null list counts as 0 rows. With
     * pageSize 10, a page of 7 rows ends load-more, while a full page of 10 completes this load so
     * scrolling can request the next. Any earlier empty header is removed first and re-added only
     * if the adapter still has no rows, so at most one empty view shows.
     */
    public void onFlowOpenSuccess(List<FlowOpenBean.DataBean> listBeans) {
        int size = 0;
        if (listBeans != null) {
            size = listBeans.size();
            dataBeans.addAll(listBeans);
        }
        if (size < pageSize) {
            moreFlowAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            //完成本次加载
            moreFlowAdapter.getLoadMoreModule().loadMoreComplete();
        }
        moreFlowAdapter.notifyDataSetChanged();
        if (mEmptyView != null) {
            moreFlowAdapter.removeHeaderView(mEmptyView);
        }
        if (moreFlowAdapter.getData().size() == 0) {
            mEmptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_page, more_flow_ry, false);
            mEmptyView.getLayoutParams().width = FrameLayout.LayoutParams.MATCH_PARENT;
            // The header takes the list's current height so the empty message fills the visible
            // area.
            mEmptyView.getLayoutParams().height = more_flow_ry.getHeight();
            TextView emptyTv = mEmptyView.findViewById(R.id.empty_page_tv);
            emptyTv.setText("暂时没有数据哦~");
            moreFlowAdapter.addHeaderView(mEmptyView);
        }
    }

    private View mEmptyView;

    /**
     * Renewal details arrived; open the pay dialog for them.
     */
    public void onFlowRenewSuccess(RenewBean.DataBean dataBean) {
        flowPayDialog(this, dataBean);
    }


    /**
     * The count restarts at 1 and the agreement unticked for each dialog. money, describe and
     * sCity are stored in fields because the payment-failure screen reads them later.
     */
    private void flowPayDialog(Context context, final RenewBean.DataBean dataBean) {
        num = 1;
        isSelect = false;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_flow_open_pay, null);
        final ApplicationDialog mTipDialog = new ApplicationDialog.Builder(context, R.style.dialog_from_bottom_anim)
                .setContentView(view)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .fromBottom(true).show();
        ImageView confirmView = view.findViewById(R.id.dialog_flow_open_confirm);
        RelativeLayout closeLayout = view.findViewById(R.id.dialog_flow_open_close);
        RelativeLayout addLayout = view.findViewById(R.id.dialog_flow_open_add);
        RelativeLayout deleteLayout = view.findViewById(R.id.dialog_flow_open_delete);
        TextView cityView = view.findViewById(R.id.dialog_flow_open_city);
        TextView dialog_flow_open_num = view.findViewById(R.id.dialog_flow_open_num);
        TextView contentView = view.findViewById(R.id.dialog_flow_open_content);
        TextView dialog_flow_open_money = view.findViewById(R.id.dialog_flow_open_money);
        TextView dialog_flow_open_yj = view.findViewById(R.id.dialog_flow_open_yj);
        LinearLayout xyLine = view.findViewById(R.id.pay_xy_line);
        ImageView pay_xy_status = view.findViewById(R.id.pay_xy_status);
        TextView xyView = view.findViewById(R.id.pay_xy);
        dialog_flow_open_money.setText(dataBean.getFlow_discount_price());

        dialog_flow_open_yj.setText("原价" + dataBean.getFlowPrice());
        // Strike-through marks the original price; anti-alias is set too because setFlags replaces
        // the whole flag set.
        dialog_flow_open_yj.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        dialog_flow_open_money.setText(dataBean.getFlow_discount_price());
        money = dialog_flow_open_money.getText().toString();
        cityView.setText(dataBean.getProvinceName() + "-" + dataBean.getCityName());
        contentView.setText("流量包内容：" + dataBean.getFlowName() + "群体，有效期" + dataBean.getFlowTimeLength() + "*24小时，保底" + dataBean.getFlowLimit() + "单");
        // Same text as the content line without its label, kept for the failure screen.
        describe = dataBean.getFlowName() + "群体，有效期" + dataBean.getFlowTimeLength() + "*24小时，保底" + dataBean.getFlowLimit() + "单";
        sCity = cityView.getText().toString();
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTipDialog.dismiss();
            }
        });
        xyLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggle the agreement state and swap the tick icon to match.
                isSelect = !isSelect;
                pay_xy_status.setBackgroundResource(isSelect ? R.drawable.pay_xy_select_true : R.drawable.pay_xy_select_false);
            }
        });
        xyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://app.example/" + SPreferencesUtil.getInstance().getFlowBuy();
                WebViewActivity.goIntent(MoreFlowActivity.this, "流量包购买协议", url);
            }
        });
        addLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Totals are recomputed from the unit prices times num, not added to the shown
                // amount; a unit price of 9.9 at num 3 gives about 29.7 before
                // StringUtils.getFloatValue formats it. Double.parseDouble throws
                // NumberFormatException if a price string is not a number.
                num++;
                dialog_flow_open_num.setText(num + "");
                dialog_flow_open_money.setText(StringUtils.getFloatValue("" + Double.parseDouble(dataBean.getFlow_discount_price()) * num));
                money = dialog_flow_open_money.getText().toString();
                dialog_flow_open_yj.setText("原价" + StringUtils.getFloatValue("" + Double.parseDouble(dataBean.getFlowPrice()) * num));
            }
        });
        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quantity never drops below 1; a tap at 1 does nothing.
                if (num > 1) {
                    num--;
                    dialog_flow_open_num.setText(num + "");
                    dialog_flow_open_money.setText(StringUtils.getFloatValue("" + Double.parseDouble(dataBean.getFlow_discount_price()) * num));
                    money = dialog_flow_open_money.getText().toString();
                    dialog_flow_open_yj.setText("原价" + StringUtils.getFloatValue("" + Double.parseDouble(dataBean.getFlowPrice()) * num));
                }
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ordering needs the agreement ticked; otherwise the dialog stays open after the
                // prompt.
                if (!isSelect) {
                    showError("请先同意协议！");
                    return;
                }
                mTipDialog.dismiss();
                Map<String, Object> map = new HashMap<>();
                map.put("flow_pack_id", dataBean.getId());
                map.put("num", num);
                map.put("city", dataBean.getCityName());
                // Request the order; the presenter hands the order string to onGetAlipaySuccess.
                presenter.renewMoreFlowProduct(map);
            }
        });
    }


    public void onGetAlipaySuccess(String url) {
        alipay(url);
    }

    /**
     * PayTask.payV2 blocks until the user leaves the pay flow, so it runs on a new thread. The
     * result map is posted to mHandler because the screens it opens must start on the main thread.
     */
    private void alipay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(MoreFlowActivity.this);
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

    /**
     * Created on the main thread, so handleMessage runs there and can start activities.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    AliPayResult alipay = new AliPayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = alipay.getResult();// 同步返回需要验证的信息
                    String resultStatus = alipay.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showError("支付成功");
                        startActivity(FlowPaySucActivity.class);
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        Bundle bundle = new Bundle();
                        // The dialog is already dismissed, so the quantity, total, description and
                        // city come from the fields it last set.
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

    /**
     * Stops the pull-to-refresh spinner together with the base class's loading dialog; the null
     * check covers calls made before views are bound.
     */
    @Override
    public void hiddenDialog() {
        super.hiddenDialog();
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }
}
