/*
 * Tests the address list screen and provides helpers that the other activity tests import. These
 * helpers build rows through the adapter, read text, press the action bar's right button, drag to
 * refresh, advance the clock, open the list and read the server's addresses. The tests cover
 * showing and refreshing, setting a default, deleting down to the empty placeholder, returning a
 * row only when launched with forResult, and the logged-out message. Server state is changed
 * directly through the API client, and the screen catching up is awaited with TestSupport.waitFor.
 */
package com.torlarex.market.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;


import com.torlarex.market.R;
import com.torlarex.market.TestSupport;
import com.torlarex.market.net.RetrofitClient;
import com.torlarex.market.net.bean.AddressBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddressListActivityTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    /** One row, built by the list's adapter. */
    static View row(AbsListView list, int position) {
        // A null convert view makes the adapter inflate a fresh row, so the row reflects current
        // data without any layout pass.
        return list.getAdapter().getView(position, null, list);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        // Searching from the decor view finds a view anywhere in the window.
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The action bar's right-hand button. */
    static void rightButton(Activity activity) {
        ((ViewGroup) activity.findViewById(R.id.action_bar)).getChildAt(2).performClick();
    }

    /** A finger drag on the refresh layout: down, then up dy pixels lower (negative: higher). */
    static void drag(View refresh, float dy) {
        // Both events use x 100 and start at y 400, and no move events are sent. For example, dy
        // 300 lifts the finger at y 700, 10 ms after the down event.
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 100, 400 + dy, 0));
    }

    /** Moves the clock past the double-tap guard so the next tap counts. */
    static void later() {
        // One second of main-looper time runs any queued work and also clears the tap guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Waits until the list shows the given number of addresses. Passing 0 waits for the
     * placeholder row.
     */
    static ListView open(Intent intent, int rows) {
        AddressListActivity activity = Robolectric.buildActivity(AddressListActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.address_list_list_view);
        TestSupport.waitFor(() -> addresses(list) == rows);
        return list;
    }

    /** The addresses the list shows (its one placeholder row counts none). */
    static int addresses(ListView list) {
        // With no addresses the adapter still yields one placeholder row, and that row has no name
        // view. A count of 1 then means 0; otherwise the adapter count is the address count.
        return row(list, 0).findViewById(R.id.name_text) == null ? 0 : list.getAdapter().getCount();
    }

    static List<AddressBean> serverAddresses() {
        // Reads the server's current list through a blocking API call, independent of what the
        // screen shows.
        return RetrofitClient.getInstance().getApi().getAddressList().blockingFirst().getData();
    }

    static int tickOf(View row) {
        // The drawable's source resource id tells the selected tick from the unselected one.
        return shadowOf(((ImageView) row.findViewById(R.id.default_image)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void viewListsAddressesWithTheDefaultTickedAndRefreshes() {
        TestSupport.login("13800000000");
        ListView list = open(new Intent(), 2);
        View first = row(list, 0);
        assertEquals("张三 13800000000 家", text(first, R.id.name_text) + " " + text(first, R.id.mobile_text) + " " + text(first, R.id.tag_text));
        assertEquals("浙江省-杭州市-西湖区文三路100号3幢502室", text(first, R.id.address_text));
        // The first address is the default and carries the selected tick; the second carries the
        // unselected one.
        assertEquals(R.drawable.icon_address_selected, tickOf(first));
        assertEquals(R.drawable.icon_address_unselected, tickOf(row(list, 1)));

        // Deleting on the server alone leaves the screen unchanged until a 300-pixel downward pull
        // refreshes it.
        RetrofitClient.getInstance().getApi().deleteAddress(1170000000000000002L).blockingFirst();
        drag(((Activity) list.getContext()).findViewById(R.id.refresh_view), 300);
        TestSupport.waitFor(() -> addresses(list) == 1);
    }

    @Test
    public void setDefaultThenDeleteDownToTheEmptyRowAndAFastSecondTapIsDropped() {
        TestSupport.login("13800000000");
        ListView list = open(new Intent(), 2);
        // Making row 1 the default moves the tick on screen and sets its flag on the server.
        row(list, 1).findViewById(R.id.default_btn).performClick();
        TestSupport.waitFor(() -> tickOf(row(list, 1)) == R.drawable.icon_address_selected);
        assertEquals(R.drawable.icon_address_unselected, tickOf(row(list, 0)));
        assertEquals(1, (int) serverAddresses().get(1).getDefaultFlag());

        // Advancing the clock keeps this delete tap from falling inside the guard started by the
        // default tap.
        later();
        View second = row(list, 1);
        second.findViewById(R.id.delete_btn).performClick();
        // The immediate second tap is dropped: exactly one address goes and no toast is shown.
        second.findViewById(R.id.delete_btn).performClick();
        TestSupport.waitFor(() -> addresses(list) == 1);
        assertEquals(0, ShadowToast.shownToastCount());
        // The address that remains on the server is the former first one.
        assertEquals("文三路100号3幢502室", serverAddresses().get(0).getAddressDetail());

        later();
        row(list, 0).findViewById(R.id.delete_btn).performClick();
        TestSupport.waitFor(() -> addresses(list) == 0);
        // With none left, the list shows its placeholder row with the empty message.
        assertEquals("您还没有收货地址哦~", text(row(list, 0), R.id.text_view));
    }

    @Test
    public void rowTapReturnsTheAddressOnlyWhenPickingForAnOrder() {
        TestSupport.login("13800000000");
        ListView browse = open(new Intent(), 2);
        row(browse, 1).performClick();
        // In browsing mode a row tap leaves the screen open.
        assertFalse(((Activity) browse.getContext()).isFinishing());

        // With forResult true, the same tap finishes the screen with RESULT_OK and the chosen
        // AddressBean in the address extra.
        ListView pick = open(new Intent().putExtra("forResult", true), 2);
        later();
        row(pick, 1).performClick();
        Activity activity = (Activity) pick.getContext();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        AddressBean chosen = (AddressBean) shadowOf(activity).getResultIntent().getSerializableExtra("address");
        assertEquals("网商路599号8楼", chosen.getAddressDetail());
    }

    @Test
    public void loggedOutListShowsTheServersMessage() {
        // The server is started without a login, so the list request is refused and the server's
        // message appears as a toast.
        TestSupport.startServer();
        Robolectric.buildActivity(AddressListActivity.class).setup();
        TestSupport.waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
    }
}
