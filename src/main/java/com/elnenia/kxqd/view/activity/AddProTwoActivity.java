/*
 * Second step of adding a product: the user picks a page template and submits the product.
 * initView reads the AddProductBean from the "addProduct" extra and creates picList. initTitle
 * then asks the presenter for template images, which arrive through getProductModelFile and fill
 * the ViewPager. The arrows and swipes keep pos, the label and the bean's background_url in step.
 * Commit sends the bean's fields through selectProductSave, and onSuccessSave opens
 * AddProSucActivity. picList and addProductBean must exist before getProductModelFile runs, since
 * it writes to both.
 */
package com.elnenia.kxqd.view.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnenia.base.utils.ActivityController;
import com.elnenia.kxqd.R;
import com.elnenia.kxqd.bean.AddProductBean;
import com.elnenia.kxqd.bean.ProductModelBean;
import com.elnenia.kxqd.presenter.ProductPresenter;
import com.elnenia.kxqd.presenter.impl.ProductPresenterImpl;
import com.elnenia.kxqd.utils.AliLogUtil;
import com.elnenia.kxqd.view.adapter.ProPageAdapter;
import com.elnenia.kxqd.view.base.BaseActivity;
import com.elnenia.kxqd.view.widget.ZoomOutPageTransformer;
import com.elnenia.kxqd.view.widget.navigation.NavigationBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新增投放产品
 */
public class AddProTwoActivity extends BaseActivity {

    @BindView(R.id.add_pro_two_pic)
    ViewPager mViewPager;
    @BindView(R.id.add_pro_two_type)
    TextView add_pro_two_type;
    private ProductPresenter productPresenter;
    /**
     * pos is the index of the shown template; maxPos is the template count, 0 until templates
     * arrive, so the arrows do nothing before then.
     */
    private int pos = 0, maxPos;
    private List<String> picList;
    private AddProductBean addProductBean;
    /**
     * 设置layout布局
     *
     * @param savedInstanceState
     */
    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_pro_two);
    }

    @Override
    protected void initView() {
        // Registered so that finishSomeAll, called from the success screen, closes this step as
        // well.
        ActivityController.addSome(this);
        picList = new ArrayList<>();
        // The whole form is edited in place here; save reads it back field by field.
        addProductBean = (AddProductBean) getIntent().getSerializableExtra("addProduct");
    }

    @Override
    protected void initTitle() {
        new NavigationBar.Builder(this).setTitle("新增投放产品").builder();
        // The presenter is created before the request it sends, and its result feeds
        // getProductModelFile.
        productPresenter = new ProductPresenterImpl(this);
        productPresenter.getProductModelFile();
    }

    @OnClick({R.id.add_pro_two_commit, R.id.add_pro_two_left, R.id.add_pro_two_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_pro_two_commit:
                AliLogUtil.setLog(this, "点击保存审核 ", "新增投放产品（第二步）", "提交保存审核（按钮）", "");
                save();
                break;
            case R.id.add_pro_two_left:
                if (pos > 0) {
                    // pos is decremented before use, so it holds the new index when the background
                    // and label are read; onPageSelected then sets it to the same value.
                    mViewPager.setCurrentItem(--pos);
                    addProductBean.setBackground_url(picList.get(pos));
                    // Shown as 1-based: pos 0 shows "页面模板1".
                    add_pro_two_type.setText("页面模板" + (pos + 1));
                }
                break;
            case R.id.add_pro_two_right:
                // With 3 templates, pos goes 0, 1, 2; at 2 the test 2 < 2 fails, so the right
                // arrow stops. With none loaded, 0 < -1 fails.
                if (pos < maxPos - 1) {
                    mViewPager.setCurrentItem(++pos);
                    addProductBean.setBackground_url(picList.get(pos));
                    add_pro_two_type.setText("页面模板" + (pos + 1));
                }
                break;
        }
    }

    //保存
    private void save() {
        Map<String, Object> map = new HashMap<>();
        // Bean getters map onto request keys whose names differ in places: getName to product_name
        // and getMinMoney to min_amount.
        map.put("id", addProductBean.getId());
        // Holds the last template chosen, or the first one once templates have loaded.
        map.put("background_url", addProductBean.getBackground_url());
        map.put("product_name", addProductBean.getName());
        map.put("show_name", addProductBean.getShowName());
        map.put("rate", addProductBean.getRate());
        map.put("city", addProductBean.getCity());
        map.put("condition", addProductBean.getCondition());
        map.put("min_age", addProductBean.getMinAge());
        map.put("max_age", addProductBean.getMaxAge());
        map.put("min_amount", addProductBean.getMinMoney());
        map.put("max_amount", addProductBean.getMaxMoney());
        map.put("wage_month", addProductBean.getWageMonth());
        map.put("payment_form", addProductBean.getPaymentForm());
        map.put("profession", addProductBean.getProfession());
        map.put("weili", addProductBean.getWeili());
        map.put("zhima", addProductBean.getZhima());
        map.put("house", addProductBean.getHouse());
        map.put("car", addProductBean.getCar());
        map.put("commercial_insurance", addProductBean.getCommercialInsurance());
        map.put("accumulation_found", addProductBean.getAccumulationFound());
        map.put("social_security", addProductBean.getSocialSecurity());
        map.put("credit_card_limit", addProductBean.getCreditCardLimit());
        map.put("price", addProductBean.getPrice());
        map.put("increase_price", addProductBean.getIncreasePrice());

        // Logs every field of the request, including contact and credit details.
        Log.i("selectProductSave", "save: " + map);

        productPresenter.selectProductSave(map);
    }

    public void onSuccessSave() {
        // Leaves this activity open; it is closed later through the ActivityController group.
        startActivity(AddProSucActivity.class);
    }

    //获取模板样式
    public void getProductModelFile(ProductModelBean data) {
        // maxPos follows the received list size; an empty list makes picList.get(0) below throw.
        maxPos = data.getData().size();
        for (int i = 0; i < maxPos; i++) {
            picList.add(data.getData().get(i));
        }
        // The first template is the default, so saving without moving still sends one.
        addProductBean.setBackground_url(picList.get(0));
        mViewPager.setAdapter(new ProPageAdapter(this, picList));
        mViewPager.setPageMargin(20);
        // The limit equals the page count, so every template page stays built and swiping never
        // recreates one.
        mViewPager.setOffscreenPageLimit(picList.size());
        // true draws pages in reverse order so that the zoom transformer's overlaps render
        // correctly.
        mViewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe also updates the background, the label and pos, so the arrows go on from it.
                pos = position;
                addProductBean.setBackground_url(picList.get(position));
                add_pro_two_type.setText("页面模板" + (position + 1));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaves the group so that finishSomeAll no longer refers to a destroyed activity.
        ActivityController.removeSome(this);
    }
}
