/*
 * Robolectric test of choosing an order to invoice, plus static helpers that several other screen
 * tests import. table and copies read and extend the backend's stored lists. pull fakes a finger
 * drag on the list's parent refresh layout. rightButton and shows read the action bar's right-hand
 * button and the icon an image shows. The test pages through orders, survives a failed page, ticks
 * one order, refreshes, checks that the tick stays on that order, and applies.
 */
package com.torlarex.market.activity;

import static com.torlarex.market.activity.AddressListActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torlarex.market.R;
import com.torlarex.market.TestSupport;
import com.torlarex.market.net.bean.OrderBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class MyElectronicInvoiceActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        TestSupport.login("13800000000");
    }

    /** The server's stored list (the test's view of the backend's data). */
    static JsonArray table(String name) throws Exception {
        // Store's list method is looked up by class name and made accessible, so reflection can
        // call it whatever its access modifier. Invoking it with a null receiver requires it to be
        // static.
        Method list = Class.forName("com.torlarex.market.server.Store").getDeclaredMethod("list", String.class);
        list.setAccessible(true);
        return (JsonArray) list.invoke(null, name);
    }

    /** Adds n copies of the record at index to the server's list, each under a new id. */
    static void copies(String name, int index, String idKey, int n) throws Exception {
        JsonArray a = table(name);
        for (int i = 1; i <= n; i++) {
            // deepCopy leaves the stored record unchanged. Copy i gets id 1300000000000000000 + i,
            // so n = 3 adds ids ending in 1, 2 and 3.
            JsonObject o = a.get(index).getAsJsonObject().deepCopy();
            o.addProperty(idKey, 1300000000000000000L + i);
            a.add(o);
        }
    }

    /** Drags a finger over the refresh layout: down at the list's top refreshes, up at its end loads more. */
    static void pull(ListView list, boolean down) {
        // Scrolling to the first or last row first puts the list at the edge where a pull in that
        // direction applies. Idling the looper lets the scroll take effect before the touch events
        // arrive.
        list.setSelection(down ? 0 : list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        View layout = (View) list.getParent();
        // A downward pull runs from 10 px below the layout's top to 10 px above its bottom, and an
        // upward pull runs the other way. For a height of 800 that is 10 to 790, with the move
        // event at 400.
        float from = down ? 10 : layout.getHeight() - 10, to = down ? layout.getHeight() - 10 : 10;
        long t = SystemClock.uptimeMillis();
        // All three events share one timestamp and the x value 10. The middle move gives the
        // layout an intermediate position between press and release.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, from, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, (from + to) / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, to, 0));
    }

    static View rightButton(View actionBar) {
        // Relies on the action bar's child order, taking its third child as the right-hand button.
        return ((ViewGroup) actionBar).getChildAt(2);
    }

    static boolean shows(ImageView view, int drawable) {
        // Drawables loaded from the same resource share a constant state, so this tells which icon
        // the view shows without comparing pixels.
        return view.getDrawable().getConstantState() == view.getContext().getDrawable(drawable).getConstantState();
    }

    @Test
    public void ordersToInvoicePageAlsoAfterAFailedPageRefreshAndTheChosenOneOpensTheForm() throws Exception {
        // Twenty copies of the order at index 3 fill a first page of 20, and the next page adds
        // two more rows.
        copies("orders", 3, "orderId", 20);
        MyElectronicInvoiceActivity activity = Robolectric.buildActivity(MyElectronicInvoiceActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list_view);
        TestSupport.waitFor(() -> list.getCount() == 20);
        View row = list.getChildAt(0);
        assertEquals("2024-06-05 12:10:00", text(row, R.id.time_text_view));
        assertEquals("共 2件商品", text(row, R.id.quantity_text_view));
        assertEquals("¥94.50", text(row, R.id.price_text_view));
        assertEquals(2, ((GridView) row.findViewById(R.id.goods_grid)).getAdapter().getCount());

        // The first load-more fails offline. The following pull must fetch that page again for the
        // count to reach 22.
        TestSupport.failOffline(() -> pull(list, false));
        pull(list, false);
        TestSupport.waitFor(() -> list.getCount() == 22);
        // The last row carries an id outside the copies' range, so it comes from the stored orders
        // rather than from the clones.
        assertEquals(1190000000000000005L, (long) ((OrderBean) list.getItemAtPosition(21)).getOrderId());

        View apply = activity.findViewById(R.id.summit_btn);
        // The apply button stays hidden until an order has been chosen.
        assertEquals(View.GONE, apply.getVisibility());
        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Selection 0 and an idle looper make sure child 1 is the second order before it is
        // clicked.
        list.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, apply.getVisibility());
        // A refresh brings fresh objects; the tick stays on the chosen order (matched by id).
        pull(list, true);
        TestSupport.waitFor(() -> list.getCount() == 20);
        assertTrue(shows(list.getChildAt(1).findViewById(R.id.select_image), R.drawable.icon_address_selected));
        assertTrue(shows(list.getChildAt(0).findViewById(R.id.select_image), R.drawable.icon_address_unselected));

        // Applying must start exactly one activity, the invoice form, carrying the ticked order as
        // the order extra.
        apply.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyElectronicInvoiceCreateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(((OrderBean) list.getItemAtPosition(1)).getOrderId(), ((OrderBean) next.getSerializableExtra("order")).getOrderId());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
