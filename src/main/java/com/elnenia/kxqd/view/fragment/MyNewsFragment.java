/*
 * Runs a three-tab message screen: tabs 0 and 1 show paged order records in news_ry, and tab 2
 * shows paged system messages in news_ry_two. Requests go out through IKxMessagePresenter. The
 * public on...Success methods take the loaded data, append it to mRecordList or mMessageList, and
 * switch between the list and the empty view. One page counter, the filter keys in stringList, the
 * new-order flag and the two date labels are shared state read by selectRecord and selectCount, so
 * every path that changes a filter resets page to 1 and clears the list before requesting again.
 * Refreshes come from the pull gesture or a sticky EventBus string, and the registration made in
 * initView is released in onDestroy.
 */
package com.elnenia.kxqd.view.fragment;

import android.graphics.Color;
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
import com.google.android.material.appbar.AppBarLayout;
import com.jxccp.ui.view.JXInitActivity;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.FilterBean;
import com.elnenia.kxqd.bean.FollowBean;
import com.elnenia.kxqd.bean.MessageBean;
import com.elnenia.kxqd.bean.RecordBean;
import com.elnenia.kxqd.bean.RecordCountBean;
import com.elnenia.kxqd.presenter.IKxMessagePresenter;
import com.elnenia.kxqd.presenter.impl.MessagePresenterImpl;
import com.elnenia.kxqd.utils.AliLogUtil;
import com.elnenia.kxqd.utils.DateUtils;
import com.elnenia.kxqd.view.activity.ChargeBackActivity;
import com.elnenia.kxqd.view.activity.MyClassActivity;
import com.elnenia.kxqd.view.activity.OrderDetailActivity;
import com.elnenia.kxqd.view.adapter.FilterAdapter;
import com.elnenia.kxqd.view.adapter.MessageAdapter;
import com.elnenia.kxqd.view.adapter.NewsAdapter;
import com.elnenia.kxqd.view.adapter.SelectDateAdapter;
import com.elnenia.kxqd.view.base.BaseFragment;
import com.elnenia.kxqd.view.dialog.FxTipDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * BaseFragment calls setContentView for the layout and initView for the setup; all list, adapter
 * and presenter fields are created in initView, so no other method may run before it.
 */
