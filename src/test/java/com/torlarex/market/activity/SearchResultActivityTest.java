/*
 * Tests SearchResultActivity, which opens with a searchText extra and lists matching goods from
 * the server. The open() helper sets the activity and list fields that the other helpers and tests
 * read. Searching again on the same screen replaces the list and adds the word to the search
 * history. A result row opens the goods detail, and its plus and minus buttons change the
 * server-side cart.
 */
package com.torlarex.market.activity;

import static com.torlarex.market.fragment.SortFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.SearchView;

import com.torlarex.market.R;
import com.torlarex.market.TestSupport;
import com.torlarex.market.fragment.MainFragmentTest;
import com.torlarex.market.net.bean.GoodsES;
import com.torlarex.market.uitils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchResultActivityTest {
    private SearchResultActivity activity;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        // Reset leaves no stored history and no login; only the cart test logs in.
        TestSupport.reset();
    }

    private void open(String searchText) {
        Intent intent = new Intent().putExtra("searchText", searchText);
        activity = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.list_view);
    }

    /** The names of the goods listed, comma-joined, once the list shows them. */
    private String names() {
        // Waits until the list has laid out a child for every adapter item, then reads names from
        // the adapter's GoodsES items in order.
        TestSupport.waitFor(() -> list.getChildCount() == list.getAdapter().getCount());
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.append(i > 0 ? "," : "").append(((GoodsES) list.getAdapter().getItem(i)).getGoodsName());
        }
        return names.toString();
    }

    @Test
    public void showsTheShopsGoodsMatchingTheWord() {
        open("榴莲");
        // Results come back from the server later, so the test waits before comparing.
        TestSupport.waitFor(() -> list.getAdapter().getCount() > 0);
        assertEquals("泰国金枕榴莲", names());
    }

    @Test
    public void searchingAgainShowsTheNewResultsAndRecordsTheWord() {
        open("榴莲");
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 1);
        ((SearchView) activity.findViewById(R.id.search_view)).setQuery("苹果", true);
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals("红富士苹果,库尔勒香梨,阿克苏冰糖心苹果", names());
        // Starting from an empty history, the first search stores just that word; the next one is
        // added after a comma.
        assertEquals("苹果", SPUtil.getInstance().getData("search_history", ""));

        // Nothing matches: the list empties.
        ((SearchView) activity.findViewById(R.id.search_view)).setQuery("咖啡", false);
        // With submit false, the right button does the search; a word with no match empties the
        // list but is still recorded.
        activity.findViewById(R.id.right_button).performClick();
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 0);
        assertEquals("苹果,咖啡", SPUtil.getInstance().getData("search_history", ""));
    }

    @Test
    public void aResultOpensItsDetailAndPlusMinusChangeTheServerCart() {
        // The plus and minus buttons change the logged-in user's cart on the server, so a login is
        // needed first.
        TestSupport.login("13800000000");
        open("牛奶");
        TestSupport.waitFor(() -> list.getChildCount() == 1);
        tap(list.getChildAt(0));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1150000000000000022L, (long) ((GoodsES) detail.getSerializableExtra("goods")).getGoodsId());

        // Each tap waits for the server cart (shown as id=quantity) before the next tap, so the
        // steps go 1, 2, 1 without racing.
        tap(list.getChildAt(0).findViewById(R.id.add_button));
        TestSupport.waitFor(() -> MainFragmentTest.serverCart().equals("1150000000000000022=1"));
        tap(list.getChildAt(0).findViewById(R.id.add_button));
        TestSupport.waitFor(() -> MainFragmentTest.serverCart().equals("1150000000000000022=2"));
        tap(list.getChildAt(0).findViewById(R.id.minus_button));
        TestSupport.waitFor(() -> MainFragmentTest.serverCart().equals("1150000000000000022=1"));
    }
}
