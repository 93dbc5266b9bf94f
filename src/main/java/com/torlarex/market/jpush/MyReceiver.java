/*
 * Handles JPush broadcast intents by their action string. Received notifications and connection
 * changes are only logged. An opened notification has its JSON extra parsed into a map, and when
 * its type is "order" it becomes a jump to OrderDetailActivity carrying orderId as a long. That
 * jump goes through the newest activity in the shared MyApp.activities list, or starts a new task
 * from the receiver's context when the list is empty. Any other action is logged as unhandled.
 */
package com.torlarex.market.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.helper.Logger;

import com.torlarex.market.activity.OrderDetailActivity;
import com.torlarex.market.app.MyApp;
import com.torlarex.market.base.BaseActivity;
import com.torlarex.market.uitils.MapUtils;

import java.util.Map;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any failure (missing extras, bad JSON) is logged by the catch, so a broken push does
        // nothing else.
        try {
            Bundle bundle = intent.getExtras();
            Logger.d(TAG, "[MyReceiver] onReceive - " + intent.getAction());

            // Calling equals on the constant means a null action cannot throw here; it falls
            // through to the unhandled branch and is logged as "null".
            if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 用户点击打开了通知");
                String extras = bundle.getString("cn.jpush.android.EXTRA");
                Map datas = MapUtils.transJsonStringToMap(extras);
                if (datas.get("type").equals("order")) {
                    Intent intentOrder = new Intent(context, OrderDetailActivity.class);
                    // The value is parsed from its toString form. A value that prints as "12.0"
                    // instead of "12" makes Long.parseLong throw; the catch then logs it and no
                    // activity opens.
                    intentOrder.putExtra("orderId", Long.parseLong(datas.get("orderId").toString()));
                    // Uses the most recently added activity in MyApp.activities, or a new task when
                    // none is open; the cast fails for a non-BaseActivity.
                    if (MyApp.activities.isEmpty()) {
                        // The receiver's context is not an Activity, and starting an activity from
                        // a non-Activity context without FLAG_ACTIVITY_NEW_TASK throws.
                        context.startActivity(intentOrder.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } else {
                        BaseActivity baseActivity = (BaseActivity) MyApp.activities.get(MyApp.activities.size() - 1);
                        baseActivity.jumpToActivity(intentOrder);
                    }
                }
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // An intent without the extra reports false, so a missing flag is logged as
                // disconnected.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Logger.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Logger.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            Logger.w(TAG, "[MyReceiver] " + e);
        }
    }
}
