/*
 * Tests MainActivity against the local server in two areas: tab switching that reloads each tab's
 * data, and the location flow that stores a fix and picks a shop. Each test starts from
 * TestSupport.reset, so preferences, singletons and server data are fresh. The location tests
 * grant permissions, set the GPS provider through Robolectric's LocationManager shadow and make
 * RxJava's io scheduler run inline. stopLocation then stops the client and restores the
 * schedulers. Waits go through TestSupport.waitFor, which idles the main looper until a condition
 * holds or ten seconds pass.
 */
package com.torlarex.market;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torlarex.market.adapter.CartRecyclerAdapter;
import com.torlarex.market.fragment.CartFragmentTest;
import com.torlarex.market.fragment.MainFragmentTest;
import com.torlarex.market.uitils.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The activity whose location client was started, kept so stopLocation can destroy that
     * client; it stays null in tests that never start one.
     */
    private MainActivity located;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    /** The client would go on reporting into the next test, and the io scheduler would stay replaced. */
    @After
    public void stopLocation() {
        if (located != null) located.mLocationClient.onDestroy();
        RxJavaPlugins.reset();
    }

    @Test
    public void eachSelectedTabRefreshesItsData() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView menu = activity.findViewById(R.id.menu_grid_view);
        // The first load shows the six seeded entries, and waiting for them makes sure it finished
        // before the server data changes below.
        TestSupport.waitFor(() -> menu.getAdapter().getCount() == 6);
        // Behind the open tabs: a login, a goods added to the cart (saved and sent as the app does), and
        // the shop drops a menu icon.
        TestSupport.login("13800000000");
        // The cart is saved locally under shopping_cart and also on the server, so both sides hold
        // one apple with quantity 1.
        SPUtil.getInstance().saveMap("shopping_cart", java.util.Map.of("" + CartFragmentTest.APPLE, "1"));
        CartFragmentTest.setServerCart("{\"" + CartFragmentTest.APPLE + "\":1}");
        // Removing the sixth menu entry on the server lets the last step tell a reload (five
        // entries) from the first load (six).
        MainFragmentTest.db().getAsJsonObject("home").getAsJsonArray("menuList").remove(5);
        ViewPager pager = activity.findViewById(R.id.vp_content);

        // Child 3 moves the pager to page 3, whose nickname must then come from the logged-in
        // profile.
        activity.getBbl().getChildAt(3).performClick();
        assertEquals(3, pager.getCurrentItem());
        TextView nickname = activity.findViewById(R.id.mine_nickname_btn);
        TestSupport.waitFor(() -> nickname.getText().toString().equals("小鲜"));

        activity.getBbl().getChildAt(2).performClick();
        RecyclerView cart = activity.findViewById(R.id.recycler_view);
        // The cart tab is checked through its adapter's list, which must hold the one goods stored
        // above.
        TestSupport.waitFor(() -> ((CartRecyclerAdapter) cart.getAdapter()).getCartList().size() == 1);

        activity.getBbl().getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());

        activity.getBbl().getChildAt(0).performClick();
        assertEquals(0, pager.getCurrentItem());
        // Going back to tab 0 must fetch the menu again, and it now has five entries.
        TestSupport.waitFor(() -> menu.getAdapter().getCount() == 5);
    }

    /**
     * Starts MainActivity with GPS on and location granted; the device then reports a fix there every five
     * minutes (the client's interval) until the stored one is it, not the client's failed network fix.
     * The io scheduler runs on the calling thread, so each fix's shop lookup answers within this test.
     */
    private void startAndFix(double latitude, double longitude) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline());
        located = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fix is rebuilt each round with the current time. The loop ends once a latitude is
        // stored within 0.01 of the requested one.
        TestSupport.waitFor(() -> {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(latitude);
            fix.setLongitude(longitude);
            fix.setAccuracy(10);
            fix.setTime(System.currentTimeMillis());
            shadowOf(manager).simulateLocation(fix);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
            // The first check comes before stored because stored parses the text and would throw
            // NumberFormatException before any latitude is saved.
            return !SPUtil.getInstance().getData("latitude", "").equals("")
                    && Math.abs(stored("latitude") - latitude) < 0.01;
        });
    }

    private static double stored(String key) {
        // Location values are saved as text, so they are read with a String default and parsed; an
        // unparsable value throws.
        return Double.parseDouble((String) SPUtil.getInstance().getData(key, ""));
    }

    @Test
    public void aFixStoresTheLocationAndTheNearestShop() {
        startAndFix(30.252, 120.212);
        SPUtil sp = SPUtil.getInstance();
        // AMap reports its own (GCJ-02) coordinates, a few hundred metres off the device's.
        assertEquals(30.252, stored("latitude"), 0.01);
        // A tolerance of 0.01 degrees, roughly a kilometre, absorbs that offset.
        assertEquals(120.212, stored("longitude"), 0.01);
        assertEquals("", sp.getData("ad_code", "none"));
        // The shop lookup may finish after the location is stored, so this waits for shop_id, read
        // with a Long default because it is saved as a Long.
        TestSupport.waitFor(() -> (Long) sp.getData("shop_id", 0L) == MainFragmentTest.SHOP_2);
    }

    @Test
    public void aFixFarFromEveryShopShowsTheServersMessage() {
        startAndFix(39.9, 116.4);
        // The server's reply text appears as a toast, and no shop_id is written, so the -1 default
        // comes back.
        TestSupport.waitFor(() -> "当前位置暂无门店".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(-1L, SPUtil.getInstance().getData("shop_id", -1L));
    }

    @Test
    public void aFailedFixKeepsTheStoredLocationAndShopAndLeavingStopsTheClient() {
        SPUtil sp = SPUtil.getInstance();
        // Stored before the activity starts, so the test can check that a failed fix overwrites
        // neither value.
        sp.saveData("latitude", "30.252");
        sp.saveData("shop_id", MainFragmentTest.SHOP_2);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        // GPS is left off here, unlike in startAndFix.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline());
        org.robolectric.android.controller.ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        located = controller.get();
        // With no GPS and no network the client reports a failed fix.
        java.util.List<Integer> errors = new java.util.ArrayList<>();
        // Replacing the client's listener records the error code of each report.
        located.mLocationClient.setLocationListener(fix -> errors.add(fix.getErrorCode()));
        TestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
            return !errors.isEmpty();
        });
        assertEquals(13, (int) errors.get(0));
        assertEquals("30.252", sp.getData("latitude", ""));
        assertEquals(MainFragmentTest.SHOP_2, sp.getData("shop_id", -1L));
        // A null latest toast means no toast was shown during this test.
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        // Pausing, stopping and destroying the activity must stop the client; waitFor gives the
        // stop time to run on the looper.
        controller.pause().stop().destroy();
        TestSupport.waitFor(() -> !located.mLocationClient.isStarted());
    }

    @Test
    public void aShopAccountKeepsItsShopWhereverItIs() throws Exception {
        // This account's login stores its own shop_id, because TestSupport.login saves one for
        // accountCategory 1.
        TestSupport.login("13900000000");
        startAndFix(30.252, 120.212);
        // The sleep and the idle give a late shop lookup time to overwrite shop_id, so the
        // assertion sees the final value.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1145977761859280898L, SPUtil.getInstance().getData("shop_id", -1L));
    }
}
