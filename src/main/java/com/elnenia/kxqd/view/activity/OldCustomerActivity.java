/*
 * Shows a paged, two-tab list of past customer orders, with pull-to-refresh, load-more and a
 * banner above the list. Every load path sets page and orderStatus and then calls selectCustomer:
 * first start, tab switch, pull-down, scrolling to the end and a refresh event. selectCustomer
 * sends page, size and type to the presenter and records the request in mCustomerParams. Replies
 * arrive in onGetCustomerSuccess, which appends rows to mCustomerList, the list the adapter
 * displays, settles the load-more state and asks for banner data, which setAdvertisementList
 * receives. The list and adapter built in initView must exist before any reply arrives.
 */
package com.elnenia.kxqd.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.stx.xhb.androidx.XBanner;
import com.stx.xhb.androidx.transformers.Transformer;
import com.elnenia.base.itemclick.OnItemClickListener;
import com.elnenia.base.recyclerview.RecyclerViewDecoration;
import com.elnenia.base.utils.DisplayUtil;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.Customer;
import com.elnenia.kxqd.bean.WelfareInfo;
import com.elnenia.kxqd.presenter.ICustomerPresenter;
import com.elnenia.kxqd.presenter.impl.CustomerPresenterImpl;
import com.elnenia.kxqd.utils.BannerClickUtil;
import com.elnenia.kxqd.view.adapter.CustomerAdapter;
import com.elnenia.kxqd.view.base.BaseActivity;
import com.elnenia.kxqd.view.dialog.CallPhoneDialog;
import com.elnenia.kxqd.view.widget.navigation.NavigationBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 历史订单
 */
