package com.torlarex.market.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelpay.PayResp;
import com.torlarex.market.R;
import com.torlarex.market.TestSupport;
import com.torlarex.market.net.RetrofitClient;
import com.torlarex.market.net.bean.OrderBean;
import com.torlarex.market.net.bean.WechatPayBean;
import com.torlarex.market.wxapi.WXPayEntryActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GoPayActivityTest {
    static final long UNPAID = 1190000000000000001L;

    @Before
    public void setUp() throws Exception {
        fresh();
    }

    /** Reset and log in; a tap left undebounced by an earlier test (its re-enable dropped with the looper) is re-enabled. */
    public static void fresh() throws Exception {
        TestSupport.reset();
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        TestSupport.login("13800000000");
    }

    /** A tap as ButterKnife's debouncer sees it: its re-enable runs on the main looper before the next tap. */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static OrderBean order(long id) {
        return RetrofitClient.getInstance().getApi().getOrderDetail(id).blockingFirst().getData();
    }

    static GoPayActivity open(long id) {
        return Robolectric.buildActivity(GoPayActivity.class, new Intent().putExtra("orderDetail", order(id))).setup().get();
    }

    static Intent next(Activity activity) {
        Intent[] started = new Intent[1];
        TestSupport.waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    static int tick(Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Starts the WeChat payment and returns the pay entry screen it opened (already answered -1: no WeChat app). */
    static WXPayEntryActivity payWechat(GoPayActivity pay) {
        click(pay, R.id.create_button);
        Intent started = next(pay);
        assertEquals(WXPayEntryActivity.class.getName(), started.getComponent().getClassName());
        WechatPayBean bean = (WechatPayBean) started.getSerializableExtra("data");
        assertEquals("wx" + order(UNPAID).getOrderNo(), bean.getPrepayid());
        return Robolectric.buildActivity(WXPayEntryActivity.class, started).setup().get();
    }

    /** Hands the pay entry screen's result back to the pay screen as onActivityResult. */
    static void answer(GoPayActivity pay, WXPayEntryActivity wx) {
        Intent request = new Intent(pay, WXPayEntryActivity.class);
        shadowOf(pay).receiveResult(request, shadowOf(wx).getResultCode(), shadowOf(wx).getResultIntent());
    }

    static WXPayEntryActivity respond(WXPayEntryActivity wx, int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        wx.onResp(resp);
        return wx;
    }

    @Test
    public void theTickMovesBetweenWechatAndAlipayAndTheAmountIsTheTotal() {
        GoPayActivity pay = open(UNPAID);
        assertEquals("¥66.70", ((TextView) pay.findViewById(R.id.price_text_view)).getText().toString());
        click(pay, R.id.alipay_button);
        assertEquals(R.drawable.icon_address_selected, tick(pay, R.id.alipay_select_Image));
        assertEquals(R.drawable.icon_address_unselected, tick(pay, R.id.wechat_select_Image));
        click(pay, R.id.wechat_button);
        assertEquals(R.drawable.icon_address_unselected, tick(pay, R.id.alipay_select_Image));
        assertEquals(R.drawable.icon_address_selected, tick(pay, R.id.wechat_select_Image));
    }

    @Test
    public void wechatPayWithoutTheWechatAppIsAPayError() {
        GoPayActivity pay = open(UNPAID);
        WXPayEntryActivity wx = payWechat(pay);
        assertEquals(-1, shadowOf(wx).getResultIntent().getIntExtra("errCode", 0));
        answer(pay, wx);
        assertEquals("支付异常", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void wechatCancelledIsToldAndPaidAsksTheServerWhichAnswersUnpaid() {
        GoPayActivity pay = open(UNPAID);
        answer(pay, respond(payWechat(pay), -2));
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());

        answer(pay, respond(payWechat(pay), 0));
        Intent result = next(pay);
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("wechat", result.getStringExtra("payType"));
        assertFalse(result.hasExtra("isSuccess"));
        assertEquals(UNPAID, ((OrderBean) result.getSerializableExtra("order")).getOrderId().longValue());
    }

    @Test
    public void alipayRunsPayV2AndTheServerStatusDecidesTheResult() {
        GoPayActivity pay = open(UNPAID);
        click(pay, R.id.alipay_button);
        click(pay, R.id.create_button);
        Intent[] started = new Intent[1];
        TestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return (started[0] = shadowOf(pay).getNextStartedActivity()) != null;
        });
        assertEquals(PayResultActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("alipay", started[0].getStringExtra("payType"));
        assertEquals("WAIT_BUYER_PAY", started[0].getStringExtra("alipayResult"));
        assertNotNull(started[0].getSerializableExtra("order"));
    }
}
