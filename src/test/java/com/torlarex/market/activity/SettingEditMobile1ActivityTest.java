/*
 * Tests step one of changing the phone number for a user logged in as 13800000000. The activity
 * shows the current number masked, and its code button asks the server for an SMS code and then
 * disables itself. A code that is too short is rejected on the phone. A wrong code is rejected by
 * the server and starts nothing. The code just sent opens SettingEditMobile2Activity and finishes
 * this screen.
 */
package com.torlarex.market.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.torlarex.market.R;
import com.torlarex.market.TestSupport;
import com.torlarex.market.server.MarketServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingEditMobile1ActivityTest {

    @Test
    public void theCurrentPhoneIsMaskedGetsACodeAndTheRightCodeOpensStepTwo() {
        TestSupport.reset();
        TestSupport.login("13800000000");
        SettingEditMobile1Activity activity = Robolectric.buildActivity(SettingEditMobile1Activity.class).setup().get();
        assertEquals("138****0000", ((TextView) activity.findViewById(R.id.setting_edit_mobile_old_mobile_text)).getText().toString());
        // The code left from login is saved before a new one is requested, so it can serve as a
        // well-formed wrong code later.
        String loginCode = MarketServer.lastSmsCode("13800000000");

        activity.findViewById(R.id.setting_edit_mobile_old_mobile_code_btn).performClick();
        TestSupport.waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.findViewById(R.id.setting_edit_mobile_old_mobile_code_btn).isEnabled());
        String code = MarketServer.lastSmsCode("13800000000");

        EditText codeText = activity.findViewById(R.id.setting_edit_mobile_old_mobile_code_text);
        // A five-digit code is rejected after just a looper idle, with no wait for a server reply.
        codeText.setText("12345");
        activity.findViewById(R.id.setting_edit_mobile_next_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        // The old login code is used as the wrong code, unless it happens to equal the new one;
        // then "000000" is used instead. In either case the server answers with an error toast,
        // and no activity starts.
        codeText.setText(code.equals(loginCode) ? "000000" : loginCode);
        activity.findViewById(R.id.setting_edit_mobile_next_btn).performClick();
        TestSupport.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Only the code from the latest request opens step two and finishes this screen.
        codeText.setText(code);
        activity.findViewById(R.id.setting_edit_mobile_next_btn).performClick();
        TestSupport.waitFor(activity::isFinishing);
        assertEquals(SettingEditMobile2Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
