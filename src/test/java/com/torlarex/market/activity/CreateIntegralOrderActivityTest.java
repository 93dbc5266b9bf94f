/*
 * Tests the points-redemption order screen for one points goods. The screen loads the goods and
 * delivery info, offers shop and delivery-type menus, and accepts an address picked from the
 * address list. The delivery type decides whether the shop row or the address row shows. The tests
 * cover a full choice flow with a stored position, a case with no shop offered, and a logged-out
 * start in which the rows must stay inert.
 */
package com.torlarex.market.activity;

import static com.torlarex.market.activity.AddressListActivityTest.row;
import static com.torlarex.market.activity.AddressListActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.torlarex.market.R;
import com.torlarex.market.TestSupport;
import com.torlarex.market.net.RetrofitClient;
import com.torlarex.market.net.bean.AddressBean;
import com.torlarex.market.uitils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CreateIntegralOrderActivityTest {
    /**
     * The screen under test, set by open or built directly.
     */
    private CreateIntegralOrderActivity activity;

    @Before
    public void setUp() {
        TestSupport.reset();
        TestSupport.login("13800000000");
    }

    private void open() {
        activity = Robolectric.buildActivity(CreateIntegralOrderActivity.class,
                new Intent().putExtra("integralGoodsId", 1L)).setup().get();
        // Waits until both the goods name and the address are filled, so both loads have finished.
        TestSupport.waitFor(() -> text(activity, R.id.name_text_view).length() > 0 && text(activity, R.id.address_text_view).length() > 0);
    }

    /** Which of the shop and address rows show. */
    private String shown() {
        // Concatenates the names of the visible rows, giving shop, address, both, or an empty
        // string.
        return (activity.findViewById(R.id.shop_view).isShown() ? "shop" : "") + (activity.findViewById(R.id.address_view).isShown() ? "address" : "");
    }

    /** Taps the row and picks entry index of the menu it opens. */
    private void choose(int rowId, String title, int index) {
        activity.findViewById(rowId).performClick();
        // Idling lets the dialog show before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog menu = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Checking the menu title confirms the intended menu opened.
        assertEquals(title, shadowOf(menu).getTitle().toString());
        shadowOf(menu).clickOnItem(index);
    }

    @Test
    public void goodsAndDeliveryWithTypeShopAndAddressChoices() {
        // With a stored position the screen offers shops, and the first one is preselected.
        SPUtil.getInstance().saveData("latitude", "30.2740");
        SPUtil.getInstance().saveData("longitude", "120.1640");
        open();
        assertEquals("定制帆布袋", text(activity, R.id.name_text_view));
        assertEquals("300积分", text(activity, R.id.integral_text_view));
        assertEquals("环保帆布袋，容量大。", text(activity, R.id.detail_text_view));
        // The banner's first child is its ViewPager, which has two pages.
        assertEquals(2, ((ViewPager) ((ViewGroup) activity.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        assertEquals("浙江省-杭州市-西湖区文三路100号3幢502室", text(activity, R.id.address_text_view));
        assertEquals("武林广场店", text(activity, R.id.shop_name_text_view));

        choose(R.id.shop_view, "选择店铺", 1);
        assertEquals("钱江新城店", text(activity, R.id.shop_name_text_view));
        // Choosing the second delivery type, home delivery, hides the shop row and shows the
        // address row.
        choose(R.id.delivery_type_button, "兑换方式", 1);
        assertEquals("送货上门", text(activity, R.id.delivery_type_text_view));
        assertEquals("address", shown());

        activity.findViewById(R.id.address_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Request code 1 is the address pick. The list opened with that intent returns the tapped
        // row.
        assertEquals(1, started.requestCode);
        ListView addresses = AddressListActivityTest.open(started.intent, 2);
        row(addresses, 1).performClick();
        Activity list = (Activity) addresses.getContext();
        // The list's result code and intent are handed back by hand.
        shadowOf(activity).receiveResult(started.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("浙江省-杭州市-滨江区网商路599号8楼", text(activity, R.id.address_text_view));

        // Going back to the first type shows only the shop row.
        choose(R.id.delivery_type_button, "兑换方式", 0);
        assertEquals("shop", shown());
    }

    @Test
    public void withNoShopOnlyHomeDeliveryIsLeft() {
        // No position is stored here and no shop is offered, so home delivery is fixed and its
        // button is disabled.
        open();
        assertEquals("送货上门", text(activity, R.id.delivery_type_text_view));
        assertFalse(activity.findViewById(R.id.delivery_type_button).isEnabled());
        assertEquals("address", shown());
    }

    @Test
    public void shopRowAndAddressWaitForTheDeliveryInfo() {
        // Logging out on the server makes the delivery info request fail with the expired-login
        // message.
        RetrofitClient.getInstance().getApi().customerLogout().blockingFirst();
        activity = Robolectric.buildActivity(CreateIntegralOrderActivity.class,
                new Intent().putExtra("integralGoodsId", 1L)).setup().get();
        TestSupport.waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        activity.findViewById(R.id.shop_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Without delivery info, tapping the shop row opens no menu.
        assertNull(ShadowAlertDialog.getLatestDialog());
        // The delivery type menu still works, so the address row can be tapped.
        choose(R.id.delivery_type_button, "兑换方式", 1);
        activity.findViewById(R.id.address_view).performClick();
        Intent list = shadowOf(activity).getNextStartedActivityForResult().intent;
        // An address returned while delivery info is missing is ignored, and the address text
        // stays empty.
        shadowOf(activity).receiveResult(list, Activity.RESULT_OK, new Intent().putExtra("address", new AddressBean()));
        assertEquals("", text(activity, R.id.address_text_view));
    }
}
