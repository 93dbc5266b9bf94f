/*
 * Robolectric tests of checkout, from a cart set up on both the device and the server to the order
 * the server stores. checkout logs in, stores the cart locally and on the server, ticks goods on
 * the cart tab and follows the create button to OrderCreateActivity. pickCoupon drives the coupon
 * screen and feeds its answer back. The tests check the fee, address and totals, changing the
 * address and coupon, and what a submitted order leaves on the server. They also cover the
 * missing-address guard and a rejection by the server.
 */
package com.torlarex.market.activity;

import static com.torlarex.market.activity.AddressListActivityTest.text;
import static com.torlarex.market.activity.GoPayActivityTest.api;
import static com.torlarex.market.activity.GoodsDetailActivityTest.serverCart;
import static com.torlarex.market.activity.GoodsDetailActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.torlarex.market.MainActivity;
import com.torlarex.market.R;
import com.torlarex.market.TestSupport;
import com.torlarex.market.fragment.CartFragment;
import com.torlarex.market.net.bean.AddressBean;
import com.torlarex.market.net.bean.OrderBean;
import com.torlarex.market.uitils.SPUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class OrderCreateActivityTest {
    /**
     * Goods ids from the server's data. The default cart buys two APPLE and one each of MILK and
     * VINEGAR.
     */
    static final long APPLE = 1150000000000000001L, MILK = 1150000000000000022L, VINEGAR = 1150000000000000029L;
    /**
     * HOME is the main customer's default address and OFFICE a second one. COUPON_50_10 is one of
     * that customer's coupons.
     */
    static final long HOME = 1170000000000000001L, OFFICE = 1170000000000000002L, COUPON_50_10 = 1181000000000000001L;

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    /** Logs in with that cart (id, quantity pairs), ticks the goods on the cart tab and checks out. */
    static OrderCreateActivity checkout(String mobile, long[] cart, Long... ticked) {
        TestSupport.login(mobile);
        Map<String, String> map = new HashMap<>();
        // cart must have an even length. Each id and quantity pair becomes a string entry, so a
        // repeated id keeps only its last quantity.
        for (int i = 0; i < cart.length; i += 2) map.put("" + cart[i], "" + cart[i + 1]);
        // The same map goes to the local "shopping_cart" entry and to the server, so both carts
        // agree before the cart tab loads.
        SPUtil.getInstance().saveMap("shopping_cart", map);
        api().updateCart(RequestBody.create(MediaType.parse("application/json"), new JSONObject(map).toString())).blockingFirst();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Item 2 of the bottom bar is the cart tab.
        main.getBbl().setCurrentItem(2);
        CartFragment tab = CartFragment.getInstance();
        // Waiting until the adapter holds every cart line ensures the ticks below apply to goods
        // that have loaded.
        TestSupport.waitFor(() -> ((com.torlarex.market.adapter.CartRecyclerAdapter) ((androidx.recyclerview.widget.RecyclerView)
                tab.getView().findViewById(R.id.recycler_view)).getAdapter()).getCartList().size() == map.size());
        // Only the ticked ids are checked out; unticked lines stay in the cart.
        tab.setCheckGoodsIdArray(new ArrayList<>(Arrays.asList(ticked)));
        tap(tab.getView().findViewById(R.id.create_button));
        Intent next;
        // The main screen may have started other activities first, so started intents are drained
        // until the checkout one appears.
        do next = shadowOf(main).getNextStartedActivity(); while (!next.getComponent().getClassName().equals(OrderCreateActivity.class.getName()));
        OrderCreateActivity activity = Robolectric.buildActivity(OrderCreateActivity.class, next).setup().get();
        // Both texts fill only after the checkout's loads return, so an empty one means the screen
        // is still loading.
        TestSupport.waitFor(() -> text(activity, R.id.total_price_text_view).length() > 0 && text(activity, R.id.address_detail_text_view).length() > 0);
        return activity;
    }

    static OrderCreateActivity checkout() {
        // VINEGAR stays unticked, and the submit test expects that line to survive the order.
        return checkout("13800000000", new long[]{APPLE, 2, MILK, 1, VINEGAR, 1}, APPLE, MILK);
    }

    /** Picks the coupon on the coupon screen the checkout opens, and hands its answer back. */
    static void pickCoupon(OrderCreateActivity activity, long customerCouponId) {
        tap(activity.findViewById(R.id.coupon_view));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // 2 is the request code the checkout uses for the coupon screen.
        assertEquals(2, started.requestCode);
        CouponSelectActivity select = Robolectric.buildActivity(CouponSelectActivity.class, started.intent).setup().get();
        ListView coupons = select.findViewById(R.id.coupon_list_view);
        TestSupport.waitFor(() -> coupons.getAdapter().getCount() > 0);
        // Taps "use" on each entry whose customer-coupon id matches; that tap finishes the coupon
        // screen.
        for (int i = 0; i < coupons.getAdapter().getCount(); i++) {
            if (customerCouponId == ((com.torlarex.market.net.bean.CustomerCouponBean) coupons.getAdapter().getItem(i)).getCustomerCouponId()) {
                tap(coupons.getAdapter().getView(i, null, coupons).findViewById(R.id.use_button));
            }
        }
        // If no entry matched, nothing finished the coupon screen and this assertion fails.
        assertTrue(select.isFinishing());
        // The coupon screen's own result code and intent are passed back, so a chosen coupon and
        // the no-coupon answer travel the same path.
        shadowOf(activity).receiveResult(started.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }

    @Test
    public void checkoutShowsFeeDefaultAddressGoodsAndTotals() {
        OrderCreateActivity activity = checkout();
        assertEquals("¥5.00", text(activity, R.id.shipping_price_text_view));
        assertEquals("浙江省-杭州市-西湖区\n文三路100号3幢502室", text(activity, R.id.address_detail_text_view));
        assertEquals("张三         13800000000", text(activity, R.id.address_customer_text_view));
        assertEquals(2, ((ListView) activity.findViewById(R.id.goods_list_view)).getAdapter().getCount());
        assertEquals("共 2 件商品", text(activity, R.id.goods_quantity_text_view));
        // Goods of 61.70 plus the 5.00 fee make the 66.70 total, since no coupon is applied yet.
        assertEquals("¥61.70", text(activity, R.id.goods_price_text_view));
        assertEquals("< 请选择优惠卷 >", text(activity, R.id.coupon_price_text_view));
        assertEquals("¥66.70", text(activity, R.id.total_price_text_view));
    }

    @Test
    public void choosingAnAddressAndACouponAndThenNoCouponMovesTheTotal() {
        OrderCreateActivity activity = checkout();
        tap(activity.findViewById(R.id.address_view));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AddressListActivity.class.getName(), started.intent.getComponent().getClassName());
        // The forResult extra opens the address list in pick mode.
        assertTrue(started.intent.getBooleanExtra("forResult", false));
        // The office address is fetched from the server, so the result carries a real AddressBean.
        AddressBean office = api().getAddressList().blockingFirst().getData().stream().filter(a -> a.getAddressId() == OFFICE).findFirst().get();
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("address", office));
        assertEquals("浙江省-杭州市-滨江区\n网商路599号8楼", text(activity, R.id.address_detail_text_view));

        pickCoupon(activity, COUPON_50_10);
        assertEquals("-¥10.00", text(activity, R.id.coupon_price_text_view));
        // The coupon's 10.00 takes 66.70 down to 56.70.
        assertEquals("¥56.70", text(activity, R.id.total_price_text_view));
        tap(activity.findViewById(R.id.coupon_view));
        started = shadowOf(activity).getNextStartedActivityForResult();
        CouponSelectActivity select = Robolectric.buildActivity(CouponSelectActivity.class, started.intent).setup().get();
        tap(select.findViewById(R.id.no_coupon_button));
        shadowOf(activity).receiveResult(started.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        // Choosing no coupon clears the discount, and the total returns to 66.70.
        assertEquals("< 请选择优惠卷 >", text(activity, R.id.coupon_price_text_view));
        assertEquals("¥66.70", text(activity, R.id.total_price_text_view));
    }

    @Test
    public void submitCreatesTheOrderEmptiesItsCartLinesAndOpensPayment() {
        OrderCreateActivity activity = checkout();
        pickCoupon(activity, COUPON_50_10);
        ((EditText) activity.findViewById(R.id.remark_text_view)).setText("请放门口");
        tap(activity.findViewById(R.id.pay_button));
        TestSupport.waitFor(activity::isFinishing);
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoPayActivity.class.getName(), pay.getComponent().getClassName());
        // The order is re-read from the server by id, so the checks cover what was stored, not the
        // extra handed to the pay screen.
        OrderBean order = api().getOrderDetail(((OrderBean) pay.getSerializableExtra("orderDetail")).getOrderId()).blockingFirst().getData();
        // A new order has status 0. It holds only the two ticked lines, the home address and the
        // chosen coupon. The stored total is 61.70 + 5.00 - 10.00 = 56.70.
        assertEquals(Integer.valueOf(0), order.getOrderStatus());
        assertEquals(2, order.getOrderGoodsList().size());
        assertEquals(APPLE, (long) order.getOrderGoodsList().get(0).getGoodsId());
        assertEquals(Integer.valueOf(2), order.getOrderGoodsList().get(0).getQuantity());
        assertEquals("文三路100号3幢502室", order.getAddressDetail());
        assertEquals(COUPON_50_10, (long) order.getCustomerCouponId());
        // compareTo is used because BigDecimal.equals also compares scale, so 61.7 and 61.70 would
        // not be equal.
        assertEquals(0, new BigDecimal("61.70").compareTo(order.getGoodsPrice()));
        assertEquals(0, new BigDecimal("56.70").compareTo(order.getTotalPrice()));
        assertEquals("请放门口", order.getRemarks());
        // The used coupon no longer appears among the customer's coupons.
        assertFalse(api().getCouponList().blockingFirst().getData().stream().anyMatch(c -> c.getCustomerCouponId() == COUPON_50_10));
        // The server's cart update arrives asynchronously, so it is waited for. Afterwards both
        // the server cart and the local map must hold only VINEGAR.
        TestSupport.waitFor(() -> serverCart().keySet().equals(java.util.Collections.singleton(VINEGAR)));
        assertEquals(java.util.Collections.singleton("" + VINEGAR), SPUtil.getInstance().getMap("shopping_cart").keySet());
    }

    @Test
    public void withoutAnAddressSubmitOnlyAsksForOne() {
        // This second customer has no saved address, so the checkout shows the prompt instead.
        OrderCreateActivity activity = checkout("13900000000", new long[]{MILK, 1}, MILK);
        assertEquals("请选择收货地址", text(activity, R.id.address_detail_text_view));
        tap(activity.findViewById(R.id.pay_button));
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        // The guard stops the submit before any request: the screen stays open and the server
        // holds no order for this customer.
        assertFalse(activity.isFinishing());
        assertEquals(0, api().getOrderIPage(1, 10, null).blockingFirst().getData().getRecords().size());
    }

    @Test
    public void aRejectedOrderShowsTheServerMessageAndClosesTheCheckout() {
        OrderCreateActivity activity = checkout();
        // Deleting HOME after the checkout has loaded it makes the screen submit an address the
        // server no longer has.
        api().deleteAddress(HOME).blockingFirst();
        tap(activity.findViewById(R.id.pay_button));
        TestSupport.waitFor(activity::isFinishing);
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        // The rejected order leaves all three cart lines on the server.
        assertEquals(3, serverCart().size());
    }
}
