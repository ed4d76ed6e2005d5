/*
 * Shows a paged, pull-to-refresh list of customers with a side drawer of filters (an amount range,
 * multi-select quality options and a single-select state) and two order tabs, and posts a request
 * for each page. Every trigger that changes the query (refresh, confirm, reset or a tab switch)
 * sets pageNum back to 1 and empties customers before calling requestCustomers. Load-more only
 * increments pageNum, so pages accumulate in customers through showCustomers. requestCustomers
 * reads the drawer widgets and option lists afresh each time, so drawer edits take effect only on
 * the next request. initView must run before any of these paths, because it creates the list, the
 * adapter and the option lists they use.
 */
package com.elnenia.kxqd.view.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.view.activity.CustomerDetailActivity;
import com.elnenia.kxqd.view.adapter.CustomerAdapter;
import com.elnenia.kxqd.view.adapter.MainOptionAdapter;

import core.framework.app.data.user.UserManager;
import core.framework.app.model.CustomerModel;
import core.framework.app.model.FilterOption;
import core.framework.app.presenter.CustomerPresenter;
import core.framework.app.presenter.impl.CustomerListCallback;
import core.framework.app.presenter.impl.CustomerPresenterImpl;
import core.framework.app.ui.base.BaseFragment;
import core.framework.app.ui.loading.LoadingUtils;
import core.framework.app.ui.view.CustomerView;
import core.framework.common.listener.OnItemChildClickListener;
import core.framework.common.widget.decoration.ItemDecorationBuilder;
import core.framework.common.widget.decoration.ItemDecorationConfig;
import core.toolkit.display.ScreenUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerFragment extends BaseFragment implements CustomerView {

    /**
     * Created in initPresenter with this fragment as its view; requestCustomers casts it to
     * CustomerPresenterImpl to build the callback, so any other implementation would fail there.
     */
    public CustomerPresenter presenter;

    @BindView(R.id.drawer_layout)
    public DrawerLayout mDrawerLayout;
    @BindView(R.id.station_view)
    public View mStationV;
    @BindView(R.id.drawer_station_view)
    public View mDrawerStationV;
    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.customer_recycler_view)
    public RecyclerView mCustomerRv;
    @BindView(R.id.amount_scope_lower)
    public EditText mAmountScopeLowerEt;
    @BindView(R.id.amount_scope_higher)
    public EditText mAmountScopeHigherEt;
    @BindView(R.id.customer_qualification_grid_view)
    public GridView mCustomerQualityGv;
    @BindView(R.id.customer_state_grid_view)
    public GridView mCustomerStateGv;
    @BindView(R.id.right_text)
    public TextView mRightTextTv;
    @BindView(R.id.right_tab)
    public View mRightTabV;
    @BindView(R.id.left_text)
    public TextView mLeftTextTv;
    @BindView(R.id.left_tab)
    public View mLeftTabV;

    public CustomerAdapter customerAdapter;
    /**
     * Backing list handed to customerAdapter in initView; showCustomers appends each page to it,
     * and it is cleared whenever the query restarts at page 1.
     */
    public List<CustomerModel> customers;
    public MainOptionAdapter qualityAdapter;
    public MainOptionAdapter stateAdapter;
    public List<FilterOption> qualityOptions;
    public List<FilterOption> stateOptions;
    /**
     * Inflated by showCustomers only when the list is empty, and kept so the next showCustomers
     * call can pass it to the adapter before deciding whether a new one is needed.
     */
    public View emptyView;

    /**
     * True until H first runs with hidden false, so the initial load happens once, on first
     * display, and later re-shows do not reload.
     */
    public boolean firstLoad = true;
    /**
     * 1-based page index sent as the page parameter; it restarts at 1 on every query change and
     * grows by one per load-more.
     */
    public int pageNum = 1;
    /**
     * Sent as order_status: 1 for the left tab and 2 for the right tab, starting on the left.
     */
    public int orderStatus = 1;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_customer, container, false);
    }

    @Override
    public void initPresenter() {
        // This registration is paired with the unregister in D, so the two must move together.
        EventBus.getDefault().register(this);
        presenter = new CustomerPresenterImpl(this);
    }

    @Override
    public void initView() {
        // Placeholders sized to the status bar height
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight());
        mStationV.setLayoutParams(params);
        mStationV.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams drawerParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight());
        mDrawerStationV.setLayoutParams(drawerParams);
        mDrawerStationV.setVisibility(View.VISIBLE);

        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restart from page 1 and empty the list first, so the refreshed page replaces the
                // old rows rather than being appended to them.
                pageNum = 1;
                customers.clear();
                customerAdapter.notifyDataSetChanged();
                requestCustomers();
            }
        });

        mCustomerRv.setLayoutManager(new LinearLayoutManager(f()));
        customers = new ArrayList<>();
        // The cast holds because customers was just created as an ArrayList; the fragment later
        // mutates this list and then notifies the adapter.
        customerAdapter = new CustomerAdapter((ArrayList<CustomerModel>) customers);
        customerAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Only the page advances; filters and order stay unchanged, so the next page
                // continues the same query.
                pageNum++;
                requestCustomers();
            }
        });
        customerAdapter.onItemChildClickListener = new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(int position, View childView) {
                launchActivity(CustomerDetailActivity.class, CustomerDetailActivity.buildExtras(customers.get(position).getId()), -1);
            }
        };
        customerAdapter.actionListener = new CustomerAdapter.OnActionListener() {};
        mCustomerRv.setAdapter(customerAdapter);
        ItemDecorationBuilder builder = new ItemDecorationBuilder(f());
        ItemDecorationConfig config = builder.config;
        config.leftMargin = 0;
        config.rightMargin = 0;
        // Rows are separated by 10 dp, converted to pixels and truncated to an int.
        config.space = (int) ScreenUtils.dpToPx(10.0F);
        config.includeLast = true;
        mCustomerRv.addItemDecoration(builder.build());

        // Quality options are multi-select, and getSelectedQualities joins their values in this
        // list order, not in click order.
        qualityOptions = new ArrayList<>();
        FilterOption qualityFilterOption = new FilterOption();
        qualityFilterOption.name = "有房/车";
        qualityFilterOption.value = "4";
        qualityOptions.add(qualityFilterOption);
        FilterOption qualityFilterOption2 = new FilterOption();
        qualityFilterOption2.name = "有社保/公积金";
        qualityFilterOption2.value = "3";
        qualityOptions.add(qualityFilterOption2);
        FilterOption qualityFilterOption3 = new FilterOption();
        qualityFilterOption3.name = "有微粒贷";
        qualityFilterOption3.value = "2";
        qualityOptions.add(qualityFilterOption3);
        FilterOption qualityFilterOption4 = new FilterOption();
        qualityFilterOption4.name = "有保单";
        qualityFilterOption4.value = "5";
        qualityOptions.add(qualityFilterOption4);
        FilterOption qualityFilterOption5 = new FilterOption();
        qualityFilterOption5.name = "有信用卡";
        qualityFilterOption5.value = "1";
        qualityOptions.add(qualityFilterOption5);
        qualityAdapter = new MainOptionAdapter(qualityOptions);
        mCustomerQualityGv.setAdapter(qualityAdapter);
        mCustomerQualityGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A plain toggle, so any number of quality options may be selected at once.
                qualityOptions.get(position).selected = !qualityOptions.get(position).selected;
                qualityAdapter.notifyDataSetChanged();
            }
        });

        // State options act as a single-select group that can also be left empty.
        stateOptions = new ArrayList<>();
        FilterOption stateFilterOption = new FilterOption();
        stateFilterOption.name = "未处理";
        stateFilterOption.value = "0";
        stateOptions.add(stateFilterOption);
        FilterOption stateFilterOption2 = new FilterOption();
        stateFilterOption2.name = "已放款";
        stateFilterOption2.value = "1";
        stateOptions.add(stateFilterOption2);
        stateAdapter = new MainOptionAdapter(stateOptions);
        mCustomerStateGv.setAdapter(stateAdapter);
        mCustomerStateGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                stateOptions.get(position).selected = !stateOptions.get(position).selected;
                // Selecting an option clears every other one, while tapping the selected option
                // only deselects it; e.g. tapping index 0 and then 1 leaves only 1 selected, and
                // tapping 1 again leaves none.
                if (stateOptions.get(position).selected) {
                    for (int i = 0; i < stateOptions.size(); i++) {
                        if (i != position) {
                            stateOptions.get(i).selected = false;
                        }
                    }
                }
                stateAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.filter_view, R.id.reset, R.id.confirm, R.id.left_view, R.id.right_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.filter_view:
                // Only opens the drawer; filter edits apply when confirm or reset runs.
                mDrawerLayout.openDrawer(5, true);
                break;
            case R.id.reset:
                // Blank amount fields make isNonZeroAmount false, so the following request omits
                // amount.
                mAmountScopeLowerEt.setText(null);
                mAmountScopeHigherEt.setText(null);
                for (int i = 0; i < qualityOptions.size(); i++) {
                    qualityOptions.get(i).selected = false;
                }
                qualityAdapter.notifyDataSetChanged();
                for (int i = 0; i < stateOptions.size(); i++) {
                    stateOptions.get(i).selected = false;
                }
                stateAdapter.notifyDataSetChanged();
                // Falls through: a reset also applies the cleared filter
            case R.id.confirm:
                // Closes the drawer and restarts paging from page 1 with an empty list; unlike the
                // tab cases, no loading dialog is shown.
                mDrawerLayout.closeDrawer(5);
                pageNum = 1;
                customers.clear();
                customerAdapter.notifyDataSetChanged();
                requestCustomers();
                break;
            case R.id.left_view:
                // Left tab: the highlight moves to the left label and underline, and the list
                // restarts from page 1 under order 1.
                orderStatus = 1;
                mLeftTextTv.setTextColor(q().getColor(R.color.colorPrimary));
                mLeftTabV.setVisibility(View.VISIBLE);
                mRightTextTv.setTextColor(q().getColor(R.color.textColor666));
                mRightTabV.setVisibility(View.INVISIBLE);
                pageNum = 1;
                customers.clear();
                customerAdapter.notifyDataSetChanged();
                showLoading();
                requestCustomers();
                break;
            case R.id.right_view:
                // Mirror of the left tab, with orderStatus 2.
                orderStatus = 2;
                mLeftTextTv.setTextColor(q().getColor(R.color.textColor666));
                mLeftTabV.setVisibility(View.INVISIBLE);
                mRightTextTv.setTextColor(q().getColor(R.color.colorPrimary));
                mRightTabV.setVisibility(View.VISIBLE);
                pageNum = 1;
                customers.clear();
                customerAdapter.notifyDataSetChanged();
                showLoading();
                requestCustomers();
                break;
        }
    }

    @Override
    public void D() {
        EventBus.getDefault().unregister(this);
        super.D();
    }

    @Override
    public void H(boolean hidden) {
        if (!hidden) {
            if (firstLoad) {
                firstLoad = false;
                showLoading();
                requestCustomers();
            }
        }
    }

    /**
     * Appends each selected value followed by a comma, then cuts the last comma; e.g. selecting
     * the second and fourth options gives "3,5". Returns null when none is selected, so
     * requestCustomers leaves out resource.
     */
    public final String getSelectedQualities() {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < qualityOptions.size(); i++) {
            if (qualityOptions.get(i).selected) {
                buffer.append(qualityOptions.get(i).value);
                buffer.append(",");
            }
        }
        String result = null;
        if (!TextUtils.isEmpty(buffer)) {
            result = buffer.substring(0, buffer.length() - 1);
        }
        return result;
    }

    /**
     * Returns the value of the first selected state option, or null when none is selected; the
     * click handler keeps at most one option selected.
     */
    public final String getSelectedStatus() {
        String result = null;
        for (int i = 0; i < stateOptions.size(); i++) {
            if (stateOptions.get(i).selected) {
                result = stateOptions.get(i).value;
                break;
            }
        }
        return result;
    }

    /**
     * Appends one page of results; null data adds nothing but still notifies the adapter and runs
     * the empty-state check.
     */
    public void showCustomers(List<CustomerModel> data) {
        if (data != null) {
            customers.addAll(data);
        }
        customerAdapter.getLoadMoreModule().e(false);
        customerAdapter.notifyDataSetChanged();
        // An empty view from an earlier call goes to the adapter before the size check, and a new
        // one is inflated only while customers is still empty after appending.
        if (emptyView != null) {
            customerAdapter.u(emptyView);
        }
        if (customers.size() == 0) {
            emptyView = LayoutInflater.from(k())
                    .inflate(R.layout.view_error_page, mCustomerRv, false);
            TextView titleText = emptyView.findViewById(R.id.title_text);
            titleText.setText("暂无客户数据~");
            customerAdapter.l(emptyView);
        }
    }

    /**
     * Sends page, a fixed page size of 10 and order_status on every call, and adds amount,
     * resource and status only when set. The user's token from UserManager goes in the
     * Json-Web-Token header, and the response goes to a CustomerListCallback built on the
     * presenter.
     */
    public final void requestCustomers() {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(pageNum));
        params.put("size", String.valueOf(10));
        params.put("order_status", String.valueOf(orderStatus));
        // amount is sent only when both bounds are non-zero integers, joined by an underscore;
        // e.g. 500 and 2000 give "500_2000". A blank, zero or non-numeric value in either bound
        // drops the whole range, and the order of the two bounds is not checked.
        if (isNonZeroAmount(mAmountScopeLowerEt.getText())
                && isNonZeroAmount(mAmountScopeHigherEt.getText())) {
            params.put("amount", mAmountScopeLowerEt.getText().toString() + "_" + mAmountScopeHigherEt.getText().toString());
        }
        if (!TextUtils.isEmpty(getSelectedQualities())) {
            params.put("resource", getSelectedQualities());
        }
        if (!TextUtils.isEmpty(getSelectedStatus())) {
            params.put("status", getSelectedStatus());
        }
        CustomerPresenterImpl customerPresenter = (CustomerPresenterImpl) presenter;
        CustomerListCallback callback = new CustomerListCallback(customerPresenter);
        Request request = new PostRequest<>("https://api.example/api/mobile/customer/goods/list");
        String token = UserManager.INSTANCE.getToken();
        request.headers("Json-Web-Token", token);
        request.params(params);
        request.execute(callback);
    }

    /**
     * Returns false for null or empty text, for text that does not parse as an int (including
     * values beyond int range) and for zero; e.g. "0" and "abc" give false, while "300" gives
     * true.
     */
    private static boolean isNonZeroAmount(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        try {
            return Integer.parseInt(text.toString()) != 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public void showLoading() {
        LoadingUtils.show(f());
    }

    public void hideLoading() {
        LoadingUtils.dismiss();
        // mRefreshLayout is null once unbind has cleared the bindings, so the refresh indicator is
        // stopped only while it is still bound.
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
    }
}
