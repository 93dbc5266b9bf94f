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

import com.torlarex.market.MainActivity;
import com.torlarex.market.R;
import com.torlarex.market.TestSupport;
import com.torlarex.market.uitils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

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

    static List<String> titles(ListView list) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) l.add(text(row(list, i), R.id.title_text_view));
        return l;
    }

    /** Opens the picker as its callers do and waits for the places near the map centre. */
    static AMapSearchActivity open(Intent intent) {
        AMapSearchActivity activity = Robolectric.buildActivity(AMapSearchActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.amap_search_list_view);
        TestSupport.waitFor(() -> list.getAdapter().getCount() > 0);
        return activity;
    }

    @Test
    public void placesNearTheMapCentreThenByKeywordAndAChoiceIsReturned() {
        AMapSearchActivity activity = open(new Intent());
        ListView list = activity.findViewById(R.id.amap_search_list_view);
        View map = activity.findViewById(R.id.map_view);
        assertEquals(List.of("武林广场", "杭州大厦", "西湖文化广场", "杭州市体育馆"), titles(list));
        assertEquals("杭州市-拱墅区-武林-武林广场", text(row(list, 0), R.id.value_text_view));

        EditText search = activity.findViewById(R.id.search_edit_text);
        search.setText("塔");
        TestSupport.waitFor(() -> titles(list).equals(List.of("雷峰塔", "六和塔")));
        assertEquals(View.GONE, map.getVisibility());
        search.setText("");
        assertEquals(View.VISIBLE, map.getVisibility());
        TestSupport.waitFor(() -> titles(list).size() == 4);
        search.setText("塔");
        TestSupport.waitFor(() -> titles(list).size() == 2);

        row(list, 0).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent r = shadowOf(activity).getResultIntent();
        assertEquals("浙江省-杭州市-西湖区|西湖南山路15号雷峰塔|330106|310013|0571|雷峰塔|30.231|120.148", String.join("|",
                r.getStringExtra("address"), r.getStringExtra("detail"), r.getStringExtra("administrativeCode"), r.getStringExtra("zipCode"),
                r.getStringExtra("cityCode"), r.getStringExtra("title"), "" + r.getDoubleExtra("latitude", 0), "" + r.getDoubleExtra("longitude", 0)));
    }

    @Test
    public void aChoiceFromTheHomeTabSetsTheHomeCity() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.city_button).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        AMapSearchActivity activity = open(pick.intent);
        row((ListView) activity.findViewById(R.id.amap_search_list_view), 1).performClick();
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
        assertEquals("杭州大厦", text(main, R.id.city_text_view));
        assertEquals("30.276 330105", SPUtil.getInstance().getData("latitude", "") + " " + SPUtil.getInstance().getData("ad_code", ""));
    }
}
