package com.elnenia.kxqd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.lzy.okgo.OkGo;

import okhttp3.Dispatcher;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import butterknife.internal.ClickReset;
import com.elnenia.kxqd.constant.KxConstant;
import org.greenrobot.eventbus.BusReset;
import com.elnenia.kxqd.view.activity.LoginActivity;
import com.elnenia.kxqd.view.activity.MainActivity;
import standin.StandInBackend;

/**
 * The host's part for tests and the start: the stand-in backend, the running task the base screen
 * asks the system for, waiting for answers from the loopback network, following started screens.
 */
public final class Host {

    private Host() {
    }

    public static StandInBackend backend() {
        return StandInBackend.start();
    }

    /** Called before each test: a fresh backend state and a task list naming the app. */
    public static void prepare() {
        backend().reset();
        ClickReset.enable();
        BusReset.reset();
        KxConstant.uriType = null;
        KxApp.isExit = false;
        Context context = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(context, Host.class);
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).setTasks(Collections.singletonList(task));
    }

    /**
     * Called after each test: ends the calls still under way and the socket, so that no answer meant
     * for this test's screens reaches the next test (the app's statics outlive each test's screens).
     */
    public static void finish() {
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        calls.cancelAll();
        waitFor("the calls to end", () -> calls.runningCallsCount() == 0);
        if (KxApp.webSocketClient != null) {
            KxApp.webSocketClient.close();
        }
        settle(50);
    }

    /** The seed agent's phone. */
    public static final String PHONE = "13800000000";

    /**
     * Logs the seed agent in through the login screen, as a user would, and returns the screen it
     * opened next.
     */
    public static Activity signIn() {
        return follow(logIn(PHONE), MainActivity.class);
    }

    /** Logs the phone in through the login screen and returns that screen, finished. */
    public static LoginActivity logIn(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_phone)).setText(phone);
        ShadowToast.reset(); // a toast of an earlier sign-in is not this code's answer
        click(login, R.id.login_get_code);
        waitFor("the SMS code", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) login.findViewById(R.id.login_code)).setText(backend().lastCode(phone));
        click(login, R.id.login_confirm);
        waitFor("the login to finish", login::isFinishing);
        return login;
    }

    /** Runs the main looper until the condition holds (answers come back from other threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets pending answers arrive for a while (for checks that nothing more happens). */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next screen that the given one started, built and shown. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClickReset.enable();
    }

    /** Every text the screen shows, one line each. */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                out.append(text).append('\n');
            } else if (hint != null && hint.length() > 0) {
                out.append('[').append(hint).append("]\n");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
