/*
 * Tests the real-name step, the profession step with its province and city pickers and four photo
 * uploads, and the verification record screen, each with a signed-in session against the backend
 * Host prepares. Tests grant PERMS so the real-name screen loads the profile, and change the
 * backend's review state with review. They post AuthEvent objects on the default EventBus to
 * deliver the e-sign result. Private fields are read by reflection to tell when loads and uploads
 * are done, and assertStarted looks for a started intent on the activity first, then on the
 * application.
 */
package com.elnenia.kxqd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnenia.kxqd.utils.SPreferencesUtil;
import com.elnenia.kxqd.view.activity.AuthActivity;
import com.elnenia.kxqd.view.activity.AuthTwoActivity;
import com.elnenia.kxqd.view.activity.CityActivity;
import com.elnenia.kxqd.view.activity.MainActivity;
import com.elnenia.kxqd.view.activity.PersonalVerifyInfoActivity;
import com.elnenia.kxqd.view.activity.ProvinceActivity;
import com.elnenia.kxqd.view.fragment.MineFragment;
import com.elnenia.imagepreview.ImagePreviewAndEditActivity;
import com.esign.esignsdk.EsignSdk;
import com.esign.esignsdk.data.AuthEvent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;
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
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

/** Real-name verification, professional verification and the verification record. */
@RunWith(RobolectricTestRunner.class)
public class VerifyTest {

