/*
 * Shows a short toast from the application context, so no activity is needed.
 */
package com.torlarex.market.uitils;

import android.widget.Toast;

import com.torlarex.market.app.MyApp;

public class UIUtils {
    public static void showToast(String msg) {
        Toast.makeText(MyApp.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
