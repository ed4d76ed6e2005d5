/*
 * Drives the promotion tab of the signed-in main screen through Robolectric. Each test signs in,
 * switches the bottom navigation to the promotion tab and waits for the flow packet page. It then
 * clicks through the packet lists, the city screen, the pay dialog and the pay result screens,
 * checking what the backend's answers put on screen. Answers arrive on other threads, so each step
 * that depends on one goes through Host.waitFor, which idles the main looper until its condition
 * holds or 30 seconds pass. The row, lastRow and layout helpers force RecyclerView layout so that
 * view holders exist to click.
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
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnenia.kxqd.utils.SPreferencesUtil;
import com.elnenia.kxqd.view.activity.FlowOpenActivity;
import com.elnenia.kxqd.view.activity.FlowPayFailActivity;
import com.elnenia.kxqd.view.activity.FlowPaySucActivity;
import com.elnenia.kxqd.view.activity.MainActivity;
import com.elnenia.kxqd.view.activity.MoreFlowActivity;
import com.elnenia.kxqd.view.fragment.FlowPacketFragment;
import com.elnenia.kxqd.view.fragment.PopularizeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** The promotion tab (PopularizeFragment), flow packets, buying and renewing them. */
@RunWith(RobolectricTestRunner.class)
public class FlowPacketTest {

    /**
     * Signed-in main screen from setUp; fragment lookups and the renewal's started screen are read
     * from it.
     */
    private MainActivity main;
    /**
     * Root view of FlowPacketFragment, taken once in setUp after the fragment has a view.
     */
    private View flowPage;

    /**
     * Host.finish cancels the OkGo calls still running, waits until none run and closes the
     * socket, so an answer meant for this test's screens cannot reach the next test.
     */
    @After
    public void tearDown() {
        Host.finish();
    }

    @Before
    public void setUp() {
        // Resets the backend data, the click guard and the event bus before signing in, so each
        // test starts from the same seeded agent.
        Host.prepare();
        main = (MainActivity) Host.signIn();
        ViewGroup nav = main.findViewById(R.id.bottom_navigation);
        // Tabs are matched by their shown text rather than by index; a child that is not a
        // TextView is skipped.
        for (int i = 0; i < nav.getChildCount(); i++) {
            View tab = nav.getChildAt(i);
            if (tab instanceof TextView && "推广管理".contentEquals(((TextView) tab).getText())) {
                tab.performClick();
            }
        }
        // The fragment is created after the tab click and loads asynchronously; waiting for both
        // the fragment and its view keeps find(...).getView() below from being null.
        Host.waitFor("the flow packet page", () -> {
            FlowPacketFragment f = find(FlowPacketFragment.class);
            return f != null && f.getView() != null;
        });
        flowPage = find(FlowPacketFragment.class).getView();
    }

