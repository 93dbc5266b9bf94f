/*
 * Drives the place picker under Robolectric. A position is saved before launch, then the test
 * waits for nearby places, searches by keyword, clears the search, and checks that tapping a place
 * finishes the activity with that place's fields in the result intent. Other tests reuse the
 * static helpers open and titles. Because open waits for a non-empty list, callers can tap a row
 * straight away.
 */
package com.torlarex.market.activity;

import static com.torlarex.market.activity.AddressListActivityTest.row;
import static com.torlarex.market.activity.AddressListActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.torlarex.market.R;
import com.torlarex.market.TestSupport;
import com.torlarex.market.uitils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AMapSearchActivityTest {

    @Before
    public void setUp() {
        TestSupport.reset();
        // The stored position is 武林广场's.
        SPUtil.getInstance().saveData("latitude", "30.2740");
        SPUtil.getInstance().saveData("longitude", "120.1640");
    }

    /**
     * Collects each row's title in adapter order. Rows are built fresh through the adapter, so no
     * layout pass is needed.
     */
    static List<String> titles(ListView list) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) l.add(text(row(list, i), R.id.title_text_view));
        return l;
    }

    /** Opens the picker as its callers do and waits for the places near the map centre. */
    static AMapSearchActivity open(Intent intent) {
        // setup() runs create, start and resume, so the nearby search is already under way when
        // the wait begins.
        AMapSearchActivity activity = Robolectric.buildActivity(AMapSearchActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.amap_search_list_view);
        // Blocks until the first answer fills the list. Callers that tap row 0 at once depend on
        // this.
        TestSupport.waitFor(() -> list.getAdapter().getCount() > 0);
        return activity;
    }

    @Test
    public void placesNearTheMapCentreThenByKeywordAndAChoiceIsReturned() {
        AMapSearchActivity activity = open(new Intent());
        ListView list = activity.findViewById(R.id.amap_search_list_view);
        View map = activity.findViewById(R.id.map_view);
        // The row is found by its title rather than a fixed position, and its value text joins
        // city, district, area and place name with hyphens.
        assertEquals("杭州市-拱墅区-武林-武林广场", text(row(list, titles(list).indexOf("武林广场")), R.id.value_text_view));

        EditText search = activity.findViewById(R.id.search_edit_text);
        // Typed before the first answer came: only the last search's places show.
        search.setText("河坊街");
        search.setText("雷峰塔");
        TestSupport.waitFor(() -> titles(list).equals(List.of("雷峰塔")));
        // While a keyword is present the map is hidden. Clearing the text shows it again at once,
        // and the nearby places then come back.
        assertEquals(View.GONE, map.getVisibility());
        search.setText("");
        assertEquals(View.VISIBLE, map.getVisibility());
        TestSupport.waitFor(() -> titles(list).contains("武林广场"));

        row(list, titles(list).indexOf("武林广场")).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent r = shadowOf(activity).getResultIntent();
        // All eight result extras are joined with a bar so that one comparison checks them
        // together. The doubles are compared in their Double.toString form, 30.274 and 120.164.
        assertEquals("浙江省-杭州市-拱墅区|武林武林广场武林广场|330105|310011|0571|武林广场|30.274|120.164", String.join("|",
                r.getStringExtra("address"), r.getStringExtra("detail"), r.getStringExtra("administrativeCode"), r.getStringExtra("zipCode"),
                r.getStringExtra("cityCode"), r.getStringExtra("title"), "" + r.getDoubleExtra("latitude", 0), "" + r.getDoubleExtra("longitude", 0)));
    }
}
