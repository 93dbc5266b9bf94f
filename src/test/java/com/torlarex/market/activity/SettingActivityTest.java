/*
 * Tests SettingActivity. The logout button is shown only when logged in, and each setting row
 * opens its own page. Logout clears the login flag at once, finishes the screen and ends the
 * session on the server. When MainActivity resumes, its mine tab then shows the login text again.
 */
package com.torlarex.market.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.torlarex.market.MainActivity;
import com.torlarex.market.R;
import com.torlarex.market.TestSupport;
import com.torlarex.market.net.APIService;
import com.torlarex.market.net.RetrofitClient;
import com.torlarex.market.uitils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void rowsOpenTheirPagesAndLogoutIsHiddenWhenLoggedOut() {
        // The first screen is built before login, so it reads the logged-out state.
        SettingActivity loggedOut = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, loggedOut.findViewById(R.id.setting_logout_btn).getVisibility());

        TestSupport.login("13800000000");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.setting_logout_btn).getVisibility());
        int[] rows = {R.id.setting_customer_btn, R.id.setting_edit_mobile_btn, R.id.setting_about_btn};
        Class<?>[] pages = {SettingCustomerInfoActivity.class, SettingEditMobile1Activity.class, SettingAboutActivity.class};
        // The rows and pages arrays are paired by index; each loop idles the looper and takes that
        // click's started intent.
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(pages[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void logoutCountsAtOnceEndsTheSessionAndTheTabShowsLogin() {
        TestSupport.login("13800000000");
        // The main screen loads the nickname from the server. It is paused before settings opens,
        // as it would be under a screen on top, so that resume later refreshes it.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TextView nickname = main.get().findViewById(R.id.mine_nickname_btn);
        TestSupport.waitFor(() -> "小鲜".equals(nickname.getText().toString()));
        main.pause();

        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.setting_logout_btn).performClick();
        // This is checked right after the click with no wait, so the flag is cleared on the main
        // thread.
        assertEquals(false, SPUtil.getInstance().getData("isLogin", true));
        assertTrue(activity.isFinishing());
        APIService api = RetrofitClient.getInstance().getApi();
        // Polls the server with the same client until getMineInfo answers code 1000, so the end of
        // the session is checked on the server and not only in preferences.
        TestSupport.waitFor(() -> api.getMineInfo().blockingFirst().getCode() == 1000);

        main.resume();
        // Resume alone must switch the tab back to the login text.
        assertEquals("登录/注册", nickname.getText().toString());
    }
}
