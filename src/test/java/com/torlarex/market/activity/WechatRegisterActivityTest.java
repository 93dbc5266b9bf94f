/*
 * Robolectric tests for the screen that ties a new WeChat identity to a phone number. setUp clears
 * state and asks the server to log in WeChat id "wx-new". It then passes the returned CustomerBean
 * to the activity as the "customer" extra. fill only sets the phone and code fields; click presses
 * a button and idles the main looper so local toasts are visible. One test covers the checks made
 * before any request. The other covers sending a code, binding, and the saved login with its push
 * alias.
 */
package com.torlarex.market.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.torlarex.market.R;
import com.torlarex.market.TestSupport;
import com.torlarex.market.net.APIService;
import com.torlarex.market.net.RetrofitClient;
import com.torlarex.market.net.bean.CustomerBean;
import com.torlarex.market.server.MarketServer;
import com.torlarex.market.uitils.SPUtil;

import cn.jpush.android.api.JPushInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WechatRegisterActivityTest {
    private APIService api;
    private WechatRegisterActivity activity;

    /** A new WeChat identity, as the server answers LoginActivity with it. */
    @Before
    public void setUp() {
        TestSupport.reset();
        api = RetrofitClient.getInstance().getApi();
        // blockingFirst waits for the server's answer, so the bean exists before the activity is
        // built with it.
        CustomerBean customer = api.weChatLogin("wx-new").blockingFirst().getData();
        activity = Robolectric.buildActivity(WechatRegisterActivity.class,
                new Intent().putExtra("customer", customer)).setup().get();
    }

    private void fill(String mobile, String code) {
        ((EditText) activity.findViewById(R.id.mobile_edit_text)).setText(mobile);
        ((EditText) activity.findViewById(R.id.code_edit_text)).setText(code);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void phoneAndCodeAreCheckedBeforeAnythingIsSent() {
        // The name shown comes from the customer bean passed in the intent.
        assertEquals("微信用户", ((TextView) activity.findViewById(R.id.name_text_view)).getText().toString());
        fill("1370000000", "123456");
        // A ten-digit phone is refused by both buttons with the same toast, and no code is sent
        // for it.
        click(R.id.get_code_button);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        assertNull(MarketServer.lastSmsCode("1370000000"));
        click(R.id.next_button);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        // With a valid phone, the five-digit code is refused with the code message and the screen
        // stays open.
        fill("13700000000", "12345");
        click(R.id.next_button);
        assertEquals("请输入正确验证码", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void codeThenBindingLogsInAndBindsTheWeChatIdentity() {
        // Only the phone is needed to ask for a code, so the code field is left empty.
        fill("13700000000", "");
        click(R.id.get_code_button);
        TestSupport.waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The send button is disabled once a code has gone out.
        assertFalse(activity.findViewById(R.id.get_code_button).isEnabled());

        fill("13700000000", MarketServer.lastSmsCode("13700000000"));
        click(R.id.next_button);
        TestSupport.waitFor(activity::isFinishing);
        // Binding saves the login in SPUtil: isLogin true and the new mobile.
        SPUtil sp = SPUtil.getInstance();
        assertEquals(true, sp.getData("isLogin", false));
        assertEquals("13700000000", sp.getData("mobile", ""));
        // A second WeChat login with the same id now reports bindingFlag false. Its alias must
        // match both the saved customerId and the JPush alias.
        CustomerBean again = api.weChatLogin("wx-new").blockingFirst().getData();
        assertFalse(again.getBindingFlag());
        assertEquals(again.getAlias(), sp.getData("customerId", 0L));
        assertEquals(again.getAlias().toString(), JPushInterface.getAlias());
    }
}
