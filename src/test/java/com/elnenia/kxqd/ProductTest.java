/*
 * Robolectric tests of the promotion tab (bottom bar child at index 1) and the screens it opens:
 * product list, delivery and volume-boost switches, smart promotion, product detail, the two-step
 * add and edit form, delivery statistics and leads. Each test signs in through Host, then page()
 * moves PopularizeFragment's ViewPager to the wanted page. layout() then measures the window at
 * 480×8000, so every row of a short list gets a view holder. Results are checked both on screen
 * and on the server: api() posts JSON through OkHttp with the saved token, info() reads a product
 * back, and item() turns a list bean into JSON to compare. Host.prepare runs before and
 * Host.finish after every test.
 */
package com.elnenia.kxqd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.elnenia.kxqd.utils.SPreferencesUtil;
import com.elnenia.kxqd.view.activity.AddProSucActivity;
import com.elnenia.kxqd.view.activity.AddProTwoActivity;
import com.elnenia.kxqd.view.activity.AddProductActivity;
import com.elnenia.kxqd.view.activity.MainActivity;
import com.elnenia.kxqd.view.activity.OrderDetailActivity;
import com.elnenia.kxqd.view.activity.ProductDetailActivity;
import com.elnenia.kxqd.view.activity.ZhiTuiActivity;
import com.elnenia.kxqd.view.fragment.PopularizeFragment;
import com.elnenia.kxqd.view.widget.wheelpicker.WheelPicker;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The promotion tab's product jobs: list, switches, smart promotion, detail, add/edit, statistics, leads. */
@RunWith(RobolectricTestRunner.class)
public class ProductTest {

    /**
     * Ends every test through Host.finish.
     */
    @After
    public void tearDown() {
        Host.finish();
    }

