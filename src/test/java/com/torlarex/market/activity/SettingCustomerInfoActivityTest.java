/*
 * Tests SettingCustomerInfoActivity for a user logged in by setUp. Nickname, gender and birthday
 * are edited through their dialogs; each change is waited for on the row's value, then checked on
 * the server with getMineInfo and on the main screen's nickname after it resumes. A photo is
 * picked through the PictureSelector flow, with its result handed back by hand, and must be
 * uploaded, stored in the "face" preference and served back with the same bytes.
 */
package com.torlarex.market.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.torlarex.market.MainActivity;
import com.torlarex.market.R;
import com.torlarex.market.TestSupport;
import com.torlarex.market.net.RetrofitClient;
import com.torlarex.market.net.bean.MineInfoBean;
import com.torlarex.market.uitils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class SettingCustomerInfoActivityTest {
    /**
     * Only the first test builds main; nickname() reads from it and fails if it is null.
     */
    private ActivityController<MainActivity> main;
    private SettingCustomerInfoActivity activity;

    @Before
    public void setUp() {
        TestSupport.reset();
        TestSupport.login("13800000000");
    }

    private void open() {
        activity = Robolectric.buildActivity(SettingCustomerInfoActivity.class).setup().get();
    }

    private String nickname() {
        return ((TextView) main.get().findViewById(R.id.mine_nickname_btn)).getText().toString();
    }

    private String value(int row) {
        // Child 1 of each info row holds the shown value.
        return ((TextView) ((ViewGroup) activity.findViewById(row)).getChildAt(1)).getText().toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling lets the dialog show or the intent start before the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MineInfoBean server() {
        return RetrofitClient.getInstance().getApi().getMineInfo().blockingFirst().getData();
    }

    @Test
    public void nicknameGenderAndBirthdayAreSavedOnTheServerAndShown() {
        // The main screen must load and then pause first, so that its later resume proves the new
        // nickname reaches it.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.waitFor(() -> "小鲜".equals(nickname()));
        main.pause();
        open();
        assertEquals("小鲜", value(R.id.setting_customer_info_nickname_btn));
        assertEquals("女", value(R.id.setting_customer_info_gender_btn));
        assertEquals("1990-05-20", value(R.id.setting_customer_info_birthday_btn));

        click(R.id.setting_customer_info_nickname_btn);
        AlertDialog input = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(android.R.id.edit)).setText("阿鲜");
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> "阿鲜".equals(value(R.id.setting_customer_info_nickname_btn)));

        click(R.id.setting_customer_info_gender_btn);
        // List item 0 is the gender the server then stores as 0.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        TestSupport.waitFor(() -> "男".equals(value(R.id.setting_customer_info_gender_btn)));

        click(R.id.setting_customer_info_birthday_btn);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so (2000, 0, 15) must show and save as 2000-01-15.
        picker.updateDate(2000, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> "2000-01-15".equals(value(R.id.setting_customer_info_birthday_btn)));

        MineInfoBean saved = server();
        assertEquals("阿鲜", saved.getNickname());
        assertEquals(0, (int) saved.getGender());
        assertEquals("2000-01-15", saved.getBirthday());
        main.resume();
        TestSupport.waitFor(() -> "阿鲜".equals(nickname()));
    }

    @Test
    public void aPickedPhotoIsUploadedAndTheServersImageShown() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // The app's logo PNG is copied into the public pictures folder so the picker has an image
        // to list.
        Path photo = Files.copy(Paths.get("src/main/res/drawable/icon_login_logo.png"), new File(pictures, "me.png").toPath());
        open();

        click(R.id.setting_customer_info_face_btn);
        // The face row starts the picker. The test builds the picker from that same intent, picks
        // item 0, confirms, and passes its result code and intent back with receiveResult, doing
        // the system's part.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pick).setup().get();
        ListView list = picker.findViewById(android.R.id.list);
        list.performItemClick(null, 0, 0);
        picker.findViewById(android.R.id.button1).performClick();
        shadowOf(activity).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // Upload happens later; the preference counts as done once it holds a URL containing
        // "/files/".
        TestSupport.waitFor(() -> ((String) SPUtil.getInstance().getData("face", "")).contains("/files/"));
        String uploaded = (String) SPUtil.getInstance().getData("face", "");
        assertEquals(server().getFace(), uploaded);
        // Downloading the stored URL and comparing bytes with the copied file shows that the
        // server kept the photo unchanged.
        try (InputStream in = new URL(uploaded).openStream()) {
            assertArrayEquals(Files.readAllBytes(photo), in.readAllBytes());
        }
        // Child 2 of the face row is the image view that must now be visible.
        assertTrue(((ViewGroup) activity.findViewById(R.id.setting_customer_info_face_btn)).getChildAt(2).isShown());
    }
}
