/*
 * Robolectric tests for MainActivity's home tab, run against MarketServer's in-process data. Each
 * test resets state and may first change that data through db() or saved settings. It then
 * launches through start() and waits for loaded(). view() looks inside the static MainFragment
 * instance's view. db, serverCart and sortShows are public statics that other tests use to edit
 * server data, read the cart and inspect the category tab.
 */
package com.torlarex.market.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.torlarex.market.MainActivity;
import com.torlarex.market.R;
import com.torlarex.market.TestSupport;
import com.torlarex.market.activity.AMapSearchActivity;
import com.torlarex.market.activity.GoodsDetailActivity;
import com.torlarex.market.activity.SearchActivity;
import com.torlarex.market.activity.WebViewActivity;
import com.torlarex.market.net.RetrofitClient;
import com.torlarex.market.net.bean.GoodsCategoryInfoBean;
import com.torlarex.market.net.bean.GoodsES;
import com.torlarex.market.net.bean.GoodsSon;
import com.torlarex.market.net.bean.home.HomepageModuleGroup;
import com.torlarex.market.uitils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {
    /**
     * A shop whose home data differs from the default shop's: module 1 lists 4 goods instead of 5.
     */
    public static final long SHOP_2 = 1145977761859280899L;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    /** The stub server's data, changed here as the shop's operators would change it. */
    public static JsonObject db() throws ReflectiveOperationException {
        // Reads the static "db" field of the server's Store by reflection; get(null) works because
        // the field is static. Edits to the returned object reach later requests, as the
        // failed-load test relies on.
        Field db = Class.forName("com.torlarex.market.server.Store").getDeclaredField("db");
        db.setAccessible(true);
        return (JsonObject) db.get(null);
    }

    /** The logged-in customer's cart on the server, goods id to quantity, as the cart tab reads it. */
    public static String serverCart() {
        StringBuilder cart = new StringBuilder();
        // Each goods becomes "id=quantity" followed by a space, and trim drops the last space. One
        // goods 1150000000000000004 with quantity 2 gives "1150000000000000004=2", and an empty
        // cart gives "".
        for (GoodsES goods : RetrofitClient.getInstance().getApi().getCart(null).blockingFirst().getData()) {
            cart.append(goods.getGoodsId()).append('=').append(goods.getQuantity()).append(' ');
        }
        return cart.toString().trim();
    }

    /** The category tab's checked category and the sub-category heading its goods list. */
    public static String sortShows() {
        View sort = SortFragment.getInstance().getView();
        ListView categories = sort.findViewById(R.id.category_list), goods = sort.findViewById(R.id.goods_list);
        String checked = "";
        // Joins the names of every checked category. If the goods list has rows, "/" and its first
        // group's name are appended, for example "时令蔬菜/绿叶菜".
        for (int i = 0; i < categories.getAdapter().getCount(); i++) {
            GoodsCategoryInfoBean c = (GoodsCategoryInfoBean) categories.getAdapter().getItem(i);
            if (c.isChecked()) checked += c.getCategoryName();
        }
        return goods.getAdapter().getCount() == 0 ? checked : checked + "/" + ((GoodsSon) goods.getAdapter().getItem(0)).getCategoryName();
    }

    private MainActivity start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Its permission requests.
        while (shadowOf(activity).getNextStartedActivity() != null) ;
        return activity;
    }

    private boolean loaded() {
        // The loading view goes INVISIBLE once the home data has loaded. It stays VISIBLE after a
        // failed load.
        return view(R.id.loading_view).getVisibility() == View.INVISIBLE;
    }

    private <T extends View> T view(int id) {
        return MainFragment.getInstance().getView().findViewById(id);
    }

    private HomepageModuleGroup module(int index) {
        return (HomepageModuleGroup) ((ListView) view(R.id.module_list)).getAdapter().getItem(index);
    }

    /** Swipes the banner to the page and returns it. */
    private View bannerPage(int index) {
        // The banner's first child is the ViewPager that holds its pages.
        ViewPager pager = (ViewPager) ((ViewGroup) view(R.id.banner)).getChildAt(0);
        pager.setCurrentItem(index, false);
        TestSupport.waitFor(() -> true);
        // The page on screen is the child whose left edge equals the pager's scroll offset, since
        // child order need not follow page index. If no child matches, getChildAt eventually
        // returns null and the loop throws.
        for (int i = 0; ; i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
    }

    @Test
    public void homeShowsTheCurrentShopsBannerMenusAndModules() {
        // Set before start so the home page loads for the second shop.
        SPUtil.getInstance().saveData("shop_id", SHOP_2);
        start();
        TestSupport.waitFor(this::loaded);
        // The second shop's home has 3 banner pages and 6 menu icons, and its first module is
        // "今日推荐".
        assertEquals(3, ((ViewPager) ((ViewGroup) view(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        GridView menu = view(R.id.menu_grid_view);
        assertEquals(6, menu.getChildCount());
        assertEquals("时令蔬菜", ((TextView) menu.getChildAt(1).findViewById(R.id.name_text_view)).getText().toString());
        assertEquals("今日推荐", module(0).getModuleName());
        // The second shop does not sell the durian of the carousel.
        assertEquals(4, module(1).getModuleGoodsList().size());
        // The module switch stays hidden here; a shop account shows it in the last test.
        assertEquals(View.GONE, view(R.id.module_button).getVisibility());
    }

    @Test
    public void aFailedLoadShowsTheServersMessageAndCanBeRetried() throws Exception {
        // Removes the home data but keeps it, so it can be put back before the retry.
        JsonObject home = db().remove("home").getAsJsonObject();
        start();
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请求有误"));
        // After the failure the loading view stays up with its reload button.
        assertEquals(View.VISIBLE, view(R.id.loading_view).getVisibility());
        db().add("home", home);
        view(R.id.reload_button).performClick();
        TestSupport.waitFor(this::loaded);
        assertEquals(6, ((GridView) view(R.id.menu_grid_view)).getAdapter().getCount());
    }

    @Test
    public void aHomeTabTheSystemRecreatesShowsItsMenusAndModules() {
        // Built directly, because this test only looks at the recreated fragment and not at
        // started activities.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.waitFor(this::loaded);
        // The pager restores its own fragment, not the static instance.
        View home = controller.recreate().get().getSupportFragmentManager().getFragments().get(0).getView();
        // Both lists are sized to their rows inside the outer scroll view.
        TestSupport.waitFor(() -> home.findViewById(R.id.module_list).getLayoutParams().height > 0);
        // The menu grid must also be given a height.
        assertTrue(home.findViewById(R.id.menu_grid_view).getLayoutParams().height > 0);
    }

    @Test
    public void aNewerServerVersionAsksForAnUpdate() throws Exception {
        // Raising the first edition's minimum version above the app's own triggers the update
        // dialog.
        db().getAsJsonArray("editions").get(0).getAsJsonObject().addProperty("minimumVersion", "2");
        start();
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("当前版本过低，请更新", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void theSameVersionShowsNoDialog() {
        start();
        TestSupport.waitFor(this::loaded);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aBannerOpensItsPageOrItsCategoryAndAMenuIconItsCategory() {
        start();
        TestSupport.waitFor(this::loaded);
        ViewPager tabs = activity.findViewById(R.id.vp_content);
        // The "coming soon" icon (menu type 2) and the banner without a jump type do nothing.
        ((GridView) view(R.id.menu_grid_view)).getChildAt(5).performClick();
        bannerPage(2).performClick();
        // Neither click switches tabs or starts an activity.
        assertEquals(0, tabs.getCurrentItem());
        assertNull(shadowOf(activity).getNextStartedActivity());

        bannerPage(1).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // Building WebViewActivity from the banner's intent checks the page it opens: the title in
        // the action bar's second child and the URL it loads.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        assertEquals("优惠券使用说明", ((TextView) ((ViewGroup) web.findViewById(R.id.action_bar)).getChildAt(1)).getText().toString());
        assertTrue(shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("customer/articleInfo/coupon_agreement"));

        ((GridView) view(R.id.menu_grid_view)).getChildAt(1).performClick();
        // Menu icon 1 switches to the category tab. That tab then shows "时令蔬菜" and its first
        // sub-category.
        assertEquals(1, tabs.getCurrentItem());
        TestSupport.waitFor(() -> sortShows().equals("时令蔬菜/绿叶菜"));

        // Returns to the home tab so banner page 0 can be tapped. It jumps to the apple-and-pear
        // sub-category of the fruit category.
        activity.getBbl().setCurrentItem(0);
        bannerPage(0).performClick();
        assertEquals(1, tabs.getCurrentItem());
        TestSupport.waitFor(() -> sortShows().equals("新鲜水果/苹果梨"));
    }

    @Test
    public void aModuleGoodsOpensItsDetailAndPlusMinusChangeTheServerCart() {
        // Plus and minus change the logged-in customer's server cart, so a login is needed.
        TestSupport.login("13800000000");
        start();
        TestSupport.waitFor(this::loaded);
        ListView modules = view(R.id.module_list);
        // Module 7 is "rowtwo_portrait", whose first goods is the navel orange.
        GridView goods = modules.getChildAt(7).findViewById(R.id.hot_view);
        goods.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1150000000000000004L, detail.getLongExtra("goodsId", 0));

        // Each click finds the goods again, because the module list redraws after every cart
        // change. The quantity goes 1, 2, then back to 1.
        clickInHotGoods(R.id.add_button);
        TestSupport.waitFor(() -> serverCart().equals("1150000000000000004=1"));
        clickInHotGoods(R.id.add_button);
        TestSupport.waitFor(() -> serverCart().equals("1150000000000000004=2"));
        clickInHotGoods(R.id.minus_button);
        TestSupport.waitFor(() -> serverCart().equals("1150000000000000004=1"));
    }

    /** Clicks in the first goods of module 7, as redrawn after the last click. */
    private void clickInHotGoods(int button) {
        TestSupport.waitFor(() -> true);
        ListView modules = view(R.id.module_list);
        ((GridView) modules.getChildAt(7).findViewById(R.id.hot_view)).getChildAt(0).findViewById(button).performClick();
    }

    @Test
    public void theSearchBoxOpensSearch() {
        start();
        view(R.id.search_button).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPlaceChosenOnTheMapSetsTheLocationAndTheNearestShopsHomePage() {
        start();
        TestSupport.waitFor(this::loaded);
        // The default shop's module 1 lists 5 goods before a place is chosen.
        assertEquals(5, module(1).getModuleGoodsList().size());
        view(R.id.city_button).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        // The picker is started from the exact intent the home tab sent, so its result can be
        // routed back with receiveResult.
        AMapSearchActivity map = Robolectric.buildActivity(AMapSearchActivity.class, pick).setup().get();
        // No location yet: nothing lies near the map's centre, so the place is searched by name.
        ((EditText) map.findViewById(R.id.search_edit_text)).setText("来福士");
        ListView places = map.findViewById(R.id.amap_search_list_view);
        TestSupport.waitFor(() -> places.getChildCount() == 1);
        places.getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        // Hands the picker's result to MainActivity as if the picker had returned.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(map).getResultIntent());

        // The chosen place sets the city text and saves latitude and ad_code. It then moves
        // shop_id to the second shop, whose module 1 has 4 goods.
        assertEquals("杭州来福士", ((TextView) view(R.id.city_text_view)).getText().toString());
        SPUtil sp = SPUtil.getInstance();
        assertEquals("30.252", sp.getData("latitude", ""));
        assertEquals("330102", sp.getData("ad_code", ""));
        TestSupport.waitFor(() -> (Long) sp.getData("shop_id", 0L) == SHOP_2);
        TestSupport.waitFor(() -> module(1).getModuleGoodsList().size() == 4);
    }

    @Test
    public void aShopAccountSwitchesTheModuleGroup() {
        // This number logs in as a shop account, which shows the module-group switch.
        TestSupport.login("13900000000");
        start();
        TestSupport.waitFor(this::loaded);
        assertEquals(View.VISIBLE, view(R.id.module_button).getVisibility());
        view(R.id.module_button).performClick();
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("节日专题", menu.getListView().getAdapter().getItem(1));
        // Picks the second entry, "节日专题"; the home then reloads with "节日特惠" as its first module.
        menu.getListView().performItemClick(null, 1, 1);
        TestSupport.waitFor(() -> "节日特惠".equals(module(0).getModuleName()));
        assertEquals(4, module(2).getModuleGoodsList().size());
    }
}
