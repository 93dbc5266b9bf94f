/*
 * Robolectric test of the points-order list, run against the in-process MarketServer, whose
 * "integralOrders" table the test edits directly. Each run resets shared state and logs a customer
 * in. open loads the first tab, tab switches status tabs and waits for their rows, and addOrders
 * grows the server table before a refresh. The one test walks the tabs, then checks refresh,
 * paging, and a load-more that is retried after an offline failure.
 */
package com.torlarex.market.activity;

import static com.torlarex.market.activity.AddressListActivityTest.drag;
import static com.torlarex.market.activity.AddressListActivityTest.row;
import static com.torlarex.market.activity.AddressListActivityTest.text;
import static com.torlarex.market.activity.MyElectronicInvoiceActivityTest.table;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torlarex.market.R;
import com.torlarex.market.TestSupport;
import com.torlarex.market.server.MarketServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MyIntegralOrderActivityTest {
    private MyIntegralOrderActivity activity;
    private ListView list;

    @Before
    public void setUp() {
        TestSupport.reset();
        TestSupport.login("13800000000");
    }

    /** Opens the points orders (the first tab loads by itself) and waits for its rows. */
    static MyIntegralOrderActivity open() {
        MyIntegralOrderActivity activity = Robolectric.buildActivity(MyIntegralOrderActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.integral_order_list_view);
        // The first tab holds one order, so a count of one means its load has finished.
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 1);
        return activity;
    }

    /** Copies of the customer's first points order, in the given state, added on the server. */
    private static void addOrders(int count, int status) throws Exception {
        // Holds the MarketServer class monitor so code that locks the same monitor never sees the
        // appends half-done.
        synchronized (MarketServer.class) {
            JsonArray orders = table("integralOrders");
            for (int i = 0; i < count; i++) {
                // deepCopy keeps the status change off the first order itself.
                JsonObject o = orders.get(0).getAsJsonObject().deepCopy();
                o.addProperty("integralOrderStatus", status);
                orders.add(o);
            }
        }
    }

    private void tab(int id, String firstName) {
        activity.findViewById(id).performClick();
        // The previous tab also showed one row, so the name check is needed. The count alone would
        // pass before the new tab's data replaced that row.
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 1 && firstName.equals(text(row(list, 0), R.id.name_text_view)));
    }

    @Test
    public void ordersByStatusTabWithRefreshAndLoadMoreAlsoAfterAFailedOne() throws Exception {
        activity = open();
        list = activity.findViewById(R.id.integral_order_list_view);
        assertEquals("定制帆布袋", text(row(list, 0), R.id.name_text_view));
        assertEquals("300积分", text(row(list, 0), R.id.integral_text_view));
        tab(R.id.rb_status_finish, "不锈钢保温杯");
        tab(R.id.rb_over_times, "定制帆布袋");

        addOrders(11, 2);
        drag(activity.findViewById(R.id.refresh_view), 300);
        // Twelve orders now match this tab: its one row plus the 11 copies. Only the first page of
        // 10 arrives.
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 10);
        // Scrolling to the last row and letting the looper settle leaves the list at its end, so
        // the upward drag asks for the next page.
        list.setSelection(9);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The first load-more fails while offline. The plain retry must still bring the remaining
        // 2 rows, giving 10 + 2 = 12.
        TestSupport.failOffline(() -> drag(activity.findViewById(R.id.refresh_view), -300));
        drag(activity.findViewById(R.id.refresh_view), -300);
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 12);
    }
}
