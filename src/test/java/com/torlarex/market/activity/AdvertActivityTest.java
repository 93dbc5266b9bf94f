/*
 * Tests the advert screen's three-second countdown by driving the Robolectric main-looper clock.
 * The skip button's text counts down each second, and MainActivity is started exactly once, either
 * when time runs out or at once on skip. The last test checks that leaving during the countdown
 * prevents any later start.
 */
package com.torlarex.market.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.torlarex.market.MainActivity;
import com.torlarex.market.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdvertActivityTest {

    @Test
    public void countdownShowsSecondsThenOpensMainOnce() {
        AdvertActivity activity = Robolectric.buildActivity(AdvertActivity.class).setup().get();
        TextView next = activity.findViewById(R.id.next_button);
        // Idling runs the work posted at start, which sets the first label.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("跳过（3s）", next.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("跳过（2s）", next.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("跳过（1s）", next.getText().toString());
        // After two seconds nothing has been started yet.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // This brings the total to 3.1 seconds, past the end of the countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // A second poll returns null, so the main screen was started only once.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void skipOpensMainAtOnceAndTheCountdownDoesNotOpenItAgain() {
        AdvertActivity activity = Robolectric.buildActivity(AdvertActivity.class).setup().get();
        activity.findViewById(R.id.next_button).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // Four seconds covers the whole countdown, so no second start may follow the skip.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backDuringTheCountdownOpensNothingLater() {
        org.robolectric.android.controller.ActivityController<AdvertActivity> controller = Robolectric.buildActivity(AdvertActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Pressing back after one second, followed by full teardown, must stop the pending
        // countdown from starting anything.
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
