/*
 * Lets the user set order-push conditions: an on/off switch, a city picked in ProvinceActivity, a
 * start and end time from a wheel-picker dialog, and five tag groups for frequency, amount, income
 * type, age and other conditions. initView fills each TagFlowLayout from a fixed string list, and
 * while mPushSwitch is closed, every tag click and the city and time pickers show a toast instead.
 * loadData fetches the saved settings, a switch click posts the new status, and confirm validates
 * the form and posts the chosen conditions. Each request sends the TokenManager token as a
 * Json-Web-Token header and first shows a loading indicator through the presenter's view.
 */
package com.elnenia.kxqd.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnenia.flowlayout.FlowLayout;
import com.elnenia.flowlayout.TagFlowLayout;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.view.activity.ProvinceActivity;
import com.elnenia.kxqd.view.widget.SwitchView;
import com.elnenia.kxqd.view.widget.wheelpicker.WheelPicker;

import core.app.common.dialog.CommonDialog;
import core.app.common.dialog.DialogParams;
import core.app.main.bean.CityBean;
import core.app.main.bean.MessageEvent;
import core.app.main.data.account.TokenManager;
import core.app.main.presenter.OrderPushPresenter;
import core.app.main.presenter.impl.OrderPushPresenterImpl;
import core.app.main.presenter.impl.PushInfoCallback;
import core.app.main.presenter.impl.PushSaveCallback;
import core.app.main.presenter.impl.PushSwitchCallback;
import core.app.main.ui.base.BaseFragment;
import core.app.main.ui.dialog.LoadingUtils;
import core.app.main.ui.listener.CancelTimeListener;
import core.app.main.ui.listener.ConfirmTimeListener;
import core.app.tag.TagAdapter;
import core.net.http.request.GetRequest;
import core.net.http.request.PostRequest;
import core.net.http.request.base.HttpRequest;
import core.support.http.params.ParamsHelper;
import core.tools.utils.ScreenUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Views are bound by OrderPushFragment_ViewBinding, so the annotated fields are null until binding
 * runs and again after unbind.
 */
public class OrderPushFragment extends BaseFragment {

    @BindView(R.id.push_switch)
    public SwitchView mPushSwitch;
    @BindView(R.id.city)
    public TextView mCityTv;
    @BindView(R.id.time)
    public TextView mTimeTv;
    @BindView(R.id.push_frequency_flow_layout)
    public TagFlowLayout mPushFrequencyTfl;
    @BindView(R.id.amount_flow_layout)
    public TagFlowLayout mAmountTfl;
    @BindView(R.id.income_flow_layout)
    public TagFlowLayout mIncomeTfl;
    @BindView(R.id.age_flow_layout)
    public TagFlowLayout mAgeTfl;
    @BindView(R.id.other_condition_flow_layout)
    public TagFlowLayout mOtherConditionTfl;

