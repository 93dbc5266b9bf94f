/*
 * Robolectric tests for MainActivity's "mine" tab. openTab builds the activity, idles the looper
 * and takes the static MineFragment's view. It then clears started activities, so tap() returns
 * only what a click starts. BUTTONS, SCREENS and STATUS are parallel arrays: index i pairs a
 * button with the screen it opens and its statusFlag extra. The last two buttons, invoice and
 * customer service, have no screen and are checked on their own. The tests cover a logged-out
 * user, a logged-in one and an expired session.
 */
package com.torlarex.market.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlarex.market.MainActivity;
import com.torlarex.market.R;
import com.torlarex.market.TestSupport;
import com.torlarex.market.activity.AddressListActivity;
import com.torlarex.market.activity.FeedBackActivity;
import com.torlarex.market.activity.LoginActivity;
import com.torlarex.market.activity.MyBalanceActivity;
import com.torlarex.market.activity.MyCollectActivity;
import com.torlarex.market.activity.MyCommentActivity;
import com.torlarex.market.activity.MyCouponActivity;
import com.torlarex.market.activity.MyIntegralActivity;
import com.torlarex.market.activity.MyMessageActivity;
import com.torlarex.market.activity.OrderListActivity;
import com.torlarex.market.activity.SettingActivity;
import com.torlarex.market.net.RetrofitClient;
import com.torlarex.market.uitils.SPUtil;

