/*
 * Tests the points order detail screen, reached the way a user reaches it. setUp opens the points
 * order list, taps its first row, and builds the detail screen from the intent that tap started.
 * One test checks the shown fields and the button back to the points screen. The other checks the
 * phone buttons' permission request, confirm dialog and call.
 */
package com.torlarex.market.activity;

import static com.torlarex.market.activity.AddressListActivityTest.row;
import static com.torlarex.market.activity.AddressListActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;


import com.torlarex.market.R;
import com.torlarex.market.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class IntegralOrderDetailActivityTest {
    private IntegralOrderDetailActivity detail;

    @Before
    public void setUp() {
        TestSupport.reset();
        TestSupport.login("13800000000");
        MyIntegralOrderActivity orders = MyIntegralOrderActivityTest.open();
        // The detail is built from the intent the row tap actually started, so its extras are
        // exactly what the list passes.
        row((ListView) orders.findViewById(R.id.integral_order_list_view), 0).performClick();
        detail = Robolectric.buildActivity(IntegralOrderDetailActivity.class, shadowOf(orders).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aPointsOrderRowOpensItsDetailWhoseButtonReturnsToMyPoints() {
        StringBuilder shown = new StringBuilder();
        // The texts are joined with a | after each one, so a single assert checks every field in
        // order.
        for (int id : new int[]{R.id.integral_goods_name_text_view, R.id.integral_goods_integral_text_view, R.id.integral_text_view,
                R.id.integral_order_no_text_view, R.id.create_time_text_view, R.id.redemption_code_text_view}) {
            shown.append(text(detail, id)).append('|');
        }
        assertEquals("定制帆布袋|300积分|300分|JF2024060100001|2024-06-01 10:00:00|825361|", shown.toString());

        detail.findViewById(R.id.next_button).performClick();
        Intent back = shadowOf(detail).getNextStartedActivity();
        assertEquals(MyIntegralActivity.class.getName(), back.getComponent().getClassName());
        // The flags are exactly CLEAR_TOP and nothing else, so going back reuses the existing
        // points screen and drops the screens above it.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags());
    }

    @Test
    public void phoneButtonsAskForThePermissionThenConfirmAndCall() {
        detail.findViewById(R.id.phone_button).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(detail).getLastRequestedPermission();
        assertEquals(10003, asked.requestCode);
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        // Robolectric records the permission request as a started activity with this action;
        // consuming it here makes the call intent the next one later.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(detail).getNextStartedActivity().getAction());
        // Draining the main looper lets the next tap be accepted.
        shadowOf(Looper.getMainLooper()).idle();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // After the grant, the customer-service button goes straight to a confirm dialog titled
        // for a call that shows the number; its positive button starts ACTION_CALL with a tel: URI
        // for that number.
        detail.findViewById(R.id.customer_service_button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("呼叫电话", shadowOf(dialog).getTitle().toString());
        assertEquals("12345678901", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:12345678901", call.getDataString());
    }
}
