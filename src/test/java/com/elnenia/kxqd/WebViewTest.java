/*
 * Robolectric tests of WebViewActivity, the screen that shows one web page in the app. Each test
 * builds the screen through open(), which starts it with WebViewActivity.goIntent from a plain
 * Activity. follow() then passes URLs to the page's WebViewClient as a tapped link would. The
 * tests check the loaded URL, the title, the back button, toasts, dialogs and the next started
 * activity. Host.prepare runs before each test and Host.finish after it. ShadowDialog, ShadowToast
 * and ShareAction.getLastShared are read as static "latest" values, so a test must reset or
 * replace them before relying on them.
 */
package com.elnenia.kxqd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.elnenia.kxqd.view.activity.AuthActivity;
import com.elnenia.kxqd.view.activity.CouponActivity;
import com.elnenia.kxqd.view.activity.MainActivity;
import com.elnenia.kxqd.view.activity.MyFriendsActivity;
import com.elnenia.kxqd.view.activity.ReMemberActivity;
import com.elnenia.kxqd.view.activity.RechargeActivity;
import com.elnenia.kxqd.view.activity.WebViewActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMWeb;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The in-app web container. */
@RunWith(RobolectricTestRunner.class)
public class WebViewTest {

    /**
     * The app's own link scheme; tests append a type number, and follow() never records these
     * links as history entries.
     */
    private static final String LINK = "kxqd://com.elnenia.kxqd/open?type=";

    @After
    public void tearDown() {
        Host.finish();
    }

    @Before
    public void setUp() {
        Host.prepare();
    }

    @Test
    public void showsThePageWithItsTitleAndBackWalksTheHistory() {
        WebViewActivity web = open("帮助中心", "http://app.example/help.html?id=3");
        WebView view = web.findViewById(R.id.web_view);
        assertEquals("帮助中心", ((TextView) web.findViewById(R.id.web_tv_title)).getText().toString());
        String loaded = shadowOf(view).getLastLoadedUrl();
        // The screen adds version and channel to the URL it is given; this URL already has a query
        // (?id=3), so they are joined with '&'.
        assertTrue(loaded, loaded.startsWith("http://app.example/help.html?id=3&version="));
        assertTrue(loaded, loaded.endsWith("&channel=" + KxApp.appChannel));

        // Records the first page so that, once follow() adds faq.html, the history holds two
        // entries and back has somewhere to go.
        shadowOf(view).pushEntryToHistory(loaded);
        follow(web, "http://app.example/faq.html");
        assertEquals("http://app.example/faq.html", shadowOf(view).getLastLoadedUrl());
        // With two entries, back steps the WebView back once and keeps the screen; after that
        // there is no earlier page, so the second click finishes it.
        Host.click(web, R.id.web_back_icon);
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        assertFalse(web.isFinishing());
        Host.click(web, R.id.web_back_icon);
        assertTrue(web.isFinishing());
    }

    @Test
    public void addsVersionAndChannelAsTheFirstQueryAndNeedsAUrl() {
        // With a null title, the title view shows the loaded URL. This URL has no query, so
        // version opens it with '?'.
        WebViewActivity web = open(null, "http://app.example/guide.html");
        String loaded = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("http://app.example/guide.html?version="));
        assertEquals(loaded, ((TextView) web.findViewById(R.id.web_tv_title)).getText().toString());

        // An empty URL is rejected: the screen shows the "参数错误" toast and finishes.
        WebViewActivity empty = open("空页", "");
        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());
        assertTrue(empty.isFinishing());
    }

    @Test
    public void inPageLinksOpenTheirScreens() {
        Host.signIn();
        // Each case opens a fresh page, because started() consumes the one intent the link fires.
        // Link types 1, 7 and 8 all open MainActivity, with tab extras 1, 2 and 6.
        assertEquals(1, started(follow(open("a", "http://app.example/a.html"), LINK + "1"), MainActivity.class).getIntExtra("type", 0));
        assertEquals(2, started(follow(open("a", "http://app.example/a.html"), LINK + "7"), MainActivity.class).getIntExtra("type", 0));
        assertEquals(6, started(follow(open("a", "http://app.example/a.html"), LINK + "8"), MainActivity.class).getIntExtra("type", 0));
        // Type 2 opens AuthActivity and also finishes the web page.
        WebViewActivity page = follow(open("a", "http://app.example/a.html"), LINK + "2");
        started(page, AuthActivity.class);
        assertTrue(page.isFinishing());
        started(follow(open("a", "http://app.example/a.html"), LINK + "3"), RechargeActivity.class);
        started(follow(open("a", "http://app.example/a.html"), LINK + "6"), MyFriendsActivity.class);
        started(follow(open("a", "http://app.example/a.html"), LINK + "9"), CouponActivity.class);

        // Built by hand because goIntent takes only a title and URL. With extra_show_type 1, type
        // 8 opens ReMemberActivity instead of MainActivity.
        Intent member = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("extra_url", "http://app.example/vip.html").putExtra("extra_show_type", 1);
        WebViewActivity vip = Robolectric.buildActivity(WebViewActivity.class, member).setup().get();
        started(follow(vip, LINK + "8"), ReMemberActivity.class);

        // Type 4 starts no screen; instead the WebView is asked to load the link itself.
        WebViewActivity other = follow(open("a", "http://app.example/a.html"), LINK + "4");
        assertNull(shadowOf(other).getNextStartedActivity());
        assertEquals(LINK + "4", shadowOf((WebView) other.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void inPageShareAndPhoneLinks() {
        Host.signIn();
        WebViewActivity web = open("a", "http://app.example/a.html");
        // Cleared so getLatestDialog below can only return a dialog this test opened.
        ShadowDialog.reset();
        follow(web, "tel:4000000000");
        assertTrue(Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("4000000000"));

        follow(web, LINK + "5");
        // The share sheet is not there right after the link, so this polls until its WeChat button
        // exists.
        Host.waitFor("the share sheet", () -> ShadowDialog.getLatestDialog().findViewById(R.id.wechat_friend) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.wechat_friend).performClick();
        UMWeb shared = (UMWeb) ShareAction.getLastShared().getMedia();
        assertEquals("http://app.example/share.html?code=KX10001", shared.getUrl());
        assertFalse(web.isFinishing());
    }

    // ------------------------------------------------------------------ helpers

    private static WebViewActivity open(String title, String url) {
        // A plain Activity acts as the launcher; its shadow captures the intent goIntent starts,
        // and setup() runs that intent through create, start and resume.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewActivity.goIntent(from, title, url);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    /** The page asks to go to url, as a tapped link does. */
    private static WebViewActivity follow(WebViewActivity web, String url) {
        WebView view = web.findViewById(R.id.web_view);
        // A true result means the screen handled the URL itself, as it does for kxqd: links it
        // routes.
        boolean handled = shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url);
        if (!handled && !url.startsWith("kxqd:")) {
            // Robolectric's WebView keeps no history by itself: record the page the engine opened.
            shadowOf(view).pushEntryToHistory(url);
        }
        // Runs work the screen posted to the main thread, such as started activities, dialogs and
        // toasts, before the caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
        return web;
    }

    private static Intent started(Activity from, Class<?> expected) {
        // Pops the next started intent, so each call consumes one; it is returned so callers can
        // read its extras.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
