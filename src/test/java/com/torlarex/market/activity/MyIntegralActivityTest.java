/*
 * Robolectric tests of the points screen and its grid of exchangeable coupons. open logs in,
 * builds the activity and waits until the grid holds three coupons and the points text is filled.
 * exchange taps a coupon's button and returns the confirm dialog it opens. The tests check the
 * balance and expiry text, and refreshing through a pull up, a failed pull down and a successful
 * one. They also cover the orders button, cancelling and confirming an exchange, and a refusal
 * when points run short.
 */
package com.torlarex.market.activity;

import static com.torlarex.market.activity.AddressListActivityTest.drag;
import static com.torlarex.market.activity.AddressListActivityTest.row;
import static com.torlarex.market.activity.AddressListActivityTest.text;
import static com.torlarex.market.activity.MyElectronicInvoiceActivityTest.table;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.GridView;

import com.torlarex.market.R;
import com.torlarex.market.TestSupport;
import com.torlarex.market.net.RetrofitClient;
import com.torlarex.market.server.MarketServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class MyIntegralActivityTest {
    private MyIntegralActivity activity;
    private GridView grid;

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    private String points() {
        // The balance text view's content is read as a string, and it stays empty until the points
        // load.
        return text(activity, R.id.my_integral_text_view);
    }

    private void open(String mobile) {
        TestSupport.login(mobile);
        activity = Robolectric.buildActivity(MyIntegralActivity.class).setup().get();
        grid = activity.findViewById(R.id.grid_view);
        // Both the grid count and a non-empty balance are awaited, since the coupons and the
        // points fill in separately.
        TestSupport.waitFor(() -> grid.getAdapter().getCount() == 3 && points().length() > 0);
    }

    /** Taps the exchange button of a coupon and returns the dialog it opens. */
    private AlertDialog exchange(int position) {
        row(grid, position).findViewById(R.id.exchange_button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void pointsWithTheExpiringTextTheExchangeableCouponsThatRefreshAlsoAfterAPullUpOrAFailedRefreshAndTheOrdersButton() throws Exception {
        open("13800000000");
        assertEquals("1200", points());
        // The expiry date in the text follows the current year, so the expectation is built from
        // it.
        assertEquals("200积分将于" + LocalDate.now().getYear() + "-12-31过期，请尽快使用", text(activity, R.id.my_expire_integral_text_view));
        View first = row(grid, 0);
        assertEquals("¥10", text(first, R.id.price_text_view));
        assertEquals("满50减10优惠券", text(first, R.id.description_text_view));
        assertEquals("100", text(first, R.id.integral_text_view));

        // Coupons come in one list: pulling up loads nothing and leaves the next pull free.
        View refresh = activity.findViewById(R.id.refresh_view);
        // A pull up, drag -300, loads nothing, because the coupons arrive in one list. The offline
        // failure that follows must not block the next pull down.
        drag(refresh, -300);
        TestSupport.failOffline(() -> drag(refresh, 300));
        // Holding the MarketServer class monitor makes this removal wait for any code synchronized
        // on that class.
        synchronized (MarketServer.class) {
            table("coupons").remove(0);
        }
        drag(refresh, 300);
        // The successful pull down refetches the coupons, so the removed first coupon is gone and
        // the former second one leads.
        TestSupport.waitFor(() -> grid.getAdapter().getCount() == 2);
        assertEquals("满99减20优惠券", text(row(grid, 0), R.id.description_text_view));

        // The right-hand action-bar button opens the points order screen.
        AddressListActivityTest.rightButton(activity);
        assertEquals(MyIntegralOrderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exchangeShowsAmountAndPointsCancelClosesConfirmSpendsThePoints() {
        open("13800000000");
        AlertDialog dialog = exchange(1);
        // Both texts are read from the dialog's decor view and joined with a space, so a single
        // assert covers the second coupon's amount and its cost of 300.
        assertEquals("¥20 300", text(dialog.getWindow().getDecorView(), R.id.price_text_view) + " " + text(dialog.getWindow().getDecorView(), R.id.integral_text_view));
        dialog.findViewById(R.id.cancel_button).performClick();
        assertFalse(dialog.isShowing());
        // Cancelling sends nothing, so the user's coupon list still has its three entries.
        assertEquals(3, RetrofitClient.getInstance().getApi().getCouponList().blockingFirst().getData().size());

        dialog = exchange(1);
        dialog.findViewById(R.id.summit_btn).performClick();
        assertFalse(dialog.isShowing());
        // Confirming spends 300 of the 1200 points, so the balance must fall to 900.
        TestSupport.waitFor(() -> points().equals("900"));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // The exchanged coupon is added as the user's fourth coupon, at index 3.
        assertEquals("满99减20", RetrofitClient.getInstance().getApi().getCouponList().blockingFirst().getData().get(3).getCoupon().getName());
    }

    @Test
    public void tooFewPointsShowsTheServersMessage() {
        // This user has 0 points, so exchanging the 100-point coupon is refused, the server's
        // message is toasted, and the balance stays 0.
        open("13900000000");
        exchange(0).findViewById(R.id.summit_btn).performClick();
        TestSupport.waitFor(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", points());
    }
}