    /**
     * Every test starts from what Host.prepare sets up.
     */
    @Before
    public void setUp() {
        Host.prepare();
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void productListPagesAndRefreshesWithoutDuplicates() {
        // Nine extra products are saved through the API before the list opens, so with the three
        // already present the list holds 12 data rows over two pages.
        Activity main = Host.signIn();
        for (int n = 1; n <= 9; n++) {
            api("goods/product/save/v2", "{\"product_name\":\"批量产品" + n + "\",\"show_name\":\"批量" + n
                    + "\",\"rate\":1,\"city\":\"杭州市\",\"min_age\":20,\"max_age\":50,\"min_amount\":10000,"
                    + "\"max_amount\":50000,\"price\":10}");
        }
        RecyclerView list = page(main, 1, R.id.tf_pro_ry);
        Host.waitFor("both pages of products", () -> rows(list) == 12);
        layout(main);
        assertTrue(Host.texts(list).contains("批量产品9"));
        assertTrue(Host.texts(list).contains("杭州信用贷"));

        // The refresh must give 12 rows again, not 24; the 300 ms settle lets any late page answer
        // arrive before the final count, so an appended duplicate page would show.
        refresh(main, list);
        Host.waitFor("the list again", () -> rows(list) == 12);
        Host.settle(300);
        assertEquals(12, rows(list));
    }

    @Test
    public void deliveryAndVolumeBoostSwitchesChangeTheRow() {
        Activity main = Host.signIn();
        RecyclerView list = page(main, 1, R.id.tf_pro_ry);
        Host.waitFor("the products", () -> rows(list) == 3);
        layout(main);
        // rows are newest first: 温州车贷, 宁波房抵贷, 杭州信用贷 (delivering)
        assertTrue(Host.texts(row(list, 2)).contains("投放中"));

        // item_tf_product_ql_line asks for a confirmation first; after 已开启一键起量, lifting is 1 both
        // on the server (product 1) and in the row's bean.
        row(list, 2).findViewById(R.id.item_tf_product_ql_line).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(Host.texts(confirm.getWindow().getDecorView()).contains("确认开启"));
        confirm.findViewById(R.id.add_pro_suc_confirm).performClick();
        Host.waitFor("the boost answer", () -> "已开启一键起量".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, info(1).get("lifting").getAsInt());
        assertEquals(1, item(list, 2).get("lifting").getAsInt());

        layout(main);
        // Switching delivery off also clears the boost: the row loses 投放中, its bean's lifting
        // becomes 0 and the server's status becomes 0.
        row(list, 2).findViewById(R.id.auto_switch).performClick();
        Host.waitFor("the switch answer", () -> "已关闭投放".equals(ShadowToast.getTextOfLatestToast()));
        layout(main);
        assertFalse(Host.texts(row(list, 2)).contains("投放中"));
        assertEquals(0, item(list, 2).get("lifting").getAsInt());
        assertEquals(0, info(1).get("status").getAsInt());

        // a product not yet reviewed can't be switched on: the server's word, the row unchanged
        row(list, 0).findViewById(R.id.auto_switch).performClick();
        Host.waitFor("the refusal", () -> "产品审核通过后才能投放".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, item(list, 0).get("status").getAsInt());
    }

    @Test
    public void smartPromotionIsConfiguredOpenedAndSwitchedOffFromTheRow() {
        Activity main = Host.signIn();
        RecyclerView list = page(main, 1, R.id.tf_pro_ry);
        Host.waitFor("the products", () -> rows(list) == 3);
        layout(main);
        row(list, 2).findViewById(R.id.item_tf_zt_pz).performClick();
        ZhiTuiActivity zhi = Host.follow(main, ZhiTuiActivity.class);
        RecyclerView groups = zhi.findViewById(R.id.zhi_tui_ry);
        Host.waitFor("the groups", () -> groups.getAdapter().getItemCount() == 2);
        layout(zhi);
        TextView counter = zhi.findViewById(R.id.zhi_tui_num);
        assertEquals("0", counter.getText().toString());
        assertTrue(Host.texts(groups).contains("含公积金客户的优质用户群"));
        Host.click(zhi, R.id.zhi_tui_many);
        layout(zhi);
        assertTrue(Host.texts(groups).contains("含房产客户的优质用户群"));

        groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_zhi_tui_btn).performClick();
        Host.waitFor("the counter", () -> "1".equals(counter.getText().toString()));

        Host.click(zhi, R.id.zhi_tui_open);
        Host.waitFor("the screen to close", zhi::isFinishing);
        Host.waitFor("the refreshed list", () -> rows(list) == 3 && item(list, 2).get("is_intelligent_promotion").getAsInt() == 1);

        layout(main);
        row(list, 2).findViewById(R.id.item_tf_zmtg_line).performClick();
        Host.waitFor("the switch-off answer", () -> "已关闭智能推广".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, item(list, 2).get("is_intelligent_promotion").getAsInt());
        assertEquals(0, info(1).get("is_intelligent_promotion").getAsInt());
    }

    @Test
    public void productDetailShowsTheProduct() {
        Activity main = Host.signIn();
        RecyclerView list = page(main, 1, R.id.tf_pro_ry);
        Host.waitFor("the products", () -> rows(list) == 3);
        layout(main);
        row(list, 1).findViewById(R.id.item_tf_product_detail).performClick();
        ProductDetailActivity detail = Host.follow(main, ProductDetailActivity.class);
        RecyclerView fields = detail.findViewById(R.id.product_detail_ry);
        Host.waitFor("the detail", () -> fields.getAdapter().getItemCount() == 12);
        layout(detail);
        String text = Host.texts(detail.getWindow().getDecorView());
        for (String s : new String[]{"宁波房抵贷", "房产抵押贷", "0.5%", "宁波市", "25~60", "20万以上", "满足全部", "月收入：", "10000", "总价：", "40.0元"}) {
            assertTrue(s + " in " + text, text.contains(s));
        }
    }

