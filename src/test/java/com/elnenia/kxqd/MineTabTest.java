/*
 * Checks the account tab and the screens it leads to under Robolectric. It covers MineFragment's
 * balances, menu slots, banner and function grid, its reload on an EventBus string event, sharing,
 * the information-sharing revocation list, the activity zone, and the invite and friends lists.
 * Most tests sign in through Host, open the tab with openMine, click something, then read the next
 * started intent with assertStarted, which consumes it. openMine drains a pending started intent
 * first, so an assertion sees the intent its own click caused. Lists are measured through their
 * BaseQuickAdapter data, not through laid-out rows.
 */
package com.elnenia.kxqd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnenia.kxqd.bean.FunInfo;
import com.elnenia.kxqd.view.activity.CouponActivity;
import com.elnenia.kxqd.view.activity.InfoCloseActivity;
import com.elnenia.kxqd.view.activity.MainActivity;
import com.elnenia.kxqd.view.activity.MyFriendsActivity;
import com.elnenia.kxqd.view.activity.SettingsActivity;
import com.elnenia.kxqd.view.activity.TransitionRecordActivity;
import com.elnenia.kxqd.view.activity.WebViewActivity;
import com.elnenia.kxqd.view.activity.WelfareActivity;
import com.elnenia.kxqd.view.activity.AuthActivity;
import com.elnenia.kxqd.view.fragment.FriendsFrahgment;
import com.elnenia.kxqd.view.fragment.InvitationFragment;
import com.elnenia.kxqd.view.fragment.MineFragment;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import org.greenrobot.eventbus.EventBus;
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

