/*
 * Shows a paged list of promoted products with swipe-to-refresh and load-more. Each row can toggle
 * delivery, lifting and smart promotion, or open the detail, edit and configuration screens. Row
 * clicks build id/status maps and pass them to ProductPresenter together with the row position.
 * The public onGet...Success and onZntgSuccess methods patch a row's info by position and redraw
 * the adapter. The adapter and the paging code share mProductList and page, so every reload resets
 * page to 1 and clears the list before calling selectProduct. A sticky EventBus string event
 * triggers the same reload, and adding a product is gated on the balance and verification stored
 * in SPreferencesUtil.
 */
package com.elnenia.kxqd.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.elnenia.base.dialog.ApplicationDialog;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.AddProductBean;
import com.elnenia.kxqd.bean.ProductTfBean;
import com.elnenia.kxqd.presenter.ProductPresenter;
import com.elnenia.kxqd.presenter.impl.ProductPresenterImpl;
import com.elnenia.kxqd.utils.AliLogUtil;
import com.elnenia.kxqd.utils.SPreferencesUtil;
import com.elnenia.kxqd.view.activity.AddProductActivity;
import com.elnenia.kxqd.view.activity.ProductDetailActivity;
import com.elnenia.kxqd.view.activity.ZhiTuiActivity;
import com.elnenia.kxqd.view.adapter.TfProAdapter;
import com.elnenia.kxqd.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TfProFragment extends BaseFragment {
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.tf_pro_ry)
    RecyclerView tf_pro_ry;
    @BindView(R.id.tf_pro_add)
    ImageView tf_pro_add;

    /**
     * Created in initView with this fragment, so it must not be used before initView runs.
     */
    private ProductPresenter mPresenter;
    private ApplicationDialog mSwichDialog;
    /**
     * Held so the confirm button inside the lifting dialog can dismiss it after sending the
     * request.
     */
    private ApplicationDialog mQlDialog;
    private SPreferencesUtil sPreferencesUtil;

    private TfProAdapter tfProAdapter;
    /**
     * Next page to request, starting at 1. It is reset to 1 on refresh or on the refresh event,
     * and increased by one on each load-more.
     */
    private int page = 1;
    /**
     * Items per request; a response shorter than this ends load-more.
     */
    private final int pageSize = 10;
    /**
     * Backing list of tfProAdapter, so adding to or clearing it changes what the adapter shows
     * once it is notified.
     */
    private List<ProductTfBean.DataBean> mProductList;
    /**
     * Placeholder added as an adapter header while the list is empty; kept so the next result can
     * remove it before deciding again.
     */
    private View mEmptyView;


    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_tf_pro, container, false);
    }

    @Override
    protected void initView() {
        // EventBus rejects registering the same subscriber twice, so the check guards against
        // initView running again on the same instance.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        sPreferencesUtil = SPreferencesUtil.getInstance();
        mProductList = new ArrayList<>();
        mPresenter = new ProductPresenterImpl(this);
        tf_pro_ry.setLayoutManager(new LinearLayoutManager(getActivity()));
        tfProAdapter = new TfProAdapter(mProductList);
        tf_pro_ry.setAdapter(tfProAdapter);
        tfProAdapter.setTfProClickListener(new TfProAdapter.TfProClickListener() {
            @Override
            public void onSwichClick(int position, int id, int status) {
                Map<String, Object> map = new HashMap<>();
                map.put("id", id);
                // Status 0 requests 2 and any other value requests 1. For example, tapping a row
                // whose status is 0 sends {id, status: 2}, and onGetOpenSuccess(position, 2) then
                // marks the row with status 1.
                if (status == 0) {
                    AliLogUtil.setLog(getContext(), "点击立即开启投放开关", "tab2-推广管理", "立即开启投放（开关）", "");
                    map.put("status", 2);
                } else {
                    AliLogUtil.setLog(getContext(), "点击立即开启投放开关", "tab2-推广管理", "立即关闭投放（开关）", "");
                    map.put("status", 1);
                }
                mPresenter.getProductCancel(map, position);
            }

            @Override
            public void onqlClick(int position, int id, int status) {
                // Turning lifting on goes through a confirmation dialog first, while a status of 1
                // turns it off at once. Both paths end in updateQl with the same status.
                if (status != 1) {
                    AliLogUtil.setLog(getContext(), "点击开关", "tab2-推广管理", "一键起量（开）", "");
                    //打开
                    buildQlhDialog(position, id, status);
                } else {
                    AliLogUtil.setLog(getContext(), "点击开关", "tab2-推广管理", "一键起量（关）", "");
                    updateQl(position, id, status);
                }
            }

            @Override
            public void onDetailClick(int position) {
                AliLogUtil.setLog(getContext(), "点击查看产品详情", "tab2-推广管理", "产品列表", "");
                Bundle bundle = new Bundle();
                bundle.putInt("id", position);
                startActivity(ProductDetailActivity.class, bundle);
            }

            @Override
            public void onUpdateClick(int position) {
                AliLogUtil.setLog(getContext(), "点击修改产品", "tab2-推广管理", "产品列表", "");
                // Type 0 copies the row including its id, so the add screen receives an existing
                // product to edit.
                setAddData(position, 0);
            }

            @Override
            public void onZntgClick(int position, int id, int status) {
                Map<String, Object> map = new HashMap<>();
                map.put("id", id);
                // Same mapping as the delivery switch: status 0 asks for 2, anything else asks for
                // 1; onZntgSuccess applies the result to the row.
                if (status == 0) {
                    AliLogUtil.setLog(getContext(), "点击开关", "tab2-推广管理", "智能推广（开）", "");
                    map.put("status", 2);
                } else {
                    //关
                    AliLogUtil.setLog(getContext(), "点击开关", "tab2-推广管理", "智能推广（关）", "");
                    map.put("status", 1);
                }
                mPresenter.getPromotionStatus(map, position);
            }

            @Override
            public void onZtpzClick(int productId, int id, int age, int wageMonth) {
                AliLogUtil.setLog(getContext(), "点击配置", "tab2-推广管理", "智能推广配置（点击配置）", "");
                Bundle bundle = new Bundle();
                bundle.putInt("product_id", productId);
                bundle.putInt("ageXc", age);
                bundle.putInt("wage_month", wageMonth);
                startActivity(ZhiTuiActivity.class, bundle);
            }
        });
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page and clearing the list before the request keeps the next result
                // from being appended after stale rows.
                page = 1;
                mProductList.clear();
                tfProAdapter.notifyDataSetChanged();
                selectProduct();
            }
        });
        tfProAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is advanced before the request, and onGetProductTfSuccess appends the
                // returned page to the existing rows.
                page++;
                selectProduct();
            }
        });
        selectProduct();
    }

    /**
     * Copies the row's info fields into an AddProductBean and opens AddProductActivity with it
     * under the key addProductBean. Type 0 also copies the id and opens without checks. Type 1
     * leaves the id unset and opens only when the stored balance is at least the product limit;
     * otherwise an error naming the limit is shown.
     */
    private void setAddData(int position, int type) {
        AddProductBean addProductBean = new AddProductBean();
        ProductTfBean.DataBean.InfoBean infoBean = tfProAdapter.getItem(position).getInfo();
        if (type == 0) {
            addProductBean.setId(infoBean.getId());
        }
        addProductBean.setName(infoBean.getQuart_name());
        addProductBean.setShowName(infoBean.getShow_name());
        addProductBean.setRate(infoBean.getRate());
        addProductBean.setCity(infoBean.getCity());
        addProductBean.setCondition(infoBean.getCondition());
        addProductBean.setMinAge(infoBean.getMin_age());
        addProductBean.setMaxAge(infoBean.getMax_age());
        addProductBean.setMinMoney(infoBean.getMin_amount());
        addProductBean.setMaxMoney(infoBean.getMax_amount());
        addProductBean.setWageMonth(infoBean.getWage_month());
        addProductBean.setPaymentForm(infoBean.getPayment_form());
        addProductBean.setProfession(infoBean.getProfession());
        addProductBean.setWeili(infoBean.getWeili());
        addProductBean.setZhima(infoBean.getZhima());
        addProductBean.setHouse(infoBean.getHouse());
        addProductBean.setCar(infoBean.getCar());
        addProductBean.setCommercialInsurance(infoBean.getCommercial_insurance());
        addProductBean.setAccumulationFound(infoBean.getAccumulation_found());
        addProductBean.setSocialSecurity(infoBean.getSocial_security());
        addProductBean.setCreditCardLimit(infoBean.getCredit_card_limit());
        addProductBean.setPrice(infoBean.getPrice());
        Bundle bundle = new Bundle();
        bundle.putSerializable("addProductBean", addProductBean);
        if (type == 1) {
            // Both stored values are parsed as doubles, so they must hold numeric text. For
            // example, balance 50 against limit 100 shows the error instead of opening the screen.
            if (Double.parseDouble(sPreferencesUtil.getBalance()) >= Double.parseDouble(sPreferencesUtil.getProductLimitMoney()))
                startActivity(AddProductActivity.class, bundle);
            else
                showError("余额小于" + sPreferencesUtil.getProductLimitMoney() + "不能新增投放产品！");
        } else {
            startActivity(AddProductActivity.class, bundle);
        }
    }

    /**
     * Requests the page held in page, of pageSize items, from the presenter.
     */
    private void selectProduct() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", pageSize);
        mPresenter.selectProductList(map);
    }

    /**
     * Maps the current lifting status to the requested one the same way as the switches: 0 asks
     * for 2, any other value asks for 1.
     */
    private void updateQl(int position, int id, int status) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        if (status == 0) {
            map.put("status", 2);
        } else {
            map.put("status", 1);
        }
        mPresenter.getProductLifting(map, position);
    }

    /**
     * Patches lifting on the row at position: status 1 sets lifting to 0, and any other value sets
     * it to 1. The whole adapter is then redrawn.
     */
    public void onGetQlSuccess(int position, int status) {
        if (status == 1) {
            tfProAdapter.getItem(position).getInfo().setLifting(0);
        } else {
            tfProAdapter.getItem(position).getInfo().setLifting(1);
        }
        tfProAdapter.notifyDataSetChanged();
    }

    /**
     * Status 2 sets the row's status to 1. Any other value sets it to 0 and also clears lifting
     * and smart promotion on that row, so those switches redraw as off too.
     */
    public void onGetOpenSuccess(int position, int status) {
        if (status == 2) {
            tfProAdapter.getItem(position).getInfo().setStatus(1);
        } else {
            tfProAdapter.getItem(position).getInfo().setStatus(0);
            tfProAdapter.getItem(position).getInfo().setLifting(0);
            tfProAdapter.getItem(position).getInfo().setIs_intelligent_promotion(0);
        }
        tfProAdapter.notifyDataSetChanged();
    }

    /**
     * Appends a fetched page, updates the load-more state and shows or hides the empty
     * placeholder. A null list counts as zero items, so it also ends load-more. For example, 10
     * items keep load-more open, while 7 end it.
     */
    public void onGetProductTfSuccess(List<ProductTfBean.DataBean> dataBeans) {
        int amount = 0;
        if (dataBeans != null) {
            amount = dataBeans.size();
            mProductList.addAll(dataBeans);
        }
        if (amount < pageSize) {
            tfProAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            tfProAdapter.getLoadMoreModule().loadMoreComplete();
        }
        tfProAdapter.notifyDataSetChanged();

        // Removing any earlier placeholder first keeps at most one header, whether or not the list
        // is still empty.
        if (mEmptyView != null) {
            tfProAdapter.removeHeaderView(mEmptyView);
        }
        //判空
        if (tfProAdapter.getData().size() == 0) {
            mEmptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_popularize, tf_pro_ry, false);
            mEmptyView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;// 宽度占满
            // Sizing it to the list's current height makes the placeholder fill the list area.
            mEmptyView.getLayoutParams().height = tf_pro_ry.getHeight();
            ImageView confirm = mEmptyView.findViewById(R.id.empty_pop_add);
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AliLogUtil.setLog(getContext(), "点击立即创建投放产品", "tab2-推广管理", "立即创建投放产品（按钮）", sPreferencesUtil.getUserType());
                    // Only verification statuses 1 and 4 may create a product, and then the same
                    // balance check as onAddClick applies.
                    if (sPreferencesUtil.getVerifyStatus() == 1 || sPreferencesUtil.getVerifyStatus() == 4) {
                        if (Double.parseDouble(sPreferencesUtil.getBalance()) >= Double.parseDouble(sPreferencesUtil.getProductLimitMoney()))
                            startActivity(AddProductActivity.class);
                        else
                            showError("余额小于" + sPreferencesUtil.getProductLimitMoney() + "不能新增投放产品！");
                    } else {
                        showError("认证后才能新增产品！");
                    }
                }
            });
            tfProAdapter.addHeaderView(mEmptyView);
        }

    }

    @OnClick(R.id.tf_pro_add)
    public void onAddClick() {
        AliLogUtil.setLog(getContext(), "点击立即创建投放产品", "tab2-推广管理", "立即创建投放产品（按钮）", "");
        // Opens the add screen with no bean, so it starts a new product; the stored balance must
        // be at least the stored product limit.
        if (Double.parseDouble(sPreferencesUtil.getBalance()) >= Double.parseDouble(sPreferencesUtil.getProductLimitMoney()))
            startActivity(AddProductActivity.class);
        else
            showError("余额小于" + sPreferencesUtil.getProductLimitMoney() + "不能新增投放产品！");
    }

    @Override
    public void hiddenDialog() {
        super.hiddenDialog();
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Sets the row's smart promotion flag after a toggle: status 2 sets it to 1, and any other
     * value sets it to 0.
     */
    public void onZntgSuccess(int position, int status) {
        //更新本地数据
        if (status == 2) {
            tfProAdapter.getItem(position).getInfo().setIs_intelligent_promotion(1);
        } else {
            tfProAdapter.getItem(position).getInfo().setIs_intelligent_promotion(0);
        }
        tfProAdapter.notifyDataSetChanged();
    }

    private void buildSwichDialog() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_open_pop, null);
        mSwichDialog = new ApplicationDialog.Builder(getContext(), R.style.dialog_from_bottom_anim)
                .setContentView(view)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .fromBottom(true)
                .show();
    }

    /**
     * Confirm runs updateQl with the row's values and dismisses the dialog; closing the dialog any
     * other way sends nothing.
     */
    private void buildQlhDialog(int position, int id, int status) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_ql, null);
        ImageView confirm = view.findViewById(R.id.add_pro_suc_confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateQl(position, id, status);
                mQlDialog.dismiss();
            }
        });
        mQlDialog = new ApplicationDialog.Builder(getContext(), R.style.dialog_from_bottom_anim)
                .setContentView(view)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .show();
    }

    /**
     * Sticky, so an event_refresh_tf string posted before registration is still delivered when
     * initView registers. It runs on the main thread because it touches the adapter. Other strings
     * are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void event(String s) {
        switch (s) {
            case "event_refresh_tf":
                page = 1;
                mProductList.clear();
                tfProAdapter.notifyDataSetChanged();
                selectProduct();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters so the bus no longer holds or calls this fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