public class MyNewsFragment extends BaseFragment {
    @BindView(R.id.my_news_line)
    LinearLayout my_news_line;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.charge_select)
    LinearLayout charge_select;
    @BindView(R.id.news_ry)
    RecyclerView news_ry;
    @BindView(R.id.news_ry_two)
    RecyclerView news_ry_two;
    @BindView(R.id.my_news_select_tv)
    TextView my_news_select_tv;
    @BindView(R.id.my_news_select_line)
    LinearLayout my_news_select_line;
    @BindView(R.id.my_news_select_view)
    View my_news_select_view;
    @BindView(R.id.news_type_one)
    TextView news_type_one;
    @BindView(R.id.news_type_two)
    TextView news_type_two;
    @BindView(R.id.news_type_three)
    TextView news_type_three;
    @BindView(R.id.news_gj_num)
    TextView news_gj_num;
    @BindView(R.id.news_status)
    TextView news_status;
    @BindView(R.id.new_need_gj_num)
    TextView new_need_gj_num;
    @BindView(R.id.news_history_gj_num)
    TextView news_history_gj_num;
    @BindView(R.id.news_empty)
    LinearLayout news_empty;
    @BindView(R.id.news_empty_tv)
    TextView news_empty_tv;
    @BindView(R.id.news_risk_tips)
    TextView news_risk_tips;
    @BindView(R.id.news_wd_one)
    TextView news_wd_one;
    @BindView(R.id.news_wd_two)
    TextView news_wd_two;
    @BindView(R.id.news_wd_three)
    TextView news_wd_three;
    @BindView(R.id.charge_back_time_one)
    TextView charge_back_time_one;
    @BindView(R.id.charge_back_time_two)
    TextView charge_back_time_two;
    @BindView(R.id.my_news_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    /**
     * Built in initView with this fragment passed in; every request in this class goes through it.
     */
    private IKxMessagePresenter mPresenter;
    private NewsAdapter newsAdapter;
    private FilterAdapter optionAdapter;
    /**
     * Backing list given to newsAdapter in initView; the code clears or appends to it and then
     * notifies the adapter.
     */
    private List<RecordBean.DataBean.ListBean> mRecordList;
    /**
     * Backing list given to mMessageAdapter; read-state updates index into it by adapter position.
     */
    private List<MessageBean.DataBean> mMessageList;
    private MessageAdapter mMessageAdapter;
    /**
     * Maps an adapter position to the message id of a read request that is still waiting for
     * onReadMessageSuccess, so a late reply can be checked against what now sits at that position.
     */
    private final Map<Integer, Integer> mPendingReads = new HashMap<>();
    /**
     * Confirmed new-order filter, sent as new_order 1 or 0; only the popup's confirm button
     * changes it.
     */
    private boolean isSelectXs;
    /**
     * Selected tab, 0, 1 or 2, set in setTypeName; it picks the visible list, whether dates are
     * sent, and the empty-state text.
     */
    private int typeStatus = 0;
    /**
     * Sent as "type" in record and count requests; no code here assigns it, so requests carry 0.
     */
    private int type = 0;
    /**
     * One page counter shared by both lists: each load-more adds 1, and any reload sets it back to
     * 1.
     */
    private int page = 1;
    /**
     * A reply shorter than this ends load-more for that list.
     */
    private final int pageSize = 10;
    /**
     * Keys of the qualification options confirmed in the filter popup; selectRecord and
     * selectCount turn eight fixed keys into 1 or 0 flags, and other keys have no effect.
     */
    private List<String> stringList = new ArrayList<>();
    /**
     * Filter definitions from onFieldListSuccess; until they arrive it is null, and the
     * charge_select click does nothing.
     */
    private List<FilterBean.DataBean> valueBeans;

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_my_news, container, false);
    }

    @Override
    protected void initView() {
        mPresenter = new MessagePresenterImpl(this);
        mRecordList = new ArrayList<>();
        mMessageList = new ArrayList<>();
        mMessageAdapter = new MessageAdapter(mMessageList);
        news_ry.setLayoutManager(new LinearLayoutManager(getActivity()));
        news_ry.setAdapter(newsAdapter = new NewsAdapter(mRecordList));
        news_ry_two.setLayoutManager(new LinearLayoutManager(getActivity()));
        news_ry_two.setAdapter(mMessageAdapter);
        // The start label defaults to getPastDate(59), the oldest of the 60 dates showPopDate
        // offers; the end label defaults to today in yyyy-MM-dd, the same format selectRecord
        // compares against.
        charge_back_time_one.setText(DateUtils.getPastDate(59));
        charge_back_time_two.setText(DateUtils.getCurrentTime_Today("yyyy-MM-dd"));

        newsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Marks the record read locally before opening the detail, so its row restyles
                // without waiting for the server.
                mRecordList.get(position).setRead(1);
                newsAdapter.notifyItemChanged(position);
                Bundle bundle = new Bundle();
                bundle.putInt("id", newsAdapter.getItem(position).getId());
                startActivity(OrderDetailActivity.class, bundle, 0);
            }
        });

        mMessageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The message is not marked read here; that waits for onReadMessageSuccess to
                // confirm the request.
                readMessage(mMessageList.get(position).getId(), position);
            }
        });

        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the app bar is fully expanded; pull-to-refresh is allowed
                // only then, so a downward drag while the bar is collapsed scrolls instead of
                // reloading.
                if (verticalOffset >= 0) {
                    //          代表展开状态
                    mRefreshLayout.setEnabled(true);
                } else {
                    mRefreshLayout.setEnabled(false);
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        // Both load-more hooks bump the same page counter; only the visible tab's list is showing,
        // so in practice one drives it at a time.
        newsAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page += 1;
            selectRecord();
        });
        mMessageAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page += 1;
            selectMessage();
        });

        // Initial load: follow-up counts, risk tip text, page 1 of tab 0 records, tab badges and
        // filter definitions. The lists are already attached, so replies can append straight away.
        mPresenter.followupCount();
        mPresenter.riskTips();
        selectRecord();
        selectCount();//数量
        mPresenter.fieldList();
        // EventBus throws if the same subscriber registers twice, so the check keeps a second
        // initView on this instance from failing.
        if (!EventBus.getDefault().isRegistered(this))//加上判断
        {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * System messages take only paging; qualification filters and dates are not sent for them.
     */
    private void selectMessage() {
        Map<String, Integer> pams = new HashMap<>();
        pams.put("page", page);
        pams.put("size", pageSize);
        mPresenter.selectMessage(pams);
        Log.i("selectMessage", "selectMessage: " + pams);
    }

    @OnClick({R.id.news_type_one, R.id.news_type_two, R.id.news_type_three, R.id.charge_select,
            R.id.news_fun_one, R.id.news_fun_two, R.id.news_fun_three, R.id.news_fun_four, R.id.news_fun_five,
            R.id.charge_time_one, R.id.charge_time_two, R.id.news_risk_tips_line})
    public void onClick(View view) {
        // One bundle serves the three ChargeBackActivity buttons, each putting a different "type"
        // value.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.news_type_one:
                AliLogUtil.setLog(getContext(), "点击客户分类", "tab-4我的消息", "今日用户", "");
                setTypeName(0);
                break;
            case R.id.news_type_two:
                AliLogUtil.setLog(getContext(), "点击客户分类", "tab-4我的消息", "历史客户", "");
                setTypeName(1);
                break;
            case R.id.news_type_three:
                AliLogUtil.setLog(getContext(), "点击客户分类", "tab-4我的消息", "系统消息", "");
                setTypeName(2);
                break;
            case R.id.news_risk_tips_line:
                FxTipDialog.buildFxTipDialog(getContext(), news_risk_tips.getText().toString());
                break;
            case R.id.charge_select:
                // Only the first filter group's values are offered, and only once the definitions
                // have loaded and are non-empty.
                if (valueBeans != null && valueBeans.size() > 0) {
                    AliLogUtil.setLog(getContext(), "点击资质筛选", "tab-4我的消息", "资质筛选", "");
                    showPopSelect(charge_select, valueBeans.get(0).getValue());
                }
                break;
            case R.id.charge_time_one:
                showPopDate(view, 0);
                break;
            case R.id.charge_time_two:
                showPopDate(view, 1);
                break;
            case R.id.news_fun_one:
                AliLogUtil.setLog(getContext(), "点击功能位", "tab-4我的消息", "在线客服", "");
                startActivity(JXInitActivity.class);
                break;
            case R.id.news_fun_two:
                AliLogUtil.setLog(getContext(), "点击功能位", "tab-4我的消息", "新人课堂", "");
                startActivity(MyClassActivity.class);
                break;
            case R.id.news_fun_three:
                AliLogUtil.setLog(getContext(), "点击功能位", "tab-4我的消息", "退单驳回", "");
                bundle.putInt("type", 3);
                startActivity(ChargeBackActivity.class, bundle);
                break;
            case R.id.news_fun_four:
                AliLogUtil.setLog(getContext(), "点击功能位", "tab-4我的消息", "退单中", "");
                bundle.putInt("type", 1);
                startActivity(ChargeBackActivity.class, bundle);
                break;
            case R.id.news_fun_five:
                AliLogUtil.setLog(getContext(), "点击功能位", "tab-4我的消息", "已退单", "");
                bundle.putInt("type", 2);
                startActivity(ChargeBackActivity.class, bundle);
                break;
        }
    }

    /**
     * The pending entry is stored before the request so the callback can check the reply against
     * the id that was tapped.
     */
    private void readMessage(int id, int postion) {
        Map<String, Integer> map = new HashMap<>();
        map.put("id", id);
        mPendingReads.put(postion, id);
        mPresenter.readMessage(map, postion);
    }


    /**
     * Reloads the selected tab's list from page 1, with the follow-up and record counts.
     */
    private void refresh() {
        // Page resets to 1 and only the visible tab's list is cleared and refetched; tabs 0 and 1
        // share the record path. The counts and badges are reloaded as well.
        page = 1;
        if (typeStatus == 2) {
            mMessageList.clear();
            mMessageAdapter.notifyDataSetChanged();
            selectMessage();
        } else {
            mRecordList.clear();
            newsAdapter.notifyDataSetChanged();
            selectRecord();
        }
        mPresenter.followupCount();
        selectCount();
    }

    /**
     * Dates depend on the tab: tab 0 sends none, tab 1 sends both labels as shown, and any other
     * tab sends the start label with an end that is widened when the end label is today. For
     * example, if the end label equals today's yyyy-MM-dd text, end_time becomes getFetureDate(1);
     * otherwise it is the label text.
     */
    private void selectRecord() {
        Map<String, Object> pams = new HashMap<>();
        pams.put("type", type);
        pams.put("page", page);
        pams.put("size", pageSize);
        if (typeStatus != 0) {
            pams.put("start_time", charge_back_time_one.getText().toString());
            if (typeStatus == 1) {
                pams.put("end_time", charge_back_time_two.getText().toString());
            } else {
                if (charge_back_time_two.getText().toString().equals(DateUtils.getCurrentTime_Today("yyyy-MM-dd"))) {
                    pams.put("end_time", DateUtils.getFetureDate(1));
                } else {
                    pams.put("end_time", charge_back_time_two.getText().toString());
                }
            }
        }
        // Each flag is 1 only if its key was confirmed; for example, stringList ["house","car"]
        // sends house=1 and car=1 with the other six at 0.
        pams.put("credit_card_limit", stringList.contains("credit_card_limit") ? 1 : 0);
        pams.put("weili", stringList.contains("weili") ? 1 : 0);
        pams.put("SocialSecurity", stringList.contains("SocialSecurity") ? 1 : 0);
        pams.put("commercial_insurance", stringList.contains("commercial_insurance") ? 1 : 0);
        pams.put("accumulation_found", stringList.contains("accumulation_found") ? 1 : 0);
        pams.put("house", stringList.contains("house") ? 1 : 0);
        pams.put("car", stringList.contains("car") ? 1 : 0);
        pams.put("zhima", stringList.contains("zhima") ? 1 : 0);
        pams.put("new_order", isSelectXs ? 1 : 0);
        mPresenter.selectRecordList(pams);
        Log.i("selectRecord2222", "selectRecord: " + pams);
    }

    /**
     * Sends the same filter flags and paging as selectRecord but no date range, so the tab badges
     * do not follow the date labels.
     */
    private void selectCount() {
        Map<String, Object> pams = new HashMap<>();
        pams.put("type", type);
        pams.put("page", page);
        pams.put("size", pageSize);
        pams.put("credit_card_limit", stringList.contains("credit_card_limit") ? 1 : 0);
        pams.put("weili", stringList.contains("weili") ? 1 : 0);
        pams.put("SocialSecurity", stringList.contains("SocialSecurity") ? 1 : 0);
        pams.put("commercial_insurance", stringList.contains("commercial_insurance") ? 1 : 0);
        pams.put("accumulation_found", stringList.contains("accumulation_found") ? 1 : 0);
        pams.put("house", stringList.contains("house") ? 1 : 0);
        pams.put("car", stringList.contains("car") ? 1 : 0);
        pams.put("zhima", stringList.contains("zhima") ? 1 : 0);
        pams.put("new_order", isSelectXs ? 1 : 0);
        mPresenter.recordListCount(pams);
    }

    /**
     * Restyles the three tab labels, switches which list and filter bar are shown, then resets
     * paging, clears the list for that tab and requests page 1.
     */
    private void setTypeName(int id) {
        typeStatus = id;
        switch (id) {
            case 0:
                news_type_one.setBackgroundResource(R.drawable.bg_news_one);
                news_type_two.setBackgroundResource(R.color.transparent);
                news_type_three.setBackgroundResource(R.color.transparent);
                news_type_one.setTextColor(Color.parseColor("#ffffff"));
                news_type_two.setTextColor(Color.parseColor("#ff999999"));
                news_type_three.setTextColor(Color.parseColor("#ff999999"));
                my_news_select_tv.setText("资质筛选");
                // INVISIBLE keeps the date row's space in the layout while hiding it on the today
                // tab; tab 1 shows it again.
                my_news_line.setVisibility(View.INVISIBLE);
                charge_back_time_one.setVisibility(View.GONE);
                my_news_select_line.setVisibility(View.VISIBLE);
                my_news_select_view.setVisibility(View.VISIBLE);
                news_ry_two.setVisibility(View.GONE);
                news_ry.setVisibility(View.VISIBLE);
                page = 1;
                mRecordList.clear();
                newsAdapter.notifyDataSetChanged();
                selectRecord();
                break;
            case 1:
                news_type_one.setBackgroundResource(R.color.transparent);
                news_type_two.setBackgroundResource(R.color.color_1890FF);
                news_type_three.setBackgroundResource(R.color.transparent);
                news_type_one.setTextColor(Color.parseColor("#ff999999"));
                news_type_two.setTextColor(Color.parseColor("#ffffff"));
                news_type_three.setTextColor(Color.parseColor("#ff999999"));
                my_news_line.setVisibility(View.VISIBLE);
                charge_back_time_one.setVisibility(View.VISIBLE);
                my_news_select_tv.setText("筛选");
                my_news_select_line.setVisibility(View.VISIBLE);
                my_news_select_view.setVisibility(View.VISIBLE);
                news_ry_two.setVisibility(View.GONE);
                news_ry.setVisibility(View.VISIBLE);
                page = 1;
                mRecordList.clear();
                newsAdapter.notifyDataSetChanged();
                selectRecord();
                break;
            case 2:
                news_type_one.setBackgroundResource(R.color.transparent);
                news_type_two.setBackgroundResource(R.color.transparent);
                news_type_three.setBackgroundResource(R.drawable.bg_news_two);
                news_type_one.setTextColor(Color.parseColor("#ff999999"));
                news_type_two.setTextColor(Color.parseColor("#ff999999"));
                news_type_three.setTextColor(Color.parseColor("#ffffff"));
                // The message tab hides the whole filter bar, since selectMessage sends no
                // filters.
                news_ry.setVisibility(View.GONE);
                news_ry_two.setVisibility(View.VISIBLE);
                my_news_select_line.setVisibility(View.GONE);
                my_news_select_view.setVisibility(View.GONE);
                page = 1;
                mMessageList.clear();
                mMessageAdapter.notifyDataSetChanged();
                selectMessage();
                break;
        }
    }

    /**
     * Status codes 0, 1 and 2 each get a label; any other value leaves the previous status text in
     * place.
     */
    public void onFollowupCountSuccess(FollowBean.DataBean data) {
        new_need_gj_num.setText("待跟进  " + data.getFollowup_wait());
        news_gj_num.setText("跟进中  " + data.getFollowup_ing());
        news_history_gj_num.setText("历史跟进  " + data.getFollowup_history());
        switch (data.getStatus()) {
            case 0:
                news_status.setText("未投放");
                break;
            case 1:
                news_status.setText("投放中");
                break;
            case 2:
                news_status.setText("跟进中");
                break;
        }
    }

    public void onRiskTipsSuccess(String data) {
        news_risk_tips.setText(data);
    }

    /**
     * A null page counts as 0 items. A 7-item page with pageSize 10 calls loadMoreEnd, while a
     * full 10-item page calls loadMoreComplete and allows another load.
     */
    public void onGetRecordSuccess(List<RecordBean.DataBean.ListBean> data) {
        int count = 0;
        if (data != null) {
            count = data.size();
            mRecordList.addAll(data);
        }
        if (count < pageSize) {
            newsAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            newsAdapter.getLoadMoreModule().loadMoreComplete();
        }
        newsAdapter.notifyDataSetChanged();
        Log.i("mMessageAdapter", "onGetRecordSuccess: " + newsAdapter.getData().size());

        // Emptiness is checked on the adapter's full data after the append, so an empty later page
        // keeps the earlier rows on screen instead of showing the empty view.
        if (newsAdapter.getData().size() == 0) {
            news_ry.setVisibility(View.GONE);
            news_empty.setVisibility(View.VISIBLE);
            // Tab 0 and the history tab use different empty-state texts.
            if (typeStatus == 0) {
                news_empty_tv.setText("暂无数据~");
            } else {
                news_empty_tv.setText("抱歉，您还没有获得用户线索~");
            }
        } else {
            news_ry.setVisibility(View.VISIBLE);
            news_empty.setVisibility(View.GONE);
        }

    }

    /**
     * Same paging rule as onGetRecordSuccess, applied to the message list and the second
     * RecyclerView.
     */
    public void onGetMessageSuccess(List<MessageBean.DataBean> data) {
        int count = 0;
        if (data != null) {
            count = data.size();
            mMessageList.addAll(data);
        }
        if (count < pageSize) {
            mMessageAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            mMessageAdapter.getLoadMoreModule().loadMoreComplete();
        }
        mMessageAdapter.notifyDataSetChanged();
        Log.i("mCouponAdapter", "onGetMessageSuccess: " + mMessageAdapter.getData().size() + "###" + count + "###" + pageSize);
        if (mMessageAdapter.getData().size() == 0) {
            news_ry_two.setVisibility(View.GONE);
            news_empty.setVisibility(View.VISIBLE);
            news_empty_tv.setText("暂无数据~");
        } else {
            news_ry_two.setVisibility(View.VISIBLE);
            news_empty.setVisibility(View.GONE);
        }
    }

    /**
     * A zero unread count hides that tab's badge, and any other value shows the number; the tab
     * titles are rewritten with the totals.
     */
    public void onGetCountSuccess(RecordCountBean.DataBean data) {
        if (data.getUnread_num() == 0) {
            news_wd_one.setVisibility(View.GONE);
        } else {
            news_wd_one.setVisibility(View.VISIBLE);
            news_wd_one.setText("" + data.getUnread_num());
        }
        if (data.getHistory_unread_num() == 0) {
            news_wd_two.setVisibility(View.GONE);
        } else {
            news_wd_two.setVisibility(View.VISIBLE);
            news_wd_two.setText("" + data.getHistory_unread_num());
        }
        if (data.getMessage_unread_num() == 0) {
            news_wd_three.setVisibility(View.GONE);
        } else {
            news_wd_three.setVisibility(View.VISIBLE);
            news_wd_three.setText("" + data.getMessage_unread_num());
        }
        news_type_one.setText("今日客户 " + data.getDay_num());
        news_type_two.setText("历史客户 " + data.getHistory_num());
        news_type_three.setText("系统消息 " + data.getMessage_num());
    }


    /**
     * The type parameter hides the field of the same name: 0 edits the start label and anything
     * else edits the end label. Picking a date reloads the record list from page 1.
     */
    private void showPopDate(View view, int type) {
        List<String> date = new ArrayList<>();
        View inflate = View.inflate(getContext(), R.layout.news_select_date, null);
        PopupWindow popWindow = new PopupWindow(inflate, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(new ColorDrawable(0x600000));
        // The popup opens under the tapped label, shifted 150 pixels left.
        popWindow.showAsDropDown(view, -150, 0, Gravity.BOTTOM);
        RecyclerView dateRy = inflate.findViewById(R.id.news_select_date_ry);
        dateRy.setLayoutManager(new LinearLayoutManager(getContext()));
        String timeData = "";
        if (type == 0) {
            timeData = charge_back_time_one.getText().toString();
        } else {
            timeData = charge_back_time_two.getText().toString();
        }
        // The adapter gets the label's current text, so the list can mark the date already chosen.
        SelectDateAdapter selectDateAdapter = new SelectDateAdapter(timeData);
        dateRy.setAdapter(selectDateAdapter);
        selectDateAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                popWindow.dismiss();
                if (type == 0) {
                    charge_back_time_one.setText(selectDateAdapter.getItem(position));
                } else {
                    charge_back_time_two.setText(selectDateAdapter.getItem(position));
                }

                page = 1;
                mRecordList.clear();
                newsAdapter.notifyDataSetChanged();
                selectRecord();
            }
        });

        // i runs from 0 to 59, giving 60 entries from getPastDate(0) through getPastDate(59); the
        // list is filled after the click handler is set.
        for (int i = 0; i < 60; i++) {
            date.add(DateUtils.getPastDate(i));
        }
        selectDateAdapter.setNewInstance(date);

    }


    /**
     * Shows the qualification filter popup over a dimmed window. Option taps and the new-order
     * toggle are pending until confirm copies them into stringList and isSelectXs and reloads
     * records from page 1.
     */
    private void showPopSelect(View view, List<FilterBean.DataBean.ValueBean> strings) {
        View inflate = View.inflate(getContext(), R.layout.pop_select, null);
        PopupWindow popWindow = new PopupWindow(inflate, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(new ColorDrawable(0x600000));
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // Alpha 0.4 with FLAG_DIM_BEHIND darkens the activity; the dismiss listener sets alpha
        // back to 1.0 and clears the flag, and it runs however the popup closes, including an
        // outside touch.
        lp.alpha = 0.4f;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
        popWindow.showAsDropDown(view, -150, 0, Gravity.BOTTOM);
        TextView pop_select_xs = inflate.findViewById(R.id.pop_select_xs);
        RecyclerView pop_select_ry = inflate.findViewById(R.id.filter_state_grid_view);
        ImageView pop_select_confirm = inflate.findViewById(R.id.pop_select_confirm);

        popWindow.setOnDismissListener(()->{
            WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();
            attributes.alpha = 1.0f;
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getActivity().getWindow().setAttributes(attributes);
        });

        if (isSelectXs) {
            pop_select_xs.setBackgroundResource(R.drawable.bg_gra_three_two);
        } else {
            pop_select_xs.setBackgroundResource(R.drawable.bg_gra_three);
        }
        pop_select_ry.setLayoutManager(new GridLayoutManager(getContext(), 3));
        pop_select_ry.setAdapter(optionAdapter = new FilterAdapter(strings));
        optionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The toggle writes straight into the ValueBean held in valueBeans, so the
                // option's selected state stays on that object the next time the popup opens.
                optionAdapter.getItem(position).setSelect(!optionAdapter.getItem(position).isSelect());
                optionAdapter.notifyDataSetChanged();
            }
        });

        // A one-element array lets the anonymous listener change the pending flag. Closing without
        // confirm leaves isSelectXs as it was.
        final boolean[] pendingXs = {isSelectXs};
        pop_select_xs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingXs[0] = !pendingXs[0];
                if (pendingXs[0]) {
                    pop_select_xs.setBackgroundResource(R.drawable.bg_gra_three_two);
                } else {
                    pop_select_xs.setBackgroundResource(R.drawable.bg_gra_three);
                }
            }
        });
        pop_select_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelectXs = pendingXs[0];
                // The key list is rebuilt from scratch from the options that are selected when
                // confirm is pressed.
                stringList.clear();
                for (int i = 0; i < strings.size(); i++) {
                    if (strings.get(i).isSelect()) {
                        stringList.add(strings.get(i).getKey());
                    }
                }
                page = 1;
                mRecordList.clear();
                newsAdapter.notifyDataSetChanged();
                selectRecord();
                popWindow.dismiss();
            }
        });
    }

    public void onFieldListSuccess(List<FilterBean.DataBean> data) {
        valueBeans = data;
    }

    /**
     * The entry is removed first, so it is used up even when the reply is rejected. For example, a
     * tap at position 3 on id 42 stores {3:42}; if a refresh has since put id 57 at position 3,
     * the ids differ and nothing is marked. A second tap on the same position overwrites the
     * entry, so the later of the two replies finds no entry and returns.
     */
    public void onReadMessageSuccess(int postion) {
        Integer id = mPendingReads.remove(postion);
        if (id == null || postion < 0 || postion >= mMessageList.size()
                || id.intValue() != mMessageList.get(postion).getId()) {
            return;
        }
        mMessageList.get(postion).setStatus(1);
        mMessageAdapter.notifyItemChanged(postion);
        // Counts are reloaded so the system message badge drops after a confirmed read.
        selectCount();
    }


    /**
     * Because the subscription is sticky, a refresh string posted before registration is still
     * delivered when initView registers. Strings other than the refresh action are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void event(String action) {
        switch (action) {
            case "event_refresh_news"://刷新我的消息页面
                refresh();
                break;
        }
    }

    @Override
    public void hiddenDialog() {
        super.hiddenDialog();
        // The null check covers a call when the refresh view is not bound. The spinner is stopped
        // here, whichever request finished.
        if (mRefreshLayout != null) {
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.setRefreshing(false);
            }
        }

    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown, pairing with the registration in initView.
        EventBus.getDefault().unregister(this);//反注册EventBus
        super.onDestroy();
    }
}
