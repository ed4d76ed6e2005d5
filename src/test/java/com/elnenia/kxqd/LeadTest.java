/*
 * Covers a lead's detail screen, the chargeback lists reached from the fourth bottom tab, and the
 * tabs of the customer history screen, against the backend's seeded leads. Detail screens are
 * built directly with an id extra, while list screens are reached by clicking and then taken with
 * Host.follow. Text checks go through shown, which first advances the looper 20 ms so that delayed
 * work has run. Helpers trigger a pull-to-refresh through the refresh layout's private listener
 * and flip one filter choice in the open popup. A tall 411 by 2400 dp screen is configured for
 * every test.
 */
package com.elnenia.kxqd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elnenia.kxqd.bean.Customer;
import com.elnenia.kxqd.view.activity.ChargeBackActivity;
import com.elnenia.kxqd.view.activity.MainActivity;
import com.elnenia.kxqd.view.activity.OldCustomerActivity;
import com.elnenia.kxqd.view.activity.OrderDetailActivity;
import com.elnenia.kxqd.view.activity.WebViewActivity;
import com.elnenia.kxqd.view.adapter.CustomerAdapter;
import com.elnenia.kxqd.view.fragment.MyNewsFragment;

import butterknife.internal.ClickReset;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * A lead's detail (OrderDetailActivity): facts, call, call outcome, chargeback; the chargeback lists;
 * the customer history's tabs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class LeadTest {

    /**
     * Signed-in main screen; detail intents are built against it and list screens are followed
     * from it.
     */
    private Activity main;
    /**
     * Root view of MyNewsFragment, set by openTab; tests that skip openTab leave it null.
     */
    private View tab;

    @After
    public void tearDown() {
        Host.finish();
    }

    @Before
    public void setUp() {
        Host.prepare();
        main = Host.signIn();
        // Runs the looper for 300 ms so the main screen's first answers are handled before a test
        // begins.
        Host.settle(300);
    }

    /**
     * Advances the paused main looper's clock by 20 ms, running tasks posted with a delay in that
     * window, which a plain idle would leave waiting.
     */
    private static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** The lead's screen, as the lists open it (extra id). */
    private OrderDetailActivity openLead(int id, String mobile) {
        // The detail reads only the id extra; the mobile is used just to tell when the lead's
        // answer has been shown.
        Intent intent = new Intent(main, OrderDetailActivity.class).putExtra("id", id);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        Host.waitFor("the lead", () -> shown(detail).contains(mobile));
        return detail;
    }

    private static String shown(Activity activity) {
        frame();
        return Host.texts(activity.getWindow().getDecorView());
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private void openTab() {
        // Child 3 of the bottom bar, the fourth tab, is expected to show MyNewsFragment; if none
        // is found, tab keeps its earlier value.
        ViewGroup bar = main.findViewById(R.id.bottom_navigation);
        bar.getChildAt(3).performClick();
        Host.settle(100);
        for (Fragment f : ((MainActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof MyNewsFragment) {
                tab = f.getView();
            }
        }
    }

    private ChargeBackActivity openChargebacks(int button) {
        tab.findViewById(button).performClick();
        // 50 ms of looper time lets the start be queued before Host.follow takes it.
        Host.settle(50);
        ChargeBackActivity list = Host.follow(main, ChargeBackActivity.class);
        // A list may be empty, so the wait also ends on the empty-state text.
        Host.waitFor("the chargebacks", () -> !rows(list).isEmpty() || shown(list).contains("暂时没有数据哦~"));
        return list;
    }

    /** Each row of a chargeback list: its status and amount. */
    private static List<String> rows(ChargeBackActivity list) {
        frame();
        RecyclerView ry = list.findViewById(R.id.charge_back_ry);
        List<String> out = new ArrayList<>();
        // Only rows currently laid out as children are read, and children without a status view
        // are skipped, so this can report fewer rows than the adapter holds.
        for (int i = 0; i < ry.getChildCount(); i++) {
            TextView status = ry.getChildAt(i).findViewById(R.id.item_charge_back_st);
            TextView money = ry.getChildAt(i).findViewById(R.id.item_charge_back_money);
            if (status != null) {
                out.add(status.getText() + " " + money.getText());
            }
        }
        return out;
    }

    private static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        // SwipeRefreshLayout keeps its refresh listener in the private field mListener; calling it
        // directly, with refreshing set on first, does what a swipe gesture would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** In the open filter popup: flips one qualification and confirms. */
    private static void toggleFilter(String name) {
        // The application's latest popup is taken to be the filter popup the caller opened.
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        frame();
        RecyclerView choices = filter.getContentView().findViewById(R.id.filter_state_grid_view);
        for (int i = 0; i < choices.getChildCount(); i++) {
            // Choice texts are matched after trimming, and each choice with that exact name is
            // clicked, so one call flips it on or off.
            if (Host.texts(choices.getChildAt(i)).trim().equals(name)) {
                choices.getChildAt(i).performClick();
            }
        }
        filter.getContentView().findViewById(R.id.pop_select_confirm).performClick();
        assertFalse(filter.isShowing());
    }

    @Test
    public void leadDetailShowsTheCustomersFacts() {
        OrderDetailActivity detail = openLead(2, "13900000002");
        String text = shown(detail);
        // Each fact must appear somewhere in the screen's visible text; their order is not
        // checked.
        for (String fact : new String[]{"客户详情", "李女士", "优质", "已付款", "杭州市", "80000", "12个月", "年龄：32岁",
                "职业：上班", "6个月到12个月", "无房产", "无车产", "500~600", "3000~6000", "3000以下", "信息流"}) {
            assertTrue(fact + " in " + text, text.contains(fact));
        }
    }

    @Test
    public void callingTheCustomerOpensTheDialerWithTheirNumber() {
        OrderDetailActivity detail = openLead(2, "13900000002");
        Host.click(detail, R.id.order_detail_call_phone);
        // The call button first opens a confirm dialog naming the number.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("13900000002", ((TextView) dialog.findViewById(R.id.tip_text)).getText().toString());
        dialog.findViewById(R.id.confirm).performClick();
        // ACTION_DIAL with a tel: uri opens the dialer with the number filled in, without placing
        // the call.
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000002", dial.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void recordingTheCallNeedsAnOutcome() {
        OrderDetailActivity detail = openLead(2, "13900000002");
        Host.click(detail, R.id.order_detail_chat_result);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming with no outcome chosen is refused with a toast, and the dialog stays open.
        dialog.findViewById(R.id.charge_chat_confirm).performClick();
        assertEquals("请选择沟通结果", toast());
        assertTrue(dialog.isShowing());

        GridView grid = dialog.findViewById(R.id.charge_chat_gv);
        grid.performItemClick(grid.getChildAt(8), 8, 8); // 撮合成功已下款
        dialog.findViewById(R.id.charge_chat_confirm).performClick();
        assertFalse(dialog.isShowing());
        Host.waitFor("the outcome saved", () -> "提交成功".equals(toast()));
    }

    @Test
    public void chargebackNeedsAgreementAndReasonThenShowsPendingAndTheListsRefresh() throws Exception {
        openTab();
        ChargeBackActivity pending = openChargebacks(R.id.news_fun_four);
        // Before the chargeback, the pending list holds one seeded row of 3万.
        assertEquals(List.of("退单待审核 3万"), rows(pending));

        OrderDetailActivity detail = openLead(11, "13900000011");
        Host.click(detail, R.id.order_detail_charge_back);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The checks run in order, agreement first and then reason, so each confirm reports only
        // the first unmet one.
        dialog.findViewById(R.id.charge_back_confirm).performClick();
        assertEquals("请勾选协议", toast());
        dialog.findViewById(R.id.charge_back_line).performClick();
        dialog.findViewById(R.id.charge_back_confirm).performClick();
        assertEquals("请选择退单原因", toast());
        dialog.findViewById(R.id.charge_back_re_two).performClick();
        dialog.findViewById(R.id.charge_back_confirm).performClick();
        assertFalse(dialog.isShowing());
        Host.waitFor("the chargeback shown", () -> shown(detail).contains("退单待审核"));
        assertEquals("退单申请已提交", toast());

        // A lead already pending is refused with a toast and no new dialog; the latest dialog is
        // still the one dismissed above.
        Host.click(detail, R.id.order_detail_charge_back);
        assertEquals("该订单状态下不能退单！", toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The pending list screen is still alive; refreshing it must put the new 12万 chargeback on
        // top, making two rows.
        pullToRefresh(pending.findViewById(R.id.charge_back_refresh_layout));
        Host.waitFor("the pending list refreshed", () -> rows(pending).size() == 2);
        assertEquals("退单待审核 12万", rows(pending).get(0));
    }

    @Test
    public void chargebackAgreementLinkOpensTheChargebackAgreement() {
        OrderDetailActivity detail = openLead(11, "13900000011");
        Host.click(detail, R.id.order_detail_charge_back);
        ShadowDialog.getLatestDialog().findViewById(R.id.charge_back_xy).performClick();
        Intent web = shadowOf(detail).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("退单协议", web.getStringExtra("extra_title"));
        assertEquals("http://agreement.example/agreement/chargeback.html", web.getStringExtra("extra_url"));
    }

    @Test
    public void theThreeChargebackListsShowTheirKindAndOpenTheLead() {
        openTab();
        // Each button opens ChargeBackActivity for a different kind, named in its title and in its
        // rows.
        ChargeBackActivity rejected = openChargebacks(R.id.news_fun_three);
        assertTrue(shown(rejected).contains("退单驳回"));
        assertEquals(List.of("退单驳回 2万"), rows(rejected));
        ChargeBackActivity pending = openChargebacks(R.id.news_fun_four);
        assertTrue(shown(pending).contains("退单审核中"));
        assertEquals(List.of("退单待审核 3万"), rows(pending));
        ChargeBackActivity refunded = openChargebacks(R.id.news_fun_five);
        assertTrue(shown(refunded).contains("退单成功"));
        assertEquals(List.of("退单审核通过 6万"), rows(refunded));

        RecyclerView ry = refunded.findViewById(R.id.charge_back_ry);
        // Clicking a row starts the detail for that lead, whose status there matches the list.
        ry.getChildAt(0).performClick();
        OrderDetailActivity detail = Host.follow(refunded, OrderDetailActivity.class);
        Host.waitFor("the lead", () -> shown(detail).contains("13900000014"));
        assertTrue(shown(detail).contains("退单审核通过"));
    }

    @Test
    public void chargebackListFiltersByQualificationAndStartDate() {
        openTab();
        ChargeBackActivity refunded = openChargebacks(R.id.news_fun_five); // 蒋先生, three days ago, no car
        // The click is repeated on each poll until a popup exists, since the first clicks may open
        // nothing.
        Host.waitFor("the filter fields", () -> {
            Host.click(refunded, R.id.charge_select);
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });
        // The only refunded lead has no car, so requiring a car empties the list.
        toggleFilter("有车");
        Host.waitFor("no refunded lead with a car", () -> shown(refunded).contains("暂时没有数据哦~"));
        assertTrue(rows(refunded).isEmpty());

        Host.click(refunded, R.id.charge_select);
        // Flipping the same choice again removes the requirement, and the lead returns.
        toggleFilter("有车");
        Host.waitFor("the refunded lead again", () -> rows(refunded).size() == 1);

        Host.click(refunded, R.id.charge_time_one);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // A start date two days back excludes the lead dated three days back; DatePickerDialog
        // months count from 0, hence the minus one.
        LocalDate start = LocalDate.now().minusDays(2);
        picker.updateDate(start.getYear(), start.getMonthValue() - 1, start.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle(50);
        assertEquals(start.toString(), ((TextView) refunded.findViewById(R.id.charge_back_time_one)).getText().toString());
        Host.waitFor("nothing refunded since", () -> rows(refunded).isEmpty() && shown(refunded).contains("暂时没有数据哦~"));
    }

    @Test
    public void switchingCustomerHistoryTabsShowsOnlyTheLastChosenTabsCustomers() {
        OldCustomerActivity history = Robolectric.buildActivity(OldCustomerActivity.class).setup().get();
        // Both switches go out before any answer is handled, so the earlier answers arrive late.
        history.findViewById(R.id.right_view).performClick();
        // ClickReset.enable follows each click, as Host.click does, so both switches are handled
        // alike.
        ClickReset.enable();
        history.findViewById(R.id.left_view).performClick();
        ClickReset.enable();
        RecyclerView list = history.findViewById(R.id.customer_recycler_view);
        CustomerAdapter adapter = (CustomerAdapter) list.getAdapter();
        // Waits until some customers arrive, then runs the looper 500 ms more so late answers for
        // the earlier tab have time to land.
        Host.waitFor("the customers", () -> !adapter.getData().isEmpty());
        Host.settle(500);
        List<Integer> ids = new ArrayList<>();
        for (Customer.DataBean customer : adapter.getData()) {
            ids.add(customer.getId());
        }
        assertEquals("[1, 2]", ids.toString()); // the unrefunded customers; 3 is refunded (right tab)
    }
}
