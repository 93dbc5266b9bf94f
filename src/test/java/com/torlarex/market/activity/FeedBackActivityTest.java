/*
 * Drives the feedback screen end to end under Robolectric against the test backend. The single
 * test checks four things in turn: an empty submit is refused, the counter follows the typed text,
 * and the anonymity toggle and picture selector fill the form. Submitting then stores a feedback
 * row and opens the history screen. There the new entry is listed first under the anonymous name.
 * Images come from files the test writes into the public pictures directory, and the selector's
 * result is fed back to the feedback screen by hand.
 */
package com.torlarex.market.activity;

import static com.torlarex.market.activity.AddressListActivityTest.text;
import static com.torlarex.market.activity.MyElectronicInvoiceActivityTest.table;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.torlarex.market.R;
import com.torlarex.market.TestSupport;
import com.torlarex.market.adapter.FeedBackHistoryAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    /**
     * Runs before each test: shared test state is reset and a customer is logged in, so each test
     * starts from the same data.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        TestSupport.login("13800000000");
    }

    @Test
    public void feedbackWithTextAnonymityAndThreePhotosIsSentThenHistoryOpens() throws Exception {
        // Four small files are written so the picture selector has images to list; each file's
        // content is just its own name as bytes.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        for (String name : new String[]{"a.png", "b.png", "c.png", "d.png"}) {
            Files.write(new File(pictures, name).toPath(), name.getBytes());
        }
        // before holds the feedback row count, so later asserts can tell whether a submit reached
        // the backend and can find the new row at that index.
        FeedBackActivity a = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        int before = table("feedbacks").size();
        // With no text typed, submit must be refused with a toast.
        a.findViewById(R.id.summit_btn).performClick();
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife drops a tap until the previous one is done

        ((EditText) a.findViewById(R.id.edit_text)).setText("配送很快");
        // The counter shows typed length over 200; the four characters typed give 4/200.
        assertEquals("4/200", ((TextView) a.findViewById(R.id.text_size_text_view)).getText().toString());
        a.findViewById(R.id.feedback_anonymous_button).performClick();

        // Tapping the first grid cell starts the picker, and the started intent is replayed into a
        // real PictureSelectorActivity so that its result can be handed back.
        GridView grid = a.findViewById(R.id.image_grid_view);
        grid.getChildAt(0).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pick).setup().get();
        ListView images = picker.findViewById(android.R.id.list);
        // Four items are tapped; the asserts below pin the grid at four cells and the sent
        // feedback at three images.
        for (int i = 0; i < 4; i++) {
            images.performItemClick(images.getChildAt(i), i, i);
        }
        picker.findViewById(android.R.id.button1).performClick();
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, grid.getChildCount());
        // Choosing images alone sends nothing to the backend.
        assertEquals(before, table("feedbacks").size());

        a.findViewById(R.id.summit_btn).performClick();
        // Submission is asynchronous, so the test polls until the activity has started its next
        // screen.
        TestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent history = shadowOf(a).getNextStartedActivity();
        assertEquals(FeedBackHistoryActivity.class.getName(), history.getComponent().getClassName());
        // The new row is read at index before, the count taken before submitting.
        JsonObject sent = table("feedbacks").get(before).getAsJsonObject();
        assertEquals("配送很快", sent.get("opinionsContent").getAsString());
        assertEquals(1, sent.get("anonymousFlag").getAsInt());
        assertEquals(3, sent.getAsJsonArray("images").size());

        FeedBackHistoryActivity h = Robolectric.buildActivity(FeedBackHistoryActivity.class, history).setup().get();
        ListView list = h.findViewById(R.id.list_view);
        // History loads asynchronously; the list holds one existing entry plus the new one, and
        // the new one is shown at the top.
        TestSupport.waitFor(() -> ((FeedBackHistoryAdapter) list.getAdapter()).getMdatas().size() == 2);
        assertEquals("配送很快", text(list.getChildAt(0), R.id.opinions_content_text_view));
        assertEquals("匿名", text(list.getChildAt(0), R.id.name_text_view));
    }
}