    @Test
    public void newProductIsAddedInTwoStepsAndShowsInTheList() {
        Activity main = verifiedAgent();
        RecyclerView list = page(main, 1, R.id.tf_pro_ry);
        Host.waitFor("the products", () -> rows(list) == 3);
        Host.click(main, R.id.tf_pro_add);
        AddProductActivity add = Host.follow(main, AddProductActivity.class);
        RecyclerView conditions = add.findViewById(R.id.add_product_ry);
        Host.waitFor("the fields", () -> conditions.getAdapter().getItemCount() == 10);
        layout(add);
        assertEquals("杭州市", text(add, R.id.add_product_adress));
        ((EditText) add.findViewById(R.id.add_product_name)).setText("滨江信用贷");
        ((EditText) add.findViewById(R.id.add_product_show_name)).setText("滨江低息贷");
        ((EditText) add.findViewById(R.id.add_product_rate)).setText("1.5");
        pick(add, R.id.add_product_age_line, 4, 37);               // 22岁~55岁: span > 10 → age price 1
        ((EditText) add.findViewById(R.id.add_pro_wage_month)).setText("8000");   // ≥ 5000 → 2
        pick(add, R.id.add_product_money_line, 0, 1);              // 5万-20万 → 4
        pickRow(add, 1, 1);                                        // 房产: 有房产 → 5
        pickRow(add, 2, 1);                                        // 车产: 有车产 → 3
        // any one condition: the cheapest (3) + 1 + 2 + 4
        assertEquals("￥10", text(add, R.id.add_pro_dj_money));
        Host.click(add, R.id.add_product_add);
        assertEquals("￥11", text(add, R.id.add_pro_all_money));
        assertEquals("22岁~55岁", text(add, R.id.add_product_age));

        // Next first shows a dialog naming the product; only its confirm opens the second step.
        Host.click(add, R.id.add_product_next);
        Dialog name = ShadowDialog.getLatestDialog();
        assertTrue(Host.texts(name.getWindow().getDecorView()).contains("滨江信用贷"));
        name.findViewById(R.id.confirm).performClick();
        AddProTwoActivity two = Host.follow(add, AddProTwoActivity.class);
        ViewPager templates = two.findViewById(R.id.add_pro_two_pic);
        Host.waitFor("the templates", () -> templates.getAdapter() != null);
        // With template 2 current, left moves to index 0 and shows 页面模板1; right goes back to
        // 页面模板2, which is the template committed.
        templates.setCurrentItem(1);                               // a swipe to template 2
        Host.click(two, R.id.add_pro_two_left);
        assertEquals("页面模板1", text(two, R.id.add_pro_two_type));
        assertEquals(0, templates.getCurrentItem());
        Host.click(two, R.id.add_pro_two_right);
        assertEquals("页面模板2", text(two, R.id.add_pro_two_type));
        Host.click(two, R.id.add_pro_two_commit);
        AddProSucActivity suc = waitFollow(two, AddProSucActivity.class);
        assertTrue(Host.texts(suc.getWindow().getDecorView()).contains("已提交保存审核"));
        // The finish button of the success screen must close all three screens of the flow, the
        // form and both later steps.
        Host.click(suc, R.id.add_pro_suc_finish);
        assertTrue(add.isFinishing() && two.isFinishing() && suc.isFinishing());

        Host.waitFor("the new product in the list", () -> rows(list) == 4);
        layout(main);
        assertTrue(Host.texts(row(list, 0)).contains("滨江信用贷"));
        // The new product gets id 4. Traced saved values: house and car option 1 are stored as 2,
        // 20万 as max_amount 200000, price 11 (the shown total) and increase_price 1 (the one add
        // click).
        JsonObject saved = info(4);
        assertEquals("滨江低息贷", saved.get("show_name").getAsString());
        assertEquals("http://img.example/static/template/t2.png", saved.get("background_url").getAsString());
        assertEquals(2, saved.get("house").getAsInt());
        assertEquals(2, saved.get("car").getAsInt());
        assertEquals(8000, saved.get("wage_month").getAsInt());
        assertEquals(22, saved.get("min_age").getAsInt());
        assertEquals(200000, saved.get("max_amount").getAsInt());
        assertEquals(11.0, saved.get("price").getAsDouble(), 0.001);      // price is the total the app reads
        assertEquals(1.0, saved.get("increase_price").getAsDouble(), 0.001);
    }

