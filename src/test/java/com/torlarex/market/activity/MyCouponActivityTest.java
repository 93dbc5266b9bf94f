/*
 * Robolectric tests of the coupon wallet screen, with a logged-in user and a reset backend. The
 * open helper builds the activity and waits for the three rows of the default tab. The tab helper
 * clicks a radio button and waits for that tab's row count before any row is read. The tests check
 * each tab's row texts and stamps. They check that using a valid coupon finishes the screen and
 * moves an existing main activity to its second page. They also check that the rules button opens
 * a web page under the server's base URL.
 */
package com.torlarex.market.activity;

import static com.torlarex.market.activity.AddressListActivityTest.rightButton;
import static com.torlarex.market.activity.AddressListActivityTest.row;
import static com.torlarex.market.activity.AddressListActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.torlarex.market.MainActivity;
import com.torlarex.market.R;
import com.torlarex.market.TestSupport;
import com.torlarex.market.server.MarketServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class MyCouponActivityTest {
    private MyCouponActivity activity;
    private ListView list;

    @Before
    public void setUp() {
        TestSupport.reset();
        TestSupport.login("13800000000");
    }

    private void open() {
        activity = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        list = activity.findViewById(R.id.coupon_list_view);
        // Rows load asynchronously, so the list is read only once all three coupons of the default
        // tab are in the adapter.
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 3);
    }

    private void tab(int id, int rows) {
        // Each tab has its own row count, and waiting for it keeps row reads from seeing the
        // previous tab's rows.
        activity.findViewById(id).performClick();
        TestSupport.waitFor(() -> list.getAdapter().getCount() == rows);
    }

    @Test
    public void couponsByTabWithAmountNameDatesAndStamps() {
        open();
        // The expected validity text is built from the current year and the following one, so the
        // check keeps passing as the calendar moves on.
        int year = LocalDate.now().getYear();
        View first = row(list, 0);
        assertEquals("¥ 10", text(first, R.id.price_text_view));
        assertEquals("满50减10", text(first, R.id.limit_price_text_view));
        assertEquals("有效期：" + year + "-01-01 00:00:00 至 " + (year + 1) + "-12-31 23:59:59", text(first, R.id.expired_time_text_view));
        // The left label of the first coupon marks it as obtained by exchange.
        assertEquals("兑", text(first, R.id.left_text_view));

        tab(R.id.rb_used, 1);
        View used = row(list, 0);
        assertEquals("满99减20", text(used, R.id.limit_price_text_view));
        assertEquals("已使用", text(used, R.id.use_button_text_view));
        assertEquals(View.VISIBLE, used.findViewById(R.id.used_image_view).getVisibility());

        tab(R.id.rb_over_time, 2);
        assertEquals("已过期", text(row(list, 0), R.id.use_button_text_view));
        View own = row(list, 1);
        // The second expired coupon has a fixed validity range, unlike the year-relative one
        // above.
        assertEquals("有效期：2021-06-01 10:00:00 至 2021-06-30 23:59:59", text(own, R.id.expired_time_text_view));
        // Using an expired coupon must leave the screen open.
        own.findViewById(R.id.use_button).performClick();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void useReturnsToTheCategoryTab() {
        // The main activity is built first, so the coupon screen has a main screen to return to.
        // Finishing the coupon screen leaves that main screen open on page index 1.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        open();
        row(list, 0).findViewById(R.id.use_button).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(main.isFinishing());
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_content)).getCurrentItem());
    }

    @Test
    public void rulesOpenTheCouponAgreementAtTheSetBaseUrl() {
        open();
        // The rightButton helper from the address test triggers the action bar's right-hand button
        // for this activity.
        rightButton(activity);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The expected URL is the started server's base plus the coupon agreement path, so it
        // follows whatever base MarketServer.start returns.
        assertEquals(MarketServer.start() + "customer/articleInfo/coupon_agreement", web.getStringExtra("url"));
        assertEquals("优惠卷协议", web.getStringExtra("title"));
    }
}
