/*
 * Robolectric tests of the message list. One test seeds copies of a message and checks the first
 * row's fields, then paging after a failed load-more, then a refresh back to one page. The other
 * opens the screen with only the local login flag set and checks how a rejected session is
 * handled.
 */
package com.torlarex.market.activity;

import static com.torlarex.market.activity.AddressListActivityTest.text;
import static com.torlarex.market.activity.MyElectronicInvoiceActivityTest.copies;
import static com.torlarex.market.activity.MyElectronicInvoiceActivityTest.pull;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.torlarex.market.R;
import com.torlarex.market.TestSupport;
import com.torlarex.market.uitils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyMessageActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void messagesNewestFirstPagedAlsoAfterAFailedPageAndRefreshed() throws Exception {
        TestSupport.login("13800000000");
        copies("messages", 0, "messageId", 20);
        MyMessageActivity a = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        ListView list = a.findViewById(R.id.list_view);
        // A first page shows 20 rows.
        TestSupport.waitFor(() -> list.getCount() == 20);
        View row = list.getChildAt(0);
        assertEquals("订单已支付", text(row, R.id.title_text_view));
        assertEquals("2024-06-10 09:31:00", text(row, R.id.time_text_view));
        assertEquals("您的订单202406100930000002已支付，正在为您配货。", text(row, R.id.value_text_view));

        // pull(list, false) asks for the next page. It fails offline first, and the retry must
        // still grow the list from 20 to 25.
        TestSupport.failOffline(() -> pull(list, false));
        pull(list, false);
        TestSupport.waitFor(() -> list.getCount() == 25);
        // pull(list, true) refreshes, which drops the list back to a single page of 20.
        pull(list, true);
        TestSupport.waitFor(() -> list.getCount() == 20);
    }

    @Test
    public void aLostLoginShowsTheServersMessageAndMarksTheUserLoggedOut() {
        // Only the local flag is set, with no TestSupport.login, so the server treats the request
        // as coming from a lost login.
        SPUtil.getInstance().saveData("isLogin", true);
        Robolectric.buildActivity(MyMessageActivity.class).setup();
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // The default given here is true, so reading false proves the screen wrote the flag, not
        // that it was simply absent.
        assertEquals(false, SPUtil.getInstance().getData("isLogin", true));
    }
}
