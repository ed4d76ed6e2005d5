/*
 * Robolectric tests drive the account flows through real activities: launching through
 * WelcomeActivity, deep links, phone-and-code login, identity choice for a new phone, agreement
 * paths saved to preferences, and the settings list with its actions. They also cover logout,
 * account deletion, and the dialog shown when the server answers 401. Each test runs between
 * Host.prepare() and Host.finish(). Host also supplies sign-in, following started screens, waiting
 * on conditions, and a backend whose codes the tests read and whose state they reset. The private
 * helpers launch the app, find views by their shown text, click grid items and list rows, and
 * check which activities a screen started by draining its queue of started intents.
 */
package com.elnenia.kxqd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.sls.android.producer.Log;
import com.elnenia.kxqd.utils.SPreferencesUtil;
import com.elnenia.kxqd.utils.UserUtil;
import com.elnenia.kxqd.view.activity.AuthActivity;
import com.elnenia.kxqd.view.activity.DeleteAccountActivity;
import com.elnenia.kxqd.view.activity.IdentitySelectActivity;
import com.elnenia.kxqd.view.activity.LoginActivity;
import com.elnenia.kxqd.view.activity.MainActivity;
import com.elnenia.kxqd.view.activity.RechargeActivity;
import com.elnenia.kxqd.view.activity.SettingsActivity;
import com.elnenia.kxqd.view.activity.WebViewActivity;
import com.elnenia.kxqd.view.activity.WelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;

