/*
 * Logs in, clones one stored comment ten times and opens the user's comment list. It checks the
 * first page of ten rows, including a row's stars, text, goods name, price and hidden image. It
 * then pulls up to load the remaining three rows and pulls down to refresh back to one page.
 */
package com.torlarex.market.activity;

import static com.torlarex.market.activity.AddressListActivityTest.text;
import static com.torlarex.market.activity.MyElectronicInvoiceActivityTest.copies;
import static com.torlarex.market.activity.MyElectronicInvoiceActivityTest.pull;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;

import com.torlarex.market.R;
import com.torlarex.market.TestSupport;
import com.torlarex.market.adapter.MyCommentListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyCommentActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        TestSupport.login("13800000000");
    }

    @Test
    public void myCommentsWithStarsAndTextPagedAndRefreshed() throws Exception {
        // Ten copies of the comment at index 1 make the thirteen rows reached after loading more,
        // while the first page holds ten.
        copies("comments", 1, "commentId", 10);
        MyCommentActivity a = Robolectric.buildActivity(MyCommentActivity.class).setup().get();
        ListView list = a.findViewById(R.id.list_view);
        MyCommentListAdapter adapter = (MyCommentListAdapter) list.getAdapter();
        TestSupport.waitFor(() -> adapter.getMdatas().size() == 10);
        View row = list.getChildAt(0);
        assertEquals(4f, ((RatingBar) row.findViewById(R.id.appraisal_bar)).getRating(), 0f);
        assertEquals("芒果很甜。", text(row, R.id.goods_comment_text_view));
        assertEquals("台农芒果", text(row, R.id.goods_name_text_view));
        assertEquals("¥9.90", text(row, R.id.price_text_view));
        assertEquals(View.GONE, row.findViewById(R.id.goods_comment_image_view).getVisibility());

        pull(list, false);
        TestSupport.waitFor(() -> adapter.getMdatas().size() == 13);
        // Refreshing reloads page one and replaces the rows instead of appending them, so the
        // count falls from 13 back to 10.
        pull(list, true);
        TestSupport.waitFor(() -> adapter.getMdatas().size() == 10);
    }
}
