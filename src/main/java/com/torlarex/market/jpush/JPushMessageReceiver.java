/*
 * Subclasses the JPush SDK message receiver and overrides nothing, so all its behaviour is
 * inherited.
 */
package com.torlarex.market.jpush;

public class JPushMessageReceiver extends cn.jpush.android.service.JPushMessageReceiver {

}
