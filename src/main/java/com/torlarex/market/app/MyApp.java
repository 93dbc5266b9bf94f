package com.torlarex.market.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the application context and the open activities in creation order (BaseActivity adds and
 * removes them), so MainActivity is entry 0 after the splash.
 */
public class MyApp extends Application {
    public static List<Activity> activities = new ArrayList<>();
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
