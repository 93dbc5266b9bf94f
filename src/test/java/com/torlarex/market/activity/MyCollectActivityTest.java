/*
 * Robolectric tests of the favourites screen, run against the in-process backend that TestSupport
 * resets before each test. The open helper logs in a mobile number, builds the activity and waits
 * until the adapter holds the expected row count and the list has laid out children, so later
 * getChildAt calls find rows. The tests read row views, tap rows and the manage button, and pull
 * the list to load more. They compare both the screen and the server's stored collections table,
 * using helpers imported from the invoice screen's test.
 */
package com.torlarex.market.activity;

import static com.torlarex.market.activity.AddressListActivityTest.text;
import static com.torlarex.market.activity.GoodsDetailActivityTest.tap;
import static com.torlarex.market.activity.MyElectronicInvoiceActivityTest.copies;
import static com.torlarex.market.activity.MyElectronicInvoiceActivityTest.pull;
import static com.torlarex.market.activity.MyElectronicInvoiceActivityTest.rightButton;
import static com.torlarex.market.activity.MyElectronicInvoiceActivityTest.shows;
import static com.torlarex.market.activity.MyElectronicInvoiceActivityTest.table;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.torlarex.market.R;
import com.torlarex.market.TestSupport;
import com.torlarex.market.adapter.MyCollectListAdapter;
import com.torlarex.market.net.bean.GoodsES;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyCollectActivityTest {
    private MyCollectActivity activity;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    private void open(String mobile, int rows) {
        TestSupport.login(mobile);
        activity = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        list = activity.findViewById(R.id.list_view);
        // The child count check is needed as well as the adapter size, because the adapter can
        // hold data before the ListView lays out any row, and getChildAt would then return null.
        TestSupport.waitFor(() -> ((MyCollectListAdapter) list.getAdapter()).getMdatas().size() == rows && list.getChildCount() > 0);
    }

    /**
     * A row counts as ticked when its check image shows the selected icon. The shows helper
     * decides this by comparing drawable constant states.
     */
    private boolean ticked(int row) {
        ImageView check = list.getChildAt(row).findViewById(R.id.check_button);
        return shows(check, R.drawable.icon_address_selected);
    }

    @Test
    public void favouritesListedAndAnOnSaleOneOpens() {
        open("13800000000", 3);
        View offSale = list.getChildAt(0), onSale = list.getChildAt(1);
        assertEquals("山西老陈醋", text(offSale, R.id.title_text_view));
        assertEquals(View.VISIBLE, offSale.findViewById(R.id.un_sale_view).getVisibility());
        assertEquals("泰国金枕榴莲", text(onSale, R.id.title_text_view));
        assertEquals("¥128.00", text(onSale, R.id.price_text_view));
        // Tapping the off-sale row must start nothing, so the next started intent has to be null
        // before the on-sale row is tapped.
        tap(offSale);
        assertNull(shadowOf(activity).getNextStartedActivity());
        tap(onSale);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the tapped goods as a serializable extra under the key goods,
        // and its id identifies the on-sale row.
        assertEquals(1150000000000000008L, (long) ((GoodsES) detail.getSerializableExtra("goods")).getGoodsId());
    }

    @Test
    public void aFailedLoadMoreLoadsTheSamePageNextTime() throws Exception {
        // Ten clones of the first stored collection, each with a new id, bring the table to the
        // thirteen rows waited for later. The first page stops at ten.
        copies("collections", 0, "collectionId", 10);
        open("13800000000", 10);
        // The first load-more is made to fail as logged out. The next pull must request the same
        // page again, or the count would never reach 13.
        TestSupport.failLoggedOut(() -> pull(list, false));
        pull(list, false);
        TestSupport.waitFor(() -> ((MyCollectListAdapter) list.getAdapter()).getMdatas().size() == 13);
    }

    @Test
    public void noFavouritesShowsItsMessage() {
        // This second mobile number has no favourites, so the list shows a single message row in
        // place of goods.
        open("13900000000", 0);
        assertEquals("暂无收藏任何商品哦～", text(list.getChildAt(0), R.id.text_view));
    }

    @Test
    public void manageTicksRowsOrAllAndDeletesTheTickedOnTheServer() throws Exception {
        open("13800000000", 3);
        View manage = rightButton(activity.findViewById(R.id.action_bar));
        tap(manage);
        assertEquals("完成", ((TextView) manage).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_view).getVisibility());
        // Deleting with nothing ticked only shows a prompt. The server table still holds three
        // rows, as checked further down.
        tap(activity.findViewById(R.id.delete_btn));
        assertEquals("请选择要删除的收藏", ShadowToast.getTextOfLatestToast());

        View all = activity.findViewById(R.id.bottom_view).findViewById(R.id.check_button);
        // The bottom bar's check button toggles every row: the first tap ticks all three and the
        // second clears them all.
        tap(all);
        assertTrue(ticked(0) && ticked(1) && ticked(2));
        tap(all);
        assertTrue(!ticked(0) && !ticked(1) && !ticked(2));
        tap(list.getChildAt(0));
        tap(list.getChildAt(2));
        assertTrue(ticked(0) && !ticked(1) && ticked(2));
        // Ticking is local to the screen, so the server still stores all three collections before
        // delete is pressed.
        assertEquals(3, table("collections").size());

        tap(activity.findViewById(R.id.delete_btn));
        // Rows 0 and 2 are removed on the server, so the only stored collection left is the
        // on-sale goods from row 1.
        TestSupport.waitFor(() -> ((MyCollectListAdapter) list.getAdapter()).getMdatas().size() == 1);
        assertEquals(1, table("collections").size());
        assertEquals(1150000000000000008L, table("collections").get(0).getAsJsonObject().get("goodsId").getAsLong());
        // Tapping manage again restores its label and hides the bottom bar, leaving edit mode.
        tap(manage);
        assertEquals("管理", ((TextView) manage).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.bottom_view).getVisibility());
    }
}
