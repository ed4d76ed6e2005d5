/*
 * Lets the user turn order pushing on or off and set the filters that go with it: city, amount and
 * age ranges, a maximum count, income types and other conditions. initView fills the two tag
 * layouts from fixed option lists, and onFragmentFirstVisible requests the saved settings once.
 * Each network action casts presenter to OrderDeliveryPresenterImpl, calls showLoading on its
 * view, and gives the request a callback built around that presenter. Tag taps, city selection and
 * saving are refused while mPushSwitch.opened is false, so the switch state gates most of the
 * form.
 */
package com.elnenia.kxqd.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.elnenia.flowlayout.FlowLayout;
import com.elnenia.flowlayout.TagFlowLayout;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.view.activity.ProvinceActivity;
import com.elnenia.kxqd.view.widget.SwitchView;

import app.main.bean.CityBean;
import app.main.bean.MessageEvent;
import app.main.data.account.UserManager;
import app.main.presenter.OrderDeliveryPresenter;
import app.main.presenter.impl.DeliveryInfoCallback;
import app.main.presenter.impl.DeliverySaveCallback;
import app.main.presenter.impl.DeliveryStatusCallback;
import app.main.presenter.impl.OrderDeliveryPresenterImpl;
import app.main.ui.base.BaseFragment;
import app.main.ui.dialog.LoadingUtils;
import app.tag.TagViewAdapter;
import g.n.a.j.c.e_2;
import g.t.d.y;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * 工单推送
 */

public class OrderDeliveryFragment extends BaseFragment {

    @BindView(R.id.income_flow_layout)
    public TagFlowLayout mIncomeTfl;
    @BindView(R.id.other_condition_flow_layout)
    public TagFlowLayout mOtherConditionTfl;
    @BindView(R.id.push_switch)
    public SwitchView mPushSwitch;
    @BindView(R.id.city)
    public TextView mCityTv;
    @BindView(R.id.amount_lower)
    public EditText mAmountLowerEt;
    @BindView(R.id.amount_higher)
    public EditText mAmountHigherEt;
    @BindView(R.id.age_lower)
    public EditText mAgeLowerEt;
    @BindView(R.id.age_higher)
    public EditText mAgeHigherEt;
    @BindView(R.id.order_number)
    public TextView mOrderNumberTv;

