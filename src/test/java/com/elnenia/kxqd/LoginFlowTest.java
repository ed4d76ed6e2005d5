/*
 * Drives a first launch under Robolectric: the welcome screen is built, the app is followed to the
 * login screen, then a sign-in through Host must leave the user logged in on MainActivity.
 * Host.prepare runs before and Host.finish after each test.
 */
package com.elnenia.kxqd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.elnenia.kxqd.utils.UserUtil;
import com.elnenia.kxqd.view.activity.LoginActivity;
import com.elnenia.kxqd.view.activity.MainActivity;
import com.elnenia.kxqd.view.activity.WelcomeActivity;
import com.elnenia.kxqd.view.fragment.HomeTwoFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    @After
    public void tearDown() {
        Host.finish();
    }

    @Before
    public void setUp() {
        Host.prepare();
    }

    @Test
    public void newUserStartsTheAppAndLogsInToTheHomeTab() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, new Intent()).setup().get();
        // Advances the paused main looper by three seconds so work the welcome screen posts with a
        // delay of up to that long runs before the login screen is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        LoginActivity login = Host.follow(welcome, LoginActivity.class);
        login.finish();

        Activity main = Host.signIn();
        assertTrue(UserUtil.isLogin());
        assertTrue(main instanceof MainActivity);
        Host.settle(500);
        // Only index 0 of the fragment list is checked, after a 500 ms settle, so the home tab
        // must be the first fragment added.
        assertEquals(HomeTwoFragment.class, ((MainActivity) main).getSupportFragmentManager()
                .getFragments().get(0).getClass());
    }
}
