/*
 * Robolectric end-to-end test of commenting on a signed order. It writes two small PNGs where the
 * photo picker looks, rates the goods, types text, and picks both images through the picker
 * activity. It then sets the logistics and attitude ratings and submits anonymously. Finally it
 * reads the comment back from the server and from the goods detail screen. photos and rate are
 * small lookups into the list's rows.
 */
package com.torlarex.market.activity;

import static com.torlarex.market.activity.AddressListActivityTest.row;
import static com.torlarex.market.activity.AddressListActivityTest.text;
import static com.torlarex.market.activity.GoPayActivityTest.api;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.torlarex.market.R;
import com.torlarex.market.TestSupport;
import com.torlarex.market.net.bean.GoodsCommentBean;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class OrderCommentActivityTest {
    /**
     * The goods the written comment is read back from, both through the API and on its detail
     * screen.
     */
    static final long GOODS = 1150000000000000025L;

    static GridView photos(ListView list) {
        return row(list, 0).findViewById(R.id.image_grid_view);
    }

    static void rate(View row, int bar, int stars) {
        ((MaterialRatingBar) row.findViewById(bar)).setRating(stars);
    }

    @Test
    public void starsTextAnonymousAndPickedPhotosBecomeTheGoodsComment() throws Exception {
        GoPayActivityTest.fresh();
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The public Pictures directory must exist in the test file system before the images are
        // written into it.
        pictures.mkdirs();
        for (String name : new String[]{"a.png", "b.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(pictures, name))) {
                // Each 8x8 bitmap becomes a real, decodable PNG for the picker to list; PNG
                // ignores the quality value of 100.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        OrderCommentActivity a = Robolectric.buildActivity(OrderCommentActivity.class, new Intent().putExtra("orderId", OrderListActivityTest.SIGNED)).setup().get();
        ListView list = a.findViewById(R.id.list_view);
        // The comment list has three rows. Row 0 holds the goods controls and row 2 the shared
        // ratings and submit button.
        TestSupport.waitFor(() -> list.getCount() == 3);
        View goods = row(list, 0);
        rate(goods, R.id.appraisal_bar, 3);
        // open_button reveals the comment area, which must be visible before its text field is
        // used.
        goods.findViewById(R.id.open_button).performClick();
        assertEquals(View.VISIBLE, goods.findViewById(R.id.comment_view).getVisibility());
        ((EditText) goods.findViewById(R.id.edit_text)).setText("很新鲜");

        // Tapping the first grid cell starts the picker. The test captures that intent and builds
        // the picker from it.
        photos(list).getAdapter().getView(0, null, photos(list)).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pick).setup().get();
        ListView files = picker.findViewById(android.R.id.list);
        // performItemClick with a null view selects the first two files by position.
        files.performItemClick(null, 0, 0);
        files.performItemClick(null, 1, 1);
        picker.findViewById(android.R.id.button1).performClick();
        // The picker's result intent is returned to the comment screen under the original request
        // intent, as the system would deliver it.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // After two files are picked the grid reports three cells, and cell 1 must show a loaded
        // image.
        TestSupport.waitFor(() -> photos(list).getAdapter().getCount() == 3);
        assertNotNull(((ImageView) photos(list).getAdapter().getView(1, null, photos(list)).findViewById(R.id.image_view)).getDrawable());

        View bottom = row(list, 2);
        rate(bottom, R.id.logistics_evaluation_bar, 4);
        rate(bottom, R.id.attitude_evaluation_bar, 2);
        bottom.findViewById(R.id.anonymous_evaluation_button).performClick();
        bottom.findViewById(R.id.summit_button).performClick();
        // The screen finishes once the submit succeeds, so waiting on isFinishing waits for the
        // upload.
        TestSupport.waitFor(a::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());

        GoodsCommentBean comment = api().getComment(GOODS, 1, 1).blockingFirst().getData().getList().get(0);
        // The 3 stars set on the goods row come back as the appraisal flag.
        assertEquals(3, comment.getAppraisalFlag().intValue());
        assertNotNull(comment.getCommentImage1());
        assertNotNull(comment.getCommentImage2());
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, new Intent().putExtra("goodsId", GOODS)).setup().get();
        TestSupport.waitFor(() -> "很新鲜".equals(text(detail, R.id.goods_comment_text_view)));
        // The anonymous switch makes the detail screen show the placeholder nickname.
        assertEquals("匿名用户", text(detail, R.id.goods_comment_nickname_view));
    }
}
