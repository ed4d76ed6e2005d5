/*
 * Checks the home tab of the signed-in main screen and the customer-application form it opens. The
 * tab shows either the apply panel or the submitted panel from the server's application status.
 * The form checks its fields in order and walks a province screen, then a city screen, whose
 * results are handed back by hand. An expired token signs the agent out. Each test signs in
 * through Host in setUp and waits on answers through Host.waitFor.
 */
package com.elnenia.kxqd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import android.app.Dialog;

import com.elnenia.kxqd.utils.SPreferencesUtil;
import com.elnenia.kxqd.utils.UserUtil;
import com.elnenia.kxqd.view.activity.LoginActivity;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowDialog;
import com.elnenia.kxqd.view.activity.CityActivity;
import com.elnenia.kxqd.view.activity.GetCusActivity;
import com.elnenia.kxqd.view.activity.MainActivity;
import com.elnenia.kxqd.view.activity.ProvinceActivity;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The home tab (HomeTwoFragment) and the get-customers application (GetCusActivity). */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /**
     * Signed-in main screen; the submit test replaces it with a freshly built one.
     */
    private MainActivity main;

    @After
    public void tearDown() {
        Host.finish();
    }

    @Before
    public void setUp() {
        Host.prepare();
        main = (MainActivity) Host.signIn();
    }

    /**
     * The zero panel is hidden once the status answer arrives, so its GONE state marks when the
     * one and two panels can be checked.
     */
    private void waitForStatus() {
        Host.waitFor("the application status", () -> main.findViewById(R.id.home_two_zero).getVisibility() == View.GONE);
    }

    @Test
    public void homeTabShowsTheApplyPanelWithItsAmountAndCachesTheProfile() {
        waitForStatus();
        assertEquals(View.VISIBLE, main.findViewById(R.id.home_two_one).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.home_two_two).getVisibility());
        assertEquals("￥99", ((TextView) main.findViewById(R.id.home_two_money)).getText().toString());

        SPreferencesUtil sp = SPreferencesUtil.getInstance();
        // The profile comes in a separate answer from the status, so the cached balance is awaited
        // before the other cached fields are read.
        Host.waitFor("the profile", () -> "300.00".equals(sp.getBalance()));
        assertEquals("100.00", sp.getBudget());
        assertEquals("200.00", sp.getProductLimitMoney());
        assertEquals("老用户", sp.getUserType());
        assertEquals(10001, sp.getUid());
    }

    @Test
    public void applyingForCustomersThroughTheCityPickerShowsTheApplicationSubmitted() {
        waitForStatus();
        Host.click(main, R.id.home_two_btn);
        GetCusActivity form = Host.follow(main, GetCusActivity.class);
        ((EditText) form.findViewById(R.id.get_cus_one)).setText("开薪金融");
        ((EditText) form.findViewById(R.id.get_cus_three)).setText("张经理");
        // As a keyboard may leave it, with a trailing space: the number is sent without it.
        ((EditText) form.findViewById(R.id.get_cus_four)).setText("13900001111 ");

        Host.click(form, R.id.get_cus_two);
        // The region field starts the province screen for a result; its intent is kept so the
        // result can be delivered to that request.
        Intent toProvince = shadowOf(form).peekNextStartedActivityForResult().intent;
        ProvinceActivity provinces = Host.follow(form, ProvinceActivity.class);
        RecyclerView provinceList = provinces.findViewById(R.id.province_recycler_view);
        Host.waitFor("the provinces", () -> provinceList.getAdapter().getItemCount() == 3);
        // Row 1 of the three provinces, which starts the city screen for a result.
        clickRow(provinceList, 1, "江苏省");
        Intent toCity = shadowOf(provinces).peekNextStartedActivityForResult().intent;
        CityActivity cities = Host.follow(provinces, CityActivity.class);
        RecyclerView cityList = cities.findViewById(R.id.city_recycler_view);
        Host.waitFor("the cities", () -> cityList.getAdapter().getItemCount() == 2);
        // Picking a city sets the city screen's result and finishes it.
        clickRow(cityList, 1, "苏州市");
        assertTrue(cities.isFinishing());

        // The city screen's answer goes back through the province screen to the form.
        Intent picked = shadowOf(cities).getResultIntent();
        // Robolectric does not pass results between screens, so each result intent is delivered by
        // hand: first to the province screen, which then finishes with its own result for the
        // form.
        shadowOf(provinces).receiveResult(toCity, Activity.RESULT_OK, picked);
        assertTrue(provinces.isFinishing());
        shadowOf(form).receiveResult(toProvince, Activity.RESULT_OK, shadowOf(provinces).getResultIntent());
        assertEquals("苏州市", ((TextView) form.findViewById(R.id.get_cus_two)).getText().toString());

        Host.click(form, R.id.get_cus_confirm);
        Host.waitFor("the application to be sent", form::isFinishing);
        // Only the last stored application is checked, so earlier entries do not matter.
        JsonArray sent = Host.backend().data().getAsJsonArray("intentions");
        assertEquals("13900001111", sent.get(sent.size() - 1).getAsJsonObject().get("mobile").getAsString());
        Host.waitFor("the submitted panel", () -> main.findViewById(R.id.home_two_two).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.home_two_one).getVisibility());

        // A fresh home tab reads the submitted status back from the server.
        main.finish();
        // A new MainActivity, built after the old one is finished, asks the server for the status
        // again.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForStatus();
        assertEquals(View.VISIBLE, main.findViewById(R.id.home_two_two).getVisibility());
    }

    @Test
    public void theApplicationFormNamesTheFirstMissingFieldAndAWrongPhone() {
        Host.click(main, R.id.home_two_btn);
        GetCusActivity form = Host.follow(main, GetCusActivity.class);
        // Each confirm names only the first field still missing, in the order company, region,
        // name, phone, and then a phone of the wrong form.
        Host.click(form, R.id.get_cus_confirm);
        assertEquals("请填写您当前在职的信贷机构公司名称！", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.get_cus_one)).setText("开薪金融");
        Host.click(form, R.id.get_cus_confirm);
        assertEquals("请选择您想获客的地区！", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.get_cus_two)).setText("苏州市");
        Host.click(form, R.id.get_cus_confirm);
        assertEquals("请填写您的称呼！", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.get_cus_three)).setText("张经理");
        Host.click(form, R.id.get_cus_confirm);
        assertEquals("请输入您的手机号！", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.get_cus_four)).setText("1390000111");
        Host.click(form, R.id.get_cus_confirm);
        assertEquals("请检查手机号格式是否正确！", ShadowToast.getTextOfLatestToast());
        // Runs the looper for 300 ms so a late finish would show, then checks the form is still
        // open.
        Host.settle(300);
        assertTrue(!form.isFinishing());
    }

    @Test
    public void anExpiredTokenOnTheHomeTabSignsTheAgentOut() {
        waitForStatus();
        // The token is replaced with one the backend rejects, and the refresh event makes the home
        // tab ask again with it.
        SPreferencesUtil.getInstance().setToken("expired");
        EventBus.getDefault().post("event_refresh_home_two");
        Host.waitFor("the sign-out", () -> !UserUtil.isLogin());
        // The latest dialog is the one shown on sign-out; confirming it starts the login screen
        // from main.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Host.follow(main, LoginActivity.class);
    }

    /**
     * Lays the list out at 1080 by 1920, checks the row shows the expected text, then clicks it
     * and runs the posted work; it does not scroll, so the position must fit on screen.
     */
    private static void clickRow(RecyclerView list, int position, String expected) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        assertTrue(Host.texts(row).contains(expected));
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
