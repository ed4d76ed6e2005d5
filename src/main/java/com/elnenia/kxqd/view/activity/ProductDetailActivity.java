/*
 * Shows one product's details. A header holds the name, rate, city, amount range, age range and
 * condition type, and below it a vertical list shows the requirements. initView requests the
 * product by its "id" extra. onGetProductDetailSuccess formats the returned DataBean into the
 * header texts and builds a list of AA title and value pairs for ProductDetailAdapter. Most coded
 * fields are turned into readable text by ProductUtils.
 */
package com.elnenia.kxqd.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elnenia.base.recyclerview.RecyclerViewDecoration;
import com.elnenia.base.utils.DisplayUtil;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.AA;
import com.elnenia.kxqd.bean.ProductDetailBean;
import com.elnenia.kxqd.presenter.ProductPresenter;
import com.elnenia.kxqd.presenter.impl.ProductPresenterImpl;
import com.elnenia.kxqd.utils.ProductUtils;
import com.elnenia.kxqd.utils.StringUtils;
import com.elnenia.kxqd.view.adapter.ProductDetailAdapter;
import com.elnenia.kxqd.view.base.BaseActivity;
import com.elnenia.kxqd.view.widget.navigation.NavigationBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductDetailActivity extends BaseActivity {
    @BindView(R.id.product_detail_ry)
    RecyclerView product_detail_ry;
    @BindView(R.id.product_detail_name)
    TextView productDetailName;
    @BindView(R.id.product_detail_show_name)
    TextView productDetailShowName;
    @BindView(R.id.product_detail_rate)
    TextView productDetailRate;
    @BindView(R.id.product_detail_city)
    TextView productDetailCity;
    @BindView(R.id.product_detail_age)
    TextView productDetailAge;
    @BindView(R.id.product_detail_type)
    TextView productDetailType;
    @BindView(R.id.product_detail_money)
    TextView product_detail_money;

    private ProductPresenter mPresenter;
    private ProductDetailAdapter productDetailAdapter;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_product_detail);
    }

    @Override
    protected void initView() {
        mPresenter = new ProductPresenterImpl(this);
        product_detail_ry.setLayoutManager(new LinearLayoutManager(this));
        productDetailAdapter = new ProductDetailAdapter();
        product_detail_ry.setAdapter(productDetailAdapter);
        // A transparent decoration 37 dp thick acts as blank spacing between rows rather than a
        // drawn line.
        product_detail_ry.addItemDecoration(
                new RecyclerViewDecoration.Builder(this).mode(0)
                        .color(Color.TRANSPARENT)
                        .thickness((int) DisplayUtil.dp2px(37))
                        .create()
        );

        Map<String, Object> map = new HashMap<>();
        // The product id comes from the "id" extra and is 0 when absent; it is read a second time
        // only for the log line.
        map.put("id", getIntent().getIntExtra("id", 0));
        Log.i("getIntent", "initView: " + getIntent().getIntExtra("id", 0));
        mPresenter.selectProductInfo(map);

    }

    @Override
    protected void initTitle() {
        new NavigationBar.Builder(this).setTitle("产品详情").builder();
    }

    public void onGetProductDetailSuccess(ProductDetailBean.DataBean dataBean) {
        productDetailName.setText(dataBean.getQuart_name());
        productDetailShowName.setText(dataBean.getShow_name());
        // The rate is turned into a string, reformatted by StringUtils.getFloatValue, and given a
        // percent sign.
        productDetailRate.setText((StringUtils.getFloatValue(dataBean.getRate() + "")) + "%");
        productDetailCity.setText(dataBean.getCity());

        // Amounts are divided by 10000 to show them in 万, and a maximum that divides to 99 is
        // shown as open-ended. With integer amounts, a minimum of 50000 and a maximum of 990000
        // give "5万以上", while a maximum of 200000 gives "5-20万"; the division drops any remainder.
        if ((dataBean.getMax_amount() / 10000) == 99) {
            product_detail_money.setText((dataBean.getMin_amount()) / 10000 + "万以上");
        }else {
            product_detail_money.setText((dataBean.getMin_amount()) / 10000 + "-" + (dataBean.getMax_amount()) / 10000 + "万");
        }

        productDetailAge.setText(dataBean.getMin_age()+"~"+dataBean.getMax_age());
        // A condition of 0 means meeting any one requirement is enough; every other value shows
        // that all of them must be met.
        if (dataBean.getCondition() == 0){
            productDetailType.setText("满足其一");
        }else {
            productDetailType.setText("满足全部");
        }


        // Labels pair with dataType by index, so both arrays must keep the same length and order.
        // The loop is bounded by dataType, so a shorter label array would throw.
        String[] data = new String[]{"月收入：", "职业：", "收入形式：", "社保：", "公积金：", "房产信息：", "车产信息：", "芝麻分：", "微粒贷额度：", "信用卡额度：", "商业保险：","总价："};
        String[] dataType = new String[]{
                dataBean.getWage_month() + "",
                ProductUtils.profession(dataBean.getProfession()),
                ProductUtils.paymentForm(dataBean.getPayment_form()),
                ProductUtils.socialSecurity(dataBean.getSocial_security()),
                ProductUtils.accumulationFound(dataBean.getAccumulation_found()),
                ProductUtils.house(dataBean.getHouse()),
                ProductUtils.car(dataBean.getCar()),
                ProductUtils.zhima(dataBean.getZhima()),
                ProductUtils.weili(dataBean.getWeili()),
                ProductUtils.creditCardLimit(dataBean.getCredit_card_limit()),
                ProductUtils.commercialInsurance(dataBean.getCommercial_insurance()),
                dataBean.getPrice()+"元"

        };

        // Each AA takes one label as its title and the matching value as its context, giving
        // twelve rows.
        List<AA> aLists = new ArrayList<>();
        for (int i = 0; i < dataType.length; i++) {
            AA a = new AA();
            a.setContext(dataType[i]);
            a.setTitle(data[i]);
            aLists.add(a);
        }

        // setNewInstance replaces any earlier rows with this list.
        productDetailAdapter.setNewInstance(aLists);
    }
}
