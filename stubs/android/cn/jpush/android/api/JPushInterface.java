// Stand-in for the unserved JPush Android SDK: no push cloud here, so the alias the app sets is
// recorded locally, where a test can read it. A notification is a broadcast sent to MyReceiver
// with the action and extra names that the receiver reads.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static String alias;

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static String getAlias() {
        return alias;
    }
}
