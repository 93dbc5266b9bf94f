/*
 * Checks the feedback history screen in one test. It opens from the right button of the feedback
 * screen's action bar and lists the existing entry with its reply. A refresh attempted offline
 * fails, and a later pull still shows a feedback sent directly through the model. The helpers for
 * reading text, pulling the list and finding the right button come from other test classes.
 */
package com.torlarex.market.activity;

import static com.torlarex.market.activity.AddressListActivityTest.text;
import static com.torlarex.market.activity.MyElectronicInvoiceActivityTest.pull;
import static com.torlarex.market.activity.MyElectronicInvoiceActivityTest.rightButton;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.torlarex.market.R;
import com.torlarex.market.TestSupport;
import com.torlarex.market.adapter.FeedBackHistoryAdapter;
import com.torlarex.market.net.model.FeedBackModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class FeedBackHistoryActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        TestSupport.login("13800000000");
    }

    @Test
    public void historyFromTheTitleBarShowsFeedbackWithRepliesAndRefreshesAfterAFailedRefresh() {
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        rightButton(feedback.findViewById(R.id.action_bar)).performClick();
        assertEquals(FeedBackHistoryActivity.class.getName(), shadowOf(feedback).getNextStartedActivity().getComponent().getClassName());

        FeedBackHistoryActivity a = Robolectric.buildActivity(FeedBackHistoryActivity.class).setup().get();
        ListView list = a.findViewById(R.id.list_view);
        FeedBackHistoryAdapter adapter = (FeedBackHistoryAdapter) list.getAdapter();
        TestSupport.waitFor(() -> adapter.getMdatas().size() == 1);
        View row = list.getChildAt(0);
        assertEquals("希望增加更多进口水果。", text(row, R.id.opinions_content_text_view));
        assertEquals("感谢您的建议，我们会尽快上架。", text(row, R.id.reply_text_view));

        // The first refresh runs offline and fails. A feedback with no images and flag 0 is then
        // posted straight through FeedBackModel, blocking until it is done, so the next pull has
        // new data to show.
        TestSupport.failOffline(() -> pull(list, true));
        new FeedBackModel().summitFeedBack(new ArrayList<>(), "再加点蔬菜", 0).blockingFirst();
        pull(list, true);
        // The new entry comes first and, having no reply, keeps its reply block hidden.
        TestSupport.waitFor(() -> adapter.getMdatas().size() == 2);
        row = list.getChildAt(0);
        assertEquals("再加点蔬菜", text(row, R.id.opinions_content_text_view));
        assertEquals(View.GONE, row.findViewById(R.id.reply_view).getVisibility());
    }
}