    @Test
    public void editingAProductFromItsRowPrefillsTheFormAndSavesThatProduct() {
        Activity main = verifiedAgent();
        RecyclerView list = page(main, 1, R.id.tf_pro_ry);
        Host.waitFor("the products", () -> rows(list) == 3);
        layout(main);
        row(list, 2).findViewById(R.id.item_tf_product_update).performClick();
        AddProductActivity edit = Host.follow(main, AddProductActivity.class);
        Host.waitFor("the prefilled form", () -> "杭州信用贷".equals(text(edit, R.id.add_product_name)));
        layout(edit);
        assertFalse(edit.findViewById(R.id.add_product_name).isEnabled());
        assertEquals("低息信用贷", text(edit, R.id.add_product_show_name));
        assertEquals("22~55", text(edit, R.id.add_product_age));
        assertEquals("5万-20万", text(edit, R.id.add_product_money));
        assertEquals("5000", text(edit, R.id.add_pro_wage_month));
        assertEquals("￥25", text(edit, R.id.add_pro_all_money));
        assertEquals("17", text(edit, R.id.add_product_number));  // the saved total less the base of 8
        String conditions = Host.texts(edit.findViewById(R.id.add_product_ry));
        for (String s : new String[]{"银行代发", "连续缴纳6个月以上", "650分以上", "有房产", "不限"}) {
            assertTrue(s + " in " + conditions, conditions.contains(s)); // the titles the add form offers
        }
        ((EditText) edit.findViewById(R.id.add_product_show_name)).setText("杭州低息贷");

        Host.click(edit, R.id.add_product_next);
        AddProTwoActivity two = Host.follow(edit, AddProTwoActivity.class);
        Host.waitFor("the templates", () -> ((ViewPager) two.findViewById(R.id.add_pro_two_pic)).getAdapter() != null);
        Host.click(two, R.id.add_pro_two_commit);
        AddProSucActivity suc = waitFollow(two, AddProSucActivity.class);
        Host.click(suc, R.id.add_pro_suc_finish);

        Host.waitFor("the list again", () -> rows(list) == 3 && "杭州低息贷".equals(item(list, 2).get("show_name").getAsString()));
        JsonObject saved = info(1);
        assertEquals("杭州低息贷", saved.get("show_name").getAsString());
        assertEquals(2, saved.get("house").getAsInt());
        assertEquals(3, saved.get("zhima").getAsInt());
        assertEquals(17.0, saved.get("increase_price").getAsDouble(), 0.001);

        layout(main);
        row(list, 2).findViewById(R.id.item_tf_product_update).performClick();
        AddProductActivity again = Host.follow(main, AddProductActivity.class);
        Host.waitFor("the form again", () -> "杭州低息贷".equals(text(again, R.id.add_product_show_name)));
        assertEquals("￥25", text(again, R.id.add_pro_all_money));
        assertEquals("17", text(again, R.id.add_product_number));
    }

    @Test
    public void deliveryStatisticsByPeriodAndTheEmptyMessage() {
        Activity main = Host.signIn();
        RecyclerView stats = page(main, 2, R.id.jr_data_ry);
        Host.waitFor("today's statistics", () -> main.findViewById(R.id.jr_data_empty).getVisibility() == View.VISIBLE);
        assertEquals("抱歉，暂无今日数据哦！", text(main, R.id.jr_data_empty_tv));

        Host.click(main, R.id.jr_data_date);
        PopupWindow periods = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        periods.getContentView().findViewById(R.id.tf_date_two).performClick();
        Host.waitFor("7 days of statistics", () -> stats.getAdapter().getItemCount() == 2);
        layout(main);
        assertEquals(View.VISIBLE, stats.getVisibility());
        assertEquals("7日数据", text(main, R.id.jr_data_tv));
        String text = Host.texts(stats);
        assertTrue(text, text.contains("低息信用贷") && text.contains("房产抵押贷") && !text.contains("有车就能贷"));
    }

