/*
 * Drives the signed-in main screen under Robolectric against the backend that Host prepares before
 * each test and releases after it. The tests check which page the bottom tabs and the member
 * button show, the popup advert and its actions, the update dialog, the socket greeting and revoke
 * prompt, the click logs and the double-back exit. Each test signs in through Host and may first
 * edit the backend's JSON data (texts, user, banners) so the app reads the new values on its next
 * load. It then waits with Host.waitFor or drains the main looper before asserting. The helpers
 * find screen state by scanning the main frame's fragments or Robolectric's list of shown dialogs.
 */
package com.elnenia.kxqd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.aliyun.sls.android.producer.Log;
import com.elnenia.imagepreview.ImagePreviewAndEditActivity;
import com.elnenia.kxqd.utils.SPreferencesUtil;
import com.elnenia.kxqd.utils.UserUtil;
import com.elnenia.kxqd.view.activity.AuthActivity;
import com.elnenia.kxqd.view.activity.CloseActivity;
import com.elnenia.kxqd.view.activity.MainActivity;
import com.elnenia.kxqd.view.dialog.UpdateDialog;
import com.elnenia.kxqd.view.fragment.HomeTwoFragment;
import com.elnenia.kxqd.view.fragment.MemberFragment;
import com.elnenia.kxqd.view.fragment.MemberNotFragment;
import com.elnenia.kxqd.view.fragment.MineFragment;
import com.elnenia.kxqd.view.fragment.MyNewsFragment;
import com.elnenia.kxqd.view.fragment.PopularizeFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.Dispatcher;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.Map;

