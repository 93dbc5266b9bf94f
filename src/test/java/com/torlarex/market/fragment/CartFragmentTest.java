/*
 * Robolectric tests for MainActivity's cart tab. setUp logs in, routes RxJava io work onto the
 * calling thread and opens tab 2. It then adds apple twice, milk and vinegar one at a time,
 * waiting after each add until the adapter's list matches. Rows run as cart lines, then one extra
 * row, then the guess-like goods, so a full cart has 3 + 1 + guessLike() rows. The tests read and
 * write the server cart through setServerCart and GoodsDetailActivityTest.serverCart. tearDown
 * undoes the scheduler hook so it does not reach other tests.
 */
package com.torlarex.market.fragment;

import static com.torlarex.market.activity.GoodsDetailActivityTest.serverCart;
import static com.torlarex.market.activity.GoodsDetailActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torlarex.market.MainActivity;
import com.torlarex.market.R;
import com.torlarex.market.TestSupport;
import com.torlarex.market.activity.GoodsDetailActivity;
import com.torlarex.market.activity.OrderCreateActivity;
import com.torlarex.market.adapter.CartRecyclerAdapter;
import com.torlarex.market.net.RetrofitClient;
import com.torlarex.market.net.bean.GoodsES;
import com.torlarex.market.net.bean.OrderBean;
import com.torlarex.market.uitils.SPUtil;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CartFragmentTest {
    /**
     * The cart lines' goods ids, shown in this order: apple at row 0, milk at row 1 and vinegar at
     * row 2. Vinegar is the line the tests treat as off sale.
     */
    public static final long APPLE = 1150000000000000001L, MILK = 1150000000000000022L, VINEGAR = 1150000000000000029L;
    MainActivity main;
    View root;
    RecyclerView list;

    @Before
    public void setUp() {
        TestSupport.reset();
        TestSupport.login("13800000000");
        // The tab's requests run in the order they are made, so a cart read sent before an add cannot answer after it.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab index 2 is the cart, served by the static CartFragment instance.
        main.getBbl().setCurrentItem(2);
        root = CartFragment.getInstance().getView();
        list = root.findViewById(R.id.recycler_view);
        // The cart filled as the guess-like rows' + fills it, one goods at a time, each shown before the next.
        Map<Long, Integer> cart = new HashMap<>();
        for (long id : new long[]{APPLE, APPLE, MILK, VINEGAR}) {
            CartFragment.getInstance().cartAddGoods(id);
            // Counts the expected quantities; after the loop the map is {APPLE=2, MILK=1,
            // VINEGAR=1}.
            cart.merge(id, 1, Integer::sum);
            // Collectors.toMap throws on a duplicate key. The check therefore also needs each
            // goods to appear as a single line.
            TestSupport.waitFor(() -> ((CartRecyclerAdapter) list.getAdapter()).getCartList().stream()
                    .collect(java.util.stream.Collectors.toMap(GoodsES::getGoodsId, GoodsES::getQuantity)).equals(cart));
        }
        // Three goods lines, one extra row, then the guess-like rows, which are only counted once
        // they have loaded.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 3 + 1 + guessLike());
        while (shadowOf(main).getNextStartedActivity() != null) ;
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private int guessLike() {
        return ((CartRecyclerAdapter) list.getAdapter()).getGuessLikeList().size();
    }

    /** The row at the position, scrolled into view. */
    private View row(int position) {
        // Scrolling and idling lays the row out. Without this, findViewHolderForAdapterPosition
        // returns null for an off-screen position.
        list.scrollToPosition(position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Replaces the logged-in customer's server cart with the given JSON and blocks until answered;
     * "{}" empties it.
     */
    public static void setServerCart(String json) {
        RetrofitClient.getInstance().getApi().updateCart(RequestBody.create(MediaType.parse("application/json"), json)).blockingFirst();
    }

    /**
     * Scrolls to the top, then drags the refresh view down from y 10 through 300 to 600 to start a
     * pull-to-refresh.
     */
    private void pull() {
        row(0);
        View refresh = root.findViewById(R.id.refresh_view);
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 600, 0));
    }

    @Test
    public void showsFeeGoodsAndGuessLikeRefreshesAndAnEmptyCartLeadsToTheCategories() {
        assertEquals("配送费：¥5.00", text(root, R.id.shipping_price_text_view));
        assertEquals("红富士苹果", text(row(0), R.id.name_text_view));
        assertEquals("2", text(row(0), R.id.quantity_text_view));
        // Apple is on sale, vinegar at row 2 is not. Row 4 is the first guess-like goods (3 lines
        // + 1), which shows a plus button.
        assertEquals(View.GONE, row(0).findViewById(R.id.un_sale_view).getVisibility());
        assertEquals(View.VISIBLE, row(2).findViewById(R.id.un_sale_view).getVisibility());
        assertEquals(View.VISIBLE, row(4).findViewById(R.id.add_button).getVisibility());

        setServerCart("{}");
        pull();
        // An emptied cart leaves one empty row, the extra row and the guess-like rows. The empty
        // row's button switches the pager to tab 1.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1 + 1 + guessLike());
        tap(row(0).findViewById(R.id.button));
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_content)).getCurrentItem());
    }

    @Test
    public void tickingShowsTheTickedTotalAndOffSaleLinesCannotBeTicked() {
        View bottom = root.findViewById(R.id.bottom_view);
        assertEquals(View.GONE, bottom.getVisibility());
        tap(row(0).findViewById(R.id.check_button));
        assertEquals(View.VISIBLE, bottom.getVisibility());
        // Two apples give ¥ 15.80, so each is 7.90.
        assertEquals("¥ 15.80", text(root, R.id.total_price_text_view));
        // Ticking the off-sale vinegar leaves the total unchanged.
        tap(row(2).findViewById(R.id.check_button));
        assertEquals("¥ 15.80", text(root, R.id.total_price_text_view));
        tap(row(0).findViewById(R.id.check_button));
        // With nothing ticked the bottom bar hides.
        assertEquals(View.GONE, bottom.getVisibility());
        tap(row(1).findViewById(R.id.check_button));
        ImageView all = bottom.findViewById(R.id.check_button);
        tap(all);
        // Milk is ticked, then tick-all selects the on-sale lines only: 15.80 + 45.90 = 61.70,
        // with two goods checked. Vinegar is left out.
        assertEquals("¥ 61.70", text(root, R.id.total_price_text_view));
        CartRecyclerAdapter adapter = (CartRecyclerAdapter) list.getAdapter();
        assertEquals(2, adapter.getCheckGoodsList().size());
        assertEquals(R.drawable.icon_address_selected, shadowOf(all.getDrawable()).getCreatedFromResId());
        // A second tap on tick-all clears every tick and hides the bar again.
        tap(all);
        assertEquals(View.GONE, bottom.getVisibility());

        // The off-sale row, rebound to a holder an on-sale row had, keeps no tick listener.
        java.util.List<GoodsES> shown = adapter.getCartList();
        // Deleting apple moves vinegar up to row 1. The wait compares list references, so it ends
        // when the adapter receives a new list.
        tap(row(0).findViewById(R.id.delete_btn));
        TestSupport.waitFor(() -> adapter.getCartList() != shown);
        tap(row(1).findViewById(R.id.check_button));
        assertEquals(0, adapter.getCheckGoodsIdList().size());
    }

    @Test
    public void plusMinusAndDeleteChangeTheServerCartAndTheViewReloads() {
        // Plus on apple must raise the server quantity to 3 and redraw the row with it.
        tap(row(0).findViewById(R.id.add_button));
        TestSupport.waitFor(() -> Integer.valueOf(3).equals(serverCart().get(APPLE)) && text(row(0), R.id.quantity_text_view).equals("3"));
        // Minus on milk at quantity 1 removes the line, leaving 2 + 1 + guess-like rows.
        tap(row(1).findViewById(R.id.minus_button));
        TestSupport.waitFor(() -> !serverCart().containsKey(MILK) && list.getAdapter().getItemCount() == 2 + 1 + guessLike());
        // After deleting apple only vinegar remains, and it becomes row 0.
        tap(row(0).findViewById(R.id.delete_btn));
        TestSupport.waitFor(() -> serverCart().keySet().equals(java.util.Collections.singleton(VINEGAR)));
        TestSupport.waitFor(() -> text(row(0), R.id.name_text_view).equals("山西老陈醋"));
    }

    @Test
    public void guessLikeOpensAGoodsAndPlusMinusChangeTheCart() {
        java.util.List<com.torlarex.market.net.bean.HotGoodsBean> guess = ((CartRecyclerAdapter) list.getAdapter()).getGuessLikeList();
        int i = 0;
        while (serverCart().containsKey(guess.get(i).getGoodsId())) i++;
        // Picks the first guess-like goods not already in the cart. Its row sits after 3 lines and
        // the extra row, at 3 + 1 + i.
        long id = guess.get(i).getGoodsId();
        int position = 3 + 1 + i;
        tap(row(position).findViewById(R.id.image_view));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getLongExtra("goodsId", 0));
        // Plus adds it as a fourth cart line. Every guess-like row shifts down by one, so its cart
        // line's quantity is read at position + 1.
        tap(row(position).findViewById(R.id.add_button));
        TestSupport.waitFor(() -> Integer.valueOf(1).equals(serverCart().get(id)) && list.getAdapter().getItemCount() == 4 + 1 + guessLike());
        assertEquals("1", text(row(position + 1), R.id.quantity_text_view));
        tap(row(position + 1).findViewById(R.id.minus_button));
        // Minus at quantity 1 removes the line again. The guess-like row then hides its minus
        // button, since the goods is no longer in the cart.
        TestSupport.waitFor(() -> serverCart().size() == 3 && list.getAdapter().getItemCount() == 3 + 1 + guessLike());
        assertEquals(View.GONE, row(position).findViewById(R.id.minus_button).getVisibility());
    }

    @Test
    public void checkoutOpensTheOrderScreenWithTheTickedGoodsOnly() {
        tap(root.findViewById(R.id.create_button));
        // With nothing ticked, checkout starts no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
        tap(row(1).findViewById(R.id.check_button));
        tap(root.findViewById(R.id.create_button));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderCreateActivity.class.getName(), next.getComponent().getClassName());
        // The order holds only the ticked milk, with goods price 45.9.
        OrderBean order = (OrderBean) next.getSerializableExtra("orderDetail");
        assertEquals(1, order.getGoodsESList().size());
        assertEquals(MILK, (long) order.getGoodsESList().get(0).getGoodsId());
        assertEquals(new BigDecimal("45.9"), order.getGoodsPrice());
    }

    @Test
    public void aLapsedSessionShowsTheEmptyRowAndDropsTheLoginWithoutAToast() {
        // Ends the session on the server while the app still holds its login, and clears toasts so
        // the last assertion sees any new one.
        RetrofitClient.getInstance().getApi().customerLogout().blockingFirst();
        ShadowToast.reset();
        pull();
        // The default of true means the wait only ends once isLogin has been stored as false.
        TestSupport.waitFor(() -> !(Boolean) SPUtil.getInstance().getData("isLogin", true));
        assertEquals(3 + 1 + guessLike(), list.getAdapter().getItemCount());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
