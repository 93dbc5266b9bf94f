package com.torlarex.market;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torlarex.market.app.AppConst;
import com.torlarex.market.app.MyApp;
import com.torlarex.market.net.APIService;
import com.torlarex.market.net.RetrofitClient;
import com.torlarex.market.net.bean.CustomerBean;
import com.torlarex.market.server.MarketServer;
import com.torlarex.market.uitils.SPUtil;

import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Starts the backend stand-in (once per JVM) and points the app's base-URL setting at it; runs the
 * paused main looper until a network result has arrived.
 */
public final class TestSupport {
    private TestSupport() {
    }

    public static void startServer() {
        System.setProperty(AppConst.BASE_URL_SETTING, MarketServer.start());
    }

    /**
     * A fresh start: the server reseeded, and the statics that outlive one test's application (the
     * singletons holding the old context, the session cookie, the tab fragments, the click clock) dropped.
     */
    public static void reset() {
        startServer();
        MarketServer.reset();
        MyApp.activities.clear();
        for (String name : new String[]{"uitils.SPUtil.instance", "net.RetrofitClient.instance",
                "fragment.MainFragment.mainFragment", "fragment.SortFragment.sortFragment",
                "fragment.CartFragment.cartFragment", "fragment.MineFragment.mineFragment"}) {
            setStatic(name, null);
        }
        setStatic("uitils.NoDoubleClickUtils.lastClickTime", Long.MIN_VALUE / 2);
        // The platform caches preferences per file across tests.
        MyApp.getContext().getSharedPreferences("market", 0).edit().clear().commit();
        // ButterKnife shuts its static tap guard on a tap and reopens it from the main looper, which an
        // earlier test may have left before that ran.
        setStatic("butterknife.internal.DebouncingOnClickListener.enabled", true);
    }

    /** The network goes down: the app's next calls find nothing listening on this machine (reset() brings the server back). */
    public static void offline() {
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
            System.setProperty(AppConst.BASE_URL_SETTING, "http://127.0.0.1:" + closed.getLocalPort() + "/");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        setStatic("net.RetrofitClient.instance", null);
    }

    private static void setStatic(String name, Object value) {
        int dot = name.lastIndexOf('.');
        String owner = name.substring(0, dot);
        try {
            Field field = Class.forName(owner.startsWith("butterknife") ? owner : "com.torlarex.market." + owner)
                    .getDeclaredField(name.substring(dot + 1));
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in through the app's client (it keeps the session cookie) and stores what LoginPresenter stores. */
    public static CustomerBean login(String mobile) {
        APIService api = RetrofitClient.getInstance().getApi();
        api.getAuthentication(mobile).blockingFirst();
        CustomerBean customer = api.customerLogin(mobile, MarketServer.lastSmsCode(mobile)).blockingFirst().getData();
        SPUtil sp = SPUtil.getInstance();
        sp.saveData("mobile", mobile);
        sp.saveData("isLogin", true);
        sp.saveData("customerId", customer.getAlias());
        sp.saveData("accountCategory", customer.getAccountCategory());
        if (customer.getAccountCategory() == 1) {
            sp.saveData("shop_id", customer.getShopId());
        }
        return customer;
    }

    /** Ends the session, runs the gesture (its request fails with the lapsed-login toast), then logs in again. */
    public static void failLoggedOut(Runnable gesture) {
        RetrofitClient.getInstance().getApi().customerLogout().blockingFirst();
        gesture.run();
        waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        login("13800000000");
    }

    /** Takes the network down for the gesture (its request fails with the network message), then brings back the server and the session. */
    public static void failOffline(Runnable gesture) {
        offline();
        gesture.run();
        waitFor(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        startServer();
        setStatic("net.RetrofitClient.instance", null);
        login("13800000000");
    }

    /** Idles the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.nanoTime() > deadline) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
