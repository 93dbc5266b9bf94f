/*
 * Tests the goods detail screen against the test backend. The tests cover loading of prices, gift,
 * HTML description, first comment and recommendations, as well as collecting and uncollecting.
 * They also cover adding to the cart on the server and locally, recommendation rows that open
 * details and change quantities, and the cart button. The customer-service call with its
 * permission and the handling of an expired login are checked too. open waits until both the name
 * and the recommendations have loaded, so each test starts on a filled screen. serverCart reads
 * the server cart as a goods-to-quantity map for direct comparison.
 */
package com.torlarex.market.activity;

import static com.torlarex.market.activity.AddressListActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlarex.market.MainActivity;
import com.torlarex.market.R;
import com.torlarex.market.TestSupport;
import com.torlarex.market.app.MyApp;
import com.torlarex.market.net.RetrofitClient;
import com.torlarex.market.net.bean.GoodsES;
import com.torlarex.market.uitils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {
    /**
     * Goods ids from the reset data: MILK has a gift and two comments, MANGO a single comment, and
     * PEAR none.
     */
    static final long MILK = 1150000000000000022L, PEAR = 1150000000000000002L, MANGO = 1150000000000000009L;

    @Before
    public void setUp() {
        TestSupport.reset();
        TestSupport.login("13800000000");
    }

    /** A tap, then the main looper runs as it would before the next tap. */
    public static void tap(View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The last screen that open started. */
    private ActivityController<GoodsDetailActivity> controller;

    private GoodsDetailActivity open(long goodsId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("goodsId", goodsId);
        controller = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup();
        GoodsDetailActivity activity = controller.get();
        TextView name = activity.findViewById(R.id.name_text_view);
        GridView grid = activity.findViewById(R.id.recommend_goods_grid);
        // The detail and the recommendations arrive from separate asynchronous requests; waiting
        // on both avoids asserting on a half-filled screen.
        TestSupport.waitFor(() -> name.length() > 0 && grid.getAdapter().getCount() > 0);
        return activity;
    }

    private static int icon(GoodsDetailActivity activity) {
        // Returns the resource id of the collect icon's drawable, which tells collected from
        // uncollected.
        return shadowOf(((ImageView) activity.findViewById(R.id.collect_button_image_view)).getDrawable()).getCreatedFromResId();
    }

    /** The customer's server cart, goods id to quantity, as the cart tab reads it. */
    public static Map<Long, Integer> serverCart() {
        // getCart(null) reads the whole cart; Collectors.toMap throws on a duplicate goods id, so
        // a duplicated cart line would fail the test loudly.
        return RetrofitClient.getInstance().getApi().getCart(null).blockingFirst().getData().stream()
                .collect(Collectors.toMap(GoodsES::getGoodsId, GoodsES::getQuantity));
    }

    @Test
    public void opensGoodsWithPricesDetailFirstCommentAndRecommendations() {
        GoodsDetailActivity activity = open(MILK);
        // The first comment loads separately from the detail, so the test also waits for its
        // nickname.
        TestSupport.waitFor(() -> text(activity, R.id.goods_comment_nickname_view).length() > 0);
        android.view.ViewGroup banner = activity.findViewById(R.id.banner);
        // The banner's first child is its pager; a count of two means two banner pages.
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        assertEquals("纯牛奶", text(activity, R.id.name_text_view));
        assertEquals("¥ 45.90", text(activity, R.id.price_text_view));
        assertEquals("/箱", text(activity, R.id.measurement_unit_text_view));
        assertEquals("购买满2件可享受赠品，每单仅限1次", text(activity, R.id.gift_detail_text_view));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.gift_view).getVisibility());
        WebView web = activity.findViewById(R.id.description_text_view);
        // The description is shown in a WebView through loadDataWithBaseURL, so the check reads
        // the last such call's data and encoding.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("250ml×12盒，整箱装。"));
        assertEquals("utf-8", shadowOf(web).getLastLoadDataWithBaseURL().encoding);
        assertEquals(R.drawable.icon_goods_un_collection, icon(activity));
        // The newest of its two comments, written anonymously; two comments keep "more".
        assertEquals("匿名用户", text(activity, R.id.goods_comment_nickname_view));
        assertEquals("整箱买很划算。", text(activity, R.id.goods_comment_text_view));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.goods_comment_more_button).getVisibility());
        GridView grid = activity.findViewById(R.id.recommend_goods_grid);
        // All recommendations fit in one row, one column per item, and none of them is the goods
        // being viewed.
        assertEquals(grid.getAdapter().getCount(), grid.getNumColumns());
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            assertTrue(MILK != ((GoodsES) grid.getAdapter().getItem(i)).getGoodsId());
        }
    }

    @Test
    public void collectAndAddWaitForTheDetail() {
        // Goods id 1 does not exist, so the detail never loads; collect and add tapped before any
        // detail must leave the local cart map empty.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("goodsId", 1L);
        GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
        tap(activity.findViewById(R.id.collect_button));
        tap(activity.findViewById(R.id.summit_btn));
        assertTrue(SPUtil.getInstance().getMap("shopping_cart").isEmpty());
    }

    @Test
    public void collectAndUncollectChangeTheIconAndTheFavourites() {
        GoodsDetailActivity activity = open(PEAR);
        tap(activity.findViewById(R.id.collect_button));
        // Collecting is asynchronous; the icon switching shows that the server call has finished.
        TestSupport.waitFor(() -> icon(activity) == R.drawable.icon_goods_collection);
        assertEquals("收藏商品成功", ShadowToast.getTextOfLatestToast());
        assertTrue(favourites().contains(PEAR));
        tap(activity.findViewById(R.id.collect_button));
        TestSupport.waitFor(() -> icon(activity) == R.drawable.icon_goods_un_collection);
        assertFalse(favourites().contains(PEAR));
    }

    /**
     * Reads the first page of server favourites as a list of goods ids.
     */
    private static java.util.List<Long> favourites() {
        return RetrofitClient.getInstance().getApi().getCollections(1, null).blockingFirst().getData().stream()
                .map(c -> c.getGoodsES().getGoodsId()).collect(Collectors.toList());
    }

    @Test
    public void addToCartSendsTheWholeCartWithTheQuantity() {
        GoodsDetailActivity activity = open(PEAR);
        tap(activity.findViewById(R.id.summit_btn));
        TestSupport.waitFor(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing toasts makes the second wait need a fresh success toast, not the first one.
        ShadowToast.reset();
        tap(activity.findViewById(R.id.summit_btn));
        TestSupport.waitFor(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        // Two adds give quantity 2 on the server and in the local shopping_cart map, which stores
        // quantities as strings keyed by goods id.
        assertEquals(Map.of(PEAR, 2), serverCart());
        assertEquals("2", SPUtil.getInstance().getMap("shopping_cart").get(String.valueOf(PEAR)));
    }

    @Test
    public void recommendedGoodsOpensAndAddsAndMinuses() {
        GoodsDetailActivity activity = open(MILK);
        GridView grid = activity.findViewById(R.id.recommend_goods_grid);
        GoodsES first = (GoodsES) grid.getAdapter().getItem(0);
        // A row view is built directly from the adapter, so its clicks work without the grid being
        // laid out.
        View row = grid.getAdapter().getView(0, null, grid);
        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        GoodsDetailActivity other = Robolectric.buildActivity(GoodsDetailActivity.class, next).setup().get();
        TestSupport.waitFor(() -> text(other, R.id.name_text_view).equals(first.getGoodsName()));

        // Adding from the row sets the server quantity to 1, and a row rebuilt afterwards shows 1.
        // Minus then empties the cart and hides the minus button, with no toast.
        row.findViewById(R.id.add_button).performClick();
        TestSupport.waitFor(() -> Map.of(first.getGoodsId(), 1).equals(serverCart()));
        View again = grid.getAdapter().getView(0, null, grid);
        assertEquals("1", ((TextView) again.findViewById(R.id.quantity_text_view)).getText().toString());
        again.findViewById(R.id.minus_button).performClick();
        TestSupport.waitFor(() -> serverCart().isEmpty());
        assertEquals(View.GONE, grid.getAdapter().getView(0, null, grid).findViewById(R.id.minus_button).getVisibility());
        assertNull(ShadowToast.getTextOfLatestToast());

        // Added on its own detail, then back: the next add here keeps it.
        tap(other.findViewById(R.id.summit_btn));
        TestSupport.waitFor(() -> Map.of(first.getGoodsId(), 1).equals(serverCart()));
        // Pause then resume simulates coming back to this screen; the next add from here must
        // still include the goods added on the other detail screen.
        controller.pause().resume();
        GoodsES second = (GoodsES) grid.getAdapter().getItem(1);
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.add_button).performClick();
        TestSupport.waitFor(() -> serverCart().size() == 2);
        assertEquals(Map.of(first.getGoodsId(), 1, second.getGoodsId(), 1), serverCart());
    }

    @Test
    public void cartButtonReturnsToTheMainScreenOnTheCartTab() {
        // MainActivity is built first so that it heads the app's activity list; the cart button
        // finishes the detail screen and moves the main pager to index 2.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GoodsDetailActivity activity = open(PEAR);
        tap(activity.findViewById(R.id.cart_button));
        assertTrue(activity.isFinishing());
        assertFalse(main.isFinishing());
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.vp_content)).getCurrentItem());
        assertEquals(main, MyApp.activities.get(0));
    }

    @Test
    public void customerServiceCallsAfterConfirmingAndAsksForThePermissionFirst() {
        GoodsDetailActivity activity = open(PEAR);
        tap(activity.findViewById(R.id.customer_service_button));
        // Without CALL_PHONE, the tap requests the permission with code 10003 and shows no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(10003, shadowOf(activity).getLastRequestedPermission().requestCode);

        // Once the permission is granted, the same tap opens a confirm dialog, and its positive
        // button starts ACTION_CALL with a tel: URI.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(activity.findViewById(R.id.customer_service_button));
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:12345678900", call.getDataString());
    }

    @Test
    public void commentBlockFollowsTheCommentCount() {
        GoodsDetailActivity mango = open(MANGO);
        // With one comment, its text is shown while the more button and the comment image view are
        // hidden.
        TestSupport.waitFor(() -> text(mango, R.id.goods_comment_text_view).length() > 0);
        assertEquals("芒果很甜。", text(mango, R.id.goods_comment_text_view));
        assertEquals(View.GONE, mango.findViewById(R.id.goods_comment_more_button).getVisibility());
        assertEquals(View.GONE, mango.findViewById(R.id.goods_comment_image_view).getVisibility());
        GoodsDetailActivity pear = open(PEAR);
        // Goods with no comments hide the whole comment block.
        TestSupport.waitFor(() -> pear.findViewById(R.id.goods_comment_view).getVisibility() == View.GONE);
    }

    @Test
    public void loggedOutCollectAndAddShowTheServerMessageAndDropTheLogin() {
        GoodsDetailActivity activity = open(PEAR);
        // Logging out on the server directly leaves the screen's local login flag set until a
        // request fails.
        RetrofitClient.getInstance().getApi().customerLogout().blockingFirst();
        tap(activity.findViewById(R.id.collect_button));
        TestSupport.waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // The failing collect stores isLogin as false (read with default true, so false can only
        // come from storage) and leaves the icon uncollected.
        assertEquals(false, SPUtil.getInstance().getData("isLogin", true));
        assertEquals(R.drawable.icon_goods_un_collection, icon(activity));
        ShadowToast.reset();
        tap(activity.findViewById(R.id.summit_btn));
        TestSupport.waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
    }
}
