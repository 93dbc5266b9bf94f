/*
 * Drives OrderListActivity against the test server reached through GoPayActivityTest.api(), which
 * GoPayActivityTest.fresh() resets before each test. open() starts the list with a statusFlag
 * extra and waits for a given row count. row() renders one row by order id or by position, and
 * drag() sends a pull gesture to the refresh view. The tests check the status tabs, paging, where
 * rows and buttons lead, remind, delete, an expired session and reorder. They compare list state
 * with what the API returns directly. assertReordered is static, so any test can pass it the
 * reorder action of its own screen.
 */
package com.torlarex.market.activity;

import static com.torlarex.market.activity.AddressListActivityTest.text;
import static com.torlarex.market.activity.GoPayActivityTest.UNPAID;
import static com.torlarex.market.activity.GoPayActivityTest.api;
import static com.torlarex.market.activity.GoPayActivityTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torlarex.market.MainActivity;
import com.torlarex.market.R;
import com.torlarex.market.TestSupport;
import com.torlarex.market.adapter.CartRecyclerAdapter;
import com.torlarex.market.fragment.CartFragment;
import com.torlarex.market.net.bean.GoodsES;
import com.torlarex.market.net.bean.OrderBean;
import com.torlarex.market.uitils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MultipartBody;

@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest {
    /**
     * Ids of seeded orders, which tests find through getOrderId; row() treats any value of 100 or
     * more as an id and anything smaller as a position.
     */
    static final long TO_SHIP = 1190000000000000002L, SIGNED = 1190000000000000004L, FINISHED = 1190000000000000005L,
            CANCELLED = 1190000000000000006L, OLDEST = 1190000000000000008L;

    @Before
    public void setUp() throws Exception {
        // Tests create, cancel and delete orders on the server, so each one must start again from
        // the same seeded data.
        GoPayActivityTest.fresh();
    }

    /**
     * Returns only once the adapter reports exactly rows rows; for rows == 1 it also needs item 0
     * to be a real order, so open(2, 1) waits for the one to-ship order and not for the
     * placeholder.
     */
    static OrderListActivity open(int statusFlag, int rows) {
        OrderListActivity a = Robolectric.buildActivity(OrderListActivity.class, new Intent().putExtra("statusFlag", statusFlag)).setup().get();
        // The empty list also counts one row (its placeholder), which has no order behind it.
        TestSupport.waitFor(() -> list(a).getCount() == rows && (rows != 1 || list(a).getAdapter().getItem(0) != null));
        return a;
    }

    static ListView list(OrderListActivity a) {
        return a.findViewById(R.id.list_view);
    }

    /** The row the list's adapter draws for the order (or for that position, when under 100). */
    static View row(OrderListActivity a, long order) {
        // The scan has no bound, so the order must already be among the loaded rows; e.g. row(a,
        // SIGNED) steps i from 0 until the OrderBean at i has that id.
        int i = 0;
        while (order >= 100 && ((OrderBean) list(a).getAdapter().getItem(i)).getOrderId() != order) i++;
        // A null convertView builds a fresh view from current data on every call, which is why the
        // tests call row() again inside waitFor and do not keep an old view.
        return list(a).getAdapter().getView(order >= 100 ? i : (int) order, null, list(a));
    }

    /** A finger moving dy pixels over the refresh view (down pulls to refresh, up at the end loads more). */
    static void drag(OrderListActivity a, float dy) {
        // The touch goes down at y=300, moves halfway at t=10 and lifts at 300+dy at t=20; for
        // dy=300 that is 300, 450, 600 (a pull down), and for dy=-300 it is 300, 150, 0 (a pull
        // up).
        View refresh = a.findViewById(R.id.refresh_view);
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 300 + dy / 2, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, 300 + dy, 0));
    }

    static long createOrder(String remarks) {
        // Blocks on the server's createOrder and returns the new id; each call adds one order,
        // built from a one-item cart with a fixed address, shop and prices.
        return api().createOrder(new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("shoppingCartJson", "{\"1150000000000000001\":1}").addFormDataPart("addressId", "1170000000000000001")
                .addFormDataPart("shopId", "1145977761859280898").addFormDataPart("remarks", remarks)
                .addFormDataPart("goodsPrice", "7.90").addFormDataPart("totalPrice", "12.90").build()).blockingFirst().getData().getOrderId();
    }

    @Test
    public void statusTabsFilterAndPullToRefreshShowsTheEmptyRowOnceTheLastOrderLeaves() {
        // Flag 0 lists all eight seeded orders, and the unpaid one is first.
        OrderListActivity a = open(0, 8);
        assertEquals("未支付", text(row(a, 0), R.id.status_text_view));
        a.findViewById(R.id.rb_status_un_confirm).performClick();
        TestSupport.waitFor(() -> list(a).getCount() == 1 && "待发货".equals(text(row(a, TO_SHIP), R.id.status_text_view)));
        assertEquals("提醒发货", text(row(a, 0), R.id.next_button));

        // The cancel goes straight to the server, so the list stays stale until the pull-down
        // reloads it; after that only the placeholder is left, and its view has no status text.
        api().cancelOrder(TO_SHIP, "不喜欢，不想要").blockingFirst();
        drag(a, 300);
        TestSupport.waitFor(() -> list(a).getAdapter().getItem(0) == null);
        assertNull(row(a, 0).findViewById(R.id.status_text_view));
    }

    @Test
    public void pullingUpAtTheEndLoadsTheNextPageAlsoAfterAFailedPull() {
        // Three new orders make eleven; the first load shows ten rows, so OLDEST is only reachable
        // by loading more.
        for (int i = 0; i < 3; i++) createOrder("");
        OrderListActivity a = open(0, 10);
        // Scrolling to the last row and idling the main looper puts the list at its end before the
        // pull-up.
        list(a).setSelection(9);
        shadowOf(Looper.getMainLooper()).idle();
        // The first pull-up runs under TestSupport.failLoggedOut. The second, plain pull must
        // still load the next page, which adds OLDEST as row 10.
        TestSupport.failLoggedOut(() -> drag(a, -300));
        drag(a, -300);
        TestSupport.waitFor(() -> list(a).getCount() == 11);
        assertEquals(OLDEST, ((OrderBean) list(a).getAdapter().getItem(10)).getOrderId().longValue());
    }

    @Test
    public void aRowOrItsGoodsRowOpensTheOrderAndItsButtonPaysOrComments() {
        OrderListActivity a = open(0, 8);
        // next() gives the intent the activity started for the named class; a click on the row and
        // a click on a nested goods row (position 1 in SIGNED's goods list) both carry the order's
        // id.
        row(a, 0).performClick();
        assertEquals(UNPAID, next(a, OrderDetailActivity.class).getLongExtra("orderId", 0));
        ListView goods = row(a, SIGNED).findViewById(R.id.goods_list_view);
        goods.getAdapter().getView(1, null, goods).performClick();
        assertEquals(SIGNED, next(a, OrderDetailActivity.class).getLongExtra("orderId", 0));

        // The unpaid row's button passes the whole OrderBean to GoPayActivity; the signed row's
        // button passes only the id to OrderCommentActivity.
        row(a, 0).findViewById(R.id.next_button).performClick();
        OrderBean paid = (OrderBean) next(a, GoPayActivity.class).getSerializableExtra("orderDetail");
        assertEquals(UNPAID, paid.getOrderId().longValue());
        row(a, SIGNED).findViewById(R.id.next_button).performClick();
        assertEquals(SIGNED, next(a, OrderCommentActivity.class).getLongExtra("orderId", 0));
    }

    @Test
    public void remindShippingIsRecordedAndTheButtonGoes() {
        // Flag 2 shows just TO_SHIP. The button disappears after one tap, and a second remind call
        // made straight to the API returns the server's reply message.
        OrderListActivity a = open(2, 1);
        row(a, 0).findViewById(R.id.next_button).performClick();
        TestSupport.waitFor(() -> row(a, 0).findViewById(R.id.next_button).getVisibility() == View.GONE);
        assertEquals("已提醒商家尽快发货", api().remindOrder(TO_SHIP).blockingFirst().getMessage());
    }

    @Test
    public void deletingAFinishedOrCancelledOrderRemovesItsRow() {
        OrderListActivity a = open(0, 8);
        // Only some rows get a delete button; the unpaid one has none. Each delete lowers the
        // count by one and shows a toast.
        assertEquals(View.GONE, row(a, 0).findViewById(R.id.delete_btn).getVisibility());
        row(a, CANCELLED).findViewById(R.id.delete_btn).performClick();
        TestSupport.waitFor(() -> list(a).getCount() == 7);
        assertEquals("删除订单成功", ShadowToast.getTextOfLatestToast());
        row(a, FINISHED).findViewById(R.id.delete_btn).performClick();
        TestSupport.waitFor(() -> list(a).getCount() == 6);
        // Page 1 with null filters, read from the server, confirms that the deletes reached the
        // server and did not just drop rows from the list.
        assertEquals(6, api().getOrderIPage(1, null, null).blockingFirst().getData().getRecords().size());
    }

    @Test
    public void aLapsedSessionLogsOutWithTheServersMessage() {
        // After reset no login is made, yet isLogin is set to true, so the list request runs
        // without a real session.
        TestSupport.reset();
        SPUtil.getInstance().saveData("isLogin", true);
        Robolectric.buildActivity(OrderListActivity.class).setup();
        TestSupport.waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // The default passed is true, so false here means the activity stored false when it logged
        // out.
        assertEquals(false, SPUtil.getInstance().getData("isLogin", true));
    }

    /** The main screen, then reorder (from a screen above it): the cart holds at least the ordered quantities, the cart tab ticks them. */
    static void assertReordered(Runnable reorder) {
        // MainActivity is built first so that its cart tab exists to switch to once the reorder
        // happens on a screen above it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The seeded cart holds 5 of goods ...022 and 1 of ...009. Afterwards ...022 stays at 5
        // and ...009 becomes 2, which shows that quantities are raised to at least the ordered
        // amount and never lowered.
        Map<String, String> cart = new HashMap<>();
        cart.put("1150000000000000022", "5");
        cart.put("1150000000000000009", "1");
        SPUtil.getInstance().saveMap("shopping_cart", cart);
        reorder.run();
        // A TreeMap keeps the ids sorted, so toString gives a stable string to compare; it is
        // filled again on every poll, and put overwrites the same keys.
        Map<Long, Integer> ticked = new TreeMap<>();
        TestSupport.waitFor(() -> {
            View tab = CartFragment.getInstance().getView();
            // Until the fragment's view exists, both tab and list are null and the loop sees an
            // empty list, so the wait just polls again.
            RecyclerView.Adapter<?> list = tab == null ? null : ((RecyclerView) tab.findViewById(R.id.recycler_view)).getAdapter();
            for (GoodsES g : list == null ? new ArrayList<GoodsES>() : ((CartRecyclerAdapter) list).getCheckGoodsList()) ticked.put(g.getGoodsId(), g.getQuantity());
            // Page 2 of the ViewPager must be the current one, and three goods must be ticked.
            return ((ViewPager) main.findViewById(R.id.vp_content)).getCurrentItem() == 2 && ticked.size() == 3;
        });
        assertEquals("{1150000000000000009=2, 1150000000000000017=1, 1150000000000000022=5}", ticked.toString());
        // The stored cart is updated too, and it keeps quantities as strings.
        assertEquals("2", SPUtil.getInstance().getMap("shopping_cart").get("1150000000000000009"));
    }

    @Test
    public void reorderFillsTheCartAndOpensTheCartTabTicked() {
        // A one-element array lets the lambda hand the activity out, so the test can check
        // afterwards that the list screen finishes after reorder.
        OrderListActivity[] a = new OrderListActivity[1];
        assertReordered(() -> {
            a[0] = open(0, 8);
            row(a[0], FINISHED).findViewById(R.id.next_button).performClick();
        });
        TestSupport.waitFor(a[0]::isFinishing);
    }
}
