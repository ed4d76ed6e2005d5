/*
 * Robolectric tests that drive the messages tab of MainActivity and the newcomer class screen
 * opened from it, reading counters, lists, badges and dialogs by view id. Each test signs in
 * through Host, clicks the bottom bar child at index 3 and keeps that MyNewsFragment's root view
 * in the tab field, so every lookup stays inside that tab. The reading helpers (text, titles, row,
 * column) first advance the main looper by one frame, because RecyclerView rows are bound only
 * when the Choreographer runs. Assertions follow a Host.waitFor on the expected text, since
 * answers arrive after the click. Pull-to-refresh is simulated by calling SwipeRefreshLayout's
 * private listener through reflection.
 */
package com.elnenia.kxqd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.GridView;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elnenia.kxqd.utils.DateUtils;
import com.elnenia.kxqd.utils.UserUtil;
import com.elnenia.kxqd.view.activity.AdWebActivity;
import com.elnenia.kxqd.view.activity.MainActivity;
import com.elnenia.kxqd.view.activity.MyClassActivity;
import com.elnenia.kxqd.view.activity.MyFriendsActivity;
import com.elnenia.kxqd.view.activity.PosterDetailActivity;
import com.elnenia.kxqd.view.activity.WebViewActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.elnenia.kxqd.view.activity.OrderDetailActivity;
import com.elnenia.kxqd.view.fragment.MyNewsFragment;
import com.jxccp.ui.view.JXInitActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The messages tab (MainActivity tab 3, MyNewsFragment): counters, risk tip, customer lists, filters, messages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class NewsTabTest {

    /**
     * Holds the signed-in MainActivity from showTab; intents started from the tab are read from
     * its shadow.
     */
    private Activity main;
    /**
     * Root view of the MyNewsFragment; ids are looked up here rather than in main, so the same id
     * in another tab can't match.
     */
    private View tab;

    /**
     * Runs after every test, so each one ends by calling Host.finish.
     */
    @After
    public void tearDown() {
        Host.finish();
    }

    /**
     * Runs before every test, so each starts from whatever Host.prepare sets up.
     */
    @Before
    public void setUp() {
        Host.prepare();
    }

    /**
     * Tests start only once the first customer, 陈先生, is bound, so the today list has loaded and
     * later reads see data.
     */
    private void openTab() {
        showTab();
        Host.waitFor("the customers of today", () -> titles(R.id.news_ry).contains("陈先生"));
    }

    private void showTab() {
        // The 300 ms settle lets MainActivity finish its start-up work before the bottom bar is
        // clicked.
        main = Host.signIn();
        Host.settle(300);
        ViewGroup bar = main.findViewById(R.id.bottom_navigation);
        // Index 3 reaches the messages tab because the gap counts as a child of the bar.
        bar.getChildAt(3).performClick(); // 我的消息 (a gap stands between tabs 2 and 3)
        Host.settle(100);
        // Takes the last MyNewsFragment the manager lists; if there is none, tab stays null and
        // the first lookup throws.
        for (Fragment f : ((MainActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof MyNewsFragment) {
                tab = f.getView();
            }
        }
    }

    /**
     * A hidden TextView reads as "", so a badge that disappears compares equal to an empty string
     * (see news_wd_two after the pull-to-refresh).
     */
    private String text(int id) {
        frame();
        TextView view = tab.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    private void tap(int id) {
        tab.findViewById(id).performClick();
        // The 50 ms settle lets work the click posts run before the caller reads the screen.
        Host.settle(50);
    }

    /** The titles the list shows, row by row (the load-more footer has none). */
    private List<String> titles(int list) {
        // Only rows attached to the RecyclerView are read, so the count depends on the tall window
        // the @Config qualifiers give; rows without R.id.title, such as the footer, are skipped.
        frame();
        RecyclerView ry = tab.findViewById(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < ry.getChildCount(); i++) {
            TextView title = ry.getChildAt(i).findViewById(R.id.title);
            if (title != null) {
                out.add(title.getText().toString());
            }
        }
        return out;
    }

    /** Lets the next frame run (layout waits for the Choreographer, on the looper's clock). */
    private static void frame() {
        // Twenty milliseconds covers one frame at 60 Hz, enough for a pending layout pass to run
        // on the paused looper clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /**
     * Returns the first attached row whose title matches exactly; the failure message lists what
     * was shown, to ease diagnosis.
     */
    private View row(int list, String title) {
        frame();
        RecyclerView ry = tab.findViewById(list);
        for (int i = 0; i < ry.getChildCount(); i++) {
            TextView t = ry.getChildAt(i).findViewById(R.id.title);
            if (t != null && t.getText().toString().equals(title)) {
                return ry.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title + " in " + titles(list));
    }

    private void scrollToEnd(int list) {
        RecyclerView ry = tab.findViewById(list);
        // Brings the last adapter position (the load-more footer when one is present) into view;
        // the paging tests rely on this to make the list ask for its next page.
        ry.scrollToPosition(ry.getAdapter().getItemCount() - 1);
    }

    private static boolean unreadShown(View row) {
        // The unread marker is a view with id R.id.unread in each row; only VISIBLE counts as
        // unread, INVISIBLE and GONE both count as read.
        return row.findViewById(R.id.unread).getVisibility() == View.VISIBLE;
    }

    private void pullToRefresh() throws Exception {
        SwipeRefreshLayout layout = tab.findViewById(R.id.my_news_refresh_layout);
        // setRefreshing(true) only shows the spinner and never calls the listener, so the listener
        // is read from the private mListener field and called directly, as a swipe would; a
        // renamed field makes getDeclaredField throw.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    private static PopupWindow popup() {
        // The latest popup stays the latest until another is shown, so this check only catches the
        // case where no popup has been shown at all in the test.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("a popup opens", popup);
        Host.settle(50);
        return popup;
    }

    /**
     * Compares the trimmed text that Host.texts gathers from a whole popup row with the choice, so
     * the row must hold just that label.
     */
    private static void pick(PopupWindow popup, int list, String text) {
        frame();
        RecyclerView ry = popup.getContentView().findViewById(list);
        for (int i = 0; i < ry.getChildCount(); i++) {
            if (Host.texts(ry.getChildAt(i)).trim().equals(text)) {
                ry.getChildAt(i).performClick();
                Host.settle(50);
                return;
            }
        }
        throw new AssertionError("no choice " + text + " in the popup");
    }

    @Test
    public void followUpCountersAndDeliveryStatusFollowARecordedCall() {
        openTab();
        Host.waitFor("the counters", () -> text(R.id.new_need_gj_num).equals("待跟进  13"));
        assertEquals("跟进中  0", text(R.id.news_gj_num));
        assertEquals("历史跟进  0", text(R.id.news_history_gj_num));
        assertEquals("投放中", text(R.id.news_status));

        row(R.id.news_ry, "陈先生").performClick();
        OrderDetailActivity detail = Host.follow(main, OrderDetailActivity.class);
        Host.waitFor("the lead", () -> Host.texts(detail.getWindow().getDecorView()).contains("13900000011"));
        Host.click(detail, R.id.order_detail_chat_result);
        Dialog chat = ShadowDialog.getLatestDialog();
        android.widget.GridView grid = chat.findViewById(R.id.charge_chat_gv);
        // Position 3 with id 3 selects the fourth outcome in the grid; the confirm click below
        // then submits it.
        grid.performItemClick(grid.getChildAt(3), 3, 3); // 可接通有意向
        chat.findViewById(R.id.charge_chat_confirm).performClick();
        Host.waitFor("the outcome saved", () -> "提交成功".equals(
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // Leaving the detail is what makes the tab reload its counters; the wait below fails if it
        // does not.
        detail.onBackPressed(); // tells the tab to refresh (event_refresh_news)

        Host.waitFor("the counters refreshed", () -> text(R.id.news_gj_num).equals("跟进中  1"));
        assertEquals("待跟进  12", text(R.id.new_need_gj_num));
        assertEquals("跟进中", text(R.id.news_status));
    }

    @Test
    public void riskTipBannerOpensTheWarningDialog() {
        openTab();
        // The same text must appear both in the banner and in the dialog's tip_text.
        String tip = "谨防诈骗：平台不会以任何理由要求您转账到个人账户。";
        Host.waitFor("the risk tip", () -> text(R.id.news_risk_tips).equals(tip));
        tap(R.id.news_risk_tips_line);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(tip, ((TextView) dialog.findViewById(R.id.tip_text)).getText().toString());
        dialog.findViewById(R.id.confirm).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void todayAndHistoryCustomersPageBadgeAndMarkReadWhenOpened() throws Exception {
        openTab();
        Host.waitFor("the totals", () -> text(R.id.news_type_one).equals("今日客户 11"));
        assertEquals("历史客户 5", text(R.id.news_type_two));
        assertEquals("系统消息 12", text(R.id.news_type_three));
        assertEquals("4", text(R.id.news_wd_one));
        assertEquals("1", text(R.id.news_wd_two));
        assertEquals("3", text(R.id.news_wd_three));
        assertEquals("陈先生", titles(R.id.news_ry).get(0));
        scrollToEnd(R.id.news_ry);
        Host.waitFor("the second page", () -> titles(R.id.news_ry).contains("张先生"));
        assertEquals(11, titles(R.id.news_ry).size());

        tap(R.id.news_type_two);
        Host.waitFor("the history customers", () -> titles(R.id.news_ry).size() == 5);
        assertEquals(List.of("褚先生", "卫女士", "蒋先生", "沈女士", "韩先生"), titles(R.id.news_ry));
        // 褚先生 is the single unread history customer that the badge of 1 counts.
        assertTrue(unreadShown(row(R.id.news_ry, "褚先生")));

        row(R.id.news_ry, "褚先生").performClick();
        Host.settle(50);
        assertFalse(unreadShown(row(R.id.news_ry, "褚先生")));
        // The click only records the intent in the shadow; the test builds OrderDetailActivity
        // from that intent to check it loads lead id 12.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(12, started.getIntExtra("id", 0));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, started).setup().get();
        Host.waitFor("the lead", () -> Host.texts(detail.getWindow().getDecorView()).contains("13900000012"));
        detail.finish();

        // After the refresh the history badge hides (1 unread becomes 0, so text returns ""),
        // while today's badge stays at 4.
        pullToRefresh();
        Host.waitFor("the badge gone", () -> text(R.id.news_wd_two).isEmpty());
        assertEquals("4", text(R.id.news_wd_one));
    }

    @Test
    public void qualificationFilterAndDatesNarrowTheCustomers() {
        openTab();
        // The tap is repeated on each check until some popup has been shown, so a tap that opens
        // nothing yet is simply retried.
        Host.waitFor("the filter fields", () -> {
            tap(R.id.charge_select);
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });
        PopupWindow filter = popup();
        pick(filter, R.id.filter_state_grid_view, "有车");
        filter.getContentView().findViewById(R.id.pop_select_confirm).performClick();
        Host.waitFor("the customers with a car", () -> titles(R.id.news_ry).equals(List.of("王先生")));
        assertFalse(filter.isShowing());

        // Picking 有车 again and turning on 只看新线索 yields four customers rather than only 王先生, so the
        // second pick clears the car choice while the new-lead switch narrows the list.
        tap(R.id.charge_select);
        filter = popup();
        pick(filter, R.id.filter_state_grid_view, "有车");
        filter.getContentView().findViewById(R.id.pop_select_xs).performClick(); // 只看新线索
        filter.getContentView().findViewById(R.id.pop_select_confirm).performClick();
        Host.waitFor("the new leads", () -> titles(R.id.news_ry).equals(List.of("陈先生", "王先生", "李女士", "张先生")));

        tap(R.id.charge_select);
        filter = popup();
        // A second click on pop_select_xs turns the switch off again, bringing back all 11
        // customers of today.
        filter.getContentView().findViewById(R.id.pop_select_xs).performClick();
        filter.getContentView().findViewById(R.id.pop_select_confirm).performClick();
        Host.waitFor("all of today again", () -> titles(R.id.news_ry).size() == 11);
        tap(R.id.news_type_two);
        Host.waitFor("the history customers", () -> titles(R.id.news_ry).size() == 5);
        tap(R.id.charge_time_one);
        PopupWindow dates = popup();
        // The chosen date also becomes the label of charge_back_time_one, and the history list
        // narrows from five customers to the first three.
        pick(dates, R.id.news_select_date_ry, DateUtils.getPastDate(3));
        assertEquals(DateUtils.getPastDate(3), text(R.id.charge_back_time_one));
        Host.waitFor("the last three days", () -> titles(R.id.news_ry).equals(List.of("褚先生", "卫女士", "蒋先生")));
    }

    @Test
    public void systemMessagesPageAndTappingOneMarksItRead() {
        openTab();
        Host.waitFor("the badges", () -> text(R.id.news_wd_three).equals("3"));
        tap(R.id.news_type_three);
        Host.waitFor("the messages", () -> titles(R.id.news_ry_two).size() >= 10);
        assertEquals("产品推荐", titles(R.id.news_ry_two).get(0));
        View newest = row(R.id.news_ry_two, "产品推荐");
        assertTrue(unreadShown(newest));

        newest.performClick();
        Host.waitFor("the message read", () -> !unreadShown(row(R.id.news_ry_two, "产品推荐")));
        Host.waitFor("the badge counted again", () -> text(R.id.news_wd_three).equals("2"));

        scrollToEnd(R.id.news_ry_two);
        Host.waitFor("the second page", () -> titles(R.id.news_ry_two).contains("欢迎加入"));
        assertEquals(12, titles(R.id.news_ry_two).size());
    }

    @Test
    public void onlineCustomerServiceOpensTheServiceScreen() {
        openTab();
        tap(R.id.news_fun_one);
        JXInitActivity service = Host.follow(main, JXInitActivity.class);
        assertTrue(Host.texts(service.getWindow().getDecorView()).contains("customer service"));
    }

    @Test
    public void anExpiredSessionOnRefreshSignsTheAgentOut() throws Exception {
        openTab();
        Host.backend().reset(); // the server forgets the token
        pullToRefresh();
        Host.waitFor("the sign-out dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.confirm) != null
                && !UserUtil.isLogin());
    }

    /** The texts of one view id in each row of a list. */
    private static List<String> column(RecyclerView ry, int id) {
        frame();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < ry.getChildCount(); i++) {
            TextView t = ry.getChildAt(i).findViewById(id);
            if (t != null) {
                out.add(t.getText().toString());
            }
        }
        return out;
    }

    /**
     * Clicks the first attached row whose view with the given id shows exactly this text, then
     * settles 50 ms for the click's work.
     */
    private static void tapRow(RecyclerView ry, int id, String text) {
        frame();
        for (int i = 0; i < ry.getChildCount(); i++) {
            TextView t = ry.getChildAt(i).findViewById(id);
            if (t != null && t.getText().toString().equals(text)) {
                ry.getChildAt(i).performClick();
                Host.settle(50);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * GridView's performItemClick gets the child, its position and an id; position and id are both
     * the child index here.
     */
    private static void tapTag(GridView tags, String title) {
        frame();
        for (int i = 0; i < tags.getChildCount(); i++) {
            if (Host.texts(tags.getChildAt(i)).trim().equals(title)) {
                tags.performItemClick(tags.getChildAt(i), i, i);
                Host.settle(50);
                return;
            }
        }
        throw new AssertionError("no tag " + title);
    }

    /**
     * news_fun_two opens MyClassActivity; its first tag shows two articles, so the wait ends once
     * both are bound.
     */
    private MyClassActivity openClass() {
        openTab();
        tap(R.id.news_fun_two);
        MyClassActivity page = Host.follow(main, MyClassActivity.class);
        RecyclerView articles = page.findViewById(R.id.my_class_ry);
        Host.waitFor("the articles", () -> column(articles, R.id.item_my_class_name).size() == 2);
        return page;
    }

    @Test
    public void newcomerClassShowsTagsArticlesPostersBannerAndFunctionBar() {
        MyClassActivity page = openClass();
        GridView tags = page.findViewById(R.id.my_class_Tags_ry);
        RecyclerView articles = page.findViewById(R.id.my_class_ry);
        RecyclerView posters = page.findViewById(R.id.my_class_ry2);
        String shown = Host.texts(page.getWindow().getDecorView());
        assertTrue(shown, shown.contains("新人课堂\n展业技巧\n推广海报"));
        assertTrue(shown, shown.contains("新人必看\n获客技巧\n我的好友\n活动专区"));
        assertEquals(List.of("认识客户标签", "新人第一课"), column(articles, R.id.item_my_class_name));

        tapRow(articles, R.id.item_my_class_name, "认识客户标签");
        Intent article = shadowOf(page).getNextStartedActivity();
        assertEquals(AdWebActivity.class.getName(), article.getComponent().getClassName());
        // The first article, 认识客户标签, opens AdWebActivity with article_id 22.
        assertEquals(22, article.getIntExtra("article_id", 0));

        // Choosing another tag replaces the articles; choosing 推广海报 hides the article list (GONE)
        // and fills the poster list with three posters instead.
        tapTag(tags, "展业技巧");
        Host.waitFor("the other tag's articles", () -> column(articles, R.id.item_my_class_name)
                .equals(List.of("如何提高转化", "电话沟通技巧")));

        tapTag(tags, "推广海报");
        Host.waitFor("the posters", () -> column(posters, R.id.item_class_poster_title).size() == 3);
        assertEquals(View.GONE, articles.getVisibility());
        tapRow(posters, R.id.item_class_poster_title, "会员日海报");
        Intent poster = shadowOf(page).getNextStartedActivity();
        assertEquals(PosterDetailActivity.class.getName(), poster.getComponent().getClassName());
        // 会员日海报 opens PosterDetailActivity with poster_id 2.
        assertEquals(2, poster.getIntExtra("poster_id", 0));

        page.findViewById(R.id.menu_thr).performClick(); // 我的好友
        assertEquals(MyFriendsActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // The first child of the banner view is its pager; one frame is run so the pager's first
        // page is attached before it is clicked.
        ViewGroup pager = (ViewGroup) ((ViewGroup) page.findViewById(R.id.xbanner)).getChildAt(0);
        frame();
        pager.getChildAt(0).performClick();
        Intent banner = shadowOf(page).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals("http://app.example/class.html", banner.getStringExtra("extra_url"));
    }

    @Test
    public void sharingAPosterHandsThePictureWithThePhoneToWeChat() {
        MyClassActivity page = openClass();
        tapTag(page.findViewById(R.id.my_class_Tags_ry), "推广海报");
        RecyclerView posters = page.findViewById(R.id.my_class_ry2);
        Host.waitFor("the posters", () -> column(posters, R.id.item_class_poster_title).size() == 3);
        tapRow(posters, R.id.item_class_poster_title, "会员日海报");
        PosterDetailActivity detail = Host.follow(page, PosterDetailActivity.class);
        RecyclerView strip = detail.findViewById(R.id.class_poster_ry);
        // The strip's three items count only once they are attached, so a frame is run on each
        // check.
        Host.waitFor("the strip", () -> {
            frame();
            return strip.getChildCount() == 3;
        });
        EditText phone = detail.findViewById(R.id.poster_detail_phone);
        assertEquals(Host.PHONE, phone.getText().toString());
        phone.setText("13912345678");

        Host.click(detail, R.id.poster_detail_share);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(Host.texts(sheet.getWindow().getDecorView()).contains("朋友圈"));
        // The WeChat moments button shares at once; ShareAction.getLastShared gives the last
        // action built, checked for platform WEIXIN_CIRCLE, and the sheet must be dismissed
        // afterwards.
        sheet.findViewById(R.id.wechat_circle).performClick();
        ShareAction shared = ShareAction.getLastShared();
        assertNotNull(shared);
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, shared.getPlatform());
        Bitmap picture = (Bitmap) ((UMImage) shared.getMedia()).getSource();
        View card = detail.findViewById(R.id.poster_detail_line);
        assertEquals(card.getWidth(), picture.getWidth());
        assertEquals(card.getHeight(), picture.getHeight());
        assertFalse(sheet.isShowing());
    }
}
