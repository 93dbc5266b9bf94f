/*
 * Tests the coupon picker opened from checkout. Each unused coupon row shows as usable or greyed
 * according to the order's goods, and only a usable coupon can be picked and returned. Checkouts
 * come from OrderCreateActivityTest.checkout. The greying rules are exercised by editing the fake
 * server's coupon data through MainFragmentTest.db and reopening the picker.
 */
package com.torlarex.market.activity;

import static com.torlarex.market.activity.GoodsDetailActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.torlarex.market.R;
import com.torlarex.market.TestSupport;
import com.torlarex.market.fragment.MainFragmentTest;
import com.torlarex.market.net.bean.CustomerCouponBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CouponSelectActivityTest {
    /**
     * Goods id passed to checkout in the second test, both in the item array and as the last
     * argument.
     */
    static final long DURIAN = 1150000000000000008L;

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    /** The coupon screen as the checkout opens it. */
    private static CouponSelectActivity open(OrderCreateActivity checkout) {
        // Tapping the coupon row on checkout starts the picker. Its intent is taken from
        // checkout's started-activity queue, so the picker gets checkout's extras.
        tap(checkout.findViewById(R.id.coupon_view));
        CouponSelectActivity select = Robolectric.buildActivity(CouponSelectActivity.class, shadowOf(checkout).getNextStartedActivity()).setup().get();
        ListView list = select.findViewById(R.id.coupon_list_view);
        TestSupport.waitFor(() -> list.getAdapter().getCount() > 0);
        return select;
    }

    /** Each unused coupon's name to its row. */
    private static Map<String, View> rows(CouponSelectActivity select) {
        ListView list = select.findViewById(R.id.coupon_list_view);
        Map<String, View> rows = new HashMap<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.put(((CustomerCouponBean) list.getAdapter().getItem(i)).getCoupon().getName(), list.getAdapter().getView(i, null, list));
        }
        return rows;
    }

    private static boolean usable(View row) {
        // Grey shows in two places, the top image and the button text. The assert ties them
        // together so a half-greyed row fails, and the text decides the result.
        int top = shadowOf(((ImageView) row.findViewById(R.id.top_image)).getDrawable()).getCreatedFromResId();
        boolean grey = "不可用".contentEquals(((TextView) row.findViewById(R.id.use_button_text_view)).getText());
        assertEquals(grey, top == R.drawable.img_coupon_list_top_gray);
        return !grey;
    }

    @Test
    public void usableCouponsCanBePickedAndOthersAreGreyedAndInert() {
        CouponSelectActivity select = open(OrderCreateActivityTest.checkout());
        Map<String, View> rows = rows(select);
        // Three unused coupons are listed for this checkout.
        assertEquals(3, rows.size());
        assertTrue(usable(rows.get("满50减10")));
        assertTrue(usable(rows.get("武林广场店专享券")));
        // Milk is no fruit.
        assertFalse(usable(rows.get("水果专享券")));
        // Tapping a greyed coupon does nothing, and the picker stays open.
        tap(rows.get("水果专享券").findViewById(R.id.use_button));
        assertFalse(select.isFinishing());

        tap(rows.get("武林广场店专享券").findViewById(R.id.use_button));
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        // The chosen coupon comes back in the customerCoupon extra.
        CustomerCouponBean picked = (CustomerCouponBean) shadowOf(select).getResultIntent().getSerializableExtra("customerCoupon");
        assertEquals(1181000000000000003L, (long) picked.getCustomerCouponId());
    }

    @Test
    public void thresholdCategoryAndExcludedGoodsGreyACoupon() throws Exception {
        // A checkout for DURIAN flips two results: the fruit coupon becomes usable and the shop
        // coupon does not.
        OrderCreateActivity checkout = OrderCreateActivityTest.checkout("13800000000", new long[]{DURIAN, 1}, DURIAN);
        Map<String, View> rows = rows(open(checkout));
        assertTrue(usable(rows.get("满50减10")));
        assertTrue(usable(rows.get("水果专享券")));
        assertFalse(usable(rows.get("武林广场店专享券")));
        // A coupon for category 110 covers neither of the durian's 1001 and 1103.
        for (JsonElement c : MainFragmentTest.db().getAsJsonArray("coupons")) {
            // Narrowing this coupon's category list in the server data greys it once the picker is
            // reopened.
            if (c.getAsJsonObject().get("couponId").getAsLong() == 1180000000000000003L) c.getAsJsonObject().addProperty("goodsCategoryIds", "110");
        }
        assertFalse(usable(rows(open(checkout)).get("水果专享券")));
        // Server data is reset before checking out another goods, for which both the threshold
        // coupon and the fruit coupon are greyed.
        TestSupport.reset();
        checkout = OrderCreateActivityTest.checkout("13800000000", new long[]{1150000000000000002L, 1}, 1150000000000000002L);
        rows = rows(open(checkout));
        assertFalse(usable(rows.get("满50减10")));
        assertFalse(usable(rows.get("水果专享券")));
    }
}
