/*
 * Tests the address form opened from the address list, both for adding and for editing. Each test
 * starts logged in, with the list already showing two addresses, and builds the form from the
 * intent the list fired. Saving is checked in three places: the toast for a missing field, the
 * server data read back through the API, and the list after it receives the form's result. The
 * map-pick step reuses the picker test's open helper, so the form is fed a real result intent from
 * the picker.
 */
package com.torlarex.market.activity;

import static com.torlarex.market.activity.AddressListActivityTest.addresses;
import static com.torlarex.market.activity.AddressListActivityTest.rightButton;
import static com.torlarex.market.activity.AddressListActivityTest.row;
import static com.torlarex.market.activity.AddressListActivityTest.serverAddresses;
import static com.torlarex.market.activity.AddressListActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.torlarex.market.R;
import com.torlarex.market.TestSupport;
import com.torlarex.market.net.RetrofitClient;
import com.torlarex.market.net.bean.AddressBean;
import com.torlarex.market.uitils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddressEditActivityTest {
    /**
     * The list built in setUp and the activity that owns it. The form's results are handed to that
     * activity.
     */
    private ListView list;
    private Activity listActivity;

    @Before
    public void setUp() {
        TestSupport.reset();
        TestSupport.login("13800000000");
        // Waits until two addresses show, so every test begins from the same server data.
        list = AddressListActivityTest.open(new Intent(), 2);
        listActivity = (Activity) list.getContext();
    }

    /**
     * Builds the form from the intent the list started. It checks the action bar's second child,
     * the title, which tells adding from editing.
     */
    private AddressEditActivity editor(Intent started, String title) {
        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class, started).setup().get();
        assertEquals(title, ((TextView) ((ViewGroup) edit.findViewById(R.id.action_bar)).getChildAt(1)).getText().toString());
        return edit;
    }

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private static boolean checked(Activity activity, int id) {
        return ((CompoundButton) activity.findViewById(id)).isChecked();
    }

    /**
     * A form that fails a check must show the given toast and stay open. The check is read
     * straight after the tap, with no wait.
     */
    private static void saveExpecting(Activity activity, String toast) {
        rightButton(activity);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    /** Saves, waits for the editor to close and hands its result to the list, which reloads. */
    private void saved(Activity edit, Intent started, int rows) {
        rightButton(edit);
        // The form finishes only some time after the save request, hence the wait.
        TestSupport.waitFor(edit::isFinishing);
        // Even a cancelled result with no data makes the list reload, and the wait that follows
        // relies on that.
        shadowOf(listActivity).receiveResult(started, Activity.RESULT_CANCELED, null);
        TestSupport.waitFor(() -> addresses(list) == rows);
    }

    @Test
    public void addChecksTheFormInOrderThenSavesAndTheListShowsIt() {
        SPUtil.getInstance().saveData("latitude", "30.2740");
        SPUtil.getInstance().saveData("longitude", "120.1640");
        rightButton(listActivity);
        ShadowActivity.IntentForResult started = shadowOf(listActivity).getNextStartedActivityForResult();
        // The list starts the add form for a result under request code 1001.
        assertEquals(1001, started.requestCode);
        AddressEditActivity edit = editor(started.intent, "新增收货地址");
        // An empty form fails first on the region pick.
        saveExpecting(edit, "请选择收货地址");

        // The map pick: the place picker's own result is handed back to the form.
        edit.findViewById(R.id.address_select_button).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        // The form starts the map picker for a result under request code 1.
        assertEquals(1, pick.requestCode);
        AMapSearchActivity map = AMapSearchActivityTest.open(pick.intent);
        row(map.findViewById(R.id.amap_search_list_view), 0).performClick();
        // Robolectric does not pass results between activities, so the picker's result intent is
        // handed to the form by hand.
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        // The pick fills the region with the province-city-district string and the detail with the
        // place's text.
        assertEquals("浙江省-杭州市-拱墅区", text(edit, R.id.address_select_text));
        assertEquals("武林武林广场武林广场", text(edit, R.id.address_detail_edit_text));

        // Clearing the detail lets each later check be reached in turn: name, then phone, then
        // detail, each missing field giving its own toast.
        type(edit, R.id.address_detail_edit_text, "");
        saveExpecting(edit, "请填写收货人");
        type(edit, R.id.name_text, "李四");
        saveExpecting(edit, "请填写联系电话");
        type(edit, R.id.mobile_text, "13700000000");
        saveExpecting(edit, "请填写详细地址");
        type(edit, R.id.address_detail_edit_text, "武林广场1号");
        // Selecting these two buttons should store gender 1 and the school label, as checked
        // below.
        edit.findViewById(R.id.rb_FeMale).performClick();
        edit.findViewById(R.id.rb_school).performClick();
        // Adding one address brings the list to three rows.
        saved(edit, started.intent, 3);

        // The new address is the server's third. Its administrative code comes from the map pick,
        // and its default flag stays 0.
        AddressBean added = serverAddresses().get(2);
        assertEquals("李四 1 学校 330105 0", added.getName() + " " + added.getGender() + " " + added.getLabel() + " "
                + added.getAdministrativeCode() + " " + added.getDefaultFlag());
        // The latitude also comes from the picked place and is compared within 1e-9.
        assertEquals(30.274, added.getLatitude(), 1e-9);
        // The row joins region and detail with no separator.
        assertEquals("浙江省-杭州市-拱墅区武林广场1号", text(row(list, 2), R.id.address_text));
    }

    @Test
    public void editFillsTheFormAndSavingChangesTheServerAndTheList() {
        // Row 1 is the address that is not the default. Its edit button opens the form filled from
        // that address.
        row(list, 1).findViewById(R.id.edit_btn).performClick();
        Intent started = shadowOf(listActivity).getNextStartedActivityForResult().intent;
        AddressEditActivity edit = editor(started, "修改收货地址");
        assertEquals("张三", text(edit, R.id.name_text));
        assertEquals("13800000000", text(edit, R.id.mobile_text));
        assertEquals("浙江省-杭州市-滨江区", text(edit, R.id.address_select_text));
        assertEquals("网商路599号8楼", text(edit, R.id.address_detail_edit_text));
        // Both the gender group and the label group must reflect the stored values.
        assertTrue(checked(edit, R.id.rb_Male) && checked(edit, R.id.rb_company));
        assertFalse(checked(edit, R.id.is_default_switch));

        type(edit, R.id.address_detail_edit_text, "网商路599号9楼");
        // Turning the switch on makes this address the default. The server then clears the flag on
        // the other address, as the asserts below show.
        edit.findViewById(R.id.is_default_switch).performClick();
        saved(edit, started, 2);
        assertEquals("网商路599号9楼", serverAddresses().get(1).getAddressDetail());
        assertEquals(1, (int) serverAddresses().get(1).getDefaultFlag());
        assertEquals(0, (int) serverAddresses().get(0).getDefaultFlag());
        assertEquals("浙江省-杭州市-滨江区网商路599号9楼", text(row(list, 1), R.id.address_text));
    }

    @Test
    public void aRefusedSaveKeepsTheFormOpen() {
        row(list, 1).findViewById(R.id.edit_btn).performClick();
        AddressEditActivity edit = editor(shadowOf(listActivity).getNextStartedActivity(), "修改收货地址");
        // Deleting this address on the server behind the open form makes the save fail. The form
        // must show the server's message and stay open.
        RetrofitClient.getInstance().getApi().deleteAddress(1170000000000000002L).blockingFirst();
        rightButton(edit);
        TestSupport.waitFor(() -> "地址不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
    }
}
