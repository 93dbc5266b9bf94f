package com.torlarex.market.activity;

import static com.torlarex.market.activity.GoPayActivityTest.UNPAID;
import static com.torlarex.market.activity.GoPayActivityTest.answer;
import static com.torlarex.market.activity.GoPayActivityTest.click;
import static com.torlarex.market.activity.GoPayActivityTest.next;
import static com.torlarex.market.activity.GoPayActivityTest.open;
import static com.torlarex.market.activity.GoPayActivityTest.order;
import static com.torlarex.market.activity.GoPayActivityTest.payWechat;
import static com.torlarex.market.activity.GoPayActivityTest.respond;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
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

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The right-hand text of a SettingBtnView row. */
    static String right(Activity a, int id) {
        return ((TextView) ((ViewGroup) a.findViewById(id)).getChildAt(3)).getText().toString();
    }

    /** Plays the payment itself, which nothing here can make: the server's order becomes paid. */
    static void markPaid(long orderId) throws Exception {
        Method find = Class.forName("com.torlarex.market.server.Store").getDeclaredMethod("find", String.class, String.class, Object.class);
        find.setAccessible(true);
        ((JsonObject) find.invoke(null, "orders", "orderId", orderId)).addProperty("orderStatus", 1);
    }

    @Test
    public void anUnpaidOrderShowsTheFailureAndItsButtonGoesBackToPay() {
        GoPayActivity pay = open(UNPAID);
        answer(pay, respond(payWechat(pay), 0));
        PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class, next(pay)).setup().get();
        assertEquals("支付失败", text(result, R.id.title_text_view));
        assertEquals(order(UNPAID).getOrderNo(), right(result, R.id.order_no_view));
        assertEquals("微信支付", right(result, R.id.pay_type_view));
        assertEquals(View.GONE, result.findViewById(R.id.pay_price_view).getVisibility());
        assertEquals("去支付", text(result, R.id.next_button));

        click(result, R.id.next_button);
        Intent again = next(result);
        assertEquals(GoPayActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(UNPAID, ((OrderBean) again.getSerializableExtra("orderDetail")).getOrderId().longValue());
        assertTrue(result.isFinishing());
    }

    @Test
    public void aPaidOrderShowsSuccessAndItsButtonOpensTheOrderDetail() throws Exception {
        GoPayActivity pay = open(UNPAID);
        WXPayEntryActivity wx = payWechat(pay);
        markPaid(UNPAID);
        answer(pay, respond(wx, 0));
        PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class, next(pay)).setup().get();
        assertEquals("支付成功", text(result, R.id.title_text_view));
        assertEquals("¥66.70", right(result, R.id.pay_price_view));
        assertEquals("查看订单详情", text(result, R.id.next_button));

        click(result, R.id.next_button);
        Intent detail = next(result);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(UNPAID, detail.getLongExtra("orderId", 0));
    }
}
