package com.torlarex.market.app;

/**
 * App-wide constants and the setting that names the backend.
 */
public class AppConst {
    /**
     * Shop used until a location or a login gives one.
     */
    public static final Long DEFAULT_SHOP_ID = 1145977761859280898L;

    /**
     * System property holding the backend's base URL; by default the backend runs on this machine.
     */
    public static final String BASE_URL_SETTING = "market.base_url";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8082/";

    public static String getBaseUrl() {
        return System.getProperty(BASE_URL_SETTING, DEFAULT_BASE_URL);
    }

    /**
     * States of a points order: 0 to be finished, 1 finished, 2 expired.
     */
    public static final class INTEGRAL_STATUS {
        public static final int INTEGRAL_HAVE_ORDER = 0;
    }
}
