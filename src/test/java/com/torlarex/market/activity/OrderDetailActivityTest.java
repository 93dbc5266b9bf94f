/*
 * Robolectric tests of the order detail screen. Each test starts from GoPayActivityTest.fresh()
 * and opens orders by id. detail waits until the activity's orderDetail field is set, and call and
 * cancel drive the phone and cancel dialogs. The tests cover the shown fields and the unpaid
 * countdown, stopping that countdown on destroy, paying and reminding. They also cover both cancel
 * paths, reorder and the phone buttons.
 */
package com.torlarex.market.activity;

import static com.torlarex.market.activity.AddressListActivityTest.text;
import static com.torlarex.market.activity.GoPayActivityTest.UNPAID;
import static com.torlarex.market.activity.GoPayActivityTest.api;
import static com.torlarex.market.activity.GoPayActivityTest.click;
import static com.torlarex.market.activity.GoPayActivityTest.next;
import static com.torlarex.market.activity.OrderListActivityTest.FINISHED;
import static com.torlarex.market.activity.OrderListActivityTest.TO_SHIP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.torlarex.market.R;
import com.torlarex.market.TestSupport;
import com.torlarex.market.net.bean.OrderBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        GoPayActivityTest.fresh();
    }

    static ActivityController<OrderDetailActivity> detail(long orderId) {
        ActivityController<OrderDetailActivity> c = Robolectric.buildActivity(OrderDetailActivity.class, new Intent().putExtra("orderId", orderId)).setup();
        // orderDetail stays null until the load returns, so a non-null value marks a loaded
        // screen.
        TestSupport.waitFor(() -> c.get().orderDetail != null);
        return c;
    }

    static OrderDetailActivity open(long orderId) {
        return detail(orderId).get();
    }

    static int shown(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    /** Grants CALL_PHONE, taps the button and answers "呼叫" in the call dialog; returns the call started. */
    static Intent call(Activity a, View button) {
        // Without CALL_PHONE the buttons show no dialog, as the last test checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        button.performClick();
        // Idling the main looper lets the dialog appear before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        return call;
    }

    /** Opens the cancel dialog, picks the reason (typing text for "其他") and submits it. */
    static void cancel(OrderDetailActivity a, int reason, String typed) {
        click(a, R.id.go_cancel_button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(reason).performClick();
        // Text is typed only when a value is given, as for the free-text reason; null skips it.
        if (typed != null) ((EditText) dialog.findViewById(R.id.other_edit_text)).setText(typed);
        dialog.findViewById(R.id.summit_btn).performClick();
        // A status of 5 or more covers both outcomes: an unpaid order cancelled outright and a
        // paid one put under review.
        TestSupport.waitFor(() -> "取消订单成功".equals(ShadowToast.getTextOfLatestToast()) && a.orderDetail.getOrderStatus() >= 5);
    }

    @Test
    public void anOrderShowsItsStatusPricesCouponFeeAddressRemarkAndUnpaidCountdown() {
        OrderDetailActivity a = open(OrderListActivityTest.createOrder("不要辣"));
        assertEquals("待支付", text(a, R.id.status_title_text_view));
        // The pattern accepts 30：00 and anything from 29：00 to 29：59, with the full-width colon.
        // The check therefore passes during the countdown's first minute.
        assertTrue(text(a, R.id.status_sub_text_view).matches("您的订单已提交，支付时间剩余(29：[0-5]\\d|30：00)秒"));
        assertEquals("¥7.90", text(a, R.id.goods_price_text_view));
        assertEquals(View.GONE, shown(a, R.id.coupon_view));
        assertEquals("¥5.00", text(a, R.id.shipping_price_text_view));
        // Goods of 7.90 plus the 5.00 fee, with no coupon, make 12.90.
        assertEquals("¥12.90", text(a, R.id.total_price_text_view));
        assertEquals("浙江省-杭州市-西湖区\n文三路100号3幢502室", text(a, R.id.address_text_view));
        assertEquals("不要辣", text(a, R.id.remark_text_view));
        assertEquals("+12分", text(a, R.id.integral_text_view));
        // Running the main looper 30 minutes ahead lets the countdown reach zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        assertEquals("支付超时", text(a, R.id.status_title_text_view));

        OrderDetailActivity used = open(FINISHED);
        assertEquals("已完成", text(used, R.id.status_title_text_view));
        assertEquals("-¥20.00", text(used, R.id.coupon_price_text_view));
        // An order with no remark hides the remark row.
        assertEquals(View.GONE, shown(used, R.id.remark_view));
        ListView goods = used.findViewById(R.id.goods_list_view);
        goods.getAdapter().getView(0, null, goods).performClick();
        // Tapping a goods line opens that goods' detail screen with its id.
        assertEquals(1150000000000000022L, next(used, GoodsDetailActivity.class).getLongExtra("goodsId", 0));
    }

    @Test
    public void leavingAnUnpaidOrderStopsItsCountdown() {
        ActivityController<OrderDetailActivity> c = detail(UNPAID);
        TextView title = c.get().findViewById(R.id.status_title_text_view);
        // Tearing the screen down first is the point of the test: after 31 minutes the detached
        // title must still read unpaid.
        c.pause().stop().destroy();
        // A countdown that outlived the screen would tick into its unbound views and time the order out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        assertEquals("待支付", title.getText().toString());
    }

    @Test
    public void payOpensThePayScreenAndRemindIsRecordedAndItsButtonGoes() {
        OrderDetailActivity unpaid = open(UNPAID);
        click(unpaid, R.id.go_pay_button);
        OrderBean paid = (OrderBean) next(unpaid, GoPayActivity.class).getSerializableExtra("orderDetail");
        // The pay screen receives the same order the detail screen showed.
        assertEquals(UNPAID, paid.getOrderId().longValue());

        OrderDetailActivity a = open(TO_SHIP);
        assertEquals("待配送", text(a, R.id.status_title_text_view));
        click(a, R.id.go_distribution_button);
        // Reminding sets the remind flag to 1, after which the reminder button is hidden.
        TestSupport.waitFor(() -> a.orderDetail.getRemindFlag() == 1);
        assertEquals("提醒订单成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, shown(a, R.id.go_distribution_button));
    }

    @Test
    public void cancellingWithAListedReasonCancelsAndTheStepsScreenShowsTheStep() {
        OrderDetailActivity a = open(UNPAID);
        cancel(a, R.id.reason_btn_2, null);
        // Idling two seconds lets the screen's delayed updates after the cancel run before the
        // status is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("已取消", text(a, R.id.status_title_text_view));
        assertEquals("您的订单已取消，期待您下次光临", text(a, R.id.status_sub_text_view));
        assertEquals(View.GONE, shown(a, R.id.go_cancel_button));
        // The cancel row opens the steps screen, which must show the reason picked with button 2.
        click(a, R.id.cancel_view);
        OrderCancelFlowActivity flow = OrderCancelFlowActivityTest.open(next(a, OrderCancelFlowActivity.class));
        assertEquals("未按约定时间发货", text(flow, R.id.order_cancel_reason_text_view));
        assertEquals("取消成功", text(flow, R.id.order_cancel_status_text_view));
        assertEquals("订单已取消", text(OrderCancelFlowActivityTest.step(flow), R.id.text_view));
    }

    @Test
    public void cancellingAPaidOrderWithTypedTextPutsItUnderReview() {
        OrderDetailActivity a = open(TO_SHIP);
        // A paid order with a typed reason goes to review instead of straight to cancelled. The
        // server keeps the typed text as its reason.
        cancel(a, R.id.reason_btn_other, "地址填错了");
        assertEquals("取消审核中", text(a, R.id.status_title_text_view));
        assertEquals("地址填错了", api().getOrderDetail(TO_SHIP).blockingFirst().getData().getCancelReason());
    }

    @Test
    public void reorderFillsTheCartAndOpensTheCartTabTicked() {
        // The detail screen's reorder button is checked by the same assertion the order list uses.
        OrderListActivityTest.assertReordered(() -> click(open(FINISHED), R.id.go_new_order_button));
    }

    @Test
    public void phoneButtonsCallOnceCallingIsAllowed() {
        OrderDetailActivity a = open(UNPAID);
        click(a, R.id.phone_button);
        // Before the permission is granted, the first tap shows no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("tel:10000000000", call(a, a.findViewById(R.id.customer_service_button)).getDataString());
        // Once the permission is granted, both buttons dial the same number.
        assertEquals("tel:10000000000", call(a, a.findViewById(R.id.phone_button)).getDataString());
    }
}
