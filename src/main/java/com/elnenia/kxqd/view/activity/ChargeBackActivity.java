/*
 * Shows a paged list of records for the kind given by the "type" intent extra, filtered by a start
 * and end date and by options chosen in a popup. Every full reload (swipe refresh, a date pick,
 * filter confirm) sets page to 1, clears mRecordList, notifies the adapter and calls selectRecord.
 * Load-more instead increments page and appends. selectRecord builds the request from both date
 * fields, stringList and isSelectXs, and hands it to mPresenter. onGetRecordSuccess appends each
 * page, while onFieldListSuccess stores the filter groups that the filter popup needs before it
 * can open.
 */
package com.elnenia.kxqd.view.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.FilterBean;
import com.elnenia.kxqd.bean.RecordBean;
import com.elnenia.kxqd.presenter.MyCustomerPresenter;
import com.elnenia.kxqd.presenter.impl.MyCustomerPresenterImpl;
import com.elnenia.kxqd.utils.DateUtils;
import com.elnenia.kxqd.view.adapter.ChargeBackAdapter;
import com.elnenia.kxqd.view.adapter.FilterAdapter;
import com.elnenia.kxqd.view.adapter.SelectDateAdapter;
import com.elnenia.kxqd.view.base.BaseActivity;
import com.elnenia.kxqd.view.widget.DateWidget.CustomDatePicker;
import com.elnenia.kxqd.view.widget.navigation.NavigationBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ChargeBackActivity extends BaseActivity {
    /**
     * Read from the intent in initView and sent as the request's "type" and to the adapter; values
     * 1 to 3 pick the title, any other leaves titleName null.
     */
    private int type =0;
    @BindView(R.id.charge_back_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.charge_back_ry)
    RecyclerView charge_back_ry;
    @BindView(R.id.charge_back_time_one)
    TextView charge_back_time_one;
    @BindView(R.id.charge_back_time_two)
    TextView charge_back_time_two;
    /**
     * 1-based page number of the next request; reset to 1 by every full reload and incremented
     * only by load-more.
     */
    private int page = 1;
    private List<RecordBean.DataBean.ListBean> mRecordList;
    private ChargeBackAdapter chargeBackAdapter;
    private View mEmptyView;
    private CustomDatePicker customDatePicker;
    private String now;
    /**
     * Filter groups from onFieldListSuccess; null until they arrive, and the filter popup stays
     * closed while null or empty.
     */
    private List<FilterBean.DataBean> valueBeans;
    private FilterAdapter optionAdapter;
    /**
     * Keys of the filter options that were selected when the popup was last confirmed;
     * selectRecord turns each known key into a 1 flag.
     */
    private List<String> stringList = new ArrayList<>();
    /**
     * Confirmed state of the extra toggle in the filter popup, sent as new_order.
     */
    private boolean isSelectXs;
    private String titleName;
    @BindView(R.id.charge_select)
    LinearLayout charge_select;
    private MyCustomerPresenter mPresenter;
    private final int pageSize = 10;
    //0选择开始时间 1选择结束时间
    private int selectType;
    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_charge_back);
    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type",0);
        switch (type){
            case 1:
                titleName ="退单审核中";
                break;
            case 2:
                titleName ="退单成功";
                break;
            case 3:
                titleName ="退单驳回";
                break;
        }
        // Both date fields must hold text before the first selectRecord call below, because the
        // request reads its range straight from them.
        charge_back_time_one.setText(DateUtils.getPastDate(29));
        charge_back_time_two.setText(DateUtils.getCurrentTime_Today("yyyy-MM-dd"));
        mPresenter = new MyCustomerPresenterImpl(this);
        // initAdapter must run before the two listeners below, since both use chargeBackAdapter
        // and mRecordList.
        addItemDecor();
        initAdapter();
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is emptied before the request so onGetRecordSuccess, which only
                // appends, rebuilds it from page 1.
                page =1;
                mRecordList.clear();
                chargeBackAdapter.notifyDataSetChanged();
                selectRecord();

            }
        });
        chargeBackAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests the next page with the same dates and filters; its rows are appended
                // after the ones already shown.
                page ++;
                selectRecord();
            }
        });
        selectRecord();
        mPresenter.fieldList();
        // Builds customDatePicker; the date clicks in onClick call show on it, so it must exist
        // before the user can tap them.
        selectTime();



    }

    private void selectRecord() {
        Map<String,Object> param = new HashMap<>();
        param.put("type",type);
        param.put("page",page);
        param.put("size",pageSize);
        param.put("start_time",charge_back_time_one.getText().toString());
        // When the end field holds today's date in yyyy-MM-dd form, end_time comes from
        // DateUtils.getFetureDate(1) rather than the field text; any other end date is sent as
        // shown.
        if (charge_back_time_two.getText().toString().equals(DateUtils.getCurrentTime_Today("yyyy-MM-dd"))) {
            param.put("end_time", DateUtils.getFetureDate(1));
        }else {
            param.put("end_time",charge_back_time_two.getText().toString());
        }
        // Each of these eight keys is sent as 1 if the last confirmed filter selection contained
        // it, otherwise 0; a selected key not in this list is not sent.
        param.put("credit_card_limit",stringList.contains("credit_card_limit")?1:0);
        param.put("weili",stringList.contains("weili")?1:0);
        param.put("SocialSecurity",stringList.contains("SocialSecurity")?1:0);
        param.put("commercial_insurance",stringList.contains("commercial_insurance")?1:0);
        param.put("accumulation_found",stringList.contains("accumulation_found")?1:0);
        param.put("house",stringList.contains("house")?1:0);
        param.put("car",stringList.contains("car")?1:0);
        param.put("zhima",stringList.contains("zhima")?1:0);
        // isSelectXs changes only when the filter popup is confirmed.
        param.put("new_order",isSelectXs?1:0);
        mPresenter.selectRecordList(param);
        Log.i("selectRecord2222", "selectRecord: " + param);

    }

    private void initAdapter() {
        mRecordList = new ArrayList<>();
        // The adapter is built over mRecordList, and the reload paths change mRecordList and then
        // call notifyDataSetChanged on this adapter.
        chargeBackAdapter = new ChargeBackAdapter(mRecordList,type);
        charge_back_ry.setAdapter(chargeBackAdapter);
        charge_back_ry.setLayoutManager(new LinearLayoutManager(this));
        chargeBackAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Passes the tapped record's id under "id" to OrderDetailActivity.
                bundle.putInt("id",chargeBackAdapter.getItem(position).getId());
                startActivity(OrderDetailActivity.class,bundle);
            }
        });
    }

    private void addItemDecor() {
        charge_back_ry.setLayoutManager(new LinearLayoutManager(this));


    }

    @OnClick({R.id.charge_time_one,R.id.charge_time_two,R.id.charge_select})
    public void onClick(View v) {
        // Both date fields share one picker; selectType records which field the picked date should
        // fill.
        switch (v.getId()){
            case R.id.charge_time_one:
                selectType = 0;
                customDatePicker.show(now);
                break;
            case R.id.charge_time_two:
                selectType = 1;
                customDatePicker.show(now);
                break;
            case R.id.charge_select:
                // The popup shows only the first filter group's values, and does nothing until the
                // filter list has arrived with at least one group.
                if(valueBeans!=null&&valueBeans.size()>0){
                    showPopSelect(charge_select,valueBeans.get(0).getValue());
                }
                break;
        }
    }

    @Override
    protected void initTitle() {
        new NavigationBar.Builder(this)
                .setTitle(titleName)
                .builder();
    }


    /**
     * pos 0 targets the start field and any other value targets the end field; the list offers 60
     * dates, DateUtils.getPastDate(0) through getPastDate(59), and picking one dismisses the popup
     * and reloads from page 1.
     */
    private void showPopDate(View anchor, int pos) {
        List<String> items = new ArrayList<>();
        View outerView = View.inflate(this, R.layout.news_select_date, null);
        PopupWindow popWindow = new PopupWindow(outerView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(new ColorDrawable(0x00600000));
        popWindow.showAsDropDown(anchor,-150,0,Gravity.BOTTOM);

        RecyclerView dateRy = outerView.findViewById(R.id.news_select_date_ry);
        dateRy.setLayoutManager(new LinearLayoutManager(this));
        String currentTime = "";
        if (pos == 0) {
            currentTime = charge_back_time_one.getText().toString();
        }else {
            currentTime = charge_back_time_two.getText().toString();
        }
        // The adapter receives the chosen field's current text.
        SelectDateAdapter selectDateAdapter = new SelectDateAdapter(currentTime);
        dateRy.setAdapter(selectDateAdapter);

        selectDateAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                popWindow.dismiss();
                if (pos == 0) {
                    charge_back_time_one.setText(selectDateAdapter.getItem(position));
                }else {
                    charge_back_time_two.setText(selectDateAdapter.getItem(position));
                }
                page = 1;
                mRecordList.clear();
                chargeBackAdapter.notifyDataSetChanged();
                selectRecord();
            }
        });

        for (int i = 0; i < 60; i++) {
            items.add(DateUtils.getPastDate(i));
        }
        selectDateAdapter.setNewInstance(items);



    }
    private void showPopSelect(View anchor, List<FilterBean.DataBean.ValueBean> value) {
        View outerView = View.inflate(this, R.layout.pop_select, null);
        PopupWindow popWindow = new PopupWindow(outerView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(new ColorDrawable(0x00600000));
        //改变透明度
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        popWindow.showAsDropDown(anchor,-150,0,Gravity.BOTTOM);

        TextView pop_select_xs = outerView.findViewById(R.id.pop_select_xs);
        RecyclerView filterRecyclerView = (RecyclerView) outerView.findViewById(R.id.filter_state_grid_view);
        ImageView confirmView = (ImageView) outerView.findViewById(R.id.pop_select_confirm);
        popWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp1 = getWindow().getAttributes();
            lp1.alpha = 1.0f;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(lp1);
        });
        filterRecyclerView.setLayoutManager(new GridLayoutManager(this,3));
        optionAdapter = new FilterAdapter(value);
        filterRecyclerView.setAdapter(optionAdapter);
        optionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Toggling writes the select flag straight into the ValueBean objects, so a change
                // persists in those objects even if the popup is closed without confirming;
                // stringList is rebuilt only on confirm.
                optionAdapter.getItem(position).setSelect(!optionAdapter.getItem(position).isSelect());

                optionAdapter.notifyDataSetChanged();
            }
        });
        // One-element array so the anonymous listeners can change it; it starts from the confirmed
        // value, and closing the popup without confirming drops the pending toggle.
        final boolean[] pendingXs = {isSelectXs};
        pop_select_xs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingXs[0] =!pendingXs[0];
                if (pendingXs[0]){
                    // The background shows the pending state: the "two" drawable while on, the
                    // plain one while off.
                    pop_select_xs.setBackgroundResource(R.drawable.bg_gra_three_two);
                }else {
                    pop_select_xs.setBackgroundResource(R.drawable.bg_gra_three);
                }
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm copies the pending toggle and every selected option key into the fields
                // selectRecord reads, then reloads from page 1.
                isSelectXs = pendingXs[0];
                stringList.clear();
                for (int i = 0;i<value.size();i++){
                    if (value.get(i).isSelect()){
                        stringList.add(value.get(i).getKey());
                    }
                }
                page = 1;
                mRecordList.clear();
                chargeBackAdapter.notifyDataSetChanged();
                selectRecord();
                popWindow.dismiss();
            }
        });


    }
    /**
     * null counts as zero records. A page shorter than pageSize ends load-more. Example: 25
     * matches arrive as 10, 10 and 5, and the third page ends it.
     */
    public void onGetRecordSuccess(List<RecordBean.DataBean.ListBean> maps) {
        int num = 0;
        if (maps != null) {
            num = maps.size();
            mRecordList.addAll(maps);
        }
        if (num < pageSize) {
            chargeBackAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            chargeBackAdapter.getLoadMoreModule().loadMoreComplete();
        }
        chargeBackAdapter.notifyDataSetChanged();
        // Removes the empty-state header from an earlier response so at most one is ever attached.
        if (mEmptyView != null) {
            chargeBackAdapter.removeHeaderView(mEmptyView);
        }
        Log.i("chargeBackAdapter", "onGetRecordSuccess: " + chargeBackAdapter.getData().size());
        // Counts the adapter's whole data set, not this page, so an empty later page does not show
        // the empty view while rows are already listed.
        if (chargeBackAdapter.getData().size() == 0) {
            mEmptyView = LayoutInflater.from(this).inflate(
                    R.layout.view_empty_page, charge_back_ry, false);
            mEmptyView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The header is sized to the list's current height so the empty message fills the
            // visible list area.
            mEmptyView.getLayoutParams().height = charge_back_ry.getHeight();
            ((TextView) mEmptyView.findViewById(R.id.empty_page_tv)).setText("暂时没有数据哦~");
            chargeBackAdapter.addHeaderView(mEmptyView);
        }
    }

    public void onFieldListSuccess(List<FilterBean.DataBean> valueBean) {
        // Kept only for showPopSelect; it does not trigger a reload.
        this.valueBeans = valueBean;
    }
    private void selectTime() {
        //获取当前时间
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm",Locale.CHINA);
        // The picker's upper bound is the current minute, so dates after now cannot be chosen.
        now = simpleDateFormat.format(new Date());
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // The picker returns "yyyy-MM-dd HH:mm"; splitting at the space and keeping 10
                // characters leaves the yyyy-MM-dd part, which is the format the date fields and
                // the request use.
                String[] times = time.split(" ");
                String simpleDate = times[0].substring(0,10);
                // selectType was set by onClick just before the picker opened.
                if (selectType == 0){
                    charge_back_time_one.setText(simpleDate);
                }else {
                    charge_back_time_two.setText(simpleDate);
                }
                page = 1;
                mRecordList.clear();
                chargeBackAdapter.notifyDataSetChanged();
                selectRecord();

            }
        }, "1990-01-01 00:00", now);
        // The picker offers dates only, without the hour and minute columns, and its columns do
        // not wrap around.
        customDatePicker.showSpecificTime(false);
        customDatePicker.setIsLoop(false);
    }

    @Override
    public void hiddenDialog() {
        super.hiddenDialog();
        // Stops the swipe-refresh spinner once the loading dialog is hidden; the null check covers
        // a call after the bound views were cleared.
        if (mRefreshLayout != null){
            if (mRefreshLayout.isRefreshing()){
                mRefreshLayout.setRefreshing(false);
            }
        }
    }

}
