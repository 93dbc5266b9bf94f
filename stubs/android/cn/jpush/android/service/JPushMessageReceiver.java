// Stand-in for the unserved JPush SDK's message receiver: its callbacks default to doing nothing,
// so a broadcast that reaches it is accepted and dropped.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
    }
}
