/*
 * Reads this app's own package info from PackageManager and returns its version name or version
 * code.
 */
package com.torlarex.market.uitils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The installed app's version name and code.
 */
public class APKVersionCodeUtils {
    public static String getVerName(Context context) {
        return packageInfo(context).versionName;
    }

    public static int getVersionCode(Context context) {
        return packageInfo(context).versionCode;
    }

    /**
     * Each call does a fresh lookup; flags 0 request no extra details.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Wraps the checked exception, keeping its cause, so the public getters need no throws
            // clause.
            throw new IllegalStateException(e);
        }
    }
}