/** The main shell: tabs, member button, popup advert, update, socket and revoke prompt, click logs, exit. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    @After
    public void tearDown() {
        // Pairs with Host.prepare in setUp, so each test starts from the state prepare builds and
        // not from what an earlier test left behind.
        Host.finish();
    }

    @Before
    public void setUp() {
        Host.prepare();
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void tabsAndMemberButtonShowTheirPages() {
        MainActivity main = (MainActivity) Host.signIn();
        // Right after sign-in, and before any tab is touched, the frame must hold the home page
        // alone.
        assertEquals(HomeTwoFragment.class, shown(main));
        tab(main, "推广管理");
        assertEquals(PopularizeFragment.class, shown(main));
        tab(main, "我的消息");
        assertEquals(MyNewsFragment.class, shown(main));
        tab(main, "账户中心");
        assertEquals(MineFragment.class, shown(main));
        // bottom_button is the member button, not one of the four tabs. With the seed user's VIP
        // status it must open the buy page, and pressing the home tab afterwards must leave
        // exactly one page in the frame again.
        Host.click(main, R.id.bottom_button);
        assertEquals("the seed agent is not VIP: the buy page", MemberNotFragment.class, shown(main));
        tab(main, "首页");
        assertEquals(HomeTwoFragment.class, shown(main));
    }

    @Test
    public void aRecreatedMainScreenShowsOnlyItsOwnPage() {
        // Signing in and finishing that first screen leaves the session stored, so the controller
        // below builds a fresh MainActivity that is already signed in.
        Host.signIn().finish();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        tab(controller.get(), "我的消息");
        // The tab click starts network loads on OkGo's client. Recreating with calls in flight
        // could deliver answers into either instance, so the test waits until the dispatcher has
        // no running calls and then drains the main looper so their callbacks have run.
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        Host.waitFor("the tab's answers", () -> calls.runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        // recreate saves and restores the fragments. shown() fails with "two pages shown" if a
        // restored page stays visible beside the new one, and the page expected is the home page,
        // not the messages tab picked before.
        controller.recreate();
        assertEquals("the restored pages are not left over the new ones", HomeTwoFragment.class, shown(controller.get()));
    }

    @Test
    public void popupAdvertShowsAndItsImageOpensThePreview() {
        MainActivity main = (MainActivity) Host.signIn();
        Dialog advert = advert();
        // Tapping the advert's image must close the dialog and start the image preview with a list
        // holding exactly the one picture URL.
        advert.findViewById(R.id.image).performClick();
        assertFalse(advert.isShowing());
        Intent preview = shadowOf(main).getNextStartedActivity();
        assertEquals(ImagePreviewAndEditActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(List.of("http://static.app.example/static/popup/welcome.png"),
                preview.getStringArrayListExtra(ImagePreviewAndEditActivity.EXTRA_IMAGES));
    }

    @Test
    public void confirmedUpdateDownloadsTheApk() throws Exception {
        // texts() returns the live JSON object the backend serves, so setting is_update before
        // sign-in makes the version check after sign-in report an update.
        texts().addProperty("is_update", 1);
        Host.signIn();
        UpdateDialog dialog = waitForUpdateDialog();
        String shown = Host.texts(dialog.getWindow().getDecorView());
        assertTrue(shown, shown.contains("发现新版本") && shown.contains("修复已知问题") && shown.contains("暂不升级"));
        dialog.findViewById(R.id.update_doit).performClick();
        // After the confirm click the same button turns into the downloading label, so the dialog
        // stays open while the file downloads.
        assertEquals("下载中...", ((TextView) dialog.findViewById(R.id.update_doit)).getText().toString());

        Application app = RuntimeEnvironment.getApplication();
        Intent[] install = new Intent[1];
        // The install intent is polled from the application's queue. The one-element array lets
        // the lambda hand the intent out, and each poll consumes one started intent, so intents of
        // any other type are skipped until the package-archive one appears.
        Host.waitFor("the install", () -> (install[0] = shadowOf(app).getNextStartedActivity()) != null
                && "application/vnd.android.package-archive".equals(install[0].getType()));
        // The install intent's data URI points at the downloaded file, which must be named
        // kxqd.apk and hold exactly the body the backend served.
        Path apk = Path.of(install[0].getData().getPath());
        assertEquals("kxqd.apk", apk.getFileName().toString());
        assertEquals("stand-in apk", Files.readString(apk));
    }

    @Test
    public void mainScreenGreetsTheSocketAndSignOutClosesIt() {
        // Waits for the socket flag first, so the greeting the main screen sends has an open
        // connection to travel over.
        Host.waitFor("the socket", () -> KxApp.isOpne);
        Host.signIn().finish();
        Host.waitFor("the greeting", () -> !Host.backend().socketMessages().isEmpty());
        // The first message the backend received must be the greeting, with id 10001 and an empty
        // data string.
        JsonObject hello = JsonParser.parseString(Host.backend().socketMessages().get(0)).getAsJsonObject();
        assertEquals(10001, hello.get("id").getAsInt());
        assertEquals("", hello.get("data").getAsString());

        Host.backend().reset(); // the session ends on the server: the next answer is 401
        // A new main screen makes its first request with a token the backend no longer knows. The
        // app answers the 401 by signing out, which must also clear isOpne and close the socket
        // client.
        Robolectric.buildActivity(MainActivity.class).setup();
        Host.waitFor("the sign-out", () -> !UserUtil.isLogin());
        assertFalse(KxApp.isOpne);
        assertTrue(KxApp.webSocketClient.isClosed());
    }

    @Test
    public void socketRevokePromptConfirmsTheRevocation() {
        Host.waitFor("the socket", () -> KxApp.isOpne);
        // The backend pushes a message with id 3 to every open socket. The app answers by starting
        // CloseActivity from the application context, which is why the application's queue is
        // polled.
        Host.backend().sendToAll("{\"id\":3,\"data\":\"客户王*已撤销信息共享授权，请确认\"}");
        Application app = RuntimeEnvironment.getApplication();
        Intent[] started = new Intent[1];
        Host.waitFor("the prompt", () -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(CloseActivity.class.getName(), started[0].getComponent().getClassName());
        // The started intent is built into a real activity so that its text and confirm button can
        // be used.
        CloseActivity close = Robolectric.buildActivity(CloseActivity.class, started[0]).setup().get();
        assertTrue(Host.texts(close.getWindow().getDecorView()).contains("客户王*已撤销信息共享授权，请确认"));

        Host.signIn().finish(); // the revocation is the agent's, so it needs the session
        // Confirming sends the revocation for id 3. The screen finishes only after the answer, and
        // the backend's revokes entry with that id must then have status 1.
        close.findViewById(R.id.close_confirm).performClick();
        Host.waitFor("the revocation", close::isFinishing);
        assertEquals("撤销成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, revoke(3).get("status").getAsInt());
    }

    @Test
    public void clickLogsCarryTheirFields() {
        MainActivity main = (MainActivity) Host.signIn();
        tab(main, "推广管理");
        // KxApp.client keeps the logs the app produced. The tab click must be the newest entry,
        // carrying memberId 10001 after sign-in.
        List<Log> logs = KxApp.client.getLogs();
        Map<String, String> last = logs.get(logs.size() - 1).getContent();
        assertEquals("下导航栏tab标签切换", last.get("clickName"));
        assertEquals("tab2-推广管理", last.get("clickPage"));
        assertEquals("推广管理", last.get("clickPos"));
        assertEquals("", last.get("clickParams"));
        assertEquals("10001", last.get("memberId"));
        // In the log content the platform and channel keys end in a space, and a Map lookup needs
        // the exact key string.
        assertEquals("android", last.get("platform "));
        assertEquals(KxApp.appChannel, last.get("appChannelCode "));
        assertNotNull(last.get("appVersion"));
        // clickTime must be a four-digit year followed by two-digit month, day, hour, minute and
        // second.
        assertTrue(last.get("clickTime"), last.get("clickTime").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        // Clicks made before sign-in are logged too, with memberId 0. The verification-code button
        // on the login screen is the one checked.
        assertTrue("the login screen logged its clicks too", logs.stream()
                .anyMatch(l -> "获取验证码".equals(l.getContent().get("clickName")) && "0".equals(l.getContent().get("memberId"))));
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void memberCentreFollowsTheVipStatus() {
        // With vip_status 20 on the backend user, the member button must open the member page, and
        // a main screen opened with type 6 must land on the same page.
        user().addProperty("vip_status", 20);
        MainActivity main = (MainActivity) Host.signIn();
        Host.click(main, R.id.bottom_button);
        assertEquals(MemberFragment.class, shown(main));
        assertEquals(MemberFragment.class, shown(newMain(6)));

        user().addProperty("vip_status", 0); // the membership ran out: the home tab's profile load learns it
        // A type-0 main screen starts on the home tab, whose profile load stores the new VIP
        // status. Waiting until it reads 0 keeps the button click from acting on the old value of
        // 20.
        MainActivity later = newMain(0);
        Host.waitFor("the profile", () -> SPreferencesUtil.getInstance().getVipStatus() == 0);
        Host.click(later, R.id.bottom_button);
        assertEquals(MemberNotFragment.class, shown(later));
    }

    @Test
    public void popupAdvertActionsByType() {
        MainActivity main = (MainActivity) Host.signIn();
        // The first advert is dismissed. Each popup() call then replaces the served list and
        // dismisses leftover dialogs, so every later newMain shows only its own advert.
        advert().dismiss();

        // Type 2 with link "auth" opens the auth screen. Type 2 with "push_settings" switches the
        // same main screen to the promotion tab, and settle gives that switch time to happen.
        popup(2, "验证", "auth");
        MainActivity second = newMain(0);
        advert().findViewById(R.id.image).performClick();
        assertEquals(AuthActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());

        popup(2, "推广设置", "push_settings");
        MainActivity third = newMain(0);
        advert().findViewById(R.id.image).performClick();
        Host.settle(100);
        assertEquals(PopularizeFragment.class, shown(third));

        // Type 3 starts MainActivity with type 6 and finishes both this main screen and the first
        // one.
        popup(3, "会员中心", "");
        MainActivity fourth = newMain(0);
        advert().findViewById(R.id.image).performClick();
        Intent member = shadowOf(fourth).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), member.getComponent().getClassName());
        assertEquals(6, member.getIntExtra("type", 0));
        assertTrue("the shell is rebuilt", fourth.isFinishing() && main.isFinishing());

        // Type 4 opens link_url outside the app through an ACTION_VIEW intent.
        popup(4, "外部活动", "http://app.example/outside.html");
        MainActivity fifth = newMain(0);
        advert().findViewById(R.id.image).performClick();
        Intent browser = shadowOf(fifth).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("http://app.example/outside.html"), browser.getData());

        // A main screen opened with type 2 must not show any advert, even after half a second of
        // settling.
        newMain(2);
        Host.settle(500);
        assertNull("no popup on a re-entry into another tab", advertOrNull());
    }

    @Test
    public void forcedUpdateCancelClosesTheApp() {
        // With force_update set as well as is_update, the dialog's second button reads exit, and
        // pressing it finishes the main screen instead of only closing the dialog.
        texts().addProperty("is_update", 1);
        texts().addProperty("force_update", 1);
        MainActivity main = (MainActivity) Host.signIn();
        UpdateDialog dialog = waitForUpdateDialog();
        TextView exit = dialog.findViewById(R.id.update_exit);
        assertEquals("退出", exit.getText().toString());
        exit.performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void backTwiceWithinTwoSecondsExitsAndSilencesTheSocket() {
        Host.waitFor("the socket", () -> KxApp.isOpne);
        MainActivity main = (MainActivity) Host.signIn();
        // The first press only shows the press-again toast. Idling the looper 3 s lets that press
        // expire, so the next press shows the toast again, and the third press, coming within the
        // window, finishes the screen and sets KxApp.isExit.
        back(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        back(main);
        assertFalse("the first press has expired", main.isFinishing());
        back(main);
        assertTrue(main.isFinishing());
        assertTrue(KxApp.isExit);

        // Clears earlier started intents so the check below sees only what the revoke message
        // starts; once isExit is set, no prompt may be started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Host.backend().sendToAll("{\"id\":4,\"data\":\"客户赵*已撤销信息共享授权\"}");
        Host.settle(500);
        assertNull("no prompt once the user has left", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject texts() {
        // The object returned is the backend's live data, so properties added through it change
        // the answers the app gets next.
        return Host.backend().data().getAsJsonObject("texts");
    }

    private static JsonObject user() {
        return Host.backend().data().getAsJsonObject("user");
    }

    private static JsonObject revoke(int id) {
        // Searches the revokes array in order by id. An unknown id fails the test with an
        // AssertionError rather than returning null.
        for (var e : Host.backend().data().getAsJsonArray("revokes")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no revoke " + id);
    }

    /** Publishes one popup advert on the stand-in. */
    private static void popup(int type, String title, String link) {
        // Builds one entry with the fixed id 99, status 1 and a picture path, and replaces the
        // whole popup_list so only this advert is served. Dismissing every shown dialog afterwards
        // keeps advertOrNull from finding the previous advert.
        JsonObject item = new JsonObject();
        item.addProperty("id", 99);
        item.addProperty("title", title);
        item.addProperty("pic", "popup/p.png");
        item.addProperty("link_url", link);
        item.addProperty("status", 1);
        item.addProperty("type", type);
        JsonArray list = new JsonArray();
        list.add(item);
        Host.backend().data().getAsJsonObject("banners").add("popup_list", list);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            d.dismiss();
        }
    }

    private static MainActivity newMain(int type) {
        // The type extra picks the starting page. These tests pass 0 for the home tab, and 2 and 6
        // for other pages.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static Dialog advertOrNull() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // An advert is told apart from other dialogs by showing both an image view and a close
            // view. The first match in the shown list wins, and null means no advert is up.
            if (d.isShowing() && d.findViewById(R.id.image) != null && d.findViewById(R.id.close) != null) {
                return d;
            }
        }
        return null;
    }

    private static Dialog advert() {
        Host.waitFor("the popup advert", () -> advertOrNull() != null);
        // Scans a second time after the wait, so a dialog that closes in between would return
        // null.
        return advertOrNull();
    }

    private static UpdateDialog waitForUpdateDialog() {
        // Waits for a showing UpdateDialog, then returns the first UpdateDialog in the shown list,
        // whether or not it is showing; with a single update dialog raised, that is the one that
        // appeared.
        Host.waitFor("the update dialog", () -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d instanceof UpdateDialog && d.isShowing()));
        return (UpdateDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof UpdateDialog).findFirst().get();
    }

    private static Class<?> shown(MainActivity main) {
        // Drains the main looper so pending fragment transactions apply. It returns the class of
        // the one visible fragment in frame_layout, fails if two are visible, and returns null if
        // none is.
        shadowOf(Looper.getMainLooper()).idle();
        Class<?> shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden() && f.getId() == R.id.frame_layout) {
                assertNull("two pages shown", shown);
                shown = f.getClass();
            }
        }
        return shown;
    }

    private static void tab(MainActivity main, String title) {
        // A tab is found by its exact title text anywhere under the bottom navigation. The looper
        // is drained after the click, so the page switch is done when the method returns.
        View view = find(main.findViewById(R.id.bottom_navigation), title);
        assertNotNull("no tab " + title, view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View root, String text) {
        // Depth-first search, children in index order, for the first TextView whose whole text
        // equals the title; returns null when none matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void back(Activity activity) {
        // Calls onKeyDown directly with a back key-down event instead of dispatching it. Draining
        // the looper afterwards lets the toast or finish take effect before the caller asserts.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
