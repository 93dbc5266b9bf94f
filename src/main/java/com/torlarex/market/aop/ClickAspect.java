package com.torlarex.market.aop;

/**
 * The click-debounce aspect that the woven listeners (the nested click listeners of
 * adapter/AddressListAdapter) call. It holds the log tag and the flag that lets one click through
 * without the double-click check; the build does no weaving, so the accessors that ajc would generate
 * are written here.
 */
public class ClickAspect {
    private static final ClickAspect INSTANCE = new ClickAspect();
    private String TAG = "ClickAspect";
    private boolean isDoubleClick;

    public static ClickAspect aspectOf() {
        return INSTANCE;
    }

    public static String ajc$inlineAccessFieldGet$com_torlarex_market_aop_ClickAspect$com_torlarex_market_aop_ClickAspect$TAG(ClickAspect aspect) {
        return aspect.TAG;
    }

    public static boolean ajc$inlineAccessFieldGet$com_torlarex_market_aop_ClickAspect$com_torlarex_market_aop_ClickAspect$isDoubleClick(ClickAspect aspect) {
        return aspect.isDoubleClick;
    }

    public static void ajc$inlineAccessFieldSet$com_torlarex_market_aop_ClickAspect$com_torlarex_market_aop_ClickAspect$isDoubleClick(ClickAspect aspect, boolean value) {
        aspect.isDoubleClick = value;
    }
}