/** The start, the deep links, the login with its checks, the identity, the agreements, settings, sign-out and 401. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Unlike Host.PHONE, logging this phone in leads to the identity screen before the main
     * screen, as newPhoneChoosesItsIdentityBeforeTheMainScreen checks.
     */
    private static final String NEW_PHONE = "13912345678";

    @After
    public void tearDown() {
        Host.finish();
    }

    @Before
    public void setUp() {
        Host.prepare();
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void loggedInUserStartsOnTheMainScreen() {
        // The main screen returned by signIn is finished, so the launch under test relies only on
        // the stored login state.
        Host.signIn().finish();
        Activity next = start(null);
        assertTrue(next instanceof MainActivity);
    }

    @Test
    public void deepLinkOpensVerificationOnceAfterTheMainScreen() {
        Host.signIn().finish();
        // type=2 in the link selects verification (AuthActivity) as the screen opened after the
        // main screen comes up.
        MainActivity main = (MainActivity) start("kxqd://com.elnenia.kxqd/open?type=2");
        assertStarted(main, AuthActivity.class);

        // A second main screen built without the link must not open verification again, so the
        // link is used only once.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNoScreen(again, AuthActivity.class);
    }

    @Test
    public void requestingACodeSendsItAndStartsTheCountdown() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_phone)).setText(Host.PHONE);
        Host.click(login, R.id.login_get_code);
        // The toast shows that the request has completed before the backend's stored code for the
        // phone is read.
        Host.waitFor("the code", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(Host.backend().lastCode(Host.PHONE));
        TextView button = login.findViewById(R.id.login_get_code);
        assertFalse(button.isEnabled());
        // Advancing the main looper by 10 seconds runs the countdown's ticks, so the button label
        // has switched to the remaining-seconds form.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(button.getText().toString().endsWith("s后重新获取"));
    }

    @Test
    public void newPhoneChoosesItsIdentityBeforeTheMainScreen() {
        LoginActivity login = Host.logIn(NEW_PHONE);
        IdentitySelectActivity identity = Host.follow(login, IdentitySelectActivity.class);
        AdapterView<?> grid = identity.findViewById(R.id.identity_select_gv);
        // The grid fills asynchronously; clickItem throws when the title is not yet among the
        // items, so the test waits for all four.
        Host.waitFor("the identities", () -> grid.getAdapter().getCount() == 4);
        clickItem(grid, "贷款中介");
        List<Log> logs = KxApp.client.getLogs();
        // The last record from KxApp.client.getLogs() must carry the tapped title under clickPos,
        // which shows that the tap is logged before confirming.
        assertEquals("the tapped identity is logged", "贷款中介", logs.get(logs.size() - 1).getContent().get("clickPos"));
        Host.click(identity, R.id.identity_select_confirm);
        // The identity screen finishes only after the save, and only then is the started main
        // screen followed.
        Host.waitFor("the save", identity::isFinishing);
        Host.follow(identity, MainActivity.class);

        // The stand-in kept the choice: the next login of this phone skips the identity screen.
        LoginActivity second = Host.logIn(NEW_PHONE);
        Host.follow(second, MainActivity.class);
    }

    @Test
    public void agreementLinksAreStoredForLaterScreens() {
        Host.signIn();
        SPreferencesUtil sp = SPreferencesUtil.getInstance();
        // The test waits until getCommonProblem is non-empty, taking that as the sign that the
        // agreements were stored, before it checks all five paths.
        Host.waitFor("the agreements", () -> !sp.getCommonProblem().isEmpty());
        assertEquals("agreement/recharge.html", sp.getRechargeSm());
        assertEquals("agreement/flow.html", sp.getFlowBuy());
        assertEquals("agreement/member.html", sp.getMemberBuy());
        assertEquals("agreement/chargeback.html", sp.getChargeBack());
        assertEquals("agreement/service.html", sp.getCommonProblem());
    }

    @Test
    public void settingsListActsOnEachItem() {
        SettingsActivity settings = openSettings();
        String shown = Host.texts(settings.getWindow().getDecorView());
        // Each of the five titles must appear in the window's text, matching the five items
        // openSettings waits for.
        for (String title : new String[]{"清除缓存", "用户服务协议", "隐私协议", "信贷经理公约", "注销账户"}) {
            assertTrue(title + " in " + shown, shown.contains(title));
        }

        // Each click starts one activity, and getNextStartedActivity hands them out in order, so
        // each check reads the intent that the click just before it produced.
        clickRow(settings, "隐私协议");
        Intent web = shadowOf(settings).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://app.example/agreement/privacy.html?bundle=com.zmhx.kxqd", web.getStringExtra("extra_url"));

        clickRow(settings, "信贷经理公约");
        Intent browser = shadowOf(settings).getNextStartedActivity();
        // This row opens an external viewer through ACTION_VIEW, while the privacy row opens the
        // in-app WebViewActivity.
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("http://app.example/agreement/managers.html"), browser.getData());

        clickRow(settings, "注销账户");
        Intent delete = shadowOf(settings).getNextStartedActivity();
        assertEquals(DeleteAccountActivity.class.getName(), delete.getComponent().getClassName());
        assertEquals("http://app.example/agreement/cancel.html", delete.getStringExtra("link_url"));
    }

    @Test
    public void clearingTheCacheEmptiesItAndShowsTheNewSize() throws Exception {
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        // 64 × 1024 = 65536 zero bytes, which the list shows as 64.00KB.
        java.nio.file.Files.write(junk.toPath(), new byte[64 * 1024]);
        SettingsActivity settings = openSettings();
        assertTrue(Host.texts(settings.findViewById(R.id.settings_ry)).contains("64.00KB"));

        clickRow(settings, "清除缓存");
        // (?s) lets . cross the line breaks between the joined texts. \b makes "0K" match only as
        // a token of its own: in "64.00KB", the "0" before K follows another digit, so there is no
        // boundary and no match.
        Host.waitFor("the cleared size", () -> Host.texts(settings.findViewById(R.id.settings_ry)).matches("(?s).*\\b0K.*"));
        assertFalse(junk.exists());
    }

    @Test
    public void logoutSignsOutAndLeadsToLogin() {
        SettingsActivity settings = openSettings();
        Host.click(settings, R.id.logout);
        // The confirm dialog is found by its message among the dialogs still showing.
        Dialog dialog = dialogWith("确认退出登录");
        dialog.findViewById(R.id.confirm).performClick();
        Host.settle(200);
        assertFalse(UserUtil.isLogin());
        assertStarted(settings, LoginActivity.class);
        // Settings must finish itself after starting login, so back does not return to it.
        assertTrue(settings.isFinishing());
    }

    @Test
    public void deletingTheAccountSignsOutAndForgetsTheUser() {
        SettingsActivity settings = openSettings();
        Host.click(settings, R.id.delete_account);
        // The delete screen is reached by following the intent that the settings screen started.
        DeleteAccountActivity delete = Host.follow(settings, DeleteAccountActivity.class);
        Host.click(delete, R.id.delete_account_confirm);
        dialogWith("确认注销账号").findViewById(R.id.confirm).performClick();
        // The delete screen finishes once the server has confirmed the deletion, and only then are
        // the toast and login state checked.
        Host.waitFor("the deletion", delete::isFinishing);
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
        assertFalse(UserUtil.isLogin());
        assertStarted(delete, LoginActivity.class);

        // The stand-in forgot the seed agent: the same phone now signs up anew and chooses its identity.
        Host.follow(Host.logIn(Host.PHONE), IdentitySelectActivity.class);
    }

    @Test
    public void answer401ShowsTheSignOutDialogAndLeadsToLogin() {
        Host.signIn().finish();
        Host.backend().reset(); // the server forgets the session
        // A fresh main screen sends its requests with the stored session, which the reset backend
        // no longer knows.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = waitForDialog("登录已失效，请重新登录");
        // Sign-out happens as soon as the 401 arrives, not when the dialog is confirmed.
        assertFalse("signed out before the user confirms", UserUtil.isLogin());
        dialog.findViewById(R.id.confirm).performClick();
        assertStarted(main, LoginActivity.class);
        assertTrue(main.isFinishing());
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void emptyOrMalformedPhoneAndWrongCodeAreRefused() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With the phone field empty, get-code is refused before any request is sent.
        Host.click(login, R.id.login_get_code);
        assertEquals("请输入您的手机号！", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.login_phone)).setText("1380000");
        Host.click(login, R.id.login_confirm);
        assertEquals("请检查手机号格式是否正确！", ShadowToast.getTextOfLatestToast());
        assertNull(Host.backend().lastCode("1380000"));

        ((EditText) login.findViewById(R.id.login_phone)).setText(Host.PHONE);
        Host.click(login, R.id.login_get_code);
        Host.waitFor("the code", () -> Host.backend().lastCode(Host.PHONE) != null);
        // The wrong code is chosen so that it surely differs from the real one: 000000, unless
        // that is the real code, in which case 111111.
        String wrong = Host.backend().lastCode(Host.PHONE).equals("000000") ? "111111" : "000000";
        ((EditText) login.findViewById(R.id.login_code)).setText(wrong);
        Host.click(login, R.id.login_confirm);
        Host.waitFor("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserUtil.isLogin());
        // After a wrong code, the user stays signed out and the login screen stays open for
        // another try.
        assertFalse(login.isFinishing());
    }

    @Test
    public void loginNeedsUidTokenAndPhoneTogether() {
        // Each step leaves exactly one of uid, token and phone missing, and every case must land
        // on the login screen.
        SPreferencesUtil sp = SPreferencesUtil.getInstance();
        sp.setToken("t");
        sp.setTelephone(Host.PHONE);
        assertTrue("no uid", start(null) instanceof LoginActivity);
        sp.setUid(10001);
        sp.setTelephone("");
        assertTrue("no phone", start(null) instanceof LoginActivity);
        sp.setTelephone(Host.PHONE);
        sp.setToken("");
        assertTrue("no token", start(null) instanceof LoginActivity);
    }

    @Test
    public void deepLinkBeforeLoginWaitsForTheFirstMainScreenOnly() {
        // type=3 selects the recharge screen. Before login it is held back, then opened by the
        // first main screen after sign-in.
        LoginActivity login = (LoginActivity) start("kxqd://com.elnenia.kxqd/open?type=3");
        assertNoScreen(login, RechargeActivity.class);
        login.finish();
        MainActivity main = (MainActivity) Host.signIn();
        assertStarted(main, RechargeActivity.class);

        // A later launch without a link, and a re-entry into the shell, open nothing more.
        MainActivity relaunched = (MainActivity) start(null);
        assertNoScreen(relaunched, RechargeActivity.class);
        // Re-entry is an intent sent straight to MainActivity with extra type 2 rather than a deep
        // link; it must not open the recharge screen either.
        Intent reentry = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("type", 2);
        MainActivity shell = Robolectric.buildActivity(MainActivity.class, reentry).setup().get();
        assertNoScreen(shell, RechargeActivity.class);
    }

    @Test
    public void answer401OnTheSettingsListSignsOutToo() {
        SettingsActivity settings = openSettings();
        Host.backend().reset();
        // Clicking this row triggers a reload of the list, which now meets the 401 answer.
        clickRow(settings, "清除缓存"); // reloads the list, which the server now refuses
        Dialog dialog = waitForDialog("登录已失效，请重新登录");
        assertFalse(UserUtil.isLogin());
        dialog.findViewById(R.id.confirm).performClick();
        assertStarted(settings, LoginActivity.class);
    }

    // ---------------------------------------------------------------- helpers

    /** Launches the app (with an optional deep link) and returns the screen the welcome page opens. */
    private static Activity start(String link) {
        // Without a link the intent has no data, so the welcome screen sees a plain launch.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (link != null) {
            intent.setData(Uri.parse(link));
        }
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, intent).setup().get();
        // Idling 3 seconds of main-looper time runs delayed work the welcome screen posts;
        // afterwards the screen must be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(welcome.isFinishing());
        Intent next = shadowOf(welcome).getNextStartedActivity();
        String name = next.getComponent().getClassName();
        // Any class other than MainActivity maps to LoginActivity, and assertEquals then fails
        // unless it really was LoginActivity; for example, an IdentitySelectActivity intent fails
        // here.
        Class<? extends Activity> cls = name.equals(MainActivity.class.getName()) ? MainActivity.class : LoginActivity.class;
        assertEquals(name, cls.getName());
        // The next screen is built from the very intent the welcome screen sent, so its data and
        // extras reach it.
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** Logs a phone in through the login screen and returns the finished login screen. */

    /** Signs in, opens the mine tab and its grid item "设置", and waits for the settings list. */
    private static SettingsActivity openSettings() {
        MainActivity main = (MainActivity) Host.signIn();
        // The mine tab is found by its title text inside the bottom bar rather than by an id.
        clickText(main.findViewById(R.id.bottom_navigation), "账户中心");
        AdapterView<?> grid = main.findViewById(R.id.mine_gv);
        Host.waitFor("the mine grid", () -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        clickItem(grid, "设置");
        SettingsActivity settings = Host.follow(main, SettingsActivity.class);
        RecyclerView list = settings.findViewById(R.id.settings_ry);
        // Five rows are expected, matching the five titles settingsListActsOnEachItem checks.
        Host.waitFor("the settings list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        // The RecyclerView has child rows only after a measure and layout pass, and clickRow reads
        // those children.
        layout(settings);
        return settings;
    }

    private static void clickText(View root, String text) {
        View view = find(root, text);
        assertNotNull("no " + text, view);
        view.performClick();
        Host.settle(100);
    }

    private static View find(View root, String text) {
        // Matches the full text exactly; the search is depth-first, and the first match in child
        // order is returned.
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

    private static void clickItem(AdapterView<?> grid, String title) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // getView with a null convertView creates a fresh item view just to read its text. The
            // click is reported with that view, its position and its id, and idling the looper
            // afterwards runs what the click posted.
            View item = grid.getAdapter().getView(i, null, grid);
            if (Host.texts(item).contains(title)) {
                grid.performItemClick(item, i, grid.getAdapter().getItemId(i));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no item " + title);
    }

    /** Clicks the settings row showing the title. */
    private static void clickRow(SettingsActivity settings, String title) {
        // Laying out again first makes rows added or rebound since the last pass exist as children
        // before the search.
        layout(settings);
        RecyclerView list = settings.findViewById(R.id.settings_ry);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Host.texts(list.getChildAt(i)).contains(title)) {
                list.getChildAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + title + " in " + Host.texts(list));
    }

    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // A fixed 1080 by 1920 size in EXACTLY mode makes every layout pass use the same bounds.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static Dialog dialogWith(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only dialogs still showing and with a window count; the text is searched in the
            // whole dialog window, and null is returned when none matches.
            if (dialog.isShowing() && dialog.getWindow() != null
                    && Host.texts(dialog.getWindow().getDecorView()).contains(text)) {
                return dialog;
            }
        }
        return null;
    }

    private static Dialog waitForDialog(String text) {
        Host.waitFor("a dialog with " + text, () -> dialogWith(text) != null);
        // The dialog is looked up again after the wait, because waitFor returns no value.
        return dialogWith(text);
    }

    private static void assertStarted(Activity from, Class<? extends Activity> expected) {
        // Drains the activity's started intents until one names the expected class. Intents queued
        // before it are consumed too, so later checks no longer see them.
        Host.settle(300);
        Intent intent;
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && expected.getName().equals(intent.getComponent().getClassName())) {
                return;
            }
        }
        throw new AssertionError(expected.getSimpleName() + " was not started");
    }

    private static void assertNoScreen(Activity from, Class<? extends Activity> unexpected) {
        Host.settle(300);
        Intent intent;
        // Every started intent is drained, so a passing check leaves the activity's queue empty.
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && unexpected.getName().equals(intent.getComponent().getClassName())) {
                throw new AssertionError(unexpected.getSimpleName() + " was started");
            }
        }
    }
}
