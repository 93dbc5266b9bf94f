package com.torlarex.market.uitils;

import android.os.SystemClock;

/**
 * Tells a repeated tap from a new one: a click within MIN_INTERVAL of the last accepted click is a
 * double click.
 */
public class NoDoubleClickUtils {
    private static final long MIN_INTERVAL = 500;
    private static long lastClickTime = -MIN_INTERVAL;

    public static synchronized boolean isDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
