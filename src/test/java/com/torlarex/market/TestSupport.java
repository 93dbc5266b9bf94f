package com.torlarex.market;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torlarex.market.app.AppConst;
import com.torlarex.market.server.MarketServer;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Starts the backend stand-in (once per JVM) and points the app's base-URL setting at it; runs the
 * paused main looper until a network result has arrived.
 */
public final class TestSupport {
    private TestSupport() {
    }

    public static void startServer() {
        System.setProperty(AppConst.BASE_URL_SETTING, MarketServer.start());
    }

    /** Idles the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.nanoTime() > deadline) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
