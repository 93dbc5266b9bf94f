/*
 * Subclasses the JPush SDK common service and adds no members, so all its behaviour is inherited.
 */
package com.torlarex.market.jpush;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}
