/*
 * Exercises the member centre from a signed-in MainActivity under Robolectric. The non-member view
 * compares two grades of plans. A pay dialog gates buying on a ticked agreement and on the PayTask
 * result that paid() sets. A stored VIP status opens the member page with its dashboard, daily
 * coupon, invitations and renewal. memberCentre and memberPage are the two entry points, and the
 * other helpers read or click the latest dialog. State such as the saved VIP status or a claimed
 * coupon persists between the steps of one test.
 */
package com.elnenia.kxqd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.elnenia.kxqd.utils.SPreferencesUtil;
import com.elnenia.kxqd.view.activity.CouponActivity;
import com.elnenia.kxqd.view.activity.MainActivity;
import com.elnenia.kxqd.view.activity.MyFriendsActivity;
import com.elnenia.kxqd.view.activity.ReMemberActivity;
import com.elnenia.kxqd.view.activity.WebViewActivity;
import com.elnenia.kxqd.view.fragment.MemberFragment;
import com.elnenia.kxqd.view.fragment.MemberNotFragment;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** The member centre — compare and buy VIP plans, the member page, renewal. */
@RunWith(RobolectricTestRunner.class)
public class MemberTest {

    @After
    public void tearDown() {
        Host.finish();
    }

    @Before
    public void setUp() {
        Host.prepare();
    }

