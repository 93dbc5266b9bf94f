/*
 * Tests the payment screen for an unpaid order: switching between WeChat and Alipay, and routing
 * each outcome. The static helpers chain into one flow. The order is fetched from the API and
 * passed as the orderDetail extra. A pay tap leads to the WeChat entry screen, whose result code
 * and intent are fed back into the pay screen as an activity result. After a WeChat success or an
 * Alipay attempt, the pay screen asks the server for the order status, and the result screen
 * reflects that status.
 */
package com.torlarex.market.activity;

import static com.torlarex.market.activity.AddressListActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.tencent.mm.opensdk.modelpay.PayResp;
import com.torlarex.market.R;
import com.torlarex.market.TestSupport;
import com.torlarex.market.fragment.MainFragmentTest;
import com.torlarex.market.net.APIService;
import com.torlarex.market.net.RetrofitClient;
import com.torlarex.market.net.bean.OrderBean;
import com.torlarex.market.net.bean.WechatPayBean;
import com.torlarex.market.wxapi.WXPayEntryActivity;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GoPayActivityTest {
    /**
     * Order id used by every test; the tests rely on this order being payable after a reset.
     */
    static final long UNPAID = 1190000000000000001L;

    @Before
    public void setUp() throws Exception {
        fresh();
    }

    /** Reset, log in. */
    public static void fresh() throws Exception {
        TestSupport.reset();
        TestSupport.login("13800000000");
    }

    /** A tap, then the looper runs (the debouncer reopens there before the next tap). */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static APIService api() {
        return RetrofitClient.getInstance().getApi();
    }

    /**
     * Fetches the order detail synchronously from the API, so checks see current server state such
     * as the order number.
     */
    static OrderBean order(long id) {
        return api().getOrderDetail(id).blockingFirst().getData();
    }

    /** Waits for the next screen the activity starts, which must be of that class. */
    static Intent next(Activity a, Class<?> screen) {
        // A one-element array lets the polling lambda hand the started intent back out, since a
        // lambda cannot assign a local variable.
        Intent[] started = new Intent[1];
        TestSupport.waitFor(() -> {
            // Each poll advances the main looper by 100 ms, so posted or delayed work can run
            // before the check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return (started[0] = shadowOf(a).getNextStartedActivity()) != null;
        });
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    static GoPayActivity open(long id) {
        return Robolectric.buildActivity(GoPayActivity.class, new Intent().putExtra("orderDetail", order(id))).setup().get();
    }

    /**
     * Returns the resource id the ImageView's drawable was created from, which tells a selected
     * tick from an unselected one.
     */
    static int tick(Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Pays with WeChat; the pay entry screen answers -1 at once (no WeChat app) unless the test answers for WeChat. */
    static WXPayEntryActivity payWechat(GoPayActivity pay) {
        click(pay, R.id.create_button);
        Intent started = next(pay, WXPayEntryActivity.class);
        // The prepay id is "wx" followed by the order number, which shows that the pay request was
        // built for this order.
        assertEquals("wx" + order(UNPAID).getOrderNo(), ((WechatPayBean) started.getSerializableExtra("data")).getPrepayid());
        return Robolectric.buildActivity(WXPayEntryActivity.class, started).setup().get();
    }

    /** WeChat's answer (errCode, or none: the screen's own) goes back to the pay screen's onActivityResult. */
    static void answer(GoPayActivity pay, WXPayEntryActivity wx, Integer errCode) {
        // With null, the entry screen's own result is forwarded unchanged; otherwise a PayResp
        // carrying that code is delivered to it first.
        if (errCode != null) {
            PayResp resp = new PayResp();
            resp.errCode = errCode;
            wx.onResp(resp);
        }
        // receiveResult matches this intent against the ones the pay screen started for a result,
        // so the intent must name the same component.
        shadowOf(pay).receiveResult(new Intent(pay, WXPayEntryActivity.class), shadowOf(wx).getResultCode(), shadowOf(wx).getResultIntent());
    }

    @Test
    public void theTickMovesBetweenWechatAndAlipayAndTheAmountIsTheTotal() {
        GoPayActivity pay = open(UNPAID);
        assertEquals("¥66.70", text(pay, R.id.price_text_view));
        click(pay, R.id.alipay_button);
        assertEquals(R.drawable.icon_address_selected, tick(pay, R.id.alipay_select_Image));
        assertEquals(R.drawable.icon_address_unselected, tick(pay, R.id.wechat_select_Image));
        click(pay, R.id.wechat_button);
        assertEquals(R.drawable.icon_address_unselected, tick(pay, R.id.alipay_select_Image));
        assertEquals(R.drawable.icon_address_selected, tick(pay, R.id.wechat_select_Image));
    }

    @Test
    public void wechatErrorAndCancelAreToldAndPaidAsksTheServerWhichAnswersUnpaid() throws Exception {
        GoPayActivity pay = open(UNPAID);
        WXPayEntryActivity wx = payWechat(pay);
        for (com.google.gson.JsonElement o : MainFragmentTest.db().getAsJsonArray("orders")) {
            if (o.getAsJsonObject().get("orderId").getAsLong() == UNPAID) {
                assertEquals("示例商城-红富士苹果等2件商品", o.getAsJsonObject().get("payBody").getAsString());
            }
        }
        // Without a WeChat app, the entry screen answers at once with errCode -1, which the pay
        // screen reports as a payment error.
        assertEquals(-1, shadowOf(wx).getResultIntent().getIntExtra("errCode", 0));
        answer(pay, wx, null);
        assertEquals("支付异常", ShadowToast.getTextOfLatestToast());
        // Code -2 is reported as a cancel and starts no result screen.
        answer(pay, payWechat(pay), -2);
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pay).getNextStartedActivity());

        // Code 0 does not settle the payment by itself: the pay screen asks the server, and
        // because the order is still unpaid the result screen gets no isSuccess extra.
        answer(pay, payWechat(pay), 0);
        Intent result = next(pay, PayResultActivity.class);
        assertEquals("wechat", result.getStringExtra("payType"));
        assertFalse(result.hasExtra("isSuccess"));
        assertEquals(UNPAID, ((OrderBean) result.getSerializableExtra("order")).getOrderId().longValue());
    }

    @Test
    public void alipayRunsPayV2AndTheServerStatusDecidesTheResult() {
        GoPayActivity pay = open(UNPAID);
        click(pay, R.id.alipay_button);
        // The Alipay result carries the server's order status, here still waiting for the buyer to
        // pay.
        click(pay, R.id.create_button);
        Intent result = next(pay, PayResultActivity.class);
        assertEquals("alipay", result.getStringExtra("payType"));
        assertEquals("WAIT_BUYER_PAY", result.getStringExtra("alipayResult"));
    }

    @Test
    public void anOrderNoLongerPayableOrANetworkFailureIsTold() {
        GoPayActivity pay = open(UNPAID);
        // Cancelling the order on the server first makes the next pay attempt end in a toast and
        // no new screen.
        api().cancelOrder(UNPAID, "不喜欢，不想要").blockingFirst();
        click(pay, R.id.create_button);
        TestSupport.waitFor(() -> "该订单当前不能支付".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(pay).getNextStartedActivity());

        // Offline, the same tap ends in the network error toast instead.
        TestSupport.offline();
        click(pay, R.id.create_button);
        TestSupport.waitFor(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
    }
}
