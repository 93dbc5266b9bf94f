/*
 * Robolectric tests that drive MainActivity's category tab the way a user would, and check what
 * the sort fragment shows and sends. Each test starts from TestSupport.reset() and may first edit
 * the fake backend data through MainFragmentTest.db() or the login state. It then calls openTab()
 * before touching any view, because view() looks views up in the fragment's created view. Loading
 * is asynchronous, so results are awaited with TestSupport.waitFor, mostly on
 * MainFragmentTest.sortShows(), which is compared with two names joined by a slash. Taps go
 * through tap(), which first moves the main looper's clock past the app's double-tap guard, and
 * drag() feeds raw touch events to the goods list.
 */
package com.torlarex.market.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.torlarex.market.MainActivity;
import com.torlarex.market.R;
import com.torlarex.market.TestSupport;
import com.torlarex.market.activity.GoodsDetailActivity;
import com.torlarex.market.activity.SearchActivity;
import com.torlarex.market.adapter.SortCategoryListAdapter;
import com.torlarex.market.adapter.SortSubCategoryListAdapter;
import com.torlarex.market.net.bean.GoodsCategoryInfoBean;
import com.torlarex.market.net.bean.GoodsES;
import com.torlarex.market.net.bean.GoodsSon;
import com.torlarex.market.uitils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SortFragmentTest {
    /**
     * Set by openTab() and used to read the activities it starts, so it is null until openTab()
     * runs.
     */
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    /** Opens the category tab from the bottom bar. */
    private void openTab() {
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // bottom bar and the pager exist before the click below.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(activity).getNextStartedActivity() != null) ;
        // Child 1 of the bottom bar is its second item, which these tests treat as the category
        // tab.
        activity.getBbl().getChildAt(1).performClick();
        // The pager scrolls to the tab as it is drawn; here nothing draws, so its scroll is finished by hand.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.vp_content).computeScroll();
        activity.findViewById(R.id.vp_content).computeScroll();
    }

    /** Taps the view after the half second the app's double-tap guard wants. */
    public static void tap(View view) {
        // With Robolectric's paused looper, idleFor moves the clock on 600 ms and runs whatever
        // was posted in that time, so a tap never falls within half a second of the one before.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
    }

    /**
     * The return type is inferred from the caller's target, so a wrong type fails with
     * ClassCastException at the call site; it needs the fragment's view, so call it only after
     * openTab().
     */
    private <T extends View> T view(int id) {
        return SortFragment.getInstance().getView().findViewById(id);
    }

    /** A drag of the goods list by dy pixels (up when negative), held still before the finger lifts (no fling). */
    private static void drag(ListView goods, float dy) {
        long t = SystemClock.uptimeMillis();
        // The finger starts 10 px from the edge it moves away from, so the whole of dy stays
        // inside the list: for dy = -600 it starts at height - 10 and ends 600 px higher.
        float x = goods.getWidth() / 2f, y = dy < 0 ? goods.getHeight() - 10 : 10;
        goods.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Moves 1 to 15 each add dy/15 (40 px for a 600 px drag) every 100 ms. Moves 16 to 20
        // repeat the final point for 500 ms, so no motion is tracked when the finger lifts at t +
        // 2100 and the list does not fling.
        for (int i = 1; i <= 20; i++) {
            goods.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, x, y + dy / 15 * Math.min(i, 15), 0));
        }
        goods.dispatchTouchEvent(MotionEvent.obtain(t, t + 2100, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    private boolean subChecked(int index) {
        // Reads the checked flag of the chip's model from the grid adapter, not the state of its
        // view.
        return ((GoodsSon) ((GridView) view(R.id.sort_grid)).getAdapter().getItem(index)).isChecked();
    }

    @Test
    public void theTabShowsTheCategoriesAndTheFirstOnesSubCategoriesWithTheirGoods() {
        openTab();
        TestSupport.waitFor(() -> MainFragmentTest.sortShows().equals("新鲜水果/苹果梨"));
        assertEquals(5, ((ListView) view(R.id.category_list)).getAdapter().getCount());
        assertEquals(3, ((GridView) view(R.id.sort_grid)).getAdapter().getCount());
        ListView goods = view(R.id.goods_list);
        // Three sub-categories of three goods each, every group under its heading row.
        assertEquals(12, goods.getAdapter().getCount());
        // Heading rows sit at 0, 4 and 8, so row 1 is the first group's first goods and row 4 is
        // the second group's heading.
        assertEquals("红富士苹果", ((GoodsES) goods.getAdapter().getItem(1)).getGoodsName());
        assertEquals("柑橘橙柚", ((GoodsSon) goods.getAdapter().getItem(4)).getCategoryName());
    }

    @Test
    public void aFailedLoadShowsTheServersMessageAndCanBeReloaded() throws Exception {
        // Kept so it can be put back before the reload; a string in its place makes the category
        // request fail.
        JsonElement categories = MainFragmentTest.db().remove("categories");
        MainFragmentTest.db().addProperty("categories", "broken");
        openTab();
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请求有误"));
        // The loading view stays shown after the failure and holds the reload button used below.
        assertEquals(View.VISIBLE, view(R.id.loading_view).getVisibility());
        MainFragmentTest.db().add("categories", categories);
        view(R.id.reload_button).performClick();
        TestSupport.waitFor(() -> MainFragmentTest.sortShows().equals("新鲜水果/苹果梨"));
        assertEquals(View.INVISIBLE, view(R.id.loading_view).getVisibility());
    }

    @Test
    public void aShopWithoutCategoriesShowsAnEmptyListAndNoError() throws Exception {
        // JsonObject.add replaces the existing categories member with an empty array.
        MainFragmentTest.db().add("categories", new JsonArray());
        openTab();
        // With no categories there is no name to wait for, so the test waits for the loading view
        // to be hidden.
        TestSupport.waitFor(() -> view(R.id.loading_view).getVisibility() == View.INVISIBLE);
        assertEquals(0, ((ListView) view(R.id.category_list)).getAdapter().getCount());
        // A failure here would reach the tab's onError (the other tabs may still tell a logged-out user).
        assertFalse(ShadowToast.showedToast("网络异常，请稍后重试"));
    }

    @Test
    public void aTappedCategoryShowsItsGoodsAndTheSubCategoryStripFollowsTheList() {
        openTab();
        TestSupport.waitFor(() -> MainFragmentTest.sortShows().equals("新鲜水果/苹果梨"));
        // getChildAt counts visible rows, not adapter positions; the list is still at its top, so
        // child 4 is the fifth and last category.
        tap(((ListView) view(R.id.category_list)).getChildAt(4));
        TestSupport.waitFor(() -> MainFragmentTest.sortShows().equals("粮油调味/米面"));
        // Back on the first category, the goods list again holds the three groups laid out as in
        // the first test.
        tap(((ListView) view(R.id.category_list)).getChildAt(0));
        TestSupport.waitFor(() -> MainFragmentTest.sortShows().equals("新鲜水果/苹果梨"));

        // A drag up the goods list into the second sub-category marks its chip once the list rests.
        ListView goods = view(R.id.goods_list);
        drag(goods, -600);
        assertTrue(subChecked(1));
        // Dragged back before the strip is drawn again, the list's first chip is marked and only it.
        drag(goods, 600);
        assertTrue(subChecked(0) && !subChecked(1));

        // A tapped chip marks itself and has the list scroll down to its rows (8 to 11); Robolectric
        // records a smooth scroll rather than running it.
        tap(((GridView) view(R.id.sort_grid)).getChildAt(2));
        assertTrue(subChecked(2) && !subChecked(1));
        // Robolectric stores the position last passed to smoothScrollToPosition; the third group's
        // heading is row 8 and its goods are rows 9 to 11.
        int target = shadowOf(goods).getSmoothScrolledPosition();
        assertTrue(target >= 8 && target <= 11);
    }

    @Test
    public void aRowTappedWhileNoneIsCheckedBecomesTheCheckedOne() {
        openTab();
        TestSupport.waitFor(() -> MainFragmentTest.sortShows().equals("新鲜水果/苹果梨"));
        // A home menu pointing at a sub-category checks no category; the one checked before still opens.
        SortFragment.getInstance().setCategorySelected(1101L);
        TestSupport.waitFor(() -> MainFragmentTest.sortShows().equals("/"));
        tap(((ListView) view(R.id.category_list)).getChildAt(0));
        TestSupport.waitFor(() -> MainFragmentTest.sortShows().equals("新鲜水果/苹果梨"));

        // Lists handed over with no row checked.
        List<GoodsCategoryInfoBean> categories = List.of(new GoodsCategoryInfoBean(), new GoodsCategoryInfoBean());
        // With no convertView, getView inflates a new row and uses the list only as its parent.
        // The listener does nothing, so only the adapter's own click handling can set the checked
        // flag.
        tap(new SortCategoryListAdapter(categories, activity, (v, item, i) -> { }).getView(1, null, view(R.id.category_list)));
        assertTrue(categories.get(1).isChecked());
        List<GoodsSon> sons = List.of(new GoodsSon(), new GoodsSon());
        tap(new SortSubCategoryListAdapter(sons, activity, (v, item, i) -> { }).getView(1, null, view(R.id.sort_grid)));
        assertTrue(sons.get(1).isChecked());
    }

    @Test
    public void aGoodsOpensItsDetailAndPlusMinusChangeTheServerCart() {
        // After each change the test awaits the server cart, whose text reads goods id, an equals
        // sign, then the count.
        TestSupport.login("13800000000");
        openTab();
        TestSupport.waitFor(() -> MainFragmentTest.sortShows().equals("新鲜水果/苹果梨"));
        ListView goods = view(R.id.goods_list);
        // Child 0 is the first group's heading, so child 1 is its first goods; the detail screen
        // receives that goods as the serializable extra named goods.
        tap(goods.getChildAt(1));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1150000000000000001L, (long) ((GoodsES) detail.getSerializableExtra("goods")).getGoodsId());

        // Each change is awaited before the next tap, so the count goes 1, 2 and back to 1 in
        // order.
        tap(goods.getChildAt(1).findViewById(R.id.add_button));
        TestSupport.waitFor(() -> MainFragmentTest.serverCart().equals("1150000000000000001=1"));
        tap(goods.getChildAt(1).findViewById(R.id.add_button));
        TestSupport.waitFor(() -> MainFragmentTest.serverCart().equals("1150000000000000001=2"));
        tap(goods.getChildAt(1).findViewById(R.id.minus_button));
        TestSupport.waitFor(() -> MainFragmentTest.serverCart().equals("1150000000000000001=1"));
    }

    @Test
    public void aCartChangeWhileLoggedOutShowsTheServersMessageAndLogsOut() {
        // Only the local flag is set, not TestSupport.login(), so the app acts as logged in and
        // the cart request below gets the logged-out message awaited after it.
        SPUtil.getInstance().saveData("isLogin", true);
        openTab();
        TestSupport.waitFor(() -> MainFragmentTest.sortShows().equals("新鲜水果/苹果梨"));
        tap(((ListView) view(R.id.goods_list)).getChildAt(1).findViewById(R.id.add_button));
        TestSupport.waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // The default passed is true, so reading false shows the flag was written back as false.
        assertEquals(false, SPUtil.getInstance().getData("isLogin", true));
    }

    @Test
    public void theSearchBoxOpensSearch() {
        openTab();
        // Clicked straight after openTab(), without waiting for the categories to load.
        view(R.id.search_button).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