public class OldCustomerActivity extends BaseActivity {
    @BindView(R.id.left_text)
    TextView mLeftTextTv;
    @BindView(R.id.left_tab)
    View mLeftTabV;
    @BindView(R.id.right_text)
    TextView mRightTextTv;
    @BindView(R.id.right_tab)
    View mRightTabV;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.customer_recycler_view)
    RecyclerView mCustomerRv;
    @BindView(R.id.xbanner)
    XBanner mXBanner;

    /**
     * Created in initData; every customer and banner request goes through it.
     */
    private ICustomerPresenter mPresenter;

    private CustomerAdapter mCustomerAdapter;
    // 分页page
    private int page = 1;
    // 分页页面大小
    private final int pageSize = 10;
    /**
     * Backing list handed to mCustomerAdapter. Each reset clears it in place and notifies the
     * adapter, so the adapter and the click handlers keep reading the same instance.
     */
    private List<Customer.DataBean> mCustomerList;

    /**
     * 展示空布局
     */
    private View emptyView;

    /**
     * 订单类型（1：左侧标签，2：右侧标签）
     */
    private int orderStatus = 1;

    /**
     * The newest customer request. The presenter drops a reply to an older one, such as the other
     * tab's request that was still in flight when the user switched tabs.
     */
    public Map<String, Integer> mCustomerParams;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.kx_fragment_customer);
    }

    @Override
    protected void initView() {
        // 设置下拉刷新颜色
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // 设置下拉刷新监听器
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 重置page为1
                page = 1;
                // Clearing before the request keeps the reply's first page from being appended
                // after stale rows.
                mCustomerList.clear();
                mCustomerAdapter.notifyDataSetChanged();
                // 重新获取数据
                selectCustomer();
            }
        });


        mCustomerRv.setLayoutManager(new LinearLayoutManager(this));
        mCustomerList = new ArrayList<>();
        mCustomerAdapter = new CustomerAdapter(mCustomerList);
        // 加载更多
        mCustomerAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is advanced before the request, so the request asks for the next page. For
                // example, after page 1 returned 10 rows, scrolling to the end requests page 2.
                page++;
                selectCustomer();
            }
        });
        // item的点击事件
        mCustomerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // 跳转到客户详情
                startActivity(CustomerDetailActivity.class, CustomerDetailActivity.setBundle(mCustomerList.get(position).getId()));
            }
        });
        // 设置item内控件的点击事件
        mCustomerAdapter.setOnOperateClickListener(new CustomerAdapter.OnOperateClickListener() {
            // Both handlers index mCustomerList by adapter position, so the list must match what
            // the adapter currently shows.
            @Override
            public void onContactClick(int position) {
                // 联系客户
                if (TextUtils.isEmpty(mCustomerList.get(position).getMobile())) {
                    showError("电话信息为空");
                    return;
                }
                CallPhoneDialog.buildCallPhoneDialog(OldCustomerActivity.this,
                        mCustomerList.get(position).getMobile());
            }

            @Override
            public void onReturnOrder(int position) {
                // 退单
                // 判断是否已经放款，放款后不可退单
                if (mCustomerList.get(position).getIs_lend() == 1){
                    // An is_lend of 1 blocks the return; any other value falls through to the
                    // detail screen.
                    showError("已放款不能退单");
                    return;
                }
                // 跳转到客户详情
                startActivity(CustomerDetailActivity.class, CustomerDetailActivity.setBundle(mCustomerList.get(position).getId()));
            }
        });
        mCustomerRv.setAdapter(mCustomerAdapter);
        // 添加分割线
        mCustomerRv.addItemDecoration(new RecyclerViewDecoration.Builder(this)
                .mode(0)
                // 设置分割线的颜色
                .color(ContextCompat.getColor(OldCustomerActivity.this, R.color.activityBackColor))
                // 设置分割线的厚度
                .thickness((int) DisplayUtil.dp2px(10.0F))
                .create());
    }

    @Override
    protected void initData() {

        // Registered here and unregistered in onDestroy, so refreshOrder receives events only
        // during the activity's lifetime.
        EventBus.getDefault().register(this);

        // 初始化presenter
        mPresenter = new CustomerPresenterImpl(this);

        // 获取客户数据，默认展示左侧标签的数据
        selectCustomer();

    }

    @Override
    protected void initTitle() {
        new NavigationBar.Builder(this)
                .setTitle("历史订单")
                .builder();
    }

    @OnClick({R.id.left_view, R.id.right_view})
    public void onClick(View v) {
        // Dispatches on the clicked view's id; ids other than the two tab containers do nothing.
        switch (v.getId()) {
            // 左侧标签
            case R.id.left_view:
                checkLeft();
                break;
            // 右侧标签
            case R.id.right_view:
                checkRight();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void hiddenDialog() {
        // The null check covers calls made while the views are unbound; hiding the loading dialog
        // also always ends the pull-to-refresh spinner.
        super.hiddenDialog();
        // 隐藏刷新样式
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Handles one page of results, and a null list counts as zero rows. Fewer rows than pageSize
     * ends load-more; a full page marks this load complete, so the next scroll fires onLoadMore
     * again. For example, 10 rows on page 1 leave load-more active, and 4 rows on page 2 end it.
     */
    public void onGetCustomerSuccess(List<Customer.DataBean> customerList) {

        int length = 0;
        // 将本页数据解析出来
        if (customerList != null) {
            length = customerList.size();
            mCustomerList.addAll(customerList);
        }

        // 结束加载更多
        if (length < pageSize) {
            // 没有更多数据
            mCustomerAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            // 本次加载完成
            mCustomerAdapter.getLoadMoreModule().loadMoreComplete();
        }

        // 更新数据
        mCustomerAdapter.notifyDataSetChanged();


        // 移除已添加的空布局
        if (emptyView != null) {
            // The old footer is removed first, so repeated empty replies never stack more than one
            // empty view.
            mCustomerAdapter.removeFooterView(emptyView);
        }

        // 列表为空时展示空布局
        if (mCustomerList.size() == 0) {
            // Runs only when the whole accumulated list is empty, so an empty later page keeps the
            // rows already shown.
            emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_page, mCustomerRv, false);
            TextView emptyPageTv = emptyView.findViewById(R.id.empty_page_tv);
            // 提示更改
            emptyPageTv.setText("暂无客户数据~");
            mCustomerAdapter.addFooterView(emptyView);
        }
        // 获取轮播图
        mPresenter.getAdvertisementList();
    }


    /**
     * 获取客户
     */
    private void selectCustomer() {
        // 获取客户信息
        Map<String, Integer> querySettledParams = new HashMap<>();
        // A new map is built on each call, so the stored reference always identifies the latest
        // request.
        querySettledParams.put("page", page);
        querySettledParams.put("size", pageSize);
        querySettledParams.put("type", orderStatus);
        mCustomerParams = querySettledParams;
        mPresenter.selectCustomer(querySettledParams);
    }

    /**
     * 切换到左侧标签展示
     */
    private void checkLeft() {

        // The tab is set before selectCustomer, so the request's type matches the highlighted tab.
        orderStatus = 1;

        //处理TabLayout
        mLeftTextTv.setTextColor(getResources().getColor(R.color.colorPrimary));
        mLeftTabV.setVisibility(View.VISIBLE);
        mRightTextTv.setTextColor(getResources().getColor(R.color.color_666666));
        mRightTabV.setVisibility(View.INVISIBLE);

        // 重置page为1
        page = 1;
        // Resetting page and list here drops rows from the previous tab instead of mixing them
        // with the new tab's rows.
        mCustomerList.clear();
        mCustomerAdapter.notifyDataSetChanged();

        // 显示Dialog
        showDialog();
        // 重新获取数据
        selectCustomer();
    }

    /**
     * 切换到右侧标签展示
     */
    private void checkRight() {

        // Mirrors checkLeft, with the colours and indicator swapped and type 2.
        orderStatus = 2;

        //处理TabLayout
        mLeftTextTv.setTextColor(getResources().getColor(R.color.color_666666));
        mLeftTabV.setVisibility(View.INVISIBLE);
        mRightTextTv.setTextColor(getResources().getColor(R.color.colorPrimary));
        mRightTabV.setVisibility(View.VISIBLE);

        // 重置page为1
        page = 1;
        mCustomerList.clear();
        mCustomerAdapter.notifyDataSetChanged();

        // 显示Dialog
        showDialog();
        // 重新获取数据
        selectCustomer();
    }

    /**
     * 收到刷新事件时重新加载数据
     *
     * @param s 事件传递的对象
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshOrder(String s) {
        // Only this event string reloads the current tab from page 1; other strings are ignored.
        if (s == "event_refresh_snatch_order") {
            // page恢复1
            page = 1;
            // 清空数据
            mCustomerList.clear();
            mCustomerAdapter.notifyDataSetChanged();
            // 显示Dialog
            showDialog();
            // 更新数据
            selectCustomer();
        }
    }

    /**
     * 设置广告数据
     *
     * @param data 广告数据
     */
    public void setAdvertisementList(final List<WelfareInfo> data) {
        // Each call replaces the banner data and rebinds the image loader and click handler.
        mXBanner.setVisibility(View.VISIBLE);
        mXBanner.setBannerData(data);
        mXBanner.setPageTransformer(Transformer.Default);
        // 加载图片
        mXBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Each model is a WelfareInfo from data; its pic is appended to a fixed image base
                // path and stretched to fill the view.
                WelfareInfo welfareInfo = (WelfareInfo) model;
                ImageView imageView = (ImageView) view;
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(OldCustomerActivity.this)
                        .load("http://images.example/static/" + welfareInfo.getPic())
                        .into(imageView);
            }
        });
        // 设置点击事件
        mXBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Looks up the entry by position in data rather than using the model argument.
                // Only entries with status 1 open their link, passing title and link_url.
                WelfareInfo welfareInfo = data.get(position);
                if (welfareInfo.getStatus() == 1) {
                    BannerClickUtil.setClick(OldCustomerActivity.this, welfareInfo.getTitle(), welfareInfo.getLink_url());
                }
            }
        });
    }
}
