package com.torlarex.market.activity;

import static com.torlarex.market.activity.GoPayActivityTest.UNPAID;
import static com.torlarex.market.activity.GoPayActivityTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torlarex.market.MainActivity;
import com.torlarex.market.R;
import com.torlarex.market.TestSupport;
import com.torlarex.market.adapter.CartRecyclerAdapter;
import com.torlarex.market.fragment.CartFragment;
import com.torlarex.market.net.APIService;
import com.torlarex.market.net.RetrofitClient;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest {
    static final long TO_SHIP = 1190000000000000002L, SIGNED = 1190000000000000004L, FINISHED = 1190000000000000005L,
            CANCELLED = 1190000000000000006L, OLDEST = 1190000000000000008L;

    @Before
    public void setUp() throws Exception {
        GoPayActivityTest.fresh();
    }

    static OrderListActivity open(int statusFlag, int rows) {
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, new Intent().putExtra("statusFlag", statusFlag)).setup().get();
        TestSupport.waitFor(() -> list(list).getCount() == rows);
        return list;
    }

    static ListView list(OrderListActivity a) {
        return a.findViewById(R.id.list_view);
    }

    /** The row the list's adapter draws for that position. */
    static View row(OrderListActivity a, int position) {
        return list(a).getAdapter().getView(position, null, list(a));
    }

    static int position(OrderListActivity a, long orderId) {
        for (int i = 0; i < list(a).getCount(); i++) {
            if (((OrderBean) list(a).getAdapter().getItem(i)).getOrderId() == orderId) return i;
        }
        throw new AssertionError("no row for " + orderId);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** A finger moving dy pixels over the refresh view (down pulls to refresh, up at the end loads more). */
    static void drag(OrderListActivity a, float dy) {
        View refresh = a.findViewById(R.id.refresh_view);
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 300 + dy / 2, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, 300 + dy, 0));
    }

    static long createOrder(String remarks) {
        return RetrofitClient.getInstance().getApi().createOrder(new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("shoppingCartJson", "{\"1150000000000000001\":1}").addFormDataPart("addressId", "1170000000000000001")
                .addFormDataPart("shopId", "1145977761859280898").addFormDataPart("remarks", remarks).build()).blockingFirst().getData().getOrderId();
    }

    @Test
    public void statusTabsFilterAndPullToRefreshShowsTheEmptyRowOnceTheLastOrderLeaves() {
        OrderListActivity a = open(0, 8);
        assertEquals("未支付", text(row(a, 0), R.id.status_text_view));
        assertEquals("去付款", text(row(a, 0), R.id.next_button));
        a.findViewById(R.id.rb_status_un_confirm).performClick();
        TestSupport.waitFor(() -> list(a).getCount() == 1 && list(a).getAdapter().getItem(0) != null
                && "待发货".equals(text(row(a, 0), R.id.status_text_view)));
        assertEquals("提醒发货", text(row(a, 0), R.id.next_button));

        RetrofitClient.getInstance().getApi().cancelOrder(TO_SHIP, "不喜欢，不想要").blockingFirst();
        drag(a, 300);
        TestSupport.waitFor(() -> list(a).getAdapter().getItem(0) == null);
        assertEquals(1, list(a).getCount());
        assertNull(row(a, 0).findViewById(R.id.status_text_view));
    }

    @Test
    public void pullingUpAtTheEndLoadsTheNextPage() {
        for (int i = 0; i < 3; i++) createOrder("");
        OrderListActivity a = open(0, 10);
        list(a).setSelection(9);
        shadowOf(Looper.getMainLooper()).idle();
        drag(a, -300);
        TestSupport.waitFor(() -> list(a).getCount() == 11);
        assertEquals(OLDEST, ((OrderBean) list(a).getAdapter().getItem(10)).getOrderId().longValue());
    }

    @Test
    public void aRowOrItsGoodsRowOpensTheOrderAndUnpaidOpensThePayScreen() {
        OrderListActivity a = open(0, 8);
        row(a, 0).performClick();
        assertEquals(UNPAID, next(a).getLongExtra("orderId", 0));
        ListView goods = row(a, position(a, SIGNED)).findViewById(R.id.goods_list_view);
        goods.getAdapter().getView(1, null, goods).performClick();
        Intent detail = next(a);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(SIGNED, detail.getLongExtra("orderId", 0));

        row(a, 0).findViewById(R.id.next_button).performClick();
        Intent pay = next(a);
        assertEquals(GoPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(UNPAID, ((OrderBean) pay.getSerializableExtra("orderDetail")).getOrderId().longValue());
        row(a, position(a, SIGNED)).findViewById(R.id.next_button).performClick();
        Intent comment = next(a);
        assertEquals(OrderCommentActivity.class.getName(), comment.getComponent().getClassName());
        assertEquals(SIGNED, comment.getLongExtra("orderId", 0));
    }

    @Test
    public void remindShippingIsRecordedAndTheButtonGoes() {
        OrderListActivity a = open(2, 1);
        row(a, 0).findViewById(R.id.next_button).performClick();
        TestSupport.waitFor(() -> row(a, 0).findViewById(R.id.next_button).getVisibility() == View.GONE);
        APIService api = RetrofitClient.getInstance().getApi();
        assertEquals(1, api.getOrderDetail(TO_SHIP).blockingFirst().getData().getRemindFlag().intValue());
        assertEquals("已提醒商家尽快发货", api.remindOrder(TO_SHIP).blockingFirst().getMessage());
    }

    @Test
    public void deletingAFinishedOrCancelledOrderRemovesItsRow() {
        OrderListActivity a = open(0, 8);
        assertEquals(View.GONE, row(a, 0).findViewById(R.id.delete_btn).getVisibility());
        row(a, position(a, CANCELLED)).findViewById(R.id.delete_btn).performClick();
        TestSupport.waitFor(() -> list(a).getCount() == 7);
        assertEquals("删除订单成功", ShadowToast.getTextOfLatestToast());
        row(a, position(a, FINISHED)).findViewById(R.id.delete_btn).performClick();
        TestSupport.waitFor(() -> list(a).getCount() == 6);
        assertEquals(6, RetrofitClient.getInstance().getApi().getOrderIPage(1, null, null).blockingFirst().getData().getRecords().size());
    }

    /** Starts the main screen (the tab host reorder returns to) and the order list above it. */
    static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The goods ticked in the cart tab's list. */
    static List<GoodsES> ticked() {
        View view = CartFragment.getInstance().getView();
        RecyclerView.Adapter<?> adapter = view == null ? null : ((RecyclerView) view.findViewById(R.id.recycler_view)).getAdapter();
        return adapter == null ? new ArrayList<>() : ((CartRecyclerAdapter) adapter).getCheckGoodsList();
    }

    /** The cart holds at least the ordered quantities (a larger one stays); the cart tab opens with those goods ticked. */
    static void assertReordered(MainActivity main, Runnable reorder) {
        Map<String, String> cart = new HashMap<>();
        cart.put("1150000000000000022", "5");
        cart.put("1150000000000000009", "1");
        SPUtil.getInstance().saveMap("shopping_cart", cart);
        reorder.run();
        TestSupport.waitFor(() -> ((ViewPager) main.findViewById(R.id.vp_content)).getCurrentItem() == 2 && ticked().size() == 3);
        List<String> ticked = new ArrayList<>();
        for (GoodsES g : ticked()) ticked.add(g.getGoodsId() + "x" + g.getQuantity());
        ticked.sort(null);
        assertEquals(Arrays.asList("1150000000000000009x2", "1150000000000000017x1", "1150000000000000022x5"), ticked);
        assertEquals("2", SPUtil.getInstance().getMap("shopping_cart").get("1150000000000000009"));
    }

    @Test
    public void reorderFillsTheCartAndOpensTheCartTabTicked() {
        MainActivity main = main();
        OrderListActivity a = open(0, 8);
        assertReordered(main, () -> row(a, position(a, FINISHED)).findViewById(R.id.next_button).performClick());
        TestSupport.waitFor(a::isFinishing);
    }
}
