package com.torlarex.market.aop;

/**
 * The click-debounce aspect whose advice the nested click listeners of adapter/AddressListAdapter
 * carry written out. It holds the log tag and the flag that lets one click through without the
 * double-click check; the build does no weaving, so those listeners run the advice themselves and
 * reach this state through the accessors below.
 */
public class ClickAspect {
    private static final ClickAspect INSTANCE = new ClickAspect();
    private String TAG = "ClickAspect";
    private boolean isDoubleClick;

    public static ClickAspect aspectOf() {
        return INSTANCE;
    }

    public static String getTag(ClickAspect aspect) {
        return aspect.TAG;
    }

    public static boolean isDoubleClick(ClickAspect aspect) {
        return aspect.isDoubleClick;
    }

    public static void setDoubleClick(ClickAspect aspect, boolean value) {
        aspect.isDoubleClick = value;
    }
}
