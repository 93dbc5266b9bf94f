/*
 * Robolectric tests for the screen where a logged-in customer moves the account to a new phone
 * number. setUp clears the shared test state, logs in as 13800000000 and opens the activity.
 * submit fills both fields, clicks one of two buttons and idles the main looper. The first test
 * confirms the old phone through APIService before it uses the screen. SMS codes are read back
 * from MarketServer.lastSmsCode rather than typed in.
 */
package com.torlarex.market.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.torlarex.market.R;
import com.torlarex.market.TestSupport;
import com.torlarex.market.net.APIService;
import com.torlarex.market.net.RetrofitClient;
import com.torlarex.market.server.MarketServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingEditMobile2ActivityTest {
    private APIService api;
    private SettingEditMobile2Activity activity;

    @Before
    public void setUp() {
        TestSupport.reset();
        TestSupport.login("13800000000");
        api = RetrofitClient.getInstance().getApi();
        activity = Robolectric.buildActivity(SettingEditMobile2Activity.class).setup().get();
    }

    /**
     * With a null code this presses the send-code button and leaves the code field empty, since
     * TextView treats null text as empty. Otherwise it presses the submit button. The same helper
     * therefore covers both steps of the screen.
     */
    private void submit(String mobile, String code) {
        ((EditText) activity.findViewById(R.id.setting_edit_mobile_new_mobile_text)).setText(mobile);
        ((EditText) activity.findViewById(R.id.setting_edit_mobile_new_mobile_code_text)).setText(code);
        activity.findViewById(code == null ? R.id.setting_edit_mobile_new_mobile_code_btn : R.id.setting_edit_mobile_summit_btn).performClick();
        // Runs the click's queued main-thread work, so a toast shown straight from local
        // validation can be asserted at once. Answers that come back from the server are awaited
        // with TestSupport.waitFor instead.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aCodeToTheNewPhoneChangesTheCustomersPhone() {
        // Sends a code to the old phone and confirms it with the server. Without this the server
        // refuses the change, as the second test shows.
        api.getOldPhoneNoAuthentication().blockingFirst();
        api.customerCheckOldPhoneNo(MarketServer.lastSmsCode("13800000000")).blockingFirst();

        // The ten-digit number is rejected locally, with a toast, and no SMS is ever recorded for
        // it.
        submit("1370000000", null);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(MarketServer.lastSmsCode("1370000000"));
        submit("1370000000", "12345");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        submit("13700000000", null);
        TestSupport.waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        submit("13700000000", "12345");
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());

        submit("13700000000", MarketServer.lastSmsCode("13700000000"));
        // The screen finishing is the sign that the server accepted the new number.
        TestSupport.waitFor(activity::isFinishing);
        // Logs in with the new number through a fresh SMS code. The alias must be
        // 1160000000000000001, so the login reaches an existing customer rather than a newly
        // created one.
        api.getAuthentication("13700000000").blockingFirst();
        assertEquals(1160000000000000001L, (long) api.customerLogin("13700000000",
                MarketServer.lastSmsCode("13700000000")).blockingFirst().getData().getAlias());
    }

    @Test
    public void withoutTheOldPhoneCheckedTheServerRefusesAndTheScreenStays() {
        // The old phone is never confirmed here. Sending to the new phone still succeeds, but the
        // submit is refused with the server's message and the activity stays open.
        submit("13700000000", null);
        TestSupport.waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        submit("13700000000", MarketServer.lastSmsCode("13700000000"));
        TestSupport.waitFor(() -> "请先验证原手机号".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }
}