    @Test
    public void promotionTabShowsTheTagTitlesOverItsPager() {
        PopularizeFragment tab = find(PopularizeFragment.class);
        GridView titles = tab.getView().findViewById(R.id.pop_gv);
        // The titles come from an answer, so the count is polled; three titles are expected while
        // the pager below holds five pages.
        Host.waitFor("the tab titles", () -> titles.getAdapter().getCount() == 3);
        assertEquals("流量包", title(titles, 0));
        assertEquals("推广产品", title(titles, 1));
        assertEquals("今日数据", title(titles, 2));
        ViewPager pager = tab.getView().findViewById(R.id.vp_popularize);
        assertEquals(5, pager.getAdapter().getCount());
        // Clicking title 2 must move the pager to page 2 once the looper has run the work the
        // click posted.
        titles.performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void flowPageShowsMyPacketsInPlaceOfTheBannerAndThePacketsForSale() {
        RecyclerView mine = flowPage.findViewById(R.id.flow_packet_my_ry);
        RecyclerView forSale = flowPage.findViewById(R.id.flow_packet_ry);
        // Both lists fill from separate answers, so each count is awaited on its own: two packets
        // of the seeded agent and three packets for sale.
        Host.waitFor("my packets", () -> mine.getAdapter().getItemCount() == 2);
        Host.waitFor("the packets for sale", () -> forSale.getAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, flowPage.findViewById(R.id.flow_packet_my).getVisibility());
        // The banner is hidden a little after the lists fill, so the looper runs for 300 ms before
        // its GONE state is checked.
        Host.settle(300);
        assertEquals(View.GONE, flowPage.findViewById(R.id.xbanner).getVisibility());
        // Row 1 is the second packet for sale; Host.texts joins its visible texts one per line,
        // and that text is the assertion message so a failure shows what was there.
        String row = Host.texts(row(forSale, 1));
        assertTrue(row, row.contains("优选流量包") && row.contains("30*24小时") && row.contains("499"));
        String my = Host.texts(row(mine, 0));
        assertTrue(my, my.contains("浙江省-杭州市") && my.contains("20天"));
    }

    @Test
    public void buyingAFlowPacketThatStaysUnpaidShowsTheFailureScreenWithTheOrder() {
        FlowOpenActivity open = openFirstPacket();
        RecyclerView cities = open.findViewById(R.id.flow_open_ry);
        // The city list starts on page 1 of 2, holding the eight cities openFirstPacket waited
        // for.
        assertEquals("1/2页", text(open, R.id.flow_open_page));

        // A city search filters the list and is kept as a history chip.
        ((EditText) open.findViewById(R.id.flow_open_city_name)).setText("南京");
        Host.click(open, R.id.flow_open_city_select);
        // The search narrows the eight cities to one; the term also shows as the history chip and
        // is saved in preferences as the flow city.
        Host.waitFor("the search", () -> cities.getAdapter().getItemCount() == 1);
        assertEquals("南京", text(open, R.id.flow_open_city_one));
        assertEquals(View.VISIBLE, open.findViewById(R.id.flow_open_city_one).getVisibility());
        assertEquals("南京", SPreferencesUtil.getInstance().getFlowCity());

        // Row 0 is the only row left after the search, so the pay dialog names that city.
        Dialog pay = pickCity(open, cities, 0);
        assertEquals("江苏省-南京市", text(pay, R.id.dialog_flow_open_city));
        // The add button raises the count from 1 to 2 and the total to 538.2, twice the 269.1
        // single price that the renewal test shows as 269.10.
        pay.findViewById(R.id.dialog_flow_open_add).performClick();
        assertEquals("2", text(pay, R.id.dialog_flow_open_num));
        assertEquals("538.2", text(pay, R.id.dialog_flow_open_money));
        // The agreement line must be ticked first; without it confirm only shows a toast, as the
        // next test checks.
        pay.findViewById(R.id.pay_xy_line).performClick();
        pay.findViewById(R.id.dialog_flow_open_confirm).performClick();

        // No pay result is queued on PayTask here, so the payment ends unpaid and the failure
        // screen opens with the order's city, count, total and description.
        FlowPayFailActivity fail = waitAndFollow(open, FlowPayFailActivity.class);
        String shown = Host.texts(fail.getWindow().getDecorView());
        // The failure screen must show the pay failure and not the text of the product-add flow.
        assertFalse(shown, shown.contains("新增投放产品"));
        assertTrue(shown, shown.contains("支付失败"));
        assertEquals("江苏省-南京市", text(fail, R.id.flow_pay_fail_city));
        assertEquals("2", text(fail, R.id.flow_pay_fail_num));
        assertEquals("538.2", text(fail, R.id.flow_pay_fail_money));
        assertEquals("精准流量包群体，有效期30*24小时，保底30单", text(fail, R.id.flow_pay_fail_describe));
        // The city screen stays open after a failed payment, while the paid test below expects it
        // to finish.
        assertFalse(open.isFinishing());
    }

    @Test
    public void aPaidFlowPacketOpensTheSuccessScreen() {
        FlowOpenActivity open = openFirstPacket();
        Dialog pay = pickCity(open, open.findViewById(R.id.flow_open_ry), 0);
        pay.findViewById(R.id.pay_xy_line).performClick();
        Map<String, String> paid = new HashMap<>();
        // resultStatus 9000 is Alipay's success code; setting it as PayTask's next result makes
        // the confirm end as paid.
        paid.put("resultStatus", "9000");
        PayTask.setNextResult(paid);
        pay.findViewById(R.id.dialog_flow_open_confirm).performClick();
        waitAndFollow(open, FlowPaySucActivity.class);
        assertTrue(open.isFinishing());
    }

    @Test
    public void noOrderIsSentWithoutTheAgreementOrForACityWithNothingLeft() {
        FlowOpenActivity open = openFirstPacket();
        RecyclerView cities = open.findViewById(R.id.flow_open_ry);
        Dialog pay = pickCity(open, cities, 0);
        pay.findViewById(R.id.dialog_flow_open_confirm).performClick();
        assertEquals("请先同意协议！", ShadowToast.getTextOfLatestToast());
        // Runs the looper for 500 ms so a late start would show up, then checks that no screen was
        // started.
        Host.settle(500);
        assertNull(shadowOf(open).peekNextStartedActivity());

        // The second page holds 广州市 and 深圳市; 深圳市 has nothing left to open.
        Host.click(open, R.id.flow_open_next);
        Host.waitFor("page 2", () -> cities.getAdapter().getItemCount() == 2);
        assertEquals("2/2页", text(open, R.id.flow_open_page));
        View shenzhen = row(cities, 1);
        assertTrue(Host.texts(shenzhen).contains("深圳市"));
        // A city with nothing left is refused with a toast on its confirm button, before any pay
        // dialog opens.
        shenzhen.findViewById(R.id.item_flow_open_confirm).performClick();
        assertEquals("剩余数量不足！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void renewingFromMyPacketsGoesThroughAlipayToTheFailureScreen() {
        RecyclerView mine = flowPage.findViewById(R.id.flow_packet_my_ry);
        Host.waitFor("my packets", () -> mine.getAdapter().getItemCount() == 2);
        // Row 1 of my packets is the second one, whose renew button opens the same pay dialog as
        // buying.
        row(mine, 1).findViewById(R.id.item_my_flow_packet_confirm).performClick();
        Dialog pay = waitForDialog();
        assertEquals("浙江省-宁波市", text(pay, R.id.dialog_flow_open_city));
        pay.findViewById(R.id.pay_xy_line).performClick();
        pay.findViewById(R.id.dialog_flow_open_confirm).performClick();
        // Renewal here is started from the main screen, so the failure screen is followed from
        // main rather than from a city screen.
        FlowPayFailActivity fail = waitAndFollow(main, FlowPayFailActivity.class);
        assertEquals("浙江省-宁波市", text(fail, R.id.flow_pay_fail_city));
        // The renewal total is shown with two decimals, 269.10, while the buy dialog showed 538.2.
        assertEquals("269.10", text(fail, R.id.flow_pay_fail_money));
        assertEquals("精准流量包群体，有效期30*24小时，保底30单", text(fail, R.id.flow_pay_fail_describe));
    }

    @Test
    public void allMyPacketsArePagedAndRenewThroughAlipay() {
        Host.click(main, R.id.flow_packet_more);
        MoreFlowActivity more = Host.follow(main, MoreFlowActivity.class);
        RecyclerView list = more.findViewById(R.id.more_flow_ry);
        Host.waitFor("the first page", () -> list.getAdapter().getItemCount() >= 10);
        // Scrolling to the end asks for page 2, which holds the 11th packet.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Laying out the list at its end binds the last row, which asks for page 2; the returned
        // view is not needed.
        lastRow(list);
        Host.waitFor("the second page", () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 11);
        assertTrue(Host.texts(row(list, 10)).contains("广东省-广州市"));

        // Row 7 holds 南京; its dialog again needs the agreement, so the first confirm only shows
        // the toast.
        row(list, 7).findViewById(R.id.item_more_flow_confirm).performClick();
        Dialog pay = waitForDialog();
        assertEquals("江苏省-南京市", text(pay, R.id.dialog_flow_open_city));
        pay.findViewById(R.id.dialog_flow_open_confirm).performClick();
        assertEquals("请先同意协议！", ShadowToast.getTextOfLatestToast());
        pay.findViewById(R.id.pay_xy_line).performClick();
        pay.findViewById(R.id.dialog_flow_open_confirm).performClick();
        FlowPayFailActivity fail = waitAndFollow(more, FlowPayFailActivity.class);
        assertEquals("江苏省-南京市", text(fail, R.id.flow_pay_fail_city));
        assertEquals("1", text(fail, R.id.flow_pay_fail_num));
    }

    // --- helpers ---

    private FlowOpenActivity openFirstPacket() {
        // Opens the city screen for the first packet for sale and returns it once its first page
        // of eight cities has loaded; callers rely on that page being present.
        RecyclerView forSale = flowPage.findViewById(R.id.flow_packet_ry);
        Host.waitFor("the packets for sale", () -> forSale.getAdapter().getItemCount() == 3);
        row(forSale, 0).findViewById(R.id.item_flow_confirm).performClick();
        // Runs the click's posted work so the start of FlowOpenActivity is queued before
        // Host.follow takes it.
        shadowOf(Looper.getMainLooper()).idle();
        FlowOpenActivity open = Host.follow(main, FlowOpenActivity.class);
        assertTrue(text(open, R.id.flow_open_describe).contains("精准流量包"));
        RecyclerView cities = open.findViewById(R.id.flow_open_ry);
        Host.waitFor("the cities", () -> cities.getAdapter().getItemCount() == 8);
        return open;
    }

    private Dialog pickCity(Activity open, RecyclerView cities, int position) {
        // Clicks the confirm of the city row at position and returns the pay dialog it opens; the
        // open argument is not read.
        row(cities, position).findViewById(R.id.item_flow_open_confirm).performClick();
        return waitForDialog();
    }

    private static Dialog waitForDialog() {
        // A dialog that is already the latest when this is called counts as old, so one left from
        // an earlier step cannot be taken for the new one.
        Dialog before = ShadowDialog.getLatestDialog();
        Host.waitFor("the pay dialog", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // A dialog is accepted only when it is newer, showing and holds the pay confirm
            // button, which tells the pay dialog apart from other dialogs.
            return d != null && d != before && d.isShowing() && d.findViewById(R.id.dialog_flow_open_confirm) != null;
        });
        return ShadowDialog.getLatestDialog();
    }

    private static <T extends Activity> T waitAndFollow(Activity from, Class<T> expected) {
        // Peeking leaves the intent queued; the start may sit on the screen or on the application,
        // the same two places Host.follow then takes from, in that order.
        Host.waitFor("the pay result", () -> shadowOf(from).peekNextStartedActivity() != null
                || shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return Host.follow(from, expected);
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T find(Class<T> type) {
        // Searches the activity's fragments and one level of their child fragments, returning the
        // first instance of type, or null if none matches.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
            // getChildFragmentManager throws for a fragment with no host, so only added fragments
            // are searched for children.
            if (f.isAdded()) {
                for (Fragment child : f.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(child)) {
                        return (T) child;
                    }
                }
            }
        }
        return null;
    }

    private static View row(RecyclerView list, int position) {
        // Robolectric does not lay views out on its own, so the list is laid out first to create
        // view holders.
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A position outside the laid-out area has no holder; scrolling to it and laying out again
        // brings it on screen, and a row still missing fails the test.
        if (holder == null) {
            list.scrollToPosition(position);
            layout(list);
            holder = list.findViewHolderForAdapterPosition(position);
        }
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static View lastRow(RecyclerView list) {
        // Scrolls to the last item and lays out; returns the list itself when the last row has no
        // holder.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
        return holder == null ? list : holder.itemView;
    }

    private static void layout(RecyclerView list) {
        // A fixed exact size of 1080 by 1920 gives every list the same room, so which rows get
        // holders does not depend on the parent.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Runs work posted during layout, such as a request for the next page.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String title(GridView grid, int position) {
        // Builds the title cell straight from the adapter, so it works without the grid being laid
        // out.
        View item = grid.getAdapter().getView(position, null, grid);
        return ((TextView) item.findViewById(R.id.item_pop_title_name)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
