package com.torlarex.market.activity;

import static com.torlarex.market.activity.AddressListActivityTest.addresses;
import static com.torlarex.market.activity.AddressListActivityTest.open;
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
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Switch;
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
    private ListView list;
    private Activity listActivity;

    @Before
    public void setUp() {
        TestSupport.reset();
        AddressListActivityTest.enableClicks();
        TestSupport.login("13800000000");
        list = open(new Intent(), 2);
        listActivity = (Activity) list.getContext();
    }

    /** The editor the list started, and that intent. */
    private AddressEditActivity editor(Intent started) {
        assertEquals(AddressEditActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(AddressEditActivity.class, started).setup().get();
    }

    private static String title(Activity activity) {
        return ((TextView) ((ViewGroup) activity.findViewById(R.id.action_bar)).getChildAt(1)).getText().toString();
    }

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private static void saveExpecting(Activity activity, String toast) {
        rightButton(activity);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    /** The editor's result comes back to the list, which then reloads. */
    private void backToList(ShadowActivity.IntentForResult started, int rows) {
        shadowOf(listActivity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        TestSupport.waitFor(() -> addresses(list) == rows);
    }

    @Test
    public void addChecksTheFormInOrderThenSavesAndTheListShowsIt() {
        SPUtil.getInstance().saveData("latitude", "30.2740");
        SPUtil.getInstance().saveData("longitude", "120.1640");
        rightButton(listActivity);
        ShadowActivity.IntentForResult started = shadowOf(listActivity).getNextStartedActivityForResult();
        assertEquals(1001, started.requestCode);
        AddressEditActivity edit = editor(started.intent);
        assertEquals("新增收货地址", title(edit));
        saveExpecting(edit, "请选择收货地址");

        // The map pick: the place picker's own result is handed back to the form.
        edit.findViewById(R.id.address_select_button).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(1, pick.requestCode);
        AMapSearchActivity map = AMapSearchActivityTest.open(pick.intent);
        row(map.findViewById(R.id.amap_search_list_view), 0).performClick();
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        assertEquals("浙江省-杭州市-拱墅区", ((TextView) edit.findViewById(R.id.address_select_text)).getText().toString());
        assertEquals("武林武林广场武林广场", ((EditText) edit.findViewById(R.id.address_detail_edit_text)).getText().toString());

        type(edit, R.id.address_detail_edit_text, "");
        saveExpecting(edit, "请填写收货人");
        type(edit, R.id.name_text, "李四");
        saveExpecting(edit, "请填写联系电话");
        type(edit, R.id.mobile_text, "13700000000");
        saveExpecting(edit, "请填写详细地址");
        type(edit, R.id.address_detail_edit_text, "武林广场1号");
        ((RadioButton) edit.findViewById(R.id.rb_FeMale)).setChecked(true);
        ((RadioButton) edit.findViewById(R.id.rb_school)).setChecked(true);
        rightButton(edit);
        TestSupport.waitFor(edit::isFinishing);

        AddressBean saved = serverAddresses().get(2);
        assertEquals("李四", saved.getName());
        assertEquals(1, (int) saved.getGender());
        assertEquals("学校", saved.getLabel());
        assertEquals("330105", saved.getAdministrativeCode());
        assertEquals(30.274, saved.getLatitude(), 1e-9);
        assertEquals(0, (int) saved.getDefaultFlag());
        backToList(started, 3);
        assertEquals("浙江省-杭州市-拱墅区武林广场1号", text(row(list, 2), R.id.address_text));
    }

    @Test
    public void editFillsTheFormAndSavingChangesTheServerAndTheList() {
        row(list, 1).findViewById(R.id.edit_btn).performClick();
        ShadowActivity.IntentForResult started = shadowOf(listActivity).getNextStartedActivityForResult();
        AddressEditActivity edit = editor(started.intent);
        assertEquals("修改收货地址", title(edit));
        assertEquals("张三", ((EditText) edit.findViewById(R.id.name_text)).getText().toString());
        assertEquals("13800000000", ((EditText) edit.findViewById(R.id.mobile_text)).getText().toString());
        assertEquals("浙江省-杭州市-滨江区", ((TextView) edit.findViewById(R.id.address_select_text)).getText().toString());
        assertEquals("网商路599号8楼", ((EditText) edit.findViewById(R.id.address_detail_edit_text)).getText().toString());
        assertTrue(((RadioButton) edit.findViewById(R.id.rb_Male)).isChecked());
        assertTrue(((RadioButton) edit.findViewById(R.id.rb_company)).isChecked());
        assertFalse(((Switch) edit.findViewById(R.id.is_default_switch)).isChecked());

        type(edit, R.id.address_detail_edit_text, "网商路599号9楼");
        ((Switch) edit.findViewById(R.id.is_default_switch)).setChecked(true);
        rightButton(edit);
        TestSupport.waitFor(edit::isFinishing);
        AddressBean changed = serverAddresses().get(1);
        assertEquals("网商路599号9楼", changed.getAddressDetail());
        assertEquals(1, (int) changed.getDefaultFlag());
        assertEquals(0, (int) serverAddresses().get(0).getDefaultFlag());
        backToList(started, 2);
        assertEquals("浙江省-杭州市-滨江区网商路599号9楼", text(row(list, 1), R.id.address_text));
    }

    @Test
    public void aRefusedSaveKeepsTheFormOpen() {
        row(list, 1).findViewById(R.id.edit_btn).performClick();
        AddressEditActivity edit = editor(shadowOf(listActivity).getNextStartedActivity());
        RetrofitClient.getInstance().getApi().deleteAddress(1170000000000000002L).blockingFirst();
        rightButton(edit);
        TestSupport.waitFor(() -> "地址不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
    }
}
