/*
 * Builds the balance screen against a reset backend, clicks its points button and then its coupon
 * button, and checks that each click starts the points or coupon screen. Each started intent is
 * read from the activity shadow's queue.
 */
package com.torlarex.market.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torlarex.market.R;
import com.torlarex.market.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyBalanceActivityTest {

    @Test
    public void walletButtonsOpenPointsAndCoupons() {
        TestSupport.reset();
        MyBalanceActivity activity = Robolectric.buildActivity(MyBalanceActivity.class).setup().get();
        activity.findViewById(R.id.integral_button).performClick();
        // Runs the work posted to the main looper, so any click handling deferred there is done
        // before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MyIntegralActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.coupon_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MyCouponActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
