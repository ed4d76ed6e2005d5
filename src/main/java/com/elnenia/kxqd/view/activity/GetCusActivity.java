/*
 * Collects a form with four values: the company name, the target area, a contact name and an
 * 11-character phone. It validates them and passes them to IntentionPresenter.intentionCreate. The
 * area can be filled only by a pick in ProvinceActivity, which is started for a result with
 * REQUEST_CODE_CHOOSE_CITY. onActivityResult then stores the province name in a field and shows
 * the city name in the area view. On success, onIntentionCreate posts a string event on EventBus
 * and closes the screen.
 */
package com.elnenia.kxqd.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.City;
import com.elnenia.kxqd.bean.Province;
import com.elnenia.kxqd.presenter.IntentionPresenter;
import com.elnenia.kxqd.presenter.impl.IntentionPresenterImpl;
import com.elnenia.kxqd.view.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class GetCusActivity extends BaseActivity {

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_get_cus);
    }

    @BindView(R.id.get_cus_one)
    EditText get_cus_one;//当前信贷机构公司名称
    @BindView(R.id.get_cus_two)
    TextView get_cus_two;//想获客的地区
    @BindView(R.id.get_cus_three)
    EditText get_cus_three;//称呼
    @BindView(R.id.get_cus_four)
    EditText get_cus_four;//手机号

    private IntentionPresenter presenter;

    @Override
    protected void initView() {
        ImmersionBar.with(this).init();
        presenter = new IntentionPresenterImpl(this);
    }

    @OnClick({R.id.get_suc_back, R.id.get_cus_two, R.id.get_cus_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_suc_back:
                finish();
                break;
            case R.id.get_cus_two:
                Bundle bundle = new Bundle();
                // ProvinceActivity receives type 0, and its answer arrives in onActivityResult
                // under REQUEST_CODE_CHOOSE_CITY.
                bundle.putInt("type", 0);
                startActivity(ProvinceActivity.class, bundle, REQUEST_CODE_CHOOSE_CITY);
                break;
            case R.id.get_cus_confirm:
                // The checks run in field order and only the first failure is shown. Each check
                // trims first, so input made only of spaces counts as empty.
                if (TextUtils.isEmpty(get_cus_one.getText().toString().trim())) {
                    showError("请填写您当前在职的信贷机构公司名称！");
                } else if (TextUtils.isEmpty(get_cus_two.getText().toString().trim())) {
                    showError("请选择您想获客的地区！");
                } else if (TextUtils.isEmpty(get_cus_three.getText().toString().trim())) {
                    showError("请填写您的称呼！");
                } else if (TextUtils.isEmpty(get_cus_four.getText().toString().trim())) {
                    showError("请输入您的手机号！");
                } else if (get_cus_four.getText().toString().trim().length() != 11) {
                    showError("请检查手机号格式是否正确！");
                } else {
                    // Values other than the phone are sent as typed, untrimmed, although the checks trimmed them.
                    // province comes from the picker rather than the text view, and it is set only
                    // after a pick.
                    Map<String, Object> params = new HashMap<>();
                    params.put("name", get_cus_three.getText().toString());
                    params.put("mechanism", get_cus_one.getText().toString());
                    params.put("province", province);
                    params.put("city", get_cus_two.getText().toString());
                    params.put("mobile", get_cus_four.getText().toString().trim());
                    Log.i("intentionCreate", "onClick: " + params);
                    presenter.intentionCreate(params);

                }
                break;
        }
    }

    /**
     * Posts the plain string event_refresh_home_two on the default EventBus and then finishes, so
     * any subscriber matching that string can reload.
     */
    public void onIntentionCreate() {
        org.greenrobot.eventbus.EventBus.getDefault().post("event_refresh_home_two");
        finish();
    }

    /**
     * Links the ProvinceActivity launch in onClick to the branch that handles its result in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE_CITY = 17;

    /**
     * Name from the last confirmed province pick. It is null until a pick is made and is sent
     * unchanged as the province parameter.
     */
    private String province;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE_CITY) {
            // A cancelled pick, or a missing intent, leaves both the province and the area text as
            // they were.
            if (resultCode == Activity.RESULT_OK && data != null) {
                Province.DataBean p = (Province.DataBean) data.getSerializableExtra("extra_select_province");
                City.DataBean city = (City.DataBean) data.getSerializableExtra("extra_select_city");
                // An OK result must carry both extras. The province name goes into the field, and
                // only the city name is shown in the view.
                province = p.getName();
                get_cus_two.setText(city.getName());
            }
        }
    }
}
