/*
 * Tests SearchActivity with two history words stored before the activity is built, so it reads
 * them as it is created. Hot words come from the server, so those checks wait for them. Every way
 * of searching (a submitted query, the right button, a hot label, a history label) must start
 * SearchResultActivity with the word, finish the search screen and update the comma-joined history
 * in preferences. Clearing the history and a blank search are checked as well.
 */
package com.torlarex.market.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;

import com.torlarex.market.R;
import com.torlarex.market.TestSupport;
import com.torlarex.market.uitils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private SearchActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        // History is stored as one comma-joined string, oldest first.
        SPUtil.getInstance().saveData("search_history", "苹果,牛奶");
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    /** The texts of a label view's labels, comma-joined. */
    static String labels(View view) {
        // An empty label view gives "", and every child is assumed to be a TextView.
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(i > 0 ? "," : "").append(((TextView) ((ViewGroup) view).getChildAt(i)).getText());
        }
        return texts.toString();
    }

    private String searchedFor() {
        // getNextStartedActivity consumes the intent, so each test can call this only once per
        // search.
        Intent results = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), results.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        return results.getStringExtra("searchText");
    }

    @Test
    public void showsTheServersHotWordsAndTheHistory() {
        // The hot words arrive from the server later, while the history labels are built at once
        // from preferences.
        TestSupport.waitFor(() -> labels(activity.findViewById(R.id.hot_label_view)).equals("苹果,牛奶,鸡蛋,榴莲,五花肉,大米"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.history_view).getVisibility());
        assertEquals("苹果,牛奶", labels(activity.findViewById(R.id.history_label_view)));
    }

    @Test
    public void aTypedSearchOpensTheResultsAndIsRecorded() {
        ((SearchView) activity.findViewById(R.id.search_view)).setQuery("榴莲", true);
        assertEquals("榴莲", searchedFor());
        assertEquals("苹果,牛奶,榴莲", SPUtil.getInstance().getData("search_history", ""));
    }

    @Test
    public void theSearchButtonSearchesTheTypedWord() {
        ((SearchView) activity.findViewById(R.id.search_view)).setQuery("鸡蛋", false);
        activity.findViewById(R.id.right_button).performClick();
        assertEquals("鸡蛋", searchedFor());
        assertEquals("苹果,牛奶,鸡蛋", SPUtil.getInstance().getData("search_history", ""));
    }

    @Test
    public void aHotWordSearchesItself() {
        ViewGroup hot = activity.findViewById(R.id.hot_label_view);
        // Index 4 is the fifth hot word, which can only be tapped after all six labels exist.
        TestSupport.waitFor(() -> hot.getChildCount() == 6);
        hot.getChildAt(4).performClick();
        assertEquals("五花肉", searchedFor());
        assertEquals("苹果,牛奶,五花肉", SPUtil.getInstance().getData("search_history", ""));
    }

    @Test
    public void aHistoryLabelSearchesAgainWithoutRecordingItTwice() {
        ((ViewGroup) activity.findViewById(R.id.history_label_view)).getChildAt(1).performClick();
        assertEquals("牛奶", searchedFor());
        assertEquals("苹果,牛奶", SPUtil.getInstance().getData("search_history", ""));
    }

    @Test
    public void clearingTheHistoryEmptiesIt() {
        activity.findViewById(R.id.delete_btn).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.history_view).getVisibility());
        // The default "none" tells a stored empty string apart from a missing key.
        assertEquals("", SPUtil.getInstance().getData("search_history", "none"));
    }

    @Test
    public void aBlankSearchIsIgnored() {
        // With no text, neither the button nor a submit starts an activity, and the history stays
        // unchanged.
        activity.findViewById(R.id.right_button).performClick();
        ((SearchView) activity.findViewById(R.id.search_view)).setQuery("", true);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("苹果,牛奶", SPUtil.getInstance().getData("search_history", ""));
    }
}
