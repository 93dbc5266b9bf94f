/*
 * Reaches PayResultActivity the way the app does: GoPayActivity opens for the unpaid order, pays
 * through WXPayEntryActivity, gets WeChat's reply code 0, and starts the result screen with an
 * intent that the test builds into a new activity. The reply is the same in both tests; only the
 * server's order status, changed directly when paid is true, decides whether the screen shows
 * success or failure. The right() helper reads values from the screen's label rows.
 */
package com.torlarex.market.activity;

import static com.torlarex.market.activity.AddressListActivityTest.text;
import static com.torlarex.market.activity.GoPayActivityTest.UNPAID;
import static com.torlarex.market.activity.GoPayActivityTest.answer;
import static com.torlarex.market.activity.GoPayActivityTest.click;
import static com.torlarex.market.activity.GoPayActivityTest.next;
import static com.torlarex.market.activity.GoPayActivityTest.open;
import static com.torlarex.market.activity.GoPayActivityTest.order;
import static com.torlarex.market.activity.GoPayActivityTest.payWechat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torlarex.market.R;
import com.torlarex.market.net.bean.OrderBean;
import com.torlarex.market.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class PayResultActivityTest {

    @Before
    public void setUp() throws Exception {
        GoPayActivityTest.fresh();
    }

    /** The right-hand text of a SettingBtnView row. */
    static String right(PayResultActivity a, int id) {
        // Child 3 of a SettingBtnView row holds its right-hand text, so this depends on that child
        // order.
        return ((TextView) ((ViewGroup) a.findViewById(id)).getChildAt(3)).getText().toString();
    }

    /** WeChat's reply after paying: 0; the server's order is paid first when the test plays the payment. */
    static PayResultActivity result(boolean paid) throws Exception {
        GoPayActivity pay = open(UNPAID);
        WXPayEntryActivity wx = payWechat(pay);
        // Store.find is not public, so the test looks it up by name and makes it accessible; it
        // returns the stored JSON record whose orderId equals UNPAID, and changing it in place
        // makes the server report the order as paid.
        if (paid) {
            Method find = Class.forName("com.torlarex.market.server.Store").getDeclaredMethod("find", String.class, String.class, Object.class);
            find.setAccessible(true);
            ((JsonObject) find.invoke(null, "orders", "orderId", UNPAID)).addProperty("orderStatus", 1);
        }
        answer(pay, wx, 0);
        // next(pay, ...) is the intent GoPayActivity started after the reply, so the result screen
        // gets exactly the extras the app would give it.
        return Robolectric.buildActivity(PayResultActivity.class, next(pay, PayResultActivity.class)).setup().get();
    }

    @Test
    public void anUnpaidOrderShowsTheFailureAndItsButtonGoesBackToPay() throws Exception {
        PayResultActivity result = result(false);
        assertEquals("支付失败", text(result, R.id.title_text_view));
        assertEquals(order(UNPAID).getOrderNo(), right(result, R.id.order_no_view));
        assertEquals("微信支付", right(result, R.id.pay_type_view));
        // On failure the paid-amount row is hidden, and the button leads back to GoPayActivity
        // with the same order, finishing the result screen.
        assertEquals(View.GONE, result.findViewById(R.id.pay_price_view).getVisibility());
        assertEquals("去支付", text(result, R.id.next_button));
        click(result, R.id.next_button);
        OrderBean again = (OrderBean) next(result, GoPayActivity.class).getSerializableExtra("orderDetail");
        assertEquals(UNPAID, again.getOrderId().longValue());
        assertTrue(result.isFinishing());
    }

    @Test
    public void aPaidOrderShowsSuccessAndItsButtonOpensTheOrderDetail() throws Exception {
        PayResultActivity result = result(true);
        assertEquals("支付成功", text(result, R.id.title_text_view));
        // On success the paid amount is shown, and the button opens the order detail by id.
        assertEquals("¥66.70", right(result, R.id.pay_price_view));
        assertEquals("查看订单详情", text(result, R.id.next_button));
        click(result, R.id.next_button);
        assertEquals(UNPAID, next(result, OrderDetailActivity.class).getLongExtra("orderId", 0));
    }
}