    /**
     * The three permissions the real-name screen requests. Granting them on the application before
     * opening the screen lets it load the profile without waiting on a request.
     */
    private static final String[] PERMS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA};
    /**
     * An ID number the app accepts. The field-check test uses one that differs only in its last
     * character to reach the format error.
     */
    private static final String ID = "11010519491231002X";

    @After
    public void tearDown() {
        Host.finish();
    }

    @Before
    public void setUp() {
        Host.prepare();
        // Every test starts signed in, so the screens load the agent's profile and submissions
        // carry the session token.
        Host.signIn();
    }

    @Test
    public void verifyTheRealNameThroughTheESignPage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        AuthActivity auth = openAuth(new Intent());
        // The last URL is read before the click and compared after it, so a URL left over from an
        // earlier test does not count as this click's e-sign page.
        String before = EsignSdk.getInstance().getLastUrl();
        fill(auth, "张三", ID);
        Host.click(auth, R.id.auth_next);
        Host.waitFor("the e-sign page", () -> EsignSdk.getInstance().getLastUrl() != null
                && !EsignSdk.getInstance().getLastUrl().equals(before));
        assertTrue(EsignSdk.getInstance().getLastUrl().startsWith("http://esign.example/h5/sign?flow="));

        // A fail result only shows the failure toast and starts nothing. A success result opens
        // the profession step and finishes this screen.
        EventBus.getDefault().post(new AuthEvent("{\"res\":\"fail\"}"));
        assertEquals("认证失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(auth).getNextStartedActivity());
        EventBus.getDefault().post(new AuthEvent("{\"res\":\"success\"}"));
        assertStarted(auth, AuthTwoActivity.class);
        assertTrue(auth.isFinishing());

        // What was verified is read back, and the signed agent goes straight to the next step.
        AuthActivity again = openAuth(new Intent());
        assertEquals("张三", ((EditText) again.findViewById(R.id.auth_name)).getText().toString());
        assertEquals(ID, ((EditText) again.findViewById(R.id.auth_id_card)).getText().toString());
        Host.click(again, R.id.auth_next);
        assertStarted(again, AuthTwoActivity.class);
    }

    @Test
    public void realNameStepAsksForPermissionsAndChecksItsFields() {
        // Opened without granted permissions, the screen requests all three. Until the profile
        // loads, the next button only reports that the user info could not be fetched.
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, new Intent()).setup().get();
        assertEquals(3, shadowOf(auth).getLastRequestedPermission().requestedPermissions.length);
        // Drains any intent started while opening, so the final null check sees only what the
        // clicks start.
        shadowOf(auth).getNextStartedActivity();
        Host.click(auth, R.id.auth_next);
        assertEquals("获取用户信息失败", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        // Calls the result callback directly with request code 11 and all three grants, which must
        // start the profile load that sets mUserinfo.
        auth.onRequestPermissionsResult(11, PERMS, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Host.waitFor("the profile", () -> field(auth, "mUserinfo") != null);

        // The checks run in order: name, ID present, ID format. Each stops at its own toast, so
        // one field is filled per step.
        Host.click(auth, R.id.auth_next);
        assertEquals("请输入姓名！", ShadowToast.getTextOfLatestToast());
        fill(auth, "张三", "");
        Host.click(auth, R.id.auth_next);
        assertEquals("请输入身份证号码！", ShadowToast.getTextOfLatestToast());
        fill(auth, "张三", "110105194912310021");
        Host.click(auth, R.id.auth_next);
        assertEquals("请输入正确的身份证号码！", ShadowToast.getTextOfLatestToast());
        // After the last failed check, nothing may be started even once pending work has run.
        Host.settle(300);
        assertNull(shadowOf(auth).getNextStartedActivity());
    }

    @Test
    public void realNameRoutesByTypeAndVerificationState() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        String before = EsignSdk.getInstance().getLastUrl();
        // With type 1 the screen checks the ID with the backend and opens AuthTwoActivity itself,
        // without the e-sign page, so the last URL is unchanged.
        Intent typeOne = new Intent().putExtra("type", 1);
        AuthActivity auth = openAuth(typeOne);
        fill(auth, "张三", ID);
        Host.click(auth, R.id.auth_next);
        Host.waitFor("the ID check", auth::isFinishing);
        assertStarted(auth, AuthTwoActivity.class);
        assertEquals(before, EsignSdk.getInstance().getLastUrl());

        // With the backend's review set to 2 for Host.PHONE, the same click must open the
        // verification record instead and finish the screen.
        Host.backend().review(Host.PHONE, 2);
        AuthActivity verified = openAuth(new Intent());
        fill(verified, "张三", ID);
        Host.click(verified, R.id.auth_next);
        assertStarted(verified, PersonalVerifyInfoActivity.class);
        assertTrue(verified.isFinishing());
    }

    @Test
    public void verifyTheProfession() throws Exception {
        AuthTwoActivity two = Robolectric.buildActivity(AuthTwoActivity.class, new Intent()).setup().get();
        Host.click(two, R.id.auth_two_address);
        Intent toProvince = shadowOf(two).getNextStartedActivity();
        assertEquals(1, toProvince.getIntExtra("type", 0));
        // Robolectric does not pass results between activities, so each result is handed back by
        // hand: city to province first, then province to the profession screen, which then shows
        // the chosen city.
        ProvinceActivity province = Robolectric.buildActivity(ProvinceActivity.class, toProvince).setup().get();
        clickRow(province.findViewById(R.id.province_recycler_view), "浙江省");
        Intent toCity = shadowOf(province).getNextStartedActivity();
        CityActivity city = Robolectric.buildActivity(CityActivity.class, toCity).setup().get();
        clickRow(city.findViewById(R.id.city_recycler_view), "杭州市");
        assertTrue(city.isFinishing());
        shadowOf(province).receiveResult(toCity, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        shadowOf(two).receiveResult(toProvince, shadowOf(province).getResultCode(), shadowOf(province).getResultIntent());
        assertEquals("杭州市", ((TextView) two.findViewById(R.id.auth_two_address)).getText().toString());

        ((EditText) two.findViewById(R.id.personal_two_name)).setText("杭州某金融服务公司");
        ((EditText) two.findViewById(R.id.personal_two_adree)).setText("杭州市西湖区文三路1号");
        // City, company name and address are filled, so the next check to fail is the missing
        // badge photo.
        Host.click(two, R.id.next_step);
        assertEquals("请上传工牌或名片！", ShadowToast.getTextOfLatestToast());

        // The four slots are filled in order. Each click must open the picker, whose result is fed
        // back as a one-item list built by PictureSelector.putIntentResult.
        int[] slots = {R.id.idcard_front, R.id.idcard_back, R.id.idcard_hand, R.id.idcard_logo};
        for (int n = 0; n < 4; n++) {
            // The clicks are spaced 850 ms apart. A click that opens no picker fails, with the
            // slot number in the message.
            Host.settle(850);
            Host.click(two, slots[n]);
            Intent picker = shadowOf(two).getNextStartedActivity();
            assertNotNull("the photo picker " + (n + 1), picker);
            shadowOf(two).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(
                    new java.util.ArrayList<>(Collections.singletonList(photo("slot" + n)))));
        }
        // Each upload stores its server path in its own field, and the wait ends only when all
        // four are set; after that the front slot's placeholder logo must be hidden.
        Host.waitFor("the four uploads", () -> field(two, "idcardLogoInterPath") != null
                && field(two, "idcardFrontInterPath") != null && field(two, "idcardBackInterPath") != null
                && field(two, "idcardHandsInterPath") != null);
        assertEquals(View.GONE, two.findViewById(R.id.idcard_front_logo).getVisibility());

        Host.click(two, R.id.next_step);
        Host.waitFor("the submission", () -> "提交成功，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        // A good submission shows the waiting-for-review toast, starts MainActivity with type 4
        // and finishes the step.
        assertEquals(4, assertStarted(two, MainActivity.class).getIntExtra("type", 0));
        assertTrue(two.isFinishing());

        // The record screen reads the same submission back from the backend, showing the pending
        // status, the city and the company.
        PersonalVerifyInfoActivity record = Robolectric.buildActivity(PersonalVerifyInfoActivity.class).setup().get();
        Host.waitFor("the record", () -> "认证审核中".equals(text(record, R.id.verify_status_text)));
        assertEquals("杭州市", text(record, R.id.city_name));
        assertEquals("杭州某金融服务公司", text(record, R.id.company_name));
    }

    @Test
    public void professionStepChecksItsFieldsAndCallsTheHotline() {
        AuthTwoActivity two = Robolectric.buildActivity(AuthTwoActivity.class, new Intent()).setup().get();
        // The checks run in order: city, company name, company address.
        Host.click(two, R.id.next_step);
        assertEquals("请选择认证抢单城市！", ShadowToast.getTextOfLatestToast());
        ((TextView) two.findViewById(R.id.auth_two_address)).setText("杭州市");
        Host.click(two, R.id.next_step);
        assertEquals("请填写在职机构名称！", ShadowToast.getTextOfLatestToast());
        ((EditText) two.findViewById(R.id.personal_two_name)).setText("某公司");
        Host.click(two, R.id.next_step);
        assertEquals("请填写在职机构地址！", ShadowToast.getTextOfLatestToast());

        // Resetting the dialog list lets getLatestDialog see only the dialog the hotline button
        // opens, which must show the number.
        ShadowDialog.reset();
        Host.click(two, R.id.auth_two_phone);
        Host.waitFor("the hotline dialog", () -> ShadowDialog.getLatestDialog() != null
                && Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("400-000-0000"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void verificationRecordAndRestart() throws Exception {
        // Posts a submission straight to the backend, then sets the phone's review state to 1. The
        // type-4 main screen holds the MineFragment whose type label must change.
        submitVerification();
        Host.backend().review(Host.PHONE, 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("type", 4)).setup().get();
        MineFragment mine = null;
        // Keeps the last MineFragment among the added fragments. If there is none, mine stays null
        // and the next line throws.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            mine = f instanceof MineFragment ? (MineFragment) f : mine;
        }
        View mineView = mine.getView();
        Host.waitFor("the mine tab", () -> "个人".equals(text(mineView, R.id.mine_type_name)));

        PersonalVerifyInfoActivity record = Robolectric.buildActivity(PersonalVerifyInfoActivity.class).setup().get();
        Host.waitFor("the record", () -> "已认证成功".equals(text(record, R.id.verify_status_text)));
        assertEquals("宁波市", text(record, R.id.city_name));
        assertEquals("宁波某公司", text(record, R.id.company_name));
        assertEquals("宁波市江北区1号", text(record, R.id.company_address));
        Host.click(record, R.id.work_card);
        Intent preview = assertStarted(record, ImagePreviewAndEditActivity.class);
        // The extra is found as whichever one's text contains "static", so the check does not
        // depend on its key. Its value must hold the full URL built from card_photo4's path.
        assertTrue(String.valueOf(preview.getExtras().get(preview.getExtras().keySet().stream()
                .filter(k -> String.valueOf(preview.getExtras().get(k)).contains("static")).findFirst().orElse("none")))
                .contains("http://files.example/static/upload/p4.jpg"));

        // go_verify asks for confirmation. Confirming must finish the record screen, open the
        // profession step again and refresh the mine tab to the unverified label.
        ShadowDialog.reset();
        Host.click(record, R.id.go_verify);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        Host.waitFor("the restart", record::isFinishing);
        assertStarted(record, AuthTwoActivity.class);
        Host.waitFor("the mine tab to refresh", () -> "未认证".equals(text(mineView, R.id.mine_type_name)));
    }

    // ------------------------------------------------------------------ helpers

    private static AuthActivity openAuth(Intent intent) {
        // Waits until the screen's private mUserinfo is set, so callers act only after the profile
        // has loaded.
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, intent).setup().get();
        Host.waitFor("the profile", () -> field(auth, "mUserinfo") != null);
        return auth;
    }

    private static void fill(AuthActivity auth, String name, String id) {
        ((EditText) auth.findViewById(R.id.auth_name)).setText(name);
        ((EditText) auth.findViewById(R.id.auth_id_card)).setText(id);
    }

    private static Object field(Object target, String name) {
        try {
            // Reads only fields declared on the object's own class, not inherited ones. A missing
            // name fails the test as an AssertionError.
            java.lang.reflect.Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static LocalMedia photo(String name) throws Exception {
        // Writes a few bytes to a new temp file so the upload has a non-empty file, and wraps its
        // path in a LocalMedia as the picker returns it.
        File file = File.createTempFile(name, ".png");
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        return media;
    }

    private static void clickRow(RecyclerView list, String title) {
        // Each poll measures and lays the list out so its rows are bound into child views before
        // their texts are searched. Afterwards the first child whose text contains the title is
        // clicked.
        Host.waitFor("the row " + title, () -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 3000);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (Host.texts(list.getChildAt(i)).contains(title)) {
                    return true;
                }
            }
            return false;
        });
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Host.texts(list.getChildAt(i)).contains(title)) {
                list.getChildAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                butterknife.internal.ClickReset.enable();
                return;
            }
        }
    }

    private static Intent assertStarted(Activity from, Class<?> expected) {
        // Checks the activity's started queue first, then the application's. Each poll removes the
        // intent it returns, so one intent cannot be asserted twice.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        // String.valueOf turns a null text into the string "null" instead of throwing.
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    /** A verification already submitted (the state AuthTwoActivity leaves), sent as the app sends it. */
    private static void submitVerification() throws Exception {
        // Sends the JSON body with the stored session token in the Json-Web-Token header and
        // asserts the answer contains code 200. The card_photo values are relative upload paths,
        // which the record screen later shows as full URLs.
        HttpURLConnection c = (HttpURLConnection) new URL("http://api.service.example/api/system/user/customer/auth/save").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Json-Web-Token", SPreferencesUtil.getInstance().getToken());
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"type\":0,\"city\":\"宁波市\",\"kyc_organization\":\"宁波某公司\",\"kyc_address\":\"宁波市江北区1号\","
                    + "\"card_photo4\":\"upload/p4.jpg\",\"card_photo5\":\"upload/p5.jpg\",\"card_photo6\":\"upload/p6.jpg\","
                    + "\"card_photo7\":\"upload/p7.jpg\"}").getBytes(StandardCharsets.UTF_8));
        }
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"code\":200"));
    }
}
