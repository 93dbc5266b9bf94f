/*
 * Robolectric test of the cancellation-steps screen, which gets its order as the "orderDetail"
 * extra. A step still under review offers a customer-service call, while the step of an
 * already-cancelled order hides that button.
 */
package com.torlarex.market.activity;

import static com.torlarex.market.activity.AddressListActivityTest.text;
import static com.torlarex.market.activity.GoPayActivityTest.order;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.torlarex.market.R;
import com.torlarex.market.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderCancelFlowActivityTest {

    static OrderCancelFlowActivity open(Intent intent) {
        OrderCancelFlowActivity a = Robolectric.buildActivity(OrderCancelFlowActivity.class, intent).setup().get();
        // Each order used here has one step, so a count of one means the steps have loaded.
        TestSupport.waitFor(() -> ((ListView) a.findViewById(R.id.list_view)).getCount() == 1);
        return a;
    }

    static View step(OrderCancelFlowActivity a) {
        ListView list = a.findViewById(R.id.list_view);
        // getView with a null convert view inflates a fresh view for the first step, apart from
        // whatever the ListView itself has laid out.
        return list.getAdapter().getView(0, null, list);
    }

    @Test
    public void aStepUnderReviewOffersACallAndADoneOneDoesNot() throws Exception {
        GoPayActivityTest.fresh();
        OrderCancelFlowActivity review = open(new Intent().putExtra("orderDetail", order(1190000000000000007L)));
        assertEquals(order(1190000000000000007L).getOrderNo(), text(review, R.id.order_no_text_view));
        assertEquals("取消审核中", text(review, R.id.order_cancel_status_text_view));
        assertEquals("取消申请已提交，等待商家审核", text(step(review), R.id.text_view));
        // call grants the phone permission and confirms the dialog, so the returned intent carries
        // the dialed number.
        assertEquals("tel:10000000000", OrderDetailActivityTest.call(review, step(review).findViewById(R.id.customer_service_button)).getDataString());

        OrderCancelFlowActivity done = open(new Intent().putExtra("orderDetail", order(OrderListActivityTest.CANCELLED)));
        assertEquals("不喜欢，不想要", text(done, R.id.order_cancel_reason_text_view));
        // The finished step hides the button as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, step(done).findViewById(R.id.customer_service_button).getVisibility());
    }
}
