/*
 * Robolectric test that sends JPush-style broadcasts to MyReceiver and checks which screen, if
 * any, it starts. push() puts the JSON extras under the SDK's extra key, broadcasts the intent and
 * idles the main looper, so the receiver has run before the asserts. The test opens an order list
 * and registers the receiver by hand for the opened and received actions. It then checks an order
 * notification while that screen is open, and again after the screen is destroyed.
 */
package com.torlarex.market.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.torlarex.market.activity.GoPayActivityTest;
import com.torlarex.market.activity.OrderDetailActivity;
import com.torlarex.market.activity.OrderListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {
    static final String OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    static void push(String action, String extras) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action).putExtra("cn.jpush.android.EXTRA", extras));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anOpenedOrderNotificationOpensThatOrderAndABrokenOneDoesNothing() throws Exception {
        GoPayActivityTest.fresh();
        ActivityController<OrderListActivity> controller = Robolectric.buildActivity(OrderListActivity.class).setup();
        OrderListActivity top = controller.get();
        // Robolectric registers no manifest receiver here (manifest read from the apk): registered by hand.
        IntentFilter filter = new IntentFilter(OPENED);
        filter.addAction("cn.jpush.android.intent.NOTIFICATION_RECEIVED");
        RuntimeEnvironment.getApplication().registerReceiver(new MyReceiver(), filter);
        // The order id arrives as a string and must come back as a long extra.
        push(OPENED, "{\"type\":\"order\",\"orderId\":\"1190000000000000004\"}");
        Intent detail = shadowOf(top).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1190000000000000004L, detail.getLongExtra("orderId", 0));

        push(OPENED, "{\"orderId\":\"1190000000000000004\"}");
        push(OPENED, "not json");
        push(OPENED, "{\"type\":\"order\",\"orderId\":\"12.0\"}");
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{\"type\":\"order\",\"orderId\":\"1190000000000000004\"}");
        // None of the four pushes above starts anything: the one with no type, the one that is not
        // JSON, the one with a decimal id, and the one with the received rather than the opened
        // action.
        assertNull(shadowOf(top).getNextStartedActivity());

        // With no screen open the order opens in a new task.
        controller.destroy();
        push(OPENED, "{\"type\":\"order\",\"orderId\":\"1190000000000000004\"}");
        // With the activity destroyed, the start is recorded on the application and must carry
        // FLAG_ACTIVITY_NEW_TASK.
        detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(1190000000000000004L, detail.getLongExtra("orderId", 0));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, detail.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
