/*
 * Shows a list of counts fetched through getProductCount for a chosen date range. initView sets
 * the range from DateFormatUtil.getStringDateShort and getDateNext and loads it. Tapping
 * jr_data_date opens a popup of five ranges; a pick rewrites startTime, relabels jr_data_tv and
 * reloads. selectJrData sends the range to ProductPresenterImpl, and results come back through
 * onGetJrDataSuccess into mJrDataList, the list the adapter was built on. Pull-to-refresh clears
 * the list and reloads the same range, and hiddenDialog stops its spinner.
 */
package com.elnenia.kxqd.view.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.JrDataBean;
import com.elnenia.kxqd.presenter.ProductPresenter;
import com.elnenia.kxqd.presenter.impl.ProductPresenterImpl;
import com.elnenia.kxqd.utils.DateFormatUtil;
import com.elnenia.kxqd.utils.DateUtils;
import com.elnenia.kxqd.view.adapter.JrDataAdapter;
import com.elnenia.kxqd.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JrDataFragment extends BaseFragment {
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.jr_data_ry)
    RecyclerView jr_data_ry;
    @BindView(R.id.jr_data_date)
    RelativeLayout jr_data_date;
    @BindView(R.id.jr_data_empty)
    LinearLayout jr_data_empty;
    @BindView(R.id.jr_data_tv)
    TextView jr_data_tv;
    @BindView(R.id.jr_data_empty_tv)
    TextView jr_data_empty_tv;


    private PopupWindow popWindow;
    private JrDataAdapter jrDataAdapter;
    private ProductPresenter mPresenter;
    /**
     * The adapter keeps this same list instance, so the code only clears and refills it and never
     * reassigns it.
     */
    private List<JrDataBean.DataBean> mJrDataList;

    /**
     * Index 0 to 4 of the range last picked in the popup. Its default 0 matches case 0, whose
     * start time is the same getStringDateShort value that initView uses.
     */
    private int datePosition;
    private String startTime;
    private String endTime;

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_jr_data, container, false);
    }

    @Override
    protected void initView() {

        mJrDataList = new ArrayList<>();
        jr_data_ry.setLayoutManager(new LinearLayoutManager(getActivity()));
        jrDataAdapter = new JrDataAdapter(mJrDataList);
        jr_data_ry.setAdapter(jrDataAdapter);
        mPresenter = new ProductPresenterImpl(this);

        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Cleared first so the old rows are gone while the request runs.
                mJrDataList.clear();
                selectJrData();
            }
        });

        startTime = DateFormatUtil.getStringDateShort();
        endTime = DateFormatUtil.getDateNext();
        selectJrData();
    }

    @OnClick({R.id.jr_data_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.jr_data_date:
                showPopConpon(jr_data_date);
                break;
        }
    }

    /**
     * 金融进件 统计
     */
    private void selectJrData() {
        // Notifying before the request lets a list the caller has just cleared show as empty while
        // the request runs.
        jrDataAdapter.notifyDataSetChanged();

        // The range goes out as the start_time and end_time parameters.
        Map<String, Object> params = new HashMap<>();
        params.put("start_time", startTime);
        params.put("end_time", endTime);

        mPresenter.getProductCount(params);
    }
    /**
     * 金融进件 统计  返回
     */
    public void onGetJrDataSuccess(List<JrDataBean.DataBean> data) {
        // The list is replaced, not appended, so each response shows only the current range; a
        // null response leaves it empty.
        mJrDataList.clear();
        if (data!= null){
            mJrDataList.addAll(data);
        }
        jrDataAdapter.notifyDataSetChanged();
        if (data != null && data.size() != 0){
            jr_data_empty.setVisibility(View.GONE);
            jr_data_ry.setVisibility(View.VISIBLE);
        }else {
            // The empty message embeds the current label, e.g. "7日数据" gives "抱歉，暂无7日数据哦！".
            jr_data_empty_tv.setText("抱歉，暂无" + jr_data_tv.getText().toString() + "哦！");
            jr_data_empty.setVisibility(View.VISIBLE);
            jr_data_ry.setVisibility(View.GONE);
        }
    }


    private void showPopConpon(View view) {
        List<TextView> list = new ArrayList<>();

        View contentView = View.inflate(getContext(), R.layout.pop_tf_date, null);
        TextView tf_date_one = (TextView) contentView.findViewById(R.id.tf_date_one);
        TextView tf_date_two = (TextView) contentView.findViewById(R.id.tf_date_two);
        TextView tf_date_three = (TextView) contentView.findViewById(R.id.tf_date_three);
        TextView tf_date_four = (TextView) contentView.findViewById(R.id.tf_date_four);
        TextView tf_date_five = (TextView) contentView.findViewById(R.id.tf_date_five);

        list.add(tf_date_one);
        list.add(tf_date_two);
        list.add(tf_date_three);
        list.add(tf_date_four);
        list.add(tf_date_five);


        int width = view.getWidth();
        // The popup is exactly as wide as the anchor view and drops down below it.
        popWindow = new PopupWindow(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable together with a background drawable let a touch outside
        // the popup dismiss it.
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        // The color's alpha byte is zero, so the background is fully transparent.
        ColorDrawable dw = new ColorDrawable(0x00600000);
        popWindow.setBackgroundDrawable(dw);
        popWindow.showAsDropDown(view);


        for (int i = 0; i < list.size(); i++) {
            // finalI is an effectively final copy of i so the anonymous listener can capture the
            // index.
            int finalI = i;
            list.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Every pick recomputes endTime, so only the start moves; e.g. option 1 sets
                    // startTime to DateUtils.getPastDate(7) and the label "7日数据".
                    endTime = DateFormatUtil.getDateNext();
                    switch (finalI) {
                        case 0:
                            jr_data_tv.setText("今日数据");
                            startTime  = DateFormatUtil.getStringDateShort();
                            break;
                        case 1:
                            jr_data_tv.setText("7日数据");
                            startTime = DateUtils.getPastDate(7);
                            break;
                        case 2:
                            jr_data_tv.setText("14日数据");
                            startTime = DateUtils.getPastDate(14);
                            break;
                        case 3:
                            jr_data_tv.setText("20日数据");
                            startTime = DateUtils.getPastDate(20);
                            break;
                        case 4:
                            jr_data_tv.setText("30日数据");
                            startTime = DateUtils.getPastDate(30);
                            break;
                    }
                     // The pick is remembered so the next popup highlights it. The list is then
                     // cleared and reloaded, and the popup is closed.
                     datePosition = finalI;
                    mJrDataList.clear();
                    selectJrData();
                    popWindow.dismiss();
                }
            });

            // The remembered option gets the first color and the other four get the second.
            if (i == datePosition) {
                list.get(i).setTextColor(Color.parseColor("#FFFF5959"));
            } else {
                list.get(i).setTextColor(Color.parseColor("#ff999999"));
            }
        }
    }

    @Override
    public void hiddenDialog() {
        super.hiddenDialog();
        // The null check covers views that are already unbound; the swipe spinner is stopped
        // whenever the base hiddenDialog runs.
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing())
            mRefreshLayout.setRefreshing(false);
    }
}
