/*
 * Shows the user's opened flow packets (first page of two), the packets available to open (first
 * ten) and an ad banner, and pull-to-refresh reloads all three. Renewing an opened packet requests
 * renewal details, and onFlowRenewSuccess then opens a bottom dialog where the quantity is chosen
 * and the agreement is accepted before renewFlowProduct is called. onGetAlipaySuccess hands the
 * returned order string to the Alipay SDK on a worker thread, and the result comes back through
 * mHandler to the success or failure screen. The fields num, money, describe and sCity are written
 * by the dialog and read later by the handler for the failure screen.
 */
package com.elnenia.kxqd.view.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.stx.xhb.androidx.XBanner;
import com.stx.xhb.androidx.transformers.Transformer;
import com.elnenia.base.dialog.ApplicationDialog;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.AliPayResult;
import com.elnenia.kxqd.bean.FlowListBean;
import com.elnenia.kxqd.bean.FlowOpenBean;
import com.elnenia.kxqd.bean.RenewBean;
import com.elnenia.kxqd.bean.WelfareInfo;
import com.elnenia.kxqd.presenter.FlowPacketPresenter;
import com.elnenia.kxqd.presenter.impl.FlowPacketPresenterImpl;
import com.elnenia.kxqd.utils.AliLogUtil;
import com.elnenia.kxqd.utils.BannerClickUtil;
import com.elnenia.kxqd.utils.SPreferencesUtil;
import com.elnenia.kxqd.utils.StringUtils;
import com.elnenia.kxqd.view.activity.FlowOpenActivity;
import com.elnenia.kxqd.view.activity.FlowPayFailActivity;
import com.elnenia.kxqd.view.activity.FlowPaySucActivity;
import com.elnenia.kxqd.view.activity.MoreFlowActivity;
import com.elnenia.kxqd.view.activity.WebViewActivity;
import com.elnenia.kxqd.view.adapter.FlowPacketAdapter;
import com.elnenia.kxqd.view.adapter.MyFlowPacketAdapter;
import com.elnenia.kxqd.view.base.BaseFragment;
import com.elnenia.kxqd.view.widget.ShadowViewLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//流量包
public class FlowPacketFragment extends BaseFragment {
    @BindView(R.id.flow_packet_my_ry)
    RecyclerView flow_packet_my_ry;
    @BindView(R.id.flow_packet_ry)
    RecyclerView flow_packet_ry;
    @BindView(R.id.flow_packet_vx_tv)
    TextView flow_packet_vx_tv;
    @BindView(R.id.xbanner)
    XBanner mXBanner;
    //我的流量包组件
    @BindView(R.id.flow_packet_my)
    ShadowViewLayout flow_packet_my;
    @BindView(R.id.flow_packet_refresh)
    SwipeRefreshLayout mRefreshLayout;

    private MyFlowPacketAdapter myFlowPacketAdapter;
    private FlowPacketAdapter flowPacketAdapter;
    private FlowPacketPresenter presenter;