    /**
     * Kept in a field so the dialog built inside onClick stays reachable after that call returns.
     */
    public CommonDialog timeDialog;
    public LayoutInflater inflater;
    /**
     * The order of each item list defines the numeric codes confirm sends (position plus one), so
     * reordering or inserting items changes what the server receives.
     */
    public List<String> frequencyItems;
    public TagAdapter<String> frequencyAdapter;
    public List<String> amountItems;
    public TagAdapter<String> amountAdapter;
    public List<String> incomeItems;
    public TagAdapter<String> incomeAdapter;
    public List<String> ageItems;
    public TagAdapter<String> ageAdapter;
    public List<String> otherConditionItems;
    public TagAdapter<String> otherConditionAdapter;
    public OrderPushPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_order_push, container, false);
    }

    @Override
    public void createPresenter() {
        // loadData and onClick cast this field to OrderPushPresenterImpl, so assigning any other
        // OrderPushPresenter implementation would throw ClassCastException there.
        presenter = new OrderPushPresenterImpl(this);
    }

    @Override
    public void initView() {
        // Shared by every adapter's getView below, so it must be set before any adapter is
        // attached.
        inflater = LayoutInflater.from(getActivity());

        frequencyItems = new ArrayList<>();
        frequencyItems.add("10分钟");
        frequencyItems.add("30分钟");
        frequencyItems.add("60分钟");
        // Each getView inflates a fresh item view, passing the flow layout only for layout params;
        // the item layout's root must be a TextView or the cast fails.
        frequencyAdapter = new TagAdapter<String>(frequencyItems) {

            @Override
            public View getView(FlowLayout parent, int position, String item) {
                TextView tv = (TextView) inflater.inflate(R.layout.item_view_order_push_conditions, mPushFrequencyTfl, false);
                tv.setText(item);
                return tv;
            }
        };
        mPushFrequencyTfl.setAdapter(frequencyAdapter);
        // Returns false with a toast while the switch is closed and true otherwise; the other four
        // groups use the same guard.
        mPushFrequencyTfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (!mPushSwitch.opened) {
                    ScreenUtils.showToast(getActivity(), "打开推送开关才可设置");
                    return false;
                }
                return true;
            }
        });

        // Seven ranges, sent by confirm as codes 1 to 7 in the amount field.
        amountItems = new ArrayList<>();
        amountItems.add("1～2万元");
        amountItems.add("2～3万元");
        amountItems.add("3～5万元");
        amountItems.add("5～10万元");
        amountItems.add("10～30万元");
        amountItems.add("30～50万元");
        amountItems.add(">50万元");
        amountAdapter = new TagAdapter<String>(amountItems) {

            @Override
            public View getView(FlowLayout parent, int position, String item) {
                TextView tv = (TextView) inflater.inflate(R.layout.item_view_order_push_conditions, mAmountTfl, false);
                tv.setText(item);
                return tv;
            }
        };
        mAmountTfl.setAdapter(amountAdapter);
        mAmountTfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (!mPushSwitch.opened) {
                    ScreenUtils.showToast(getActivity(), "打开推送开关才可设置");
                    return false;
                }
                return true;
            }
        });

        // Three income types, sent as codes 1 to 3 in income_type.
        incomeItems = new ArrayList<>();
        incomeItems.add("银行代发");
        incomeItems.add("转账工资");
        incomeItems.add("现金发放");
        incomeAdapter = new TagAdapter<String>(incomeItems) {

            @Override
            public View getView(FlowLayout parent, int position, String item) {
                TextView tv = (TextView) inflater.inflate(R.layout.item_view_order_push_conditions, mIncomeTfl, false);
                tv.setText(item);
                return tv;
            }
        };
        mIncomeTfl.setAdapter(incomeAdapter);
        mIncomeTfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (!mPushSwitch.opened) {
                    ScreenUtils.showToast(getActivity(), "打开推送开关才可设置");
                    return false;
                }
                return true;
            }
        });

        // Five age bands, sent as codes 1 to 5 in age.
        ageItems = new ArrayList<>();
        ageItems.add("<22岁");
        ageItems.add("22～29岁");
        ageItems.add("29～39岁");
        ageItems.add("39～49岁");
        ageItems.add(">50岁");
        ageAdapter = new TagAdapter<String>(ageItems) {

            @Override
            public View getView(FlowLayout parent, int position, String item) {
                TextView tv = (TextView) inflater.inflate(R.layout.item_view_order_push_conditions, mAgeTfl, false);
                tv.setText(item);
                return tv;
            }
        };
        mAgeTfl.setAdapter(ageAdapter);
        mAgeTfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (!mPushSwitch.opened) {
                    ScreenUtils.showToast(getActivity(), "打开推送开关才可设置");
                    return false;
                }
                return true;
            }
        });

        // Seven conditions, sent as codes 1 to 7 in label.
        otherConditionItems = new ArrayList<>();
        otherConditionItems.add("有保单");
        otherConditionItems.add("有房");
        otherConditionItems.add("有车");
        otherConditionItems.add("有社保");
        otherConditionItems.add("有公积金");
        otherConditionItems.add("有微粒贷");
        otherConditionItems.add("有芝麻分");
        otherConditionAdapter = new TagAdapter<String>(otherConditionItems) {

            @Override
            public View getView(FlowLayout parent, int position, String item) {
                TextView tv = (TextView) inflater.inflate(R.layout.item_view_order_push_conditions, mOtherConditionTfl, false);
                tv.setText(item);
                return tv;
            }
        };
        mOtherConditionTfl.setAdapter(otherConditionAdapter);
        mOtherConditionTfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (!mPushSwitch.opened) {
                    ScreenUtils.showToast(getActivity(), "打开推送开关才可设置");
                    return false;
                }
                return true;
            }
        });
    }

    @Override
    public void loadData() {
        // Shows the loading indicator, then issues a GET with the token header; PushInfoCallback
        // holds the presenter, which handles the response.
        OrderPushPresenterImpl pushPresenter = (OrderPushPresenterImpl) presenter;
        pushPresenter.view.showTip();
        PushInfoCallback callback = new PushInfoCallback(pushPresenter);
        HttpRequest request = new GetRequest<>("http://app.example/api/mobile/customer/push/info");
        String token = TokenManager.instance.getToken();
        request.headers.put("Json-Web-Token", token);
        request.execute(callback);
    }

    public void showMessage(String message) {
        ScreenUtils.showToast(getActivity(), message);
    }

    public void showTip() {
        LoadingUtils.show(getActivity());
    }

    public void onEventReceived(MessageEvent event) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the one used when city_view launches ProvinceActivity; cancelled
        // or empty results leave the city text unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            // Assumes a RESULT_OK intent always carries a CityBean under this key; a missing extra
            // would make the next line throw.
            CityBean serializableExtra = (CityBean) data.getSerializableExtra("extra_select_city");
            mCityTv.setText(serializableExtra.getName());
        }
    }

    @OnClick({R.id.reset, R.id.push_switch, R.id.city_view, R.id.confirm, R.id.time_view})
    public void onClick(View view) {
        // All five ids are wired to this method by the view binding; each branch either acts or
        // shows a toast.
        switch (view.getId()) {
            case R.id.reset:
                resetConditions();
                break;
            case R.id.push_switch: {
                HashMap<String, Object> map = new HashMap<>();
                // Sends the switch state as read at click time, as 1 for opened and 0 for closed;
                // the map is also handed to PushSwitchCallback.
                map.put("status", mPushSwitch.opened ? 1 : 0);
                OrderPushPresenterImpl pushPresenter = (OrderPushPresenterImpl) presenter;
                pushPresenter.view.showTip();
                PushSwitchCallback callback = new PushSwitchCallback(pushPresenter, map);
                PostRequest request = new PostRequest<>("http://app.example/api/mobile/customer/push/update");
                String token = TokenManager.instance.getToken();
                ParamsHelper.putHeaderAndParams(request.headers, "Json-Web-Token", token, map, request);
                request.execute(callback);
                break;
            }
            case R.id.city_view:
                if (mPushSwitch.opened) {
                    launchActivityForResult(ProvinceActivity.class, null, 1);
                } else {
                    ScreenUtils.showToast(getActivity(), "打开推送开关才可设置");
                }
                break;
            case R.id.confirm:
                // Checks run in order and stop at the first failure: switch open, city set, time
                // set, at least one frequency; amount, income, age and other conditions may be
                // left empty.
                if (!mPushSwitch.opened) {
                    ScreenUtils.showToast(getActivity(), "只有打开推送开关才能设置条件");
                } else if (TextUtils.isEmpty(mCityTv.getText())) {
                    ScreenUtils.showToast(getActivity(), "请选择城市");
                } else if (TextUtils.isEmpty(mTimeTv.getText())) {
                    ScreenUtils.showToast(getActivity(), "请设置推送时间");
                } else if (mPushFrequencyTfl.getSelectedList().size() < 1) {
                    ScreenUtils.showToast(getActivity(), "请选择推送频率");
                } else {
                    HashMap<String, Object> map1 = new HashMap<>();
                    // A fixed id of 0 is sent with every save.
                    map1.put("id", 0);
                    map1.put("status", mPushSwitch.opened ? 1 : 0);
                    map1.put("city", TextUtils.isEmpty(mCityTv.getText()) ? "" : mCityTv.getText().toString());
                    map1.put("start_time", startTime);
                    map1.put("end_time", endTime);
                    // only the first selected frequency is sent, as minutes
                    Iterator<Integer> frequencyIterator = mPushFrequencyTfl.getSelectedList().iterator();
                    // Stays -1 only when nothing is selected, which the check above rules out; a
                    // position outside 0 to 2 would leave frequency out of the map.
                    int selectedItemPos = -1;
                    if (frequencyIterator.hasNext()) {
                        selectedItemPos = frequencyIterator.next();
                    }
                    // Maps tag position to minutes: 0 to 10, 1 to 30, 2 to 60.
                    switch (selectedItemPos) {
                        case 0:
                            map1.put("frequency", 10);
                            break;
                        case 1:
                            map1.put("frequency", 30);
                            break;
                        case 2:
                            map1.put("frequency", 60);
                            break;
                    }
                    // Builds a comma-joined list of one-based positions in the set's iteration
                    // order; selecting the first and third amounts gives "1,3", and the substring
                    // drops the trailing comma.
                    StringBuffer sb = new StringBuffer();
                    for (Integer pos : mAmountTfl.getSelectedList()) {
                        sb.append(pos + 1);
                        sb.append(",");
                    }
                    // With no selection the buffer is empty and an empty string is sent rather
                    // than the key being left out.
                    map1.put("amount", TextUtils.isEmpty(sb) ? "" : sb.substring(0, sb.length() - 1));
                    sb = new StringBuffer();
                    for (Integer pos : mIncomeTfl.getSelectedList()) {
                        sb.append(pos + 1);
                        sb.append(",");
                    }
                    map1.put("income_type", TextUtils.isEmpty(sb) ? "" : sb.substring(0, sb.length() - 1));
                    sb = new StringBuffer();
                    for (Integer pos : mAgeTfl.getSelectedList()) {
                        sb.append(pos + 1);
                        sb.append(",");
                    }
                    map1.put("age", TextUtils.isEmpty(sb) ? "" : sb.substring(0, sb.length() - 1));
                    sb = new StringBuffer();
                    for (Integer pos : mOtherConditionTfl.getSelectedList()) {
                        sb.append(pos + 1);
                        sb.append(",");
                    }
                    // Unlike the other groups, label is omitted entirely when no other condition
                    // is chosen.
                    if (!TextUtils.isEmpty(sb)) {
                        map1.put("label", sb.substring(0, sb.length() - 1));
                    }
                    OrderPushPresenterImpl pushPresenter = (OrderPushPresenterImpl) presenter;
                    pushPresenter.view.showTip();
                    PushSaveCallback callback = new PushSaveCallback(pushPresenter);
                    PostRequest request = new PostRequest<>("http://app.example/api/mobile/customer/push/save");
                    String token = TokenManager.instance.getToken();
                    ParamsHelper.putHeaderAndParams(request.headers, "Json-Web-Token", token, map1, request);
                    request.execute(callback);
                }
                break;
            case R.id.time_view:
                if (mPushSwitch.opened) {
                    // Inflated with a null root because the dialog, not a parent view, supplies
                    // its layout params.
                    View dialogView1 = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_view_order_push_choose_time, null);
                    final WheelPicker wpStartHour = dialogView1.findViewById(R.id.start_hour_picker);
                    final WheelPicker wpStartMinute = dialogView1.findViewById(R.id.start_minute_picker);
                    final WheelPicker wpEndHour = dialogView1.findViewById(R.id.end_hour_picker);
                    final WheelPicker wpEndMinute = dialogView1.findViewById(R.id.end_minute_picker);
                    // The same hour and minute lists feed both start and end pickers, and
                    // ConfirmTimeListener receives them along with the pickers so it can read the
                    // chosen entries.
                    final List<String> Hour = Arrays.asList(getResources().getStringArray(R.array.HourArray));
                    final List<String> Minute = Arrays.asList(getResources().getStringArray(R.array.Time60));
                    wpStartHour.setData(Hour);
                    wpEndHour.setData(Hour);
                    wpStartMinute.setData(Minute);
                    wpEndMinute.setData(Minute);
                    dialogView1.findViewById(R.id.cancel).setOnClickListener(new CancelTimeListener(this));
                    dialogView1.findViewById(R.id.confirm).setOnClickListener(new ConfirmTimeListener(this, Hour, wpStartHour, Minute, wpStartMinute, wpEndHour, wpEndMinute));
                    CommonDialog.Builder timeDialogBuilder = new CommonDialog.Builder(getActivity(), R.style.dialog_from_bottom_anim);
                    DialogParams params = timeDialogBuilder.params;
                    params.contentView = dialogView1;
                    // The inflated view is supplied directly, so no layout id is given.
                    params.contentLayoutId = 0;
                    // -1 and -2 equal ViewGroup.LayoutParams MATCH_PARENT and WRAP_CONTENT: full
                    // width, height fitted to the content.
                    timeDialogBuilder.setSize(-1, -2);
                    timeDialogBuilder.params.cancelOnTouchOutside = true;
                    timeDialogBuilder.setCancelable(true);
                    timeDialog = timeDialogBuilder.create();
                    timeDialog.show();
                } else {
                    ScreenUtils.showToast(getActivity(), "打开推送开关才可设置");
                }
                break;
        }
    }

    /**
     * Leaves the push switch as it is and sends nothing; only the local form state is cleared.
     */
    public final void resetConditions() {
        mCityTv.setText(null);
        mTimeTv.setText(null);
        startTime = "";
        endTime = "";
        // Passing new empty sets clears each group's selection, so the frequency check in confirm
        // fails until the user picks again.
        frequencyAdapter.setSelectedList(new HashSet<Integer>());
        amountAdapter.setSelectedList(new HashSet<Integer>());
        incomeAdapter.setSelectedList(new HashSet<Integer>());
        ageAdapter.setSelectedList(new HashSet<Integer>());
        otherConditionAdapter.setSelectedList(new HashSet<Integer>());
    }

    /**
     * Sent as start_time and end_time on confirm; resetConditions clears them back to empty
     * strings.
     */
    public String startTime = "";
    public String endTime = "";
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

}