    /**
     * Scans the fragments now in the activity's support fragment manager and returns the first of
     * the given type, failing the test with an AssertionError naming the type when none is
     * attached.
     */
    private static <T> T fragment(MainActivity main, Class<T> type) {
        for (Object f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** Signs in and opens the member centre from the centre button; the seed agent is not VIP. */
    private static MemberNotFragment memberCentre() {
        // Host.signIn returns the activity it lands on; the cast relies on that being
        // MainActivity, which LoginFlowTest also asserts.
        MainActivity main = (MainActivity) Host.signIn();
        Host.settle(300);
        Host.click(main, R.id.bottom_button);
        MemberNotFragment f = fragment(main, MemberNotFragment.class);
        // Waits until the plan list has loaded, keyed on the text 季卡 appearing anywhere in the
        // fragment's views.
        Host.waitFor("the plans", () -> Host.texts(f.getView()).contains("季卡"));
        return f;
    }

    /** The member page, opened the way the code does after a paid answer: VIP saved, MainActivity type 5. */
    private static MemberFragment memberPage() {
        // The activity from sign-in is finished at once, so only the MainActivity built below with
        // type 5 is live.
        Host.signIn().finish();
        // 20 is the status a paid purchase of the default 钛金 plan leaves in
        // buyingVipNeedsTheAgreementAndAPaidAnswer, so the page opens as it does for that grade.
        SPreferencesUtil.getInstance().setVipStatus(20);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("type", 5);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        MemberFragment f = fragment(main, MemberFragment.class);
        // Both the rank text and the amount must be present, so the wait ends only after the
        // dashboard data is bound, not on the first layout.
        Host.waitFor("the dashboard", () -> Host.texts(f.getView()).contains("第3名")
                && Host.texts(f.getView()).contains("120元"));
        return f;
    }

    private static String dialogTexts() {
        // Returns every text in the latest dialog's window, first asserting that some dialog has
        // been shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog", dialog);
        return Host.texts(dialog.getWindow().getDecorView());
    }

    private static void clickInDialog(int id) {
        clickIn(ShadowDialog.getLatestDialog(), id);
    }

    private static void clickIn(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // The 50 ms settle lets work the click posts to the main looper run before the caller
        // asserts.
        Host.settle(50);
    }

    /**
     * Hands PayTask a result map with resultStatus 9000 through setNextResult. Without it a
     * confirmed purchase leaves the VIP status unchanged. With it the status becomes 20 for the
     * default grade or 10 for gold, as the purchase tests show.
     */
    private static void paid() {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("result", "");
        result.put("memo", "");
        PayTask.setNextResult(result);
    }

    @Test
    public void comparesThePlansOfBothGradesTheirBenefitsAndRules() {
        MemberNotFragment f = memberCentre();
        Activity main = f.getActivity();
        String pt = Host.texts(f.getView());
        // The default grade's plans show the 199, 299 and 499 amounts, its six-benefit headline
        // and the monthly coupon line.
        assertTrue(pt, pt.contains("月卡") && pt.contains("199") && pt.contains("￥299") && pt.contains("499"));
        assertTrue(pt, pt.contains("6大专享特惠权益") && pt.contains("尊享客服"));
        assertTrue(pt, pt.contains("每月600元优惠券领不停"));
        assertEquals("the plan line shows the original price", "299",
                ((TextView) f.getView().findViewById(R.id.member_not_type_money)).getText().toString());

        // member_gold swaps the plan list. The wait keys on ￥149, and afterwards 499 and 尊享客服,
        // seen only in the default grade, must be gone.
        Host.click(main, R.id.member_gold);
        Host.waitFor("the gold plans", () -> Host.texts(f.getView()).contains("￥149"));
        String gold = Host.texts(f.getView());
        assertTrue(gold, gold.contains("3大专享特惠权益") && gold.contains("专享活动") && gold.contains("259"));
        assertFalse(gold, gold.contains("499") || gold.contains("尊享客服"));

        GridView benefits = f.getView().findViewById(R.id.member_fun_gv);
        // Clicks benefit position 2 with id 2; the dialog it opens must say the benefit is for
        // members only.
        benefits.performItemClick(benefits, 2, 2);
        assertTrue(dialogTexts(), dialogTexts().contains("仅限会员参与"));

        Host.click(main, R.id.member_qy_sm);
        // peekNextStartedActivity leaves the intent queued, so the wait does not consume the one
        // getNextStartedActivity reads next.
        Host.waitFor("the rules page", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // Only checks that the URL appears in the extras' string form, so the test does not depend
        // on the extra's key.
        assertTrue(web.getExtras().toString(), web.getExtras().toString().contains("http://app.example/vip/privilege.html"));
    }

    @Test
    public void buyingVipNeedsTheAgreementAndAPaidAnswer() {
        MemberNotFragment f = memberCentre();
        Activity main = f.getActivity();
        // member_not_open opens the pay dialog for the default 钛金 monthly plan. The dialog is kept
        // because later clicks target it directly rather than whichever dialog is latest.
        Host.click(main, R.id.member_not_open);
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(dialogTexts(), dialogTexts().contains("购买钛金月卡会员"));

        clickIn(pay, R.id.dialog_member_pay_confirm);
        assertEquals("请先同意协议！", ShadowToast.getTextOfLatestToast());

        // One click on pay_xy_line ticks the agreement before confirming again.
        clickIn(pay, R.id.pay_xy_line);
        clickIn(pay, R.id.dialog_member_pay_confirm);
        // With no paid() result set, the 1500 ms settle gives the purchase time to end; VIP stays
        // 0 and nothing is started.
        Host.settle(1500);
        assertEquals(0, SPreferencesUtil.getInstance().getVipStatus());
        assertNull(shadowOf(main).getNextStartedActivity());

        paid();
        clickIn(pay, R.id.dialog_member_pay_confirm);
        // Once paid() is set, confirming saves status 20 and starts MainActivity again, now
        // showing MemberFragment.
        Host.waitFor("the paid answer", () -> SPreferencesUtil.getInstance().getVipStatus() != 0);
        assertEquals(20, SPreferencesUtil.getInstance().getVipStatus());
        MainActivity next = Host.follow(main, MainActivity.class);
        assertNotNull(fragment(next, MemberFragment.class));
    }

    @Test
    public void memberPageShowsTheDashboardAndTheDailyCouponIsClaimedOnce() {
        MemberFragment f = memberPage();
        String page = Host.texts(f.getView());
        assertTrue(page, page.contains("钛金会员") && page.contains("500.00") && page.contains("138****"));
        android.view.ViewGroup banner = f.getView().findViewById(R.id.xbanner);
        // The banner's first child is its ViewPager; an adapter count of 1 means the banner data
        // has arrived.
        Host.waitFor("the banner", () -> ((androidx.viewpager.widget.ViewPager) banner.getChildAt(0)).getAdapter().getCount() == 1);
        View claim = f.getView().findViewById(R.id.member_open_hb_confirm);
        assertTrue(claim.isEnabled());

        // Claiming disables member_open_hb_confirm, which the wait uses as the sign that the
        // success dialog is up. hb_look in that dialog opens the coupon list.
        Host.click(f.getActivity(), R.id.member_open_hb_confirm);
        Host.waitFor("the success dialog", () -> !claim.isEnabled());
        clickInDialog(R.id.hb_look);
        CouponActivity coupons = Host.follow(f.getActivity(), CouponActivity.class);
        androidx.recyclerview.widget.RecyclerView list = coupons.findViewById(R.id.coupon_recycler_view);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> rows = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter();
        // The first page holds 10 coupons. loadMoreToLoading asks the adapter's load-more module
        // for the next page, which brings the total to 12 with the claimed coupon.
        Host.waitFor("the first page", () -> rows.getData().size() == 10);
        rows.getLoadMoreModule().loadMoreToLoading();
        Host.waitFor("the claimed coupon on the next page", () -> rows.getData().size() == 12);

        // A fresh member page built in the same test keeps the button disabled, so the claim
        // outlives the first page instance.
        MemberFragment again = memberPage();
        assertFalse(again.getView().findViewById(R.id.member_open_hb_confirm).isEnabled());
    }

    @Test
    public void memberPageInvitesFriendsAndListsAllInviteRecords() {
        MemberFragment f = memberPage();
        Host.click(f.getActivity(), R.id.member_open_yq);
        // share_confirm in the invite dialog brings up a second dialog, the share sheet. The wait
        // looks for its wechat_friend button before that button is clicked.
        clickInDialog(R.id.share_confirm);
        Host.waitFor("the share sheet", () -> ShadowDialog.getLatestDialog().findViewById(R.id.wechat_friend) != null);
        clickInDialog(R.id.wechat_friend);
        // The share produced by the click must target WeChat friends.
        ShareAction shared = ShareAction.getLastShared();
        assertNotNull(shared);
        assertEquals(SHARE_MEDIA.WEIXIN, shared.getPlatform());

        Host.click(f.getActivity(), R.id.member_more_yq_record);
        // Only checks that the invite-record link starts MyFriendsActivity.
        Host.follow(f.getActivity(), MyFriendsActivity.class);
    }

    @Test
    public void renewsVipFromTheMemberPageAndFromTheRulesPageLink() {
        MemberFragment f = memberPage();
        // Renewal opens ReMemberActivity on its default plans, keyed on ￥199. re_member_gold
        // switches to the gold list, keyed on ￥99.
        Host.click(f.getActivity(), R.id.member_xf);
        ReMemberActivity renew = Host.follow(f.getActivity(), ReMemberActivity.class);
        Host.waitFor("the renewal plans", () -> Host.texts(renew.getWindow().getDecorView()).contains("￥199"));
        Host.click(renew, R.id.re_member_gold);
        Host.waitFor("the gold plans", () -> Host.texts(renew.getWindow().getDecorView()).contains("￥99"));

        Host.click(renew, R.id.re_member_open);
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(dialogTexts(), dialogTexts().contains("购买黄金月卡会员"));
        clickIn(pay, R.id.dialog_member_pay_confirm);
        assertEquals("请先同意协议！", ShadowToast.getTextOfLatestToast());
        clickIn(pay, R.id.pay_xy_line);
        clickIn(pay, R.id.dialog_member_pay_confirm);
        Host.settle(1500);
        // memberPage left the status at 20, so the unpaid check is only that it did not become 10,
        // the value a paid gold renewal saves.
        assertNotEquals("unpaid: no gold VIP", 10, SPreferencesUtil.getInstance().getVipStatus());
        assertNull(shadowOf(renew).getNextStartedActivity());
        paid();
        clickIn(pay, R.id.dialog_member_pay_confirm);
        Host.waitFor("the paid answer", () -> SPreferencesUtil.getInstance().getVipStatus() == 10);
        Host.follow(renew, MainActivity.class);

        // the member page's rules page links to renewal (link type 8)
        Host.click(f.getActivity(), R.id.member_qy_sm);
        Host.waitFor("the rules page", () -> shadowOf(f.getActivity()).peekNextStartedActivity() != null);
        WebViewActivity web = Host.follow(f.getActivity(), WebViewActivity.class);
        WebView view = web.findViewById(R.id.web_view);
        // Feeds the page's WebViewClient the app-scheme URL with type=8 directly, as if the rules
        // page had followed the link. It must start ReMemberActivity.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "kxqd://com.elnenia.kxqd/open?type=8");
        Host.follow(web, ReMemberActivity.class);
    }

    @Test
    public void anExpiredLoginOnTheMemberCentreSignsOut() {
        MainActivity main = (MainActivity) Host.signIn();
        Host.settle(300);
        // With the saved token replaced by "expired", opening the member centre must raise the
        // sign-out dialog and clear the login.
        SPreferencesUtil.getInstance().setToken("expired");
        Host.click(main, R.id.bottom_button);
        Host.waitFor("the sign-out dialog", () -> ShadowDialog.getLatestDialog() != null
                && dialogTexts().contains("登录已失效，请重新登录"));
        assertFalse(com.elnenia.kxqd.utils.UserUtil.isLogin());
    }
}