/** The mine tab, sharing, revoking information sharing, the activity zone and invitations. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @After
    public void tearDown() {
        Host.finish();
    }

    @Before
    public void setUp() {
        Host.prepare();
    }

    @Test
    public void mineTabShowsTheAccountItsMenuSlotsAndBanner() {
        MainActivity main = (MainActivity) Host.signIn();
        View mine = openMine(main).getView();

        // The seeded account shows balances of 500, 300 and 200, 11 coupons, and an unverified
        // type with the mine_no_ver marker visible.
        assertEquals("500", text(mine, R.id.mine_all_balance));
        assertEquals("300", text(mine, R.id.mine_cash_balance));
        assertEquals("200", text(mine, R.id.mine_add_balance));
        assertEquals("11", text(mine, R.id.mine_coupon_num));
        assertEquals("未认证", text(mine, R.id.mine_type_name));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.mine_no_ver).getVisibility());
        assertEquals(Host.PHONE, text(mine, R.id.mine_name));
        assertEquals("我的好友", text(mine, R.id.tv_title_one));
        assertEquals("帮助中心", text(mine, R.id.tv_title_for));

        // Each menu start is read right after its tap, so the queued intents stay paired with the
        // tap that caused them.
        tap(mine.findViewById(R.id.menu_one));
        assertStarted(main, MyFriendsActivity.class);
        tap(mine.findViewById(R.id.menu_for));
        Intent web = assertStarted(main, WebViewActivity.class);
        assertEquals("http://app.example/help.html", web.getStringExtra("extra_url"));

        // The banner's first child is its pager. Once it has a page, clicking that page must
        // restart MainActivity with type 6, and the default of 0 makes a missing extra fail.
        ViewGroup pager = (ViewGroup) ((ViewGroup) mine.findViewById(R.id.xbanner)).getChildAt(0);
        Host.waitFor("the my_list banner", () -> pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();
        assertEquals(6, assertStarted(main, MainActivity.class).getIntExtra("type", 0));
    }

    @Test
    public void gridItemsGoWhereTheirTitlesSay() {
        MainActivity main = (MainActivity) Host.signIn();
        View mine = openMine(main).getView();
        GridView grid = mine.findViewById(R.id.mine_gv);

        // clickGrid returns the activity it clicked in, so each line clicks one titled grid item
        // and asserts the single intent it started.
        assertStarted(clickGrid(main, grid, "资质认证"), AuthActivity.class);
        assertStarted(clickGrid(main, grid, "活动专区"), WelfareActivity.class);
        assertStarted(clickGrid(main, grid, "优惠券"), CouponActivity.class);
        assertStarted(clickGrid(main, grid, "交易记录"), TransitionRecordActivity.class);
        assertStarted(clickGrid(main, grid, "信息共享撤销"), InfoCloseActivity.class);
        // The default of -1 makes the check fail unless settings is started with type explicitly
        // set to 0.
        assertEquals(0, assertStarted(clickGrid(main, grid, "设置"), SettingsActivity.class).getIntExtra("type", -1));
        Intent faq = assertStarted(clickGrid(main, grid, "常见问题"), WebViewActivity.class);
        assertEquals("http://app.example/faq.html", faq.getStringExtra("extra_url"));
    }

    @Test
    public void mineTabReloadsTheAccountOnTheRefreshEvent() {
        MainActivity main = (MainActivity) Host.signIn();
        View mine = openMine(main).getView();
        assertEquals("未认证", text(mine, R.id.mine_type_name));

        // The backend review takes effect on screen only after event_refresh_mine is posted on the
        // default EventBus. The type name then reads 个人 and the unverified marker is gone.
        Host.backend().review(Host.PHONE, 1);
        EventBus.getDefault().post("event_refresh_mine");
        Host.waitFor("the account to reload", () -> "个人".equals(text(mine, R.id.mine_type_name)));
        assertEquals(View.GONE, mine.findViewById(R.id.mine_no_ver).getVisibility());
    }

    @Test
    public void rechargeNeedsVerification() {
        MainActivity main = (MainActivity) Host.signIn();
        View mine = openMine(main).getView();
        mine.findViewById(R.id.mine_recharge).performClick();
        // An unverified account gets the toast and no activity is started.
        assertEquals("请认证后再充值！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void shareTheAppFromTheGrid() {
        MainActivity main = (MainActivity) Host.signIn();
        View mine = openMine(main).getView();
        // Clears the dialogs seen so far, so the wait below cannot match one shown before the
        // share click.
        ShadowDialog.reset();
        clickGrid(main, mine.findViewById(R.id.mine_gv), "分享好友");
        Host.waitFor("the share sheet", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.wechat_circle) != null);

        ShadowDialog.getLatestDialog().findViewById(R.id.wechat_circle).performClick();
        ShareAction shared = ShareAction.getLastShared();
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, shared.getPlatform());
        // The shared UMWeb carries the invite code KX10001 in its URL plus the app's title and
        // description, and the sheet must be dismissed once a platform is picked.
        UMWeb web = (UMWeb) shared.getMedia();
        assertEquals("http://app.example/share.html?code=KX10001", web.getUrl());
        assertEquals("开薪抢单", web.getTitle());
        assertEquals("信贷经理获客好帮手", web.getDescription());
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void revokeInformationSharing() {
        Host.signIn();
        InfoCloseActivity screen = Robolectric.buildActivity(InfoCloseActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.info_close_ry);
        // At least 10 rows marks the first page as loaded.
        Host.waitFor("page 1", () -> dataCount(list) >= 10);
        assertTrue(Host.texts(screen.findViewById(R.id.info_close_banner)).contains("客户撤销信息共享授权后"));
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("张*", text(first, R.id.item_info_close_name));
        // Before revoking, the row's second time field is hidden. After the revoke and the reload
        // it is shown, and the same masked name stays in the first row.
        assertEquals(View.GONE, first.findViewById(R.id.item_info_close_time_two).getVisibility());

        first.findViewById(R.id.item_info_close_confirm).performClick();
        Host.waitFor("the revoke", () -> "撤销成功".equals(ShadowToast.getTextOfLatestToast()));
        Host.waitFor("the reload", () -> list.getLayoutManager().findViewByPosition(0) != null
                && list.getLayoutManager().findViewByPosition(0).findViewById(R.id.item_info_close_time_two)
                .getVisibility() == View.VISIBLE);
        assertEquals("张*", text(list.getLayoutManager().findViewByPosition(0), R.id.item_info_close_name));

        // middle_view and right_view switch the list to the sharing tab and the revoked tab, with
        // 7 and 4 rows in the seed data.
        Host.click(screen, R.id.middle_view);
        Host.waitFor("the sharing tab", () -> dataCount(list) == 7);
        Host.click(screen, R.id.right_view);
        Host.waitFor("the revoked tab", () -> dataCount(list) == 4);
        assertEquals("张*", text(list.getLayoutManager().findViewByPosition(0), R.id.item_info_close_name));
    }

    @Test
    public void activityZoneOpensLiveActivitiesOnly() {
        Host.signIn();
        WelfareActivity zone = Robolectric.buildActivity(WelfareActivity.class).setup().get();
        RecyclerView list = zone.findViewById(R.id.recycler_view);
        Host.waitFor("the welfare list", () -> dataCount(list) == 3);
        // One more idle lets the RecyclerView lay out its rows so findViewByPosition can return
        // them.
        shadowOf(Looper.getMainLooper()).idle();

        // Row 1 starts nothing, while row 0 opens its page in WebViewActivity with its title and
        // URL.
        list.getLayoutManager().findViewByPosition(1).performClick();
        assertNull(shadowOf(zone).getNextStartedActivity());
        list.getLayoutManager().findViewByPosition(0).performClick();
        Intent web = assertStarted(zone, WebViewActivity.class);
        assertEquals("邀请有礼", web.getStringExtra("extra_title"));
        assertEquals("http://app.example/invite.html", web.getStringExtra("extra_url"));
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void inviteFriendsAndMyFriends() {
        Host.signIn();
        MyFriendsActivity friends = Robolectric.buildActivity(MyFriendsActivity.class).setup().get();
        // tv_count reading 12 marks the invite list as loaded; the invitation fragment is then
        // looked up by its tag.
        Host.waitFor("the invite list", () -> "12".equals(text(friends.getWindow().getDecorView(), R.id.tv_count)));
        InvitationFragment invites = (InvitationFragment) friends.getSupportFragmentManager().findFragmentByTag("InvitationFragment");
        RecyclerView list = invites.getView().findViewById(R.id.customer_recycler_view);
        assertEquals("KX10001", text(friends.getWindow().getDecorView(), R.id.my_invitation_code));
        assertEquals("邀请链接：http://app.example/invite.html?code=KX10001",
                text(friends.getWindow().getDecorView(), R.id.my_invitation_line));
        // A tall screen shows the whole first page of 10, so the list asks for page 2 at once.
        Host.waitFor("page 2", () -> dataCount(list) == 12);

        // Each copy button puts its value on the system clipboard, which is read back after each
        // click. The toast is checked only after the second copy.
        Host.click(friends, R.id.my_code_cope);
        assertEquals("KX10001", clipboard());
        Host.click(friends, R.id.my_line_cope);
        assertEquals("http://app.example/invite.html?code=KX10001", clipboard());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        invites.getView().findViewById(R.id.tv_confirm).performClick();
        Intent web = assertStarted(friends, WebViewActivity.class);
        assertEquals("http://app.example/invite/activity.html", web.getStringExtra("extra_url"));

        // rl_friends shows the fragment tagged FriendsFragment with 2 rows. The invitation
        // fragment is hidden rather than removed, so both stay in the fragment manager.
        Host.click(friends, R.id.rl_friends);
        Host.waitFor("my friends (members only)", () -> "2".equals(text(friends.getWindow().getDecorView(), R.id.tv_count)));
        FriendsFrahgment members = (FriendsFrahgment) friends.getSupportFragmentManager().findFragmentByTag("FriendsFragment");
        assertEquals(2, dataCount(members.getView().findViewById(R.id.customer_recycler_view)));
        assertTrue(invites.isHidden());
    }

    // ------------------------------------------------------------------ helpers

    private static MineFragment openMine(MainActivity main) {
        // The bar must hold a TextView labelled 账户中心; when several match, the last one is clicked.
        ViewGroup bar = main.findViewById(R.id.bottom_navigation);
        View tab = null;
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof TextView && "账户中心".contentEquals(((TextView) bar.getChildAt(i)).getText())) {
                tab = bar.getChildAt(i);
            }
        }
        tab.performClick();
        // Idling runs the tab switch, so the fragment is attached before the fragment manager is
        // searched.
        shadowOf(Looper.getMainLooper()).idle();
        MineFragment mine = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                mine = (MineFragment) f;
            }
        }
        assertNotNull(mine);
        View root = mine.getView();
        // The tab counts as ready once the total balance reads 500 and the grid holds its 8 items.
        Host.waitFor("the mine tab", () -> "500".equals(text(root, R.id.mine_all_balance))
                && ((GridView) root.findViewById(R.id.mine_gv)).getAdapter().getCount() == 8);
        // Drains one pending started intent, if any, so a test's first assertStarted reads the
        // intent from its own click.
        shadowOf(main).getNextStartedActivity();
        return mine;
    }

    /**
     * Clicks, runs the main looper, then calls ClickReset.enable, so the next tap in the same test
     * starts after that reset.
     */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        butterknife.internal.ClickReset.enable();
    }

    /**
     * Clicks the first adapter item whose title equals the given title, using its position with a
     * null view and the position as id. It then idles the looper and returns host for
     * assertStarted. An unknown title fails the test.
     */
    private static Activity clickGrid(Activity host, GridView grid, String title) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (title.equals(((FunInfo.DataBean.MyListBean) grid.getAdapter().getItem(i)).getTitle())) {
                grid.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return host;
            }
        }
        throw new AssertionError("no grid item " + title);
    }

    /**
     * Reads and consumes the next intent started from the activity, falling back to the
     * application's queue for starts made through the application context. It then asserts the
     * intent targets the expected class and returns it for extra checks.
     */
    private static Intent assertStarted(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String text(View root, int id) {
        // String.valueOf turns the view's CharSequence into a String; a view whose text is null
        // yields "null".
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    private static int dataCount(RecyclerView list) {
        // Counts the adapter's data list, which holds every loaded row whether or not it is laid
        // out on screen.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static String clipboard() {
        // Reads the clipboard through the application context; String.valueOf gives "null" when it
        // holds no text.
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return String.valueOf(cm.getText());
    }
}
