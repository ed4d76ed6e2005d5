/*
 * Drives the recharge, coupon and transaction-history screens under Robolectric, against the
 * backend state that Host prepares before each test. Each test signs in through Host and builds or
 * follows activities. Loading is asynchronous, so each test then polls with Host.waitFor until an
 * adapter count or the on-screen text reaches the expected value. The recharge helpers build on
 * each other: verified edits the backend's user record, mineTabRecharge reaches the recharge
 * button, and rechargeScreen combines both and waits for the filled screen. Row counts and
 * load-more calls go through the BaseQuickAdapter behind each RecyclerView.
 */
package com.elnenia.kxqd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnenia.kxqd.view.activity.CouponActivity;
import com.elnenia.kxqd.view.activity.MainActivity;
import com.elnenia.kxqd.view.activity.RechargeActivity;
import com.elnenia.kxqd.view.activity.RechargeResultActivity;
import com.elnenia.kxqd.view.activity.TransitionRecordActivity;
import com.elnenia.kxqd.view.activity.WelcomeActivity;
import com.elnenia.kxqd.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/** Recharge (Alipay, WeChat), coupons and the transaction history. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    @After
    public void tearDown() {
        Host.finish();
    }

    /**
     * Host.prepare runs before each test, so every test starts from the state it sets up.
     */
    @Before
    public void setUp() {
        Host.prepare();
    }

    /** Marks the seed agent verified in the stand-in's state (verification is approved by staff, not the app). */
    private static void verified() {
        try {
            // Reads the backend's private db field by reflection and casts it to a Gson
            // JsonObject; its user object then gets advanced_kyc_status set to 1.
            Field db = Host.backend().getClass().getDeclaredField("db");
            db.setAccessible(true);
            // Locks the backend instance while editing db, so the change does not interleave with
            // other code that synchronizes on the same object.
            synchronized (Host.backend()) {
                ((JsonObject) db.get(Host.backend())).getAsJsonObject("user").addProperty("advanced_kyc_status", 1);
            }
        } catch (ReflectiveOperationException e) {
            // A missing field or denied access fails the test instead of being ignored.
            throw new AssertionError(e);
        }
    }

    /** Signs in, opens the mine tab and taps "recharge". */
    private static MainActivity mineTabRecharge() {
        // Host.signIn returns a plain Activity, and this cast expects signing in to land on
        // MainActivity.
        MainActivity main = (MainActivity) Host.signIn();
        Host.settle(300);
        ViewGroup tabs = main.findViewById(R.id.bottom_navigation);
        // Child 4 of the bottom navigation is taken as the mine tab. The settle calls give the tab
        // switch and its loading time to finish.
        tabs.getChildAt(4).performClick();
        Host.settle(1500);
        Host.click(main, R.id.mine_recharge);
        return main;
    }

    private static RechargeActivity rechargeScreen() {
        // Must run before the mine tab is opened. rechargeNeedsVerificationAndAChosenAmount shows
        // that an unverified user only gets a toast and no recharge screen.
        verified();
        MainActivity main = mineTabRecharge();
        RechargeActivity recharge = Host.follow(main, RechargeActivity.class);
        GridView amounts = recharge.findViewById(R.id.payment_amount_grid_view);
        // Waits for both the three amount cells and the tip text, so callers can tap an amount
        // straight away.
        Host.waitFor("the amounts", () -> amounts.getAdapter().getCount() == 3
                && Host.texts(recharge.findViewById(R.id.recharge_tip)).contains("不可提现"));
        return recharge;
    }

    private static void chooseAmount(RechargeActivity recharge, int position) {
        GridView amounts = recharge.findViewById(R.id.payment_amount_grid_view);
        // The position is passed as both position and id. Position 1 picks the 500 cell, as the
        // Alipay test shows.
        amounts.performItemClick(amounts, position, position);
        Host.settle(50);
    }

    private static String screen(Activity activity) {
        // Joins all text under the decor view, so assertions can search the whole window with
        // contains.
        return Host.texts(activity.getWindow().getDecorView());
    }

    private static int rows(RecyclerView list) {
        // Counts the adapter's data items, not attached views, so rows that are not laid out still
        // count.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static void loadMore(RecyclerView list) {
        ((BaseQuickAdapter<?, ?>) list.getAdapter()).getLoadMoreModule().loadMoreToLoading();
    }

    @Test
    public void rechargeWithAlipayAnswersUnpaidAndTryAgainReturns() {
        RechargeActivity recharge = rechargeScreen();
        GridView amounts = recharge.findViewById(R.id.payment_amount_grid_view);
        StringBuilder cells = new StringBuilder();
        // Each cell is built by getView with a null convert view, so its text comes straight from
        // the adapter even before the grid is laid out.
        for (int i = 0; i < amounts.getAdapter().getCount(); i++) {
            cells.append(Host.texts(amounts.getAdapter().getView(i, null, amounts)));
        }
        // The (?s) flag lets the dot match newlines, so the joined text must show 100, 500 and
        // 1000 in that order.
        assertTrue(cells.toString(), cells.toString().matches("(?s).*100.*500.*1000.*"));
        assertEquals(View.VISIBLE, recharge.findViewById(R.id.alipay_view).getVisibility());
        assertEquals(View.VISIBLE, recharge.findViewById(R.id.wechat_view).getVisibility());
        ViewGroup banner = recharge.findViewById(R.id.xbanner);
        // The banner's first child is cast to a ViewPager, and the wait ends only when its adapter
        // exists and holds exactly one page.
        Host.waitFor("the banner", () -> ((androidx.viewpager.widget.ViewPager) banner.getChildAt(0)).getAdapter() != null
                && ((androidx.viewpager.widget.ViewPager) banner.getChildAt(0)).getAdapter().getCount() == 1);

        chooseAmount(recharge, 1);
        Host.waitFor("the amount's remark", () -> screen(recharge).contains("充500送20"));
        assertTrue(screen(recharge).contains("支付金额：￥500"));

        Host.click(recharge, R.id.alipay_view);
        Host.click(recharge, R.id.immediate_payment);
        Host.waitFor("the payment's answer", () -> shadowOf(recharge).peekNextStartedActivity() != null);
        // KxApp.client must have recorded a click log whose clickName and clickPos match the pay
        // button and the 500 amount chosen above.
        assertTrue(KxApp.client.getLogs().stream().anyMatch(l -> "点击立即支付".equals(l.getContent().get("clickName"))
                && "500开薪币".equals(l.getContent().get("clickPos"))));
        RechargeResultActivity result = Host.follow(recharge, RechargeResultActivity.class);
        assertTrue(screen(result), screen(result).contains("无法完成操作") && screen(result).contains("再试一次"));

        // Robolectric does not pass results between activities on its own. After the tap finishes
        // the result screen, its result code is therefore handed back to recharge by hand.
        Host.click(result, R.id.snatch_order);
        assertTrue(result.isFinishing());
        shadowOf(recharge).receiveResult(shadowOf(recharge).getNextStartedActivityForResult().intent,
                shadowOf(result).getResultCode(), null);
        // Receiving that result must leave the recharge screen open, so the user can try again.
        assertFalse(recharge.isFinishing());
    }

    @Test
    public void rechargeWithWechatSendsThePayRequestAndItsCallbackOpensTheResult() {
        // Clears earlier log lines, so the waits below see only this test's pay request.
        ShadowLog.clear();
        RechargeActivity recharge = rechargeScreen();
        chooseAmount(recharge, 0);
        Host.click(recharge, R.id.wechat_view);
        Host.click(recharge, R.id.immediate_payment);
        Host.waitFor("the pay request", () -> ShadowLog.getLogs().stream()
                .anyMatch(l -> l.tag.startsWith("MicroMsg.SDK") && l.msg.contains("sendReq")));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("pay_config_id=2")));

        // The pay callback activity is built directly and given a PayResp with errCode 0, which
        // the code treats as success, as the toast below confirms.
        WXPayEntryActivity callback = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = 0;
        callback.onResp(resp);
        // Runs the work that onResp posted, before the toast and the started activity are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        RechargeResultActivity result = Host.follow(recharge, RechargeResultActivity.class);
        assertTrue(screen(result).contains(result.getString(R.string.recharge_success)));

        // a later recharge screen is not sent to the result screen again
        RechargeActivity later = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        Host.settle(300);
        // A null here shows the earlier success is acted on only once.
        assertNull(shadowOf(later).getNextStartedActivity());
    }

    @Test
    public void rechargeNeedsVerificationAndAChosenAmount() {
        // Without verified, tapping recharge only shows a toast and starts nothing.
        MainActivity main = mineTabRecharge();
        assertEquals("请认证后再充值！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        main.finish();

        RechargeActivity recharge = rechargeScreen();
        Host.click(recharge, R.id.alipay_view);
        // No amount was chosen, so payment is refused with a toast even though a method is
        // selected.
        Host.click(recharge, R.id.immediate_payment);
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(recharge).getNextStartedActivity());
    }

    @Test
    public void deepLinkThreeOpensRechargeOnce() {
        Host.signIn().finish();
        // Here, type=3 in the link's query routes the user to recharge.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("kxqd://com.elnenia.kxqd/open?type=3"));
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, link).setup().get();
        // Advances the main looper three seconds, so delayed work in the welcome screen runs and
        // MainActivity is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        MainActivity main = Host.follow(welcome, MainActivity.class);
        Host.follow(main, RechargeActivity.class);

        Intent again = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("type", 2);
        MainActivity later = Robolectric.buildActivity(MainActivity.class, again).setup().get();
        Intent next = shadowOf(later).getNextStartedActivity();
        // A later MainActivity with type 2 may start nothing or another screen, but never recharge
        // again.
        assertTrue(String.valueOf(next), next == null || !next.getComponent().getClassName().equals(RechargeActivity.class.getName()));
    }

    @Test
    public void couponsListByTabPageByPageAndUseOpensThePromotionTab() {
        Host.signIn().finish();
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        RecyclerView list = coupons.findViewById(R.id.coupon_recycler_view);
        // The usable tab shows a first page of 10 rows, and loading more adds one, for 11.
        Host.waitFor("the first page", () -> rows(list) == 10);
        loadMore(list);
        Host.waitFor("the second page", () -> rows(list) == 11);

        Host.click(coupons, R.id.middle_view);
        // The middle and right tabs replace the list with their own data, 2 and 1 rows, rather
        // than adding to it.
        Host.waitFor("the used coupons", () -> rows(list) == 2);
        Host.click(coupons, R.id.right_view);
        Host.waitFor("the expired coupons", () -> rows(list) == 1);

        Host.click(coupons, R.id.left_view);
        Host.waitFor("the usable coupons", () -> rows(list) == 10);
        // The list must be measured and laid out, here at 1080 by 1920, before
        // findViewHolderForAdapterPosition returns a holder for row 0.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_coupon_btn).performClick();
        MainActivity main = Host.follow(coupons, MainActivity.class);
        // Using a coupon opens MainActivity with type 2 in its intent.
        assertEquals(2, main.getIntent().getIntExtra("type", 0));
    }

    @Test
    public void transactionHistoryListsByTabPageByPage() {
        Host.signIn().finish();
        TransitionRecordActivity history = Robolectric.buildActivity(TransitionRecordActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.transition_record_recycler_view);
        Host.waitFor("the first page", () -> rows(list) == 10);
        loadMore(list);
        Host.waitFor("the second page", () -> rows(list) == 11);

        // Switching tabs replaces the rows, 2 for spending and 1 for purchases. Each check also
        // reads the status text and amount shown.
        Host.click(history, R.id.min_view);
        Host.waitFor("the spending", () -> rows(list) == 2);
        assertTrue(screen(history), screen(history).contains("消费成功") && screen(history).contains("-40元"));
        Host.click(history, R.id.right_view);
        Host.waitFor("the purchases", () -> rows(list) == 1);
        assertTrue(screen(history), screen(history).contains("购买成功") && screen(history).contains("299元"));
    }
}
