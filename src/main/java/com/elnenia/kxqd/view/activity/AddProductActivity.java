/*
 * Runs the first step of adding a promoted product: the user enters name, display name, rate,
 * city, age range, monthly income, loan amount and a set of conditions, and the screen prices them
 * live. The presenter supplies the field list through getProductFieldList, which splits it into
 * amount, age, wage and general condition lists and feeds the adapter. Every selection ends in
 * getMoney, which rebuilds the base price (payMoney) from the shared price fields and moneyMap and
 * redraws the price views. When the intent carries an AddProductBean, copyAndUpdate refills the
 * form and prices from it once the field list has arrived. next() writes the form into
 * addProductBean and passes it on to AddProTwoActivity.
 */
package com.elnenia.kxqd.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elnenia.base.dialog.ApplicationDialog;
import com.elnenia.base.utils.ActivityController;
import com.elnenia.base.utils.DisplayUtil;
import com.elnenia.base.utils.StringUtil;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.AddProductBean;
import com.elnenia.kxqd.bean.City;
import com.elnenia.kxqd.bean.ProductBean;
import com.elnenia.kxqd.presenter.ProductPresenter;
import com.elnenia.kxqd.presenter.impl.ProductPresenterImpl;
import com.elnenia.kxqd.utils.AliLogUtil;
import com.elnenia.kxqd.utils.MoneyTextWatcher;
import com.elnenia.kxqd.utils.ProductUtils;
import com.elnenia.kxqd.utils.SPreferencesUtil;
import com.elnenia.kxqd.utils.StringUtils;
import com.elnenia.kxqd.view.adapter.AddProductAdapter;
import com.elnenia.kxqd.view.base.BaseActivity;
import com.elnenia.kxqd.view.widget.navigation.NavigationBar;
import com.elnenia.kxqd.view.widget.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddProductActivity  extends BaseActivity {

    @BindView(R.id.add_product_name)
    EditText add_product_name;
    @BindView(R.id.add_product_rate)
    EditText add_product_rate;
    @BindView(R.id.add_product_number)
    TextView add_product_number;
    @BindView(R.id.add_product_ry)
    RecyclerView add_product_ry;
    @BindView(R.id.add_pro_dj_money)
    TextView add_pro_dj_money;
    @BindView(R.id.add_pro_all_money)
    TextView add_pro_all_money;
    @BindView(R.id.add_product_age)
    TextView mAgeTv;
    //月收入
    @BindView(R.id.add_pro_wage_month)
    EditText add_pro_wage_month;
    /**
     * Adapter row last tapped in the condition list; the type-2 picker confirm reads it to know
     * which condition it is setting.
     */
    private int pos;
    @BindView(R.id.add_product_save_line)
    LinearLayout add_product_save_line;
    @BindView(R.id.add_product_save)
    TextView add_product_save;
    @BindView(R.id.add_product_save2)
    TextView add_product_save2;
    @BindView(R.id.add_product_type)
    TextView add_product_type;

    @BindView(R.id.add_product_adress)
    TextView add_product_adress;
    @BindView(R.id.add_product_money)
    TextView add_product_money;
    @BindView(R.id.add_product_show_name)
    EditText add_product_show_name;

    private static final int REQUEST_CODE_CHOOSE_CITY = 17;

    private AddProductAdapter addProductAdapter;
    /**
     * Options of the "amount" field; each id is read as "min-max" and split on the dash by the
     * type-4 picker and by copyAndUpdate.
     */
    private List<ProductBean.DataBean.ValueBean> AmountList;
    /**
     * Holds the "age" field entries; only index 0 is read, for its judge threshold and its min and
     * max prices.
     */
    private List<ProductBean.DataBean> ageProductList;
    /**
     * Options of the "wage_month" field; the income watcher reads indexes 0 to 2 as thresholds in
     * descending order, so at least three entries are needed.
     */
    private List<ProductBean.DataBean.ValueBean> monthProductList;
    /**
     * Every field other than amount, age and wage_month; this list is the adapter's data, so
     * adapter positions index it directly.
     */
    private List<ProductBean.DataBean> productList;

    //产品定价
    private float payMoney = 0.0f;

    //投放价格
    private float allMoney = 0.0f;

    //加价金额
    private float addMoney = 0.0f;

    /**
     * Value from getSaveProposal, added to payMoney for the suggested price shown in the save
     * line.
     */
    private int pjMoney;
    //是否复制
    private boolean isCopy = false;
    /**
     * Set once the user confirms the age, condition-row, condition-mode or amount picker; after
     * that getMoney stops deriving addMoney from the copied total price.
     */
    private  boolean isXiu = false;
    private ProductPresenter productPresenter;
    private ApplicationDialog mNameDialog;
    private ApplicationDialog mPickerDialog;
    private ApplicationDialog mJgsmDialog;
    /**
     * Price of the chosen age range; kept apart from moneyMap so it is always added, never taken
     * as a minimum.
     */
    private int ageMoney = 0;
    /**
     * Price of the income band matched by the monthly income watcher.
     */
    private int wageMoney = 0;
    /**
     * Price of the chosen loan amount option.
     */
    private int amountMoney = 0;
    private int minAge;
    private  int maxAge;
    private int minMoney;
    private int maxMoney;
    /**
     * 0 means any one condition is enough, 1 means all must hold; it is the position picked in the
     * type-3 picker and changes how getMoney combines the moneyMap prices.
     */
    private  int condition;//产品条件
    /**
     * Built up across the screen: picker confirms and the income watcher set the per-condition
     * values, next() sets the rest; replaced by the intent's bean when copying.
     */
    private AddProductBean addProductBean = new AddProductBean();
    /**
     * Price per condition key, one entry per key; a later choice for the same key replaces the
     * earlier price.
     */
    private   Map<String, Integer> moneyMap = new HashMap<>();

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_product);
    }

    @Override
    protected void initView() {
        // Registered here and removed in onDestroy so ActivityController can keep track of this
        // screen.
        ActivityController.addSome(this);
        add_product_ry.setLayoutManager(new LinearLayoutManager(this));
        addProductAdapter = new AddProductAdapter();
        add_product_ry.setAdapter(addProductAdapter);


        // Tapping a condition row collects the titles of that row's options in their list order
        // and opens the single-column picker; the confirm handler relies on this order to map the
        // picked index back to an option.
        addProductAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                pos = position;
                List<String > sgList = new ArrayList<>();
                for (int i = 0; i < productList.get(position).getValue().size(); i++) {
                    sgList.add(productList.get(position).getValue().get(i).getTitle());
                }
                buildPickerDialog(2, sgList);
            }
        });
        // Prefills the city with the verified city when one is stored; the next-step check
        // compares against the same value.
        if (!TextUtils.isEmpty(SPreferencesUtil.getInstance().getVerifyCity())){
            add_product_adress.setText(SPreferencesUtil.getInstance().getVerifyCity());
        }

        productPresenter = new ProductPresenterImpl(this);
        // Both requests report back through getProductFieldList and getSaveProposal; the field
        // list must arrive before any picker that reads AmountList, ageProductList or productList
        // is opened.
        productPresenter.getProductFieldList();
        productPresenter.getSaveProposal();

        Intent intent = getIntent();
        // A bean in the intent switches the screen into copy mode; its values are applied only
        // after the field list arrives, in copyAndUpdate.
        if (intent.getSerializableExtra("addProductBean") != null){
            isCopy = true;
            addProductBean = (AddProductBean) intent.getSerializableExtra("addProductBean");
        }

        // 输入框的监听
        add_product_rate.addTextChangedListener(new MoneyTextWatcher(add_product_rate));
    }

    @Override
    protected void initTitle() {
        new NavigationBar.Builder(this)
                .setTitle("新增投放产品")
                .builder();
    }


    @OnClick({R.id.add_product_delete, R.id.add_product_add, R.id.add_pro_jgsm,
            R.id.add_product_money_line, R.id.add_product_next, R.id.add_product_age_line,
            R.id.add_product_type_re, R.id.add_product_adress_re,R.id.add_product_number})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_pro_jgsm:
                buildJgsmDialog();
                break;
            case R.id.add_product_delete:
                AliLogUtil.setLog(this,"点击广告 投放价格","新增投放产品（第一步）","广告投放价格（-按钮）","");
                // Lowers the price increase one unit at a time and only while it is above zero;
                // the total shown is base price plus increase, e.g. 12 + 3 becomes 12 + 2 = ￥14.
                if (addMoney > 0) {
                    addMoney -= 1;
                    add_product_number.setText(StringUtils.getFloatValue("" + addMoney+""));
                    add_pro_all_money.setText("￥" + StringUtils.getFloatValue(payMoney + addMoney + ""));
                }
                break;
            case R.id.add_product_money_line:
                buildPickerDialog(4,null);
                break;
            case R.id.add_product_next:
                if (StringUtil.isEmpty(add_product_name.getText().toString())){
                    showError("请输入产品名称");
                    return;
                }
                if (StringUtil.isEmpty(add_product_show_name.getText().toString())){
                    showError("请输入产品显示名称");
                    return;
                }
                if (StringUtil.isEmpty(add_product_rate.getText().toString())){
                    showError("请输入产品费率");
                    return;
                }
                // The rate must lie in (0, 100]; 0 and 100.5 are rejected, 100 passes.
                if (Float.valueOf(add_product_rate.getText().toString()) <= 0 || Float.valueOf(add_product_rate.getText().toString()) >100){
                    showError("请输入正确的产品费率");
                    return;
                }

                if (StringUtil.isEmpty(add_product_adress.getText().toString())){
                    showError("请选择城市");
                    return;
                }
                // Unless the stored flag getAllCity() equals 1, only the verified city may be
                // used, compared as exact text.
                if ((SPreferencesUtil.getInstance().getAllCity() != 1) && !SPreferencesUtil.getInstance().getVerifyCity().equals(add_product_adress.getText().toString())){
                    showError("认证城市有误！");
                    return;
                }

                if (StringUtil.isEmpty(mAgeTv.getText().toString())){
                    showError("请选择年龄");
                    return;
                }
                if (StringUtil.isEmpty(add_pro_wage_month.getText().toString())){
                    showError("请输入月收入");
                    return;
                }
                AliLogUtil.setLog(this,"点击下一步","新增投放产品（第一步）","下一步（按钮）","");
                // A new product shows the confirmation about the name first; in copy mode the name
                // field is disabled, so the form goes straight to next().
                if (!isCopy){
                    buildNameDialog();
                }else {
                    next();
                }

                break;
            case R.id.add_product_age_line:
                buildPickerDialog(1,null);
                break;
            case R.id.add_product_adress_re:
                // type 0 is the extra ProvinceActivity receives; the picked city comes back in
                // onActivityResult under REQUEST_CODE_CHOOSE_CITY.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                startActivity(ProvinceActivity.class, bundle, REQUEST_CODE_CHOOSE_CITY);
                break;
            case R.id.add_product_type_re:
                buildPickerDialog(3,null);
                break;
            case R.id.add_product_add:
                AliLogUtil.setLog(this,"点击广告 投放价格","新增投放产品（第一步）","广告投放价格（+按钮）","");
                // Raises the increase by one with no upper bound here; the type-5 picker instead
                // limits the choice to 1 through 199.
                addMoney += 1;
                add_product_number.setText(StringUtils.getFloatValue("" + addMoney+""));
                add_pro_all_money.setText("￥" + StringUtils.getFloatValue(payMoney + addMoney + ""));
                break;
            case R.id.add_product_number:
                buildPickerDialog(5,null);
                break;
            default:
                break;
        }
    }

    /**
     * 赋值更新
     */
    private void copyAndUpdate() {
        // Fills the form from the copied bean and replays every price through getMoney so payMoney
        // is rebuilt from the current field prices; the name is locked. Needs AmountList,
        // ageProductList and productList to be filled, which is why getProductFieldList calls it
        // last.
        add_product_name.setEnabled(false);
        add_product_name.setText(addProductBean.getName());
        add_product_show_name.setText(addProductBean.getShowName());
        add_product_rate.setText(StringUtils.getFloatValue(addProductBean.getRate()+ ""));
        add_product_adress.setText(addProductBean.getCity());
        minAge = addProductBean.getMinAge();
        maxAge = addProductBean.getMaxAge();
        minMoney = addProductBean.getMinMoney();
        maxMoney = addProductBean.getMaxMoney();
        // Finds the amount option whose lower bound equals the copied minMoney; when minMoney
        // divided by 10000 gives 20 (200000 to 209999) the last option's title is shown instead of
        // the matching one.
        for (int i = 0; i < AmountList.size(); i++) {
            if (minMoney == Integer.parseInt(AmountList.get(i).getId().split("-")[0])){
                if (minMoney / 10000 == 20){
                    add_product_money.setText(AmountList.get(AmountList.size() - 1).getTitle());
                }else {
                    add_product_money.setText(AmountList.get(i).getTitle());
                }
            }
        }
        mAgeTv.setText(minAge + "~" + maxAge);
        mAgeTv.setText(minAge + "~" + maxAge);
        condition = addProductBean.getCondition();
        // The copied total price; while isXiu is false, getMoney sets the increase to this total
        // minus the rebuilt base price.
        allMoney = addProductBean.getPrice();
        Log.i("allMoney", "copyAndUpdate: " + allMoney);
        if (condition == 0){
            add_product_type.setText("满足以下条件其一");
        }else {
            add_product_type.setText("满足所有条件");
        }
        condition = addProductBean.getCondition();
        // Same rule as the age picker: a span wider than judge takes min_price, otherwise
        // max_price; with judge 10, ages 20~40 give a span of 20 and take min_price.
        if (maxAge - minAge > ageProductList.get(0).getJudge()){
            getMoney("age",ageProductList.get(0).getMin_price());
        }else {
            getMoney("age",ageProductList.get(0).getMax_price());
        }
        // The amount price is found by matching the title just written to add_product_money, so it
        // follows the title chosen above, including the last-option case.
        for (int i = 0; i < AmountList.size(); i++) {
            if (AmountList.get(i).getTitle().equals(add_product_money.getText().toString())){
                getMoney("amount",AmountList.get(i).getPrice());
            }
        }
        // Setting this text fires the income watcher, which prices wage_month; getMoney skips the
        // increase step for that key.
        add_pro_wage_month.setText(addProductBean.getWageMonth()+"");

        // For each condition row the copied id sets the label shown in the adapter and the option
        // with the same numeric id supplies that condition's price; every option id is parsed as
        // an integer.
        for (int i = 0; i < productList.size(); i++) {
            switch (productList.get(i).getKey()){
                case "profession":
                    productList.get(i).setSelectCon(ProductUtils.profession(addProductBean.getProfession()));
                    for (int j = 0; j < productList.get(i).getValue().size(); j++) {
                        Log.i("copyAndUpdate", "copyAndUpdate: " +productList.get(i).getValue().get(j).getId());
                        if (Integer.parseInt(productList.get(i).getValue().get(j).getId()) == addProductBean.getProfession()){
                            getMoney("profession",productList.get(i).getValue().get(j).getPrice());
                        }
                    }
                    Log.i("copyAndUpdate", "wage_month: " + addProductBean.getProfession()+"");
                    break;
                case "car":
                    productList.get(i).setSelectCon(ProductUtils.car(addProductBean.getCar()));
                    for (int j = 0; j < productList.get(i).getValue().size(); j++) {
                        if (Integer.parseInt(productList.get(i).getValue().get(j).getId()) == addProductBean.getCar()){
                            getMoney("car",productList.get(i).getValue().get(j).getPrice());
                        }
                    }
                    break;
                case "payment_form":
                    productList.get(i).setSelectCon(ProductUtils.paymentForm(addProductBean.getPaymentForm()));
                    for (int j = 0; j < productList.get(i).getValue().size(); j++) {
                        if (Integer.parseInt(productList.get(i).getValue().get(j).getId()) == addProductBean.getPaymentForm()){
                            getMoney("payment_form",productList.get(i).getValue().get(j).getPrice());
                        }
                    }
                    break;
                case "zhima":
                    productList.get(i).setSelectCon(ProductUtils.zhima(addProductBean.getZhima()));
                    for (int j = 0; j < productList.get(i).getValue().size(); j++) {
                        if (Integer.parseInt(productList.get(i).getValue().get(j).getId()) == addProductBean.getZhima()){
                            getMoney("zhima",productList.get(i).getValue().get(j).getPrice());
                        }
                    }
                    break;
                case "accumulation_found":
                    productList.get(i).setSelectCon(ProductUtils.accumulationFound(addProductBean.getAccumulationFound()));
                    for (int j = 0; j < productList.get(i).getValue().size(); j++) {
                        if (Integer.parseInt(productList.get(i).getValue().get(j).getId()) == addProductBean.getAccumulationFound()){
                            getMoney("accumulation_found",productList.get(i).getValue().get(j).getPrice());
                        }
                    }
                    break;
                case "commercial_insurance":
                    productList.get(i).setSelectCon(ProductUtils.commercialInsurance(addProductBean.getCommercialInsurance()));
                    for (int j = 0; j < productList.get(i).getValue().size(); j++) {
                        if (Integer.parseInt(productList.get(i).getValue().get(j).getId()) == addProductBean.getCommercialInsurance()){
                            getMoney("commercial_insurance",productList.get(i).getValue().get(j).getPrice());
                        }
                    }
                    break;
                case "weili":
                    productList.get(i).setSelectCon(ProductUtils.weili(addProductBean.getWeili()));
                    for (int j = 0; j < productList.get(i).getValue().size(); j++) {
                        if (Integer.parseInt(productList.get(i).getValue().get(j).getId()) == addProductBean.getWeili()){
                            getMoney("weili",productList.get(i).getValue().get(j).getPrice());
                        }
                    }
                    break;
                case "credit_card_limit":
                    productList.get(i).setSelectCon(ProductUtils.creditCardLimit(addProductBean.getCreditCardLimit()));
                    for (int j = 0; j < productList.get(i).getValue().size(); j++) {
                        if (Integer.parseInt(productList.get(i).getValue().get(j).getId()) == addProductBean.getCreditCardLimit()){
                            getMoney("credit_card_limit",productList.get(i).getValue().get(j).getPrice());
                        }
                    }
                    break;
                case "house":
                    productList.get(i).setSelectCon(ProductUtils.house(addProductBean.getHouse()));
                    for (int j = 0; j < productList.get(i).getValue().size(); j++) {
                        if (Integer.parseInt(productList.get(i).getValue().get(j).getId()) == addProductBean.getHouse()){
                            getMoney("house",productList.get(i).getValue().get(j).getPrice());
                        }
                    }
                    break;
                case "social_security":
                    productList.get(i).setSelectCon(ProductUtils.socialSecurity(addProductBean.getSocialSecurity()));
                    for (int j = 0; j < productList.get(i).getValue().size(); j++) {
                        if (Integer.parseInt(productList.get(i).getValue().get(j).getId()) == addProductBean.getSocialSecurity()){
                            getMoney("social_security",productList.get(i).getValue().get(j).getPrice());
                        }
                    }
                    break;

            }
        }
        // One refresh after all rows are updated, so the adapter shows every restored selection
        // label.
        addProductAdapter.notifyDataSetChanged();

    }

    /**
     * 下一步
     */
    private  void next(){
        // Only the fields shown on this screen are written here; the per-condition ids and the
        // monthly income were written earlier by the pickers and the income watcher.
        addProductBean.setName(add_product_name.getText().toString());
        addProductBean.setShowName(add_product_show_name.getText().toString());
        addProductBean.setRate(Float.valueOf(add_product_rate.getText().toString()));
        addProductBean.setCity(add_product_adress.getText().toString());
        addProductBean.setCondition(condition);
        addProductBean.setMinAge(minAge);
        addProductBean.setMaxAge(maxAge);
        addProductBean.setMinMoney(minMoney);
        addProductBean.setMaxMoney(maxMoney);
        // Stores the base price and the increase separately; the shown total is their sum.
        addProductBean.setPrice(payMoney);
        addProductBean.setIncreasePrice(addMoney);

        Bundle bundle = new Bundle();
        bundle.putSerializable("addProduct",addProductBean);
        startActivity(AddProTwoActivity.class,bundle);
    }

    /**
     * Rebuilds all four lists on each call: amount and wage_month keep only their options, age
     * keeps the whole entry, and every other key becomes a condition row.
     */
    public void getProductFieldList(List<ProductBean.DataBean> list) {
        productList = new ArrayList<>();
        ageProductList = new ArrayList<>();
        monthProductList = new ArrayList<>();
        AmountList =  new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getKey().equals("amount")){
                for (int j = 0; j < list.get(i).getValue().size(); j++){
                    AmountList.add(list.get(i).getValue().get(j));
                }
            }else if (list.get(i).getKey().equals("age")){
                ageProductList.add(list.get(i));
            }else if(list.get(i).getKey().equals("wage_month")){
                for (int j = 0; j < list.get(i).getValue().size(); j++) {
                    monthProductList.add(list.get(i).getValue().get(j));
                }
            }else {
                productList.add(list.get(i));
            }
        }
        addProductAdapter.setNewInstance(productList);
        // The watcher is attached here, after monthProductList exists, so edits to the income can
        // be priced.
        add_pro_wage_month.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is ignored; otherwise the income is parsed as an integer and matched
                // to the first band it reaches: with ge values 10000 and 5000, an input of 8000
                // takes entry 1's price and 3000 takes entry 2's.
                if (!TextUtils.isEmpty(add_pro_wage_month.getText().toString())){
                    if (Integer.valueOf(add_pro_wage_month.getText().toString()) >= monthProductList.get(0).getGe()){
                        getMoney("wage_month",monthProductList.get(0).getPrice());
                    }else if (Integer.valueOf(add_pro_wage_month.getText().toString()) >= monthProductList.get(1).getGe()){
                        getMoney("wage_month",monthProductList.get(1).getPrice());
                    } else {
                        getMoney("wage_month",monthProductList.get(2).getPrice());
                    }
                    addProductBean.setWageMonth(Integer.valueOf(add_pro_wage_month.getText().toString()));
                }
            }
        });
        // Copy mode is applied only if isCopy is already true when the field list arrives.
        if (isCopy){
            copyAndUpdate();
        }
    }

    /**
     * Opens a bottom sheet with two wheel pickers; type selects the content: 1 age range (both
     * wheels), 2 a condition row's options, 3 condition mode, 4 loan amount, 5 price increase. For
     * every type except 1 the min wheel is hidden and only maxPicker's position is read.
     */
    private void buildPickerDialog(int type, List<String> list) {
        View dialogView = LayoutInflater.from(AddProductActivity.this)
                .inflate(R.layout.kx_dialog_view_delivery_order_picker, null);
        WheelPicker minPicker = dialogView.findViewById(R.id.min_picker);
        WheelPicker maxPicker = dialogView.findViewById(R.id.max_picker);

        final List<String> dataList = new ArrayList<>();
        final List<String> moneyList = new ArrayList<>();
        if (type == 1) {
            // Ages 18 to 60 inclusive, each shown with the age suffix.
            for (int i = 18; i < 61; i++) {
                dataList.add(i + "岁");
            }
        } else if(type == 2){
            dataList.addAll(list);
            minPicker.setVisibility(View.GONE);
        }else if (type == 3){
            dataList.add("满足以下条件其一");
            dataList.add("满足所有条件");
            minPicker.setVisibility(View.GONE);
        }else if (type == 4){
            // moneyList keeps each option's "min-max" id at the same index as its title, so one
            // picker position reads both.
            for (int i = 0; i < AmountList.size(); i++) {
                dataList.add(AmountList.get(i).getTitle());
                moneyList.add(AmountList.get(i).getId());
            }
            minPicker.setVisibility(View.GONE);
        }else if (type == 5){
            // Increase choices 1 through 199; position i shows the value i + 1.
            for (int i = 1; i < 200; i++) {
                dataList.add(String.valueOf(i));
            }
            minPicker.setVisibility(View.GONE);

        }
        minPicker.setData(dataList);
        maxPicker.setData(dataList);

        int minPosition = 0;
        int maxPosition = 0;

        // Only the age picker restores the previous choice; when minAge or maxAge is not in 18 to
        // 60 (for example still 0) no item matches and that wheel stays at position 0, which is
        // 18.
        if (type == 1) {
            for (int i = 0; i < dataList.size(); i++) {
                if (TextUtils.equals(String.valueOf(minAge), dataList.get(i).replace("岁", ""))) {
                    minPosition = i;
                }
            }

            for (int i = 0; i < dataList.size(); i++) {
                if (TextUtils.equals(String.valueOf(maxAge), dataList.get(i).replace("岁", ""))) {
                    maxPosition = i;
                }
            }
        }

        minPicker.setSelectedItemPosition(minPosition, false);
        maxPicker.setSelectedItemPosition(maxPosition, false);

        dialogView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    isXiu = true;

                    // Strips the age suffix back off to get the numbers; a minimum above the
                    // maximum keeps the dialog open and changes nothing.
                    int minNumber = Integer.parseInt(dataList.get(minPicker.getCurrentItemPosition()).replace("岁", ""));
                    int maxNumber = Integer.parseInt(dataList.get(maxPicker.getCurrentItemPosition()).replace("岁", ""));
                    if (minNumber > maxNumber) {
                        showError("年龄范围有误");
                        return;
                    }
                    minAge = minNumber;
                    maxAge = maxNumber;

                    // A span above the age entry's judge threshold is priced at min_price,
                    // otherwise at max_price.
                    if (maxAge - minAge > ageProductList.get(0).getJudge()){
                        getMoney("age",ageProductList.get(0).getMin_price());
                    }else {
                        getMoney("age",ageProductList.get(0).getMax_price());
                    }

                    mAgeTv.setText(minAge + "岁~" + maxAge + "岁");
                }else if (type == 2){
                    isXiu = true;
                    // The picker index selects both the shown label and the option in
                    // productList's value list, which matches because the labels were built from
                    // that list in order.
                    productList.get(pos).setSelectCon(dataList.get(maxPicker.getCurrentItemPosition()));
                    switch (productList.get(pos).getKey()){
                        case "profession":
                            getMoney("profession",productList.get(pos).getValue().get(maxPicker.getCurrentItemPosition()).getPrice());
                            addProductBean.setProfession(Integer.parseInt(productList.get(pos).getValue().get(maxPicker.getCurrentItemPosition()).getId()));
                            break;
                        case "car":
                            getMoney("car",productList.get(pos).getValue().get(maxPicker.getCurrentItemPosition()).getPrice());
                            addProductBean.setCar(Integer.parseInt(productList.get(pos).getValue().get(maxPicker.getCurrentItemPosition()).getId()));
                            break;
                        case "payment_form":
                            getMoney("payment_form",productList.get(pos).getValue().get(maxPicker.getCurrentItemPosition()).getPrice());
                            addProductBean.setPaymentForm(Integer.parseInt(productList.get(pos).getValue().get(maxPicker.getCurrentItemPosition()).getId()));
                            break;
                        case "zhima":
                            getMoney("zhima",productList.get(pos).getValue().get(maxPicker.getCurrentItemPosition()).getPrice());
                            addProductBean.setZhima(Integer.parseInt(productList.get(pos).getValue().get(maxPicker.getCurrentItemPosition()).getId()));
                            break;
                        case "accumulation_found":
                            getMoney("accumulation_found",productList.get(pos).getValue().get(maxPicker.getCurrentItemPosition()).getPrice());
                            addProductBean.setAccumulationFound(Integer.parseInt(productList.get(pos).getValue().get(maxPicker.getCurrentItemPosition()).getId()));
                            break;
                        case "commercial_insurance":
                            getMoney("commercial_insurance",productList.get(pos).getValue().get(maxPicker.getCurrentItemPosition()).getPrice());
                            addProductBean.setCommercialInsurance(Integer.parseInt(productList.get(pos).getValue().get(maxPicker.getCurrentItemPosition()).getId()));
                            break;
                        case "weili":
                            getMoney("weili",productList.get(pos).getValue().get(maxPicker.getCurrentItemPosition()).getPrice());
                            addProductBean.setWeili(Integer.parseInt(productList.get(pos).getValue().get(maxPicker.getCurrentItemPosition()).getId()));
                            break;
                        case "credit_card_limit":
                            getMoney("credit_card_limit",productList.get(pos).getValue().get(maxPicker.getCurrentItemPosition()).getPrice());
                            addProductBean.setCreditCardLimit(Integer.parseInt(productList.get(pos).getValue().get(maxPicker.getCurrentItemPosition()).getId()));
                            break;
                        case "house":
                            getMoney("house",productList.get(pos).getValue().get(maxPicker.getCurrentItemPosition()).getPrice());
                            addProductBean.setHouse(Integer.parseInt(productList.get(pos).getValue().get(maxPicker.getCurrentItemPosition()).getId()));
                            break;
                        case "social_security":
                            getMoney("social_security",productList.get(pos).getValue().get(maxPicker.getCurrentItemPosition()).getPrice());
                            addProductBean.setSocialSecurity(Integer.parseInt(productList.get(pos).getValue().get(maxPicker.getCurrentItemPosition()).getId()));
                            break;
                    }
                    addProductAdapter.notifyDataSetChanged();
                }else if (type == 3){
                    // The picked position is the condition value itself, 0 for any one and 1 for
                    // all; getMoney with key "condition" stores nothing and only recomputes with
                    // the new mode.
                    condition = maxPicker.getCurrentItemPosition();
                    add_product_type.setText(dataList.get(maxPicker.getCurrentItemPosition()));
                    getMoney("condition",0);
                    isXiu = true;
                }else if (type == 4){
                    isXiu = true;
                    // The option id is split on "-" into the lower and upper loan bounds, e.g.
                    // "1000-5000" gives 1000 and 5000.
                    String[] split = moneyList.get(maxPicker.getCurrentItemPosition()).split("-");
                    minMoney = Integer.parseInt(split[0]);
                    maxMoney = Integer.parseInt(split[1]);
                    getMoney("amount",AmountList.get(maxPicker.getCurrentItemPosition()).getPrice());
                    add_product_money.setText(dataList.get(maxPicker.getCurrentItemPosition()));
                }else if (type == 5){
                    // Position plus one equals the value shown; this sets the increase directly
                    // and leaves isXiu as it is.
                    addMoney = maxPicker.getCurrentItemPosition() + 1;
                    add_product_number.setText(StringUtils.getFloatValue(dataList.get(maxPicker.getCurrentItemPosition())));
                    add_pro_all_money.setText("￥" + StringUtils.getFloatValue(payMoney + addMoney + ""));

                }


                // Every confirm branch except an invalid age range closes the dialog.
                mPickerDialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPickerDialog.dismiss();
            }
        });

        mPickerDialog = new ApplicationDialog.Builder(this, R.style.dialog_from_bottom_anim)
                .setContentView(dialogView)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .fromBottom(true)
                .show();

    }
    /**
     * 获取金额
     */
    private void getMoney(String key, int money) {
        // Rebuilds payMoney from scratch on every call. Age, wage_month and amount go to their own
        // fields and every other key except condition goes into moneyMap. With condition 1 the
        // moneyMap prices are summed; with condition 0 only the smallest positive one counts, if
        // any. Then the age, wage and amount prices are added. Example: car 3, house 5, zhima 0,
        // age 2, wage 1, amount 4 gives 3 + 7 = 10 for condition 0 and 8 + 7 = 15 for condition 1.
        payMoney = 0f;
        List<Integer> mMoneyList = new ArrayList<>();
        if (key.equals("age")){
            ageMoney = money;
        }
        if (key.equals("wage_month")){
            wageMoney = money;
        }
        if (key.equals("amount")){
            amountMoney = money;
        }
        if (!(key.equals("condition") || key.equals("age") || key.equals("wage_month") || key.equals("amount"))){
            moneyMap.put(key,money);
        }
        for (Map.Entry<String, Integer> entry : moneyMap.entrySet()) {

            payMoney += entry.getValue();
            if (entry.getValue() > 0){
                mMoneyList.add(entry.getValue());
            }
        }
        // When no moneyMap price is positive the sum is kept, so a map of only zero prices counts
        // as 0.
        if (mMoneyList.size() > 0 && condition == 0){
            payMoney = Collections.min(mMoneyList);
        }
        payMoney=payMoney + ageMoney + wageMoney + amountMoney;
        Log.i("payMoney", "getMoney22222: " + mMoneyList + "###" + amountMoney + "###" +payMoney);

        // In copy mode before any user edit, the increase is whatever lifts the base price up to
        // the copied total, never below zero: total 20 with base 15 gives 5, total 12 with base 15
        // gives 0.
        if (!key.equals("wage_month") && isCopy && !isXiu){
            Log.i("addMoney", "getMoney: " +"yuiyuii");
            if (allMoney - payMoney  < 0 ){
                addMoney = 0;
            }else {
                addMoney = allMoney - payMoney;
            }
            add_product_number.setText(StringUtils.getFloatValue(addMoney + ""));

        }
        Log.i("addMoney", "getMoney: " +isCopy +"###" + isXiu + "####"  + addMoney + "###" + allMoney);
        add_pro_all_money.setText("￥" + StringUtils.getFloatValue(payMoney +  addMoney + ""));
        add_pro_dj_money.setText("￥" + StringUtils.getFloatValue(payMoney + ""));
        // The suggested price is base plus pjMoney, and the range runs from there to 10 higher:
        // base 12.0 with pjMoney 3 shows 15.0 and 15.0-25.0; a base of zero or less hides the
        // line.
        if (payMoney > 0){
            add_product_save_line.setVisibility(View.VISIBLE);
            add_product_save.setText(payMoney + pjMoney + "");
            add_product_save2.setText(pjMoney+payMoney  + "-" +(payMoney+pjMoney + 10) + "");

        }else {
            add_product_save_line.setVisibility(View.GONE);

        }
        Log.i("moneyMap", "getMoney: " + condition + "###" + moneyMap + "###" + payMoney + "###" + ageMoney + "###" + wageMoney);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE_CITY:
                // Only a successful result with data updates the city; the extra is read as a
                // City.DataBean and its name is shown.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    City.DataBean bean = (City.DataBean) data.getSerializableExtra("extra_select_city");
                    add_product_adress.setText(bean.getName());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the pricing explanation text; its only button closes it, and it can be dismissed from
     * outside.
     */
    private void buildJgsmDialog() {
        View dialogView = LayoutInflater.from(AddProductActivity.this).inflate(R.layout.dialog_view_jgsm, null);

        TextView tipText = dialogView.findViewById(R.id.tip_text);
        TextView ignoreView = dialogView.findViewById(R.id.ignore);

        tipText.setText(R.string.add_pro_jgsm);
        ignoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mJgsmDialog != null && mJgsmDialog.isShowing()) {
                    mJgsmDialog.dismiss();
                }
            }
        });

        mJgsmDialog = new ApplicationDialog.Builder(AddProductActivity.this, R.style.UnbundledAccountTipDialog)
                .setContentView(dialogView)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .show();
    }

    /**
     * Warns that the entered name cannot be changed after creation; it cannot be dismissed from
     * outside, so the user either cancels or confirms, and only confirm continues to next().
     */
    private void buildNameDialog() {
        View cancelTransactionView = LayoutInflater.from(this).inflate(R.layout.kx_dialog_view_no_title_tip, null);

        TextView tipText = cancelTransactionView.findViewById(R.id.tip_text);
        TextView ignoreView = cancelTransactionView.findViewById(R.id.ignore);
        TextView confirmView = cancelTransactionView.findViewById(R.id.confirm);

        tipText.setText("您的产品名称 “" + add_product_name.getText().toString() +"” 创建成功之后将不可修改");
        tipText.setTextSize(14);
        confirmView.setTextColor(getResources().getColor(R.color.colorPrimary));
        ignoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNameDialog != null && mNameDialog.isShowing()) {
                    mNameDialog.dismiss();
                }
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNameDialog != null && mNameDialog.isShowing()) {
                    mNameDialog.dismiss();
                }
                next();
            }
        });

        mNameDialog = new ApplicationDialog.Builder(this, R.style.UnbundledAccountTipDialog)
                .setContentView(cancelTransactionView)
                .setWidthAndHeight((int) DisplayUtil.dp2px(270), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
    }

    /**
     * Stores the suggestion offset reported by the presenter; it takes effect the next time
     * getMoney redraws the save line.
     */
    public void getSaveProposal(int saveData) {
        pjMoney = saveData;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addSome call in initView.
        ActivityController.removeSome(this);
    }

}
