package com.torlarex.market.activity;

import static com.torlarex.market.activity.GoPayActivityTest.order;
import static com.torlarex.market.activity.OrderListActivityTest.CANCELLED;
import static com.torlarex.market.activity.PayResultActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.torlarex.market.R;
import com.torlarex.market.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderCancelFlowActivityTest {
    static final long UNDER_REVIEW = 1190000000000000007L;

    @Before
    public void setUp() throws Exception {
        GoPayActivityTest.fresh();
    }

    static OrderCancelFlowActivity open(Intent intent, int steps) {
        OrderCancelFlowActivity a = Robolectric.buildActivity(OrderCancelFlowActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> ((ListView) a.findViewById(R.id.list_view)).getCount() == steps);
        return a;
    }

    static View step(OrderCancelFlowActivity a, int position) {
        ListView list = a.findViewById(R.id.list_view);
        return list.getAdapter().getView(position, null, list);
    }

    static String step(OrderCancelFlowActivity a, int position, int id) {
        return ((TextView) step(a, position).findViewById(id)).getText().toString();
    }

    @Test
    public void aStepUnderReviewOffersACallAndADoneOneDoesNot() {
        OrderCancelFlowActivity review = open(new Intent().putExtra("orderDetail", order(UNDER_REVIEW)), 1);
        assertEquals(order(UNDER_REVIEW).getOrderNo(), text(review, R.id.order_no_text_view));
        assertEquals("取消审核中", text(review, R.id.order_cancel_status_text_view));
        assertEquals("取消申请已提交，等待商家审核", step(review, 0, R.id.text_view));
        Intent call = OrderDetailActivityTest.call(review, step(review, 0).findViewById(R.id.customer_service_button));
        assertEquals("tel:10000000000", call.getDataString());

        OrderCancelFlowActivity done = open(new Intent().putExtra("orderDetail", order(CANCELLED)), 1);
        assertEquals("不喜欢，不想要", text(done, R.id.order_cancel_reason_text_view));
        assertEquals(View.INVISIBLE, step(done, 0).findViewById(R.id.customer_service_button).getVisibility());
    }
}