    //购买协议
    private boolean isSelect;
    //默认购买数量
    private int num = 1;
    /**
     * money, describe and sCity are snapshots of the dialog's total price, content text and
     * region. They are kept in fields because the payment result arrives later, in mHandler.
     */
    private String money;
    private String describe;
    private String sCity;
    //续费
    private String llbId;
    private String llbContext;
    //轮播图是否有数据
    private boolean hasBanner;

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_flow_packet, container, false);
    }

    @Override
    protected void initView() {
        presenter = new FlowPacketPresenterImpl(this);
        flow_packet_my_ry.setLayoutManager(new LinearLayoutManager(getContext()));
        myFlowPacketAdapter = new MyFlowPacketAdapter();
        flow_packet_my_ry.setAdapter(myFlowPacketAdapter);
        myFlowPacketAdapter.setOnItemClickListener(new MyFlowPacketAdapter.OnItemClickListener() {
            @Override
            public void onConfirmClick(String context, String id, String city) {
                // The packet id and content are remembered before the renewal request, which sends
                // the packet id and its city. The response arrives in onFlowRenewSuccess, which
                // opens the pay dialog.
                llbId = id;
                llbContext = context;
                Map<String, String> params = new HashMap<>();
                params.put("flow_packet_id", id);
                params.put("city", city);
                presenter.flowRenew(params);
            }
        });

        flow_packet_ry.setLayoutManager(new LinearLayoutManager(getContext()));
        flowPacketAdapter = new FlowPacketAdapter();
        flow_packet_ry.setAdapter(flowPacketAdapter);
        flowPacketAdapter.setOnItemClickListener(new FlowPacketAdapter.OnItemClickListener() {
            @Override
            public void onConfirmClick(String context, String title, String id) {
                // The click is logged with the packet title, and the packet id and content are
                // passed to FlowOpenActivity.
                AliLogUtil.setLog(getContext(), "点击立即开通", "流量包列表", "立即开通（按钮）", title);
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("context", context);
                startActivity(FlowOpenActivity.class, bundle);
            }
        });

        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reruns both loaders, and flowOpenList also refetches the banner.
                flowOpenList();
                flowList();
            }
        });
        
        flow_packet_vx_tv.setText("9.本活动最终解释权归开薪抢单所有，如有更多疑问可添加客服微信：");
        // The contact handle is appended as a separate span after setText, so it can be coloured
        // on its own before the trailing sentence is appended.
        SpannableString spannableString = new SpannableString("support000001");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#1890FF"));
            }

            @Override
            public void onClick(@NonNull View widget) {

            }
        };
        // The span covers the whole handle string, from 0 to its length.
        spannableString.setSpan(clickableSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        flow_packet_vx_tv.append(spannableString);
         spannableString = new SpannableString("进行咨询。");
        flow_packet_vx_tv.append(spannableString);

        flowOpenList();
        flowList();
    }

    //我的开通列表
    private void flowOpenList() {
        Map<String, Object> params = new HashMap<>();
        // Only page 1 with two items is requested; the more button opens MoreFlowActivity for the
        // rest.
        params.put("page", 1);
        params.put("size", 2);
        presenter.flowOpenList(params);
        // The banner request is tied to this loader, so every refresh also reloads the banner.
        presenter.getAdvertisementList();
    }

    //可开通流量包列表
    private void flowList() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", 1);
        // Only one page of ten available packets is requested, and there is no load-more.
        params.put("size", 10);
        presenter.flowList(params);
    }

    @OnClick({R.id.flow_packet_more})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.flow_packet_more:
                startActivity(MoreFlowActivity.class);
                break;
        }
    }

    /**
     * When there is at least one opened packet, the section is shown and the banner is hidden.
     * When there are none, the section is hidden and the banner is shown if it has data.
     */
    public void onFlowOpenSuccess(List<FlowOpenBean.DataBean> data) {
        if (data != null && data.size() > 0) {
            flow_packet_my.setVisibility(View.VISIBLE);
            mXBanner.setVisibility(View.GONE);
        } else {
            flow_packet_my.setVisibility(View.GONE);
            if (hasBanner) {
                mXBanner.setVisibility(View.VISIBLE);
            }
        }
        // The adapter's data is replaced, not appended, so a refresh does not duplicate rows.
        myFlowPacketAdapter.setNewInstance(data);
    }

    public void onFlowListSuccess(List<FlowListBean.DataBean> data) {
        flowPacketAdapter.setNewInstance(data);
    }

    public void onFlowRenewSuccess(RenewBean.DataBean data) {
        flowPayDialog(getContext(), data);
    }

    public void setAdvertisementList(List<WelfareInfo> data) {
        // hasBanner is stored because the opened list may arrive later; onFlowOpenSuccess then
        // uses it to decide whether to show the banner.
        hasBanner = data != null && data.size() > 0;
        if (hasBanner) {
            mXBanner.setBannerData(data);
            // The banner is shown only while the opened section is hidden. Together with
            // onFlowOpenSuccess, this gives the same result whichever response arrives first.
            mXBanner.setVisibility(flow_packet_my.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

            //设置XBanner滑动动画
            mXBanner.setPageTransformer(Transformer.Default);

            //XBanner的加载图片操作
            mXBanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    //数据绑定
                    WelfareInfo info = (WelfareInfo) model;
                    ImageView imageView = (ImageView) view;
                    // The corner radius is 20 pixels, applied through Glide's bitmap transform.
                    RoundedCorners roundedCorners = new RoundedCorners(20);
                    RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
                    Glide.with(getContext())
                            .load("http://app.example/static/" + info.getPic())
                            .apply(options)
                            .into(imageView);
                }
            });

            //设置XBanner的点击监听
            mXBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    // The item is looked up by position in the list captured from this call. Only
                    // items with status 1 open their link, although every click is logged.
                    WelfareInfo info = data.get(position);
                    AliLogUtil.setLog(getContext(), "点击广告位置", "tab2-推广管理", "顶部轮播图", "");
                    if (info.getStatus() == 1) {
                        BannerClickUtil.setClick(getContext(), info.getTitle(), info.getLink_url());
                    }
                }
            });
        } else {
            mXBanner.setVisibility(View.GONE);
        }
    }

    private void flowPayDialog(Context context, RenewBean.DataBean data) {
        // The quantity is reset to 1 for each dialog, but isSelect is not, so an agreement
        // accepted earlier stays checked.
        num = 1;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_flow_open_pay, null);
        final ApplicationDialog mTipDialog = new ApplicationDialog.Builder(context, R.style.dialog_from_bottom_anim)
                .setContentView(view)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .fromBottom(true)
                .show();
        ImageView confirmView = view.findViewById(R.id.dialog_flow_open_confirm);
        RelativeLayout closeLayout = view.findViewById(R.id.dialog_flow_open_close);
        RelativeLayout addLayout = view.findViewById(R.id.dialog_flow_open_add);
        RelativeLayout deleteLayout = view.findViewById(R.id.dialog_flow_open_delete);
        TextView cityText = view.findViewById(R.id.dialog_flow_open_city);
        final TextView dialog_flow_open_num = view.findViewById(R.id.dialog_flow_open_num);
        TextView contentText = view.findViewById(R.id.dialog_flow_open_content);
        final TextView dialog_flow_open_money = view.findViewById(R.id.dialog_flow_open_money);
        final TextView dialog_flow_open_yj = view.findViewById(R.id.dialog_flow_open_yj);
        LinearLayout xyLayout = view.findViewById(R.id.pay_xy_line);
        final ImageView pay_xy_status = view.findViewById(R.id.pay_xy_status);
        pay_xy_status.setBackgroundResource(isSelect ? R.drawable.pay_xy_select_true : R.drawable.pay_xy_select_false);
        TextView xyText = view.findViewById(R.id.pay_xy);

        dialog_flow_open_money.setText(data.getFlow_discount_price());
        dialog_flow_open_yj.setText("原价" + data.getFlowPrice());
        // The original price is drawn with a strike-through, and anti-aliasing is kept.
        dialog_flow_open_yj.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // money starts as the single-unit discount price and is updated whenever the quantity
        // changes.
        money = dialog_flow_open_money.getText().toString();

        cityText.setText(data.getProvinceName() + "-" + data.getCityName());
        contentText.setText("流量包内容：" + data.getFlowName() + "群体，有效期" + data.getFlowTimeLength() + "*24小时，保底" + data.getFlowLimit() + "单");
        // This is the content text without its label prefix; it is passed to the failure screen.
        describe = data.getFlowName() + "群体，有效期" + data.getFlowTimeLength() + "*24小时，保底" + data.getFlowLimit() + "单";
        // sCity is read back from the label, so it holds "province-city".
        sCity = cityText.getText().toString();
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTipDialog.dismiss();
            }
        });
        xyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agreement state is toggled and stored in the field, and the checkbox image
                // follows it.
                isSelect = !isSelect;
                pay_xy_status.setBackgroundResource(isSelect ? R.drawable.pay_xy_select_true : R.drawable.pay_xy_select_false);
            }
        });
        xyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.goIntent(getContext(), "流量包购买协议", "http://app.example/" + SPreferencesUtil.getInstance().getFlowBuy());
            }
        });
        addLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num += 1;
                dialog_flow_open_num.setText("" + num);
                // Both totals are recomputed as unit price times num. For example, a discount
                // price of "9.9" with num 2 gives 19.8 before formatting by
                // StringUtils.getFloatValue. A non-numeric price makes parseDouble throw.
                dialog_flow_open_money.setText(StringUtils.getFloatValue("" + Double.parseDouble(data.getFlow_discount_price()) * num));
                money = dialog_flow_open_money.getText().toString();
                dialog_flow_open_yj.setText("原价" + StringUtils.getFloatValue("" + Double.parseDouble(data.getFlowPrice()) * num));
            }
        });
        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity never drops below 1, so a tap at 1 does nothing.
                if (num > 1) {
                    num -= 1;
                    dialog_flow_open_num.setText("" + num);
                    dialog_flow_open_money.setText(StringUtils.getFloatValue("" + Double.parseDouble(data.getFlow_discount_price()) * num));
                    money = dialog_flow_open_money.getText().toString();
                    dialog_flow_open_yj.setText("原价" + StringUtils.getFloatValue("" + Double.parseDouble(data.getFlowPrice()) * num));
                }
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the agreement an error is shown and the dialog stays open. With it, the
                // dialog closes before the purchase request.
                if (!isSelect) {
                    showError("请先同意协议！");
                } else {
                    mTipDialog.dismiss();
                    Map<String, Object> params = new HashMap<>();
                    params.put("flow_pack_id", data.getId());
                    params.put("num", num);
                    // The city sent is only the city name, not the "province-city" label.
                    params.put("city", data.getCityName());
                    presenter.renewFlowProduct(params);
                }
            }
        });
    }

    public void onGetAlipaySuccess(String orderInfo) {
        // The order string from the presenter starts the payment flow.
        alipay(orderInfo);
    }

    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    AliPayResult ALiResult = new AliPayResult((Map<String, String>) msg.obj);
                    String ALiresultInfo = ALiResult.getResult();
                    // Any status other than the success status (cancel and errors included) goes
                    // to the failure screen.
                    String resultStatus = ALiResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showError("支付成功");
                        startActivity(FlowPaySucActivity.class);
                    } else {
                        Bundle bundle = new Bundle();
                        // The failure screen gets the quantity, total and description from the
                        // most recent dialog as strings.
                        bundle.putString("num", "" + num);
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

    private void alipay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                // payV2 blocks until the payment flow ends and returns its result map.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result map is posted back to mHandler, tagged with SDK_PAY_FLAG.
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void hiddenDialog() {
        super.hiddenDialog();
        // This stops the pull-to-refresh spinner once the base class hides its loading dialog, if
        // a refresh was running.
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }
}