    @Test
    public void deliveryLeadsPageRefreshAndOpenTheirDetail() {
        Activity main = Host.signIn();
        RecyclerView leads = page(main, 3, R.id.clue_tf_ry);
        Host.waitFor("both pages of leads", () -> rows(leads) == 16);
        refresh(main, leads);
        Host.waitFor("the leads again", () -> rows(leads) == 16);

        // a lead's detail posts event_refresh_clue after a chargeback: the list starts over
        EventBus.getDefault().post("event_refresh_clue");
        Host.waitFor("the leads, once each", () -> rows(leads) == 16);

        layout(main);
        assertNotEquals("未知", ((TextView) row(leads, 0).findViewById(R.id.item_clue_tf_time)).getText().toString());
        // The first lead opens OrderDetailActivity with id 11; there is nothing to wait on, so a
        // fixed 800 ms settle lets the detail load before its phone and date are read.
        leads.findViewHolderForAdapterPosition(0).itemView.performClick();
        OrderDetailActivity detail = Host.follow(main, OrderDetailActivity.class);
        assertEquals(11, detail.getIntent().getIntExtra("id", 0));
        Host.settle(800);
        assertTrue(Host.texts(detail.getWindow().getDecorView()).contains("13900000011"));
        assertNotEquals("申请时间:未知", text(detail, R.id.order_detail_data));
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void addingAProductNeedsBalanceAtTheProductLimit() {
        // A phone other than Host.PHONE goes through the new-agent path of signIn; with balance
        // 0.00 below the 200.00 limit, the add button only toasts and starts no screen.
        Activity main = signIn("13800000077");  // a new agent: balance 0.00, limit 200.00
        page(main, 1, R.id.tf_pro_ry);
        Host.click(main, R.id.tf_pro_add);
        assertEquals("余额小于200.00不能新增投放产品！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void productFormChecksWhatTheCodeChecks() {
        Activity main = verifiedAgent();
        page(main, 1, R.id.tf_pro_ry);
        Host.click(main, R.id.tf_pro_add);
        AddProductActivity add = Host.follow(main, AddProductActivity.class);
        Host.waitFor("the fields", () -> add.<RecyclerView>findViewById(R.id.add_product_ry).getAdapter().getItemCount() == 10);
        Host.click(add, R.id.add_product_next);
        assertEquals("请输入产品名称", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.add_product_name)).setText("滨江信用贷");
        ((EditText) add.findViewById(R.id.add_product_show_name)).setText("滨江低息贷");
        ((EditText) add.findViewById(R.id.add_product_rate)).setText("0");
        Host.click(add, R.id.add_product_next);
        assertEquals("请输入正确的产品费率", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.add_product_rate)).setText("2");
        ((TextView) add.findViewById(R.id.add_product_adress)).setText("宁波市");  // as the city picker returns it
        Host.click(add, R.id.add_product_next);
        assertEquals("认证城市有误！", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.add_product_adress)).setText("杭州市");
        Host.click(add, R.id.add_product_next);
        assertEquals("请选择年龄", ShadowToast.getTextOfLatestToast());
        pick(add, R.id.add_product_age_line, 10, 5);
        assertEquals("年龄范围有误", ShadowToast.getTextOfLatestToast());
        ((WheelPicker) ShadowDialog.getLatestDialog().findViewById(R.id.max_picker)).setSelectedItemPosition(20, false);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        Host.click(add, R.id.add_product_next);
        assertEquals("请输入月收入", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(add).getNextStartedActivity());
    }

    @Test
    public void allConditionsModeSumsTheConditionPrices() {
        Activity main = verifiedAgent();
        page(main, 1, R.id.tf_pro_ry);
        Host.click(main, R.id.tf_pro_add);
        AddProductActivity add = Host.follow(main, AddProductActivity.class);
        Host.waitFor("the fields", () -> add.<RecyclerView>findViewById(R.id.add_product_ry).getAdapter().getItemCount() == 10);
        layout(add);
        pickRow(add, 1, 1);                                        // 房产 5
        pickRow(add, 2, 1);                                        // 车产 3
        assertEquals("￥3", text(add, R.id.add_pro_dj_money));
        pick(add, R.id.add_product_type_re, 0, 1);                 // 满足所有条件
        assertEquals("满足所有条件", text(add, R.id.add_product_type));
        assertEquals("￥8", text(add, R.id.add_pro_dj_money));
    }

    @Test
    public void smartPromotionOfAProductWithoutGroupsShowsAnEmptyScreen() {
        Activity main = Host.signIn();
        RecyclerView list = page(main, 1, R.id.tf_pro_ry);
        Host.waitFor("the products", () -> rows(list) == 3);
        layout(main);
        row(list, 0).findViewById(R.id.item_tf_zt_pz).performClick();     // 温州车贷, not yet reviewed
        ZhiTuiActivity zhi = Host.follow(main, ZhiTuiActivity.class);
        Host.settle(1500);
        assertEquals("0", text(zhi, R.id.zhi_tui_num));
        assertEquals(0, zhi.<RecyclerView>findViewById(R.id.zhi_tui_ry).getAdapter().getItemCount());
    }

    @Test
    public void aRefusedOpenKeepsTheSmartPromotionList() {
        Activity main = Host.signIn();
        RecyclerView list = page(main, 1, R.id.tf_pro_ry);
        Host.waitFor("the products", () -> rows(list) == 3);
        layout(main);
        row(list, 1).findViewById(R.id.item_tf_zt_pz).performClick();     // 宁波房抵贷, delivery off
        ZhiTuiActivity zhi = Host.follow(main, ZhiTuiActivity.class);
        RecyclerView groups = zhi.findViewById(R.id.zhi_tui_ry);
        Host.waitFor("the groups", () -> groups.getAdapter().getItemCount() == 2);
        layout(zhi);
        Host.click(zhi, R.id.zhi_tui_open);
        Host.waitFor("the refusal", () -> "请先开启投放".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(zhi.isFinishing());
        layout(zhi);
        assertEquals(2, groups.getAdapter().getItemCount());
        assertTrue(Host.texts(groups).contains("推广人群2"));
        Host.click(zhi, R.id.zhi_tui_one);
        layout(zhi);
        assertTrue(Host.texts(groups).contains("含公积金客户的优质用户群"));
    }

    @Test
    public void thirdStepConfirmOpensTheServicePageAndRefreshesTheProductList() {
        Activity main = Host.signIn();
        RecyclerView list = page(main, 1, R.id.tf_pro_ry);
        Host.waitFor("the products", () -> rows(list) == 3);
        api("goods/product/save/v2", "{\"product_name\":\"萧山信用贷\",\"show_name\":\"萧山贷\",\"rate\":1,\"city\":\"杭州市\","
                + "\"min_age\":20,\"max_age\":50,\"min_amount\":10000,\"max_amount\":50000,\"price\":10}");
        AddProSucActivity suc = Robolectric.buildActivity(AddProSucActivity.class).setup().get();
        Host.click(suc, R.id.add_pro_suc_confirm);
        Intent web = shadowOf(suc).getNextStartedActivity();
        assertEquals("添加客服", web.getStringExtra("extra_title"));
        assertEquals("http://help.example/agreement/service.html", web.getStringExtra("extra_url"));
        assertTrue(suc.isFinishing());
        Host.waitFor("the refreshed list", () -> rows(list) == 4);
    }

    @Test
    public void anExpiredSessionOnTheProductListSignsOut() {
        Activity main = Host.signIn();
        RecyclerView list = page(main, 1, R.id.tf_pro_ry);
        Host.waitFor("the products", () -> rows(list) == 3);
        Host.backend().reset();                                    // the server forgets the token
        refresh(main, list);
        Host.waitFor("the sign-out", () -> !com.elnenia.kxqd.utils.UserUtil.isLogin());
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        Host.follow(main, com.elnenia.kxqd.view.activity.LoginActivity.class);
    }

    // ------------------------------------------------------------------ helpers

    /** Signs in, has the agent's city verified (杭州市) by the stand-in, and opens the app again. */
    private static Activity verifiedAgent() {
        // The city is saved through the API, and then a new MainActivity is built so its start-up
        // reload stores 杭州市 as the verified city, which the add form compares the chosen city
        // against.
        Host.signIn();
        api("user/customer/auth/save", "{\"city\":\"杭州市\",\"kyc_organization\":\"杭州某贷款服务公司\",\"kyc_address\":\"滨江区\","
                + "\"card_photo4\":\"a.png\",\"card_photo5\":\"b.png\",\"card_photo6\":\"c.png\",\"card_photo7\":\"d.png\"}");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.waitFor("the verified city", () -> "杭州市".equals(SPreferencesUtil.getInstance().getVerifyCity()));
        return main;
    }

    /**
     * Only Host.PHONE goes straight to MainActivity; any other phone passes the identity screen,
     * choosing the first identity and confirming.
     */
    private static Activity signIn(String phone) {
        com.elnenia.kxqd.view.activity.LoginActivity login = Host.logIn(phone);
        Activity main;
        if (Host.PHONE.equals(phone)) {
            main = Host.follow(login, MainActivity.class);
        } else { // a new agent chooses an identity first
            com.elnenia.kxqd.view.activity.IdentitySelectActivity identity =
                    Host.follow(login, com.elnenia.kxqd.view.activity.IdentitySelectActivity.class);
            android.widget.GridView grid = identity.findViewById(R.id.identity_select_gv);
            Host.waitFor("the identities", () -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
            // The clicked view comes from the adapter's getView rather than from the grid's
            // children, so the click works whether or not the grid has laid out its children.
            grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
            Host.click(identity, R.id.identity_select_confirm);
            Host.waitFor("the identity", identity::isFinishing);
            main = Host.follow(identity, MainActivity.class);
        }
        // Waits until the stored product limit is no longer "0", so checks such as the 200.00
        // balance limit see the loaded profile.
        Host.waitFor("the profile", () -> !"0".equals(SPreferencesUtil.getInstance().getProductLimitMoney()));
        return main;
    }

    /** Opens the promotion tab, moves its pager to the page and returns the page's list. */
    private static <T extends View> T page(Activity main, int index, int listId) {
        // Index 1 is the product page, 2 the statistics and 3 the leads; setCurrentItem with false
        // switches without animation, so the page is current before layout runs.
        Host.settle(300);
        ((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(1).performClick();
        Host.settle(300);
        PopularizeFragment pop = find((FragmentActivity) main, PopularizeFragment.class);
        ((ViewPager) pop.getView().findViewById(R.id.vp_popularize)).setCurrentItem(index, false);
        layout(main);
        return main.findViewById(listId);
    }

    /** Lays the screen out on a tall window, so that every row of a short list is bound. */
    private static void layout(Activity activity) {
        // Idles once to run pending posts, measures and lays out the decor view at exactly 480 by
        // 8000 pixels, then idles again so work the layout posts, such as binding rows, runs too.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 8000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Data rows of a list (headers and the load-more footer left out), laying it out as it grows. */
    private static int rows(RecyclerView list) {
        // Counts the adapter's data list rather than attached children, so headers and the
        // load-more footer are left out; the list must use a BaseQuickAdapter or the cast throws.
        layout((Activity) unwrap(list));
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> a = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter();
        return a.getData().size();
    }

    private static Object unwrap(View v) {
        // A view's context can be a wrapper around the Activity; this walks base contexts until an
        // Activity turns up, and otherwise returns the last context, whose cast in rows then
        // throws.
        android.content.Context c = v.getContext();
        while (!(c instanceof Activity) && c instanceof android.content.ContextWrapper) {
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return c;
    }

    private static View row(RecyclerView list, int position) {
        // A position that has no laid-out holder returns null and fails the assertion, which is
        // why tests call layout before row.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** The product row's info as the list holds it. */
    private static JsonObject item(RecyclerView list, int position) {
        // Gson turns the row's bean into JSON and returns its info object, the fields the tests
        // compare with the server's.
        Object bean = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(position);
        return new com.google.gson.Gson().toJsonTree(bean).getAsJsonObject().getAsJsonObject("info");
    }

    /** Pulls the list down: the refresh layout's listener, as a swipe calls it. */
    private static void refresh(Activity main, RecyclerView list) {
        // The list's direct parent must be the SwipeRefreshLayout; the private mListener is called
        // as a swipe would, and reflection failures become AssertionError.
        SwipeRefreshLayout layout = (SwipeRefreshLayout) list.getParent();
        try {
            Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            layout.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a picker with the control, turns its wheels and confirms. */
    private static void pick(Activity activity, int control, int min, int max) {
        Host.click(activity, control);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelPicker) dialog.findViewById(R.id.min_picker)).setSelectedItemPosition(min, false);
        ((WheelPicker) dialog.findViewById(R.id.max_picker)).setSelectedItemPosition(max, false);
        dialog.findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks option `option` of the form's condition row `row`. */
    private static void pickRow(AddProductActivity add, int row, int option) {
        // Row 1 is the house condition and row 2 the car one; only max_picker is turned, to
        // option, before confirming.
        RecyclerView rows = add.findViewById(R.id.add_product_ry);
        layout(add);
        rows.findViewHolderForAdapterPosition(row).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelPicker) dialog.findViewById(R.id.max_picker)).setSelectedItemPosition(option, false);
        dialog.findViewById(R.id.confirm).performClick();
        layout(add);
    }

    private static <T extends Activity> T waitFollow(Activity from, Class<T> type) {
        // peekNextStartedActivity leaves the intent in place, so Host.follow can still take it
        // once the wait sees it; the one-slot array only lets the lambda assign.
        Intent[] next = new Intent[1];
        Host.waitFor(type.getSimpleName(), () -> (next[0] = shadowOf(from).peekNextStartedActivity()) != null);
        return Host.follow(from, type);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The stand-in's stored product, read back through its API. */
    private static JsonObject info(int id) {
        // Returns the data object of goods/product/info for the given id, the product as the
        // server stored it.
        return JsonParser.parseString(api("goods/product/info", "{\"id\":" + id + "}")).getAsJsonObject().getAsJsonObject("data");
    }

    /** Calls the stand-in as the signed-in agent (the app's host and token). */
    private static String api(String route, String json) {
        // Posts JSON synchronously on the test thread with the app's Json-Web-Token; any body
        // without "code":200 fails the test, and a network error becomes AssertionError.
        Request request = new Request.Builder().url("http://api.service.example/api/system/" + route)
                .header("Json-Web-Token", SPreferencesUtil.getInstance().getToken())
                .post(RequestBody.create(MediaType.get("application/json"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            String body = response.body().string();
            assertTrue(body, body.contains("\"code\":200"));
            return body;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the first fragment of the type that the support fragment manager lists, or fails
     * naming the type.
     */
    private static <T extends Fragment> T find(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