import okhttp3.MultipartBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    /**
     * 19 buttons, so that all of them can be checked in the logged-out test. Only the first 17
     * have entries in SCREENS and STATUS.
     */
    private static final int[] BUTTONS = {R.id.mine_setting_btn, R.id.mine_face_btn, R.id.mine_nickname_btn,
            R.id.mine_collect_btn, R.id.mine_coupon_btn, R.id.mine_address_btn, R.id.mine_order_all_btn,
            R.id.mine_order_cancel_btn, R.id.mine_order_unpaid_btn, R.id.mine_order_unconfirm_btn,
            R.id.mine_order_distribution_btn, R.id.mine_order_unevaluation_btn, R.id.mine_integral_btn,
            R.id.mine_wallet_btn, R.id.mine_message_btn, R.id.mine_feedback_btn, R.id.mine_comment_btn,
            R.id.mine_invoice_btn, R.id.mine_customer_service_btn};
    private static final Class<?>[] SCREENS = {SettingActivity.class, SettingActivity.class, SettingActivity.class,
            MyCollectActivity.class, MyCouponActivity.class, AddressListActivity.class, OrderListActivity.class,
            OrderListActivity.class, OrderListActivity.class, OrderListActivity.class,
            OrderListActivity.class, OrderListActivity.class, MyIntegralActivity.class,
            MyBalanceActivity.class, MyMessageActivity.class, FeedBackActivity.class, MyCommentActivity.class};
    /**
     * -1 matches a screen opened without a statusFlag extra, since the lookup defaults to -1. All
     * orders and cancelled orders both expect 0, and the four order states expect 1 to 4.
     */
    private static final int[] STATUS = {-1, -1, -1, -1, -1, -1, 0, 0, 1, 2, 3, 4, -1, -1, -1, -1, -1};

    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    private View tab;

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    private void openTab() {
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        tab = MineFragment.getInstance().getView();
        // Activities started while the activity was being built would otherwise be returned by the
        // first tap.
        app.clearNextStartedActivities();
    }

    private String text(int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    private Intent tap(int id) {
        tab.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the next started activity, or null when the click started none.
        return app.getNextStartedActivity();
    }

    @Test
    public void loggedOutShowsLoginAndEveryButtonOpensLogin() {
        openTab();
        assertEquals("登录/注册", text(R.id.mine_nickname_btn));
        assertEquals("0", text(R.id.mine_integral_text));
        ImageView face = tab.findViewById(R.id.mine_face_btn);
        assertEquals(R.drawable.icon_login_logo, shadowOf(face.getDrawable()).getCreatedFromResId());
        // The unpaid-order badge is hidden while logged out.
        assertEquals(View.INVISIBLE, tab.findViewById(R.id.mine_order_unpaid_count).getVisibility());
        // Logged out, every button, including invoice and customer service, leads to the login
        // screen.
        for (int id : BUTTONS) {
            assertEquals(LoginActivity.class.getName(), tap(id).getComponent().getClassName());
        }
    }

    @Test
    public void loggedInShowsTheServersFiguresAndRefreshesOnPull() {
        TestSupport.login("13800000000");
        openTab();
        // Waits for the server's profile; its figures are 1200 points, 3 coupons and one order in
        // each of the four badges.
        TestSupport.waitFor(() -> "小鲜".equals(text(R.id.mine_nickname_btn)));
        assertEquals("1200", text(R.id.mine_integral_text));
        assertEquals("3", text(R.id.mine_coupon_text));
        for (int id : new int[]{R.id.mine_order_unpaid_count, R.id.mine_order_unconfirm_count,
                R.id.mine_order_distribution_count, R.id.mine_order_unevaluation_count}) {
            assertEquals(View.VISIBLE, tab.findViewById(id).getVisibility());
            assertEquals("1", text(id));
        }
        // The loaded nickname is also cached in SPUtil.
        assertEquals("小鲜", SPUtil.getInstance().getData("nickname", ""));
        ImageView face = tab.findViewById(R.id.mine_face_btn);
        // The face image is replaced once the user's picture has loaded.
        TestSupport.waitFor(() -> shadowOf(face.getDrawable()).getCreatedFromResId() != R.drawable.icon_login_logo);

        // Changes the nickname on the server directly. A pull from y 100 to 400 must then refresh
        // the tab with it.
        RetrofitClient.getInstance().getApi().updateCustomerInfo(new MultipartBody.Builder()
                .setType(MultipartBody.FORM).addFormDataPart("nickname", "新昵称").build()).blockingFirst();
        View refresh = tab.findViewById(R.id.mine_refresh_view);
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 400, 0));
        TestSupport.waitFor(() -> "新昵称".equals(text(R.id.mine_nickname_btn)));
    }

    @Test
    public void loggedInButtonsOpenTheirScreensInvoiceToastsAndServiceCalls() {
        TestSupport.login("13800000000");
        openTab();
        // Iterates SCREENS' length, so only the 17 buttons that open screens are tapped.
        for (int i = 0; i < SCREENS.length; i++) {
            Intent next = tap(BUTTONS[i]);
            assertEquals(SCREENS[i].getName(), next.getComponent().getClassName());
            assertEquals(STATUS[i], next.getIntExtra("statusFlag", -1));
        }
        // Invoice starts nothing and only shows a toast.
        assertNull(tap(R.id.mine_invoice_btn));
        assertEquals("电子发票即将上线，如需电子发票请联系客服", ShadowToast.getTextOfLatestToast());

        // With the call permission granted, confirming the dialog starts an ACTION_CALL to the
        // service number.
        app.grantPermissions(Manifest.permission.CALL_PHONE);
        tap(R.id.mine_customer_service_btn);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent call = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:12345678900", call.getDataString());
    }

    @Test
    public void anExpiredSessionShowsTheMessageAndCountsAsLoggedOut() {
        TestSupport.login("13800000000");
        // Ends the session on the server before the tab loads, so its profile request fails with
        // the expired-login message.
        RetrofitClient.getInstance().getApi().customerLogout().blockingFirst();
        openTab();
        TestSupport.waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // The default of true means this passes only if isLogin was stored as false.
        assertEquals(false, SPUtil.getInstance().getData("isLogin", true));
        assertEquals(LoginActivity.class.getName(), tap(R.id.mine_coupon_btn).getComponent().getClassName());
    }
}
