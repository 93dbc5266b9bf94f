/*
 * Checks that the right-hand action-bar button on the order screen starts the invoice history
 * screen. It then seeds the backend with twenty copied invoices and one fresh personal application
 * and opens the history screen directly. Rows come newest first, so the fresh application is on
 * top. The test pages through a failed load-more, then a successful one, and refreshes.
 */
package com.torlarex.market.activity;

import static com.torlarex.market.activity.AddressListActivityTest.text;
import static com.torlarex.market.activity.MyElectronicInvoiceActivityTest.copies;
import static com.torlarex.market.activity.MyElectronicInvoiceActivityTest.pull;
import static com.torlarex.market.activity.MyElectronicInvoiceActivityTest.rightButton;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.torlarex.market.R;
import com.torlarex.market.TestSupport;
import com.torlarex.market.net.APIService;
import com.torlarex.market.net.RetrofitClient;
import com.torlarex.market.net.bean.OrderBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyElectronicInvoiceHistoryActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        TestSupport.login("13800000000");
    }

    @Test
    public void historyFromTheOrdersScreenNewestFirstPagedAlsoAfterAFailedPageAndRefreshed() throws Exception {
        MyElectronicInvoiceActivity orders = Robolectric.buildActivity(MyElectronicInvoiceActivity.class).setup().get();
        rightButton(orders.findViewById(R.id.action_bar)).performClick();
        assertEquals(MyElectronicInvoiceHistoryActivity.class.getName(), shadowOf(orders).getNextStartedActivity().getComponent().getClassName());

        // Twenty copies, the stored invoice and the new application make the 22 rows reached after
        // loading more, with 20 on the first page.
        copies("invoices", 0, "invoiceId", 20);
        APIService api = RetrofitClient.getInstance().getApi();
        OrderBean order = api.selectInvoiceOrderByPage(1, 20).blockingFirst().getData().getRecords().get(0);
        // The application goes straight through the API with a personal title and empty company
        // fields. Being newest, it heads the list with an in-progress status.
        api.applicationInvoice(order.getOrderId(), order.getOrderNo(), 1, "", "", "", "", "", "13800000000", "me@example.com").blockingFirst();

        MyElectronicInvoiceHistoryActivity a = Robolectric.buildActivity(MyElectronicInvoiceHistoryActivity.class).setup().get();
        ListView list = a.findViewById(R.id.list_view);
        TestSupport.waitFor(() -> list.getCount() == 20);
        View newest = list.getChildAt(0), older = list.getChildAt(1);
        assertEquals("开票中", text(newest, R.id.status_text_view));
        assertEquals("个人", text(newest, R.id.name_text_view));
        // The history shows the amount without a currency sign, unlike the order and form screens.
        assertEquals("94.50", text(newest, R.id.price_text_view));
        assertEquals("已开票", text(older, R.id.status_text_view));
        assertEquals("杭州鲜果科技有限公司", text(older, R.id.name_text_view));
        assertEquals("2024-04-03 10:00:00", text(older, R.id.time_text_view));

        // After a failed load-more the next pull must request the same page again, or the count
        // would stop at 20.
        TestSupport.failOffline(() -> pull(list, false));
        pull(list, false);
        TestSupport.waitFor(() -> list.getCount() == 22);
        // Refreshing reloads page one only, bringing the count back to 20.
        pull(list, true);
        TestSupport.waitFor(() -> list.getCount() == 20);
    }
}
