/*
 * Tests the login screen. The cases are the SMS code button with its phone check and sixty-second
 * countdown, the order of checks on login, and what is stored after success, including the push
 * alias. The agreement tick and its link are checked as well, along with WeChat login in its new,
 * known, failing and cancelled cases. WeChat is played by building WXEntryActivity from the
 * request intent, delivering an auth response to it, and feeding its result back to the login
 * screen. MarketServer.lastSmsCode exposes the code the server sent, so a test can log in with the
 * real code.
 */
package com.torlarex.market.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.torlarex.market.MainActivity;
import com.torlarex.market.R;
import com.torlarex.market.TestSupport;
import com.torlarex.market.app.AppConst;
import com.torlarex.market.fragment.MainFragmentTest;
import com.torlarex.market.net.bean.CustomerBean;
import com.torlarex.market.server.MarketServer;
import com.torlarex.market.uitils.SPUtil;
import com.torlarex.market.wxapi.WXEntryActivity;

import cn.jpush.android.api.JPushInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private LoginActivity activity;

    @Before
    public void setUp() {
        // Unlike the other test classes, no customer is logged in here; each test starts logged
        // out.
        TestSupport.reset();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Tapping and then draining the looper lets the next tap through.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void waitToast(String text) {
        TestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * assertEquals compares boxed values, so the default's type must match the stored type, a Long
     * for ids and an Integer for the category.
     */
    private static Object sp(String key, Object missing) {
        return SPUtil.getInstance().getData(key, missing);
    }

    @Test
    public void smsCodeNeedsElevenDigitsThenCountsDownSixtySeconds() {
        // Ten digits is one short of the eleven the phone check needs, so no code is sent.
        type(R.id.login_mobile_edit_text, "1380000000");
        click(R.id.login_code_btn);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(MarketServer.lastSmsCode("1380000000"));

        TextView button = activity.findViewById(R.id.login_code_btn);
        String label = button.getText().toString();
        type(R.id.login_mobile_edit_text, "13700000000");
        click(R.id.login_code_btn);
        waitToast("发送成功");
        // A valid number gets a six-digit code, and the button is disabled.
        assertEquals(6, MarketServer.lastSmsCode("13700000000").length());
        assertFalse(button.isEnabled());
        // After 30 of the 60 seconds, the label reads 30s; after 31 more, 61 in all, the button is
        // enabled again with its original label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("30s", button.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(button.isEnabled());
        assertEquals(label, button.getText().toString());
    }

    @Test
    public void loginChecksInOrderThenStoresTheCustomerAndTheTabShowsIt() {
        // Checks run in order: phone first, then code, then agreement, each failure with its own
        // toast.
        click(R.id.login_btn);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(R.id.login_mobile_edit_text, "13900000000");
        click(R.id.login_btn);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(R.id.login_password_edit_text, "000000");
        // The tick starts on, so one tap turns it off to reach the agreement check, and the later
        // tap turns it back on.
        click(R.id.login_agree_btn);
        click(R.id.login_btn);
        assertEquals("请阅读并同意《叁拾壹协议》及《叁拾壹声明》", ShadowToast.getTextOfLatestToast());
        click(R.id.login_agree_btn);

        click(R.id.login_code_btn);
        waitToast("发送成功");
        String code = MarketServer.lastSmsCode("13900000000");
        // A code that is sure to differ from the one sent must be rejected and keep the screen
        // open.
        type(R.id.login_password_edit_text, code.equals("000000") ? "111111" : "000000");
        click(R.id.login_btn);
        waitToast("验证码错误");
        assertFalse(activity.isFinishing());

        type(R.id.login_password_edit_text, code);
        click(R.id.login_btn);
        // Success finishes the screen and stores the login flag, customer id, account category and
        // shop id; the push alias is the customer id as text.
        TestSupport.waitFor(activity::isFinishing);
        assertEquals(true, sp("isLogin", false));
        assertEquals(1160000000000000002L, sp("customerId", 0L));
        assertEquals(1, sp("accountCategory", -1));
        assertEquals(1145977761859280898L, sp("shop_id", 0L));
        assertEquals("1160000000000000002", JPushInterface.getAlias());

        // A new main screen reads the stored login and shows the customer's nickname.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView nickname = main.findViewById(R.id.mine_nickname_btn);
        TestSupport.waitFor(() -> "店长".equals(nickname.getText().toString()));
    }

    private int tick() {
        // Returns the resource id of the agreement button's background, which tells ticked from
        // unticked.
        return shadowOf(activity.findViewById(R.id.login_agree_btn).getBackground()).getCreatedFromResId();
    }

    @Test
    public void agreementTickTogglesAndItsTextOpensTheAgreementPage() {
        assertEquals(R.drawable.login_agree_btn_bg, tick());
        click(R.id.login_agree_btn);
        assertEquals(R.drawable.login_un_agree_btn_bg, tick());
        click(R.id.login_agree_btn);
        assertEquals(R.drawable.login_agree_btn_bg, tick());

        click(R.id.login_agree_text2);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The agreement text opens the in-app web page at the base URL plus the agreement path,
        // with its title.
        assertEquals(AppConst.getBaseUrl() + "customer/articleInfo/agreement_statement", web.getStringExtra("url"));
        assertEquals("协议及声明", web.getStringExtra("title"));
    }

    /** Plays the WeChat app: its answer with the code reaches WXEntryActivity, whose result goes back to login. */
    private void weChatAnswers(int errCode, String code) {
        click(R.id.login_wechat_btn);
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), request.getComponent().getClassName());
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, request).setup().get();
        // The entry screen is already finishing with RESULT_CANCELED before any response; the
        // result read after onResp is what goes back to login.
        assertTrue(entry.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(entry).getResultCode());
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        entry.onResp(resp);
        shadowOf(activity).receiveResult(request, shadowOf(entry).getResultCode(), shadowOf(entry).getResultIntent());
    }

    @Test
    public void weChatLoginOfANewIdentityOpensRegistrationWithTheCustomer() {
        // An unknown WeChat code yields a customer marked for binding who is sent to registration
        // without being logged in.
        weChatAnswers(0, "wx-new-code");
        TestSupport.waitFor(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WechatRegisterActivity.class.getName(), next.getComponent().getClassName());
        CustomerBean customer = (CustomerBean) next.getSerializableExtra("customer");
        assertTrue(customer.getBindingFlag());
        assertEquals("微信用户", customer.getNickname());
        assertEquals(false, sp("isLogin", false));
    }

    @Test
    public void weChatLoginOfAKnownIdentityLogsIn() {
        // A code tied to an existing account logs in directly and starts no further screen.
        weChatAnswers(0, "wx-13800000000");
        TestSupport.waitFor(activity::isFinishing);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(true, sp("isLogin", false));
        assertEquals("13800000000", sp("mobile", ""));
        assertEquals(1160000000000000001L, sp("customerId", 0L));
        assertEquals("1160000000000000001", JPushInterface.getAlias());
    }

    @Test
    public void aFailedWeChatLoginShowsTheServersMessage() throws Exception {
        // Replacing the wechatInfos entry in the test database with a string makes the request
        // fail, so the server's error message is shown and the screen stays open.
        MainFragmentTest.db().addProperty("wechatInfos", "broken");
        weChatAnswers(0, "wx-new-code");
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请求有误"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aCancelledWeChatLoginSendsNothing() {
        weChatAnswers(SendAuth.Resp.ErrCode.ERR_USER_CANCEL, null);
        // A cancel produces nothing observable, so the test waits a fixed second to give any
        // request time to take effect before checking.
        long until = System.currentTimeMillis() + 1000;
        TestSupport.waitFor(() -> System.currentTimeMillis() > until);
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(false, sp("isLogin", false));
    }
}