    /**
     * Option labels whose list position, plus one, becomes the numeric code sent on save, so the
     * order of the adds matters.
     */
    public List<String> incomeOptions;
    public List<String> otherConditionOptions;
    public TagViewAdapter incomeAdapter;
    public TagViewAdapter otherConditionAdapter;
    /**
     * Kept from initView so the adapters' getView can inflate tag views later.
     */
    public LayoutInflater inflater;
    /**
     * Created in initPresenter and cast to OrderDeliveryPresenterImpl wherever a request is made,
     * so it must be that type and must be set before any of those calls.
     */
    public OrderDeliveryPresenter presenter;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_order_delivery, container, false);
    }

    /**
     * Empty handler; no message event changes this screen.
     */
    public void onMessageEvent(MessageEvent event) {

    }

    /**
     * Loads the saved push settings once: shows loading through the presenter's view, builds a
     * request to the info endpoint with the current user token under the Json-Web-Token key, and
     * hands it a DeliveryInfoCallback that holds the presenter for the reply.
     */
    @Override
    public void onFragmentFirstVisible() {
        Log.e("dev--OrderDelivery", "onFragmentFirstVisible: ");
        OrderDeliveryPresenterImpl presenterImpl = (OrderDeliveryPresenterImpl) presenter;
        presenterImpl.view.showLoading();
        DeliveryInfoCallback callback = new DeliveryInfoCallback(presenterImpl);
        e_2 request = new g.n.a.j.a<>("https://api.example/api/mobile/customer/distribute/info");
        String token = UserManager.INSTANCE.getToken();
        request.j_3.c("Json-Web-Token", token);
        request.a(callback);
    }

    @Override
    public void initPresenter() {
        presenter = new OrderDeliveryPresenterImpl(this);
    }

    /**
     * Positions in each option list are what save sends, not the labels, so reordering a list
     * changes the codes.
     */
    @Override
    public void initView() {
        inflater = LayoutInflater.from(f());
        incomeOptions = new ArrayList<>();
        incomeOptions.add("银行代发");
        incomeOptions.add("转账工资");
        incomeOptions.add("现金发放");

        incomeAdapter = new TagViewAdapter<String>(incomeOptions) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                // attachToRoot is false: the view is returned to the adapter rather than added
                // here.
                TextView tv = (TextView) inflater.inflate(R.layout.item_view_order_push_conditions, mIncomeTfl, false);
                tv.setText(o);
                return tv;
            }
        };
        mIncomeTfl.setAdapter(incomeAdapter);
        // A tap is accepted only while the push switch is open; otherwise the prompt text is
        // passed to y.K0 and false is returned to the flow layout.
        mIncomeTfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (!mPushSwitch.opened) {
                    y.K0(f(), "打开推送开关才可设置");
                    return false;
                }
                return true;
            }
        });

        otherConditionOptions = new ArrayList<>();
        otherConditionOptions.add("有保单");
        otherConditionOptions.add("有房");
        otherConditionOptions.add("有车");
        otherConditionOptions.add("有社保");
        otherConditionOptions.add("有公积金");
        otherConditionOptions.add("有微粒贷");
        otherConditionOptions.add("有芝麻分");

        otherConditionAdapter = new TagViewAdapter<String>(otherConditionOptions) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) inflater.inflate(R.layout.item_view_order_push_conditions, mOtherConditionTfl, false);
                tv.setText(o);
                return tv;
            }
        };
        mOtherConditionTfl.setAdapter(otherConditionAdapter);
        mOtherConditionTfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (!mPushSwitch.opened) {
                    y.K0(f(), "打开推送开关才可设置");
                    return false;
                }

                return true;
            }
        });
    }

    /**
     * Single handler for all six clickable views; the view id chooses the action.
     */
    @OnClick({R.id.push_switch, R.id.city_view, R.id.less, R.id.add, R.id.reset, R.id.confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.push_switch: {
                // Sends only the status, 1 when mPushSwitch.opened is true and 0 otherwise, read
                // at the moment of the click; the same map is also given to
                // DeliveryStatusCallback.
                HashMap<String, Object> params = new HashMap<>();
                params.put("status", mPushSwitch.opened ? 1 : 0);
                OrderDeliveryPresenterImpl presenterImpl = (OrderDeliveryPresenterImpl) presenter;
                presenterImpl.view.showLoading();
                DeliveryStatusCallback callback = new DeliveryStatusCallback(presenterImpl, params);
                g.n.a.j.b_2 request = new g.n.a.j.b_2<>("https://api.example/api/mobile/customer/distribute/update");
                String token = UserManager.INSTANCE.getToken();
                // The token key and value and the params are handed to GeneratedOutlineSupport.v
                // with the request before request.a receives the callback.
                GeneratedOutlineSupport.v(request.j_3, "Json-Web-Token", token, params, request);
                request.a(callback);
                break;
            }
            case R.id.city_view:
                if (!mPushSwitch.opened) {
                    y.K0(f(), "打开推送开关才可设置");
                    return;
                }
                // Request code 1 must match the check in onActivityResult, which fills the city
                // text.
                launchActivityForResult(ProvinceActivity.class, null, 1);
                break;
            case R.id.less:
                adjustOrderNumber(-1);
                break;
            case R.id.add:
                adjustOrderNumber(1);
                break;
            case R.id.reset:
                resetFilters();
                break;
            case R.id.confirm:
                // Saving does nothing when the switch is off and stops with a prompt when no city
                // is chosen, so city is never empty in the map below.
                if (!mPushSwitch.opened) return;
                if (TextUtils.isEmpty(mCityTv.getText())) {
                    y.K0(f(), "请选择城市");
                    return;
                }

                HashMap<String, Object> params = new HashMap<>();
                // The id sent is always 0.
                params.put("id", 0);
                params.put("status", mPushSwitch.opened ? 1 : 0);
                params.put("city", TextUtils.isEmpty(mCityTv.getText()) ? "" : mCityTv.getText().toString());
                // Each empty field becomes 0; any other text goes through Integer.parseInt.
                params.put("min_amount", TextUtils.isEmpty(mAmountLowerEt.getText()) ? 0 : Integer.parseInt(mAmountLowerEt.getText().toString()));
                params.put("max_amount", TextUtils.isEmpty(mAmountHigherEt.getText()) ? 0 : Integer.parseInt(mAmountHigherEt.getText().toString()));
                params.put("min_age", TextUtils.isEmpty(mAgeLowerEt.getText()) ? 0 : Integer.parseInt(mAgeLowerEt.getText().toString()));
                params.put("max_age", TextUtils.isEmpty(mAgeHigherEt.getText()) ? 0 : Integer.parseInt(mAgeHigherEt.getText().toString()));
                params.put("max_count", TextUtils.isEmpty(mOrderNumberTv.getText()) ? 0 : Integer.parseInt(mOrderNumberTv.getText().toString()));

                // 选中的下标转为从 1 开始的编号，以逗号分隔
                Iterator<Integer> integerIterator = mIncomeTfl.getSelectedList().iterator();
                // Example: selected positions 0 and 2 build "1,3,"; the trailing comma is cut
                // below, giving "1,3". Order follows the selected set's iteration.
                StringBuffer incomeBuffer = new StringBuffer();
                while (integerIterator.hasNext()) {
                    int value = integerIterator.next();
                    incomeBuffer.append(value + 1);
                    incomeBuffer.append(",");
                }
                // With nothing selected, income_type is still sent, as an empty string.
                params.put("income_type", TextUtils.isEmpty(incomeBuffer) ?
                        "" : incomeBuffer.substring(0, incomeBuffer.length() - 1));

                // The same buffer variable is reused, fresh, for the other conditions.
                integerIterator = mOtherConditionTfl.getSelectedList().iterator();
                incomeBuffer = new StringBuffer();
                while (integerIterator.hasNext()) {
                    int value = integerIterator.next();
                    incomeBuffer.append(value + 1);
                    incomeBuffer.append(",");
                }
                // Unlike income_type, label is left out of the map entirely when no condition is
                // selected.
                if (!TextUtils.isEmpty(incomeBuffer))
                    params.put("label", incomeBuffer.substring(0, incomeBuffer.length() - 1));

                OrderDeliveryPresenterImpl presenterImpl = (OrderDeliveryPresenterImpl) presenter;
                presenterImpl.view.showLoading();
                DeliverySaveCallback callback = new DeliverySaveCallback(presenterImpl);
                g.n.a.j.b_2 request = new g.n.a.j.b_2<>("https://api.example/api/mobile/customer/distribute/save");
                String token = UserManager.INSTANCE.getToken();
                GeneratedOutlineSupport.v(request.j_3, "Json-Web-Token", token, params, request);
                request.a(callback);
                break;
        }
    }

    /**
     * 重置筛选条件
     */
    public final void resetFilters() {
        // Resets text and tag selections only; the push switch stays as it is and nothing is sent
        // until confirm.
        mCityTv.setText(null);
        mAmountLowerEt.setText("0");
        mAmountHigherEt.setText("0");
        mAgeLowerEt.setText("0");
        mAgeHigherEt.setText("0");
        mOrderNumberTv.setText("0");
        // An empty set clears each tag group's selection.
        incomeAdapter.setSelectedList(new HashSet<>());
        otherConditionAdapter.setSelectedList(new HashSet<>());
    }

    /**
     * 调整订单数量，最小为 1
     */
    public final void adjustOrderNumber(int delta) {
        // Empty text counts as 0. Example: "3" with delta -1 gives "2"; "1" with -1 gives 0, below
        // 1, so "1" is shown; after reset's "0", add gives "1".
        int number = 0;
        if (!TextUtils.isEmpty(mOrderNumberTv.getText()))
            number = Integer.parseInt(mOrderNumberTv.getText().toString());
        if ((number += delta) < 1)
            mOrderNumberTv.setText("1");
        else
            mOrderNumberTv.setText(String.valueOf(number));
    }

    public void showLoading() {
        LoadingUtils.show(f());
    }

    public void showToast(String msg) {
        y.K0(f(), msg);
    }

    /**
     * Only the city picker's result (request code 1, RESULT_OK, non-null data) is handled; the
     * CityBean under "extra_select_city" supplies the name shown in mCityTv.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            CityBean city = (CityBean) data.getSerializableExtra("extra_select_city");
            mCityTv.setText(city.getName());
        }
    }
}
