/*
 * Robolectric tests of the invoice application form, opened for one invoiceable order. Each test
 * types into the form and taps submit to get a confirmation dialog whose summary it reads. It then
 * cancels, or confirms, which sends the application and finishes the activity on success. Results
 * are checked in the backend's invoices table through the shared table helper. A company title
 * sends every buyer field with title code 2, a personal title hides the company fields and sends
 * code 1, and a repeat application for the same order is refused.
 */
package com.torlarex.market.activity;

import static com.torlarex.market.activity.MyElectronicInvoiceActivityTest.table;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torlarex.market.R;
import com.torlarex.market.TestSupport;
import com.torlarex.market.net.RetrofitClient;
import com.torlarex.market.net.bean.OrderBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyElectronicInvoiceCreateActivityTest {
    private OrderBean order;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        TestSupport.login("13800000000");
        // The order is the first record of page one of invoiceable orders, fetched through the
        // app's own API client with a blocking call, so setup finishes before any screen opens.
        order = RetrofitClient.getInstance().getApi().selectInvoiceOrderByPage(1, 20).blockingFirst().getData().getRecords().get(0);
    }

    private MyElectronicInvoiceCreateActivity open() {
        // The form receives its order only through the order extra of the launch intent.
        return Robolectric.buildActivity(MyElectronicInvoiceCreateActivity.class, new Intent().putExtra("order", order)).setup().get();
    }

    private static void type(MyElectronicInvoiceCreateActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps submit and returns the confirmation dialog with its summary. */
    private static Dialog confirm(MyElectronicInvoiceCreateActivity a) {
        a.findViewById(R.id.summit_button).performClick();
        // The confirmation is read as the most recently shown dialog, so it must be fetched
        // straight after the click.
        return ShadowDialog.getLatestDialog();
    }

    private static String summary(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.text_view)).getText().toString();
    }

    @Test
    public void companyInvoiceIsConfirmedThenRecordedWithEveryValue() throws Exception {
        MyElectronicInvoiceCreateActivity a = open();
        // The form shows the order's amount before anything is typed.
        assertEquals("¥94.50", ((TextView) a.findViewById(R.id.price_text_view)).getText().toString());
        type(a, R.id.buyername_edit_text, "杭州某某公司");
        type(a, R.id.tax_number_edit_text, "91330100TAX");
        type(a, R.id.buyertel_edit_text, "0571-1234");
        type(a, R.id.buyeraddress_edit_text, "文一路1号");
        type(a, R.id.buyeraccount_edit_text, "工行 6222");
        type(a, R.id.email_edit_text, "me@example.com");
        type(a, R.id.buyerphone_edit_text, "13800000000");

        Dialog dialog = confirm(a);
        assertEquals("发票类型:电子发票 \n抬头:企业\n购方名称:杭州某某公司\n税号:91330100TAX\n购方电话:0571-1234\n"
                + "购方地址:文一路1号\n购方银行账号及开户行地址:工行 6222\n联系电话:13800000000\n电子邮箱:me@example.com", summary(dialog));
        dialog.findViewById(R.id.cancel_button).performClick();
        // Cancelling only closes the dialog, so the invoice count taken next is still the count
        // before submission.
        assertFalse(dialog.isShowing());
        int before = table("invoices").size();

        // A fresh confirmation is opened and its submit button pressed, which sends the
        // application.
        confirm(a).findViewById(R.id.summit_btn).performClick();
        // The activity finishes only after the server answers, so the test waits for that before
        // reading the toast and the table.
        TestSupport.waitFor(a::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonArray invoices = table("invoices");
        assertEquals(before + 1, invoices.size());
        JsonObject i = invoices.get(before).getAsJsonObject();
        assertEquals(order.getOrderNo(), i.get("orderNo").getAsString());
        // Title code 2 is the company title here. The personal test below expects 1.
        assertEquals(2, i.get("invoiceTitle").getAsInt());
        String[] sent = {"杭州某某公司", "91330100TAX", "0571-1234", "文一路1号", "工行 6222", "13800000000", "me@example.com"};
        String[] fields = {"buyername", "buyertaxnum", "buyertel", "buyeraddress", "buyeraccount", "buyerphone", "email"};
        for (int k = 0; k < fields.length; k++) {
            // The field name is the assertion message, so a failure names the field that differs.
            assertEquals(fields[k], sent[k], i.get(fields[k]).getAsString());
        }
    }

    @Test
    public void personalHidesTheCompanyFieldsAndASecondApplicationIsRefusedWithTheFormKept() throws Exception {
        MyElectronicInvoiceCreateActivity a = open();
        a.findViewById(R.id.rb_personal).performClick();
        // Every company-only row is hidden once the personal title is chosen.
        for (int id : new int[]{R.id.buyername_view, R.id.tax_number_view, R.id.buyertel_view, R.id.buyeraddress_view, R.id.buyeraccount_view}) {
            assertEquals(View.GONE, a.findViewById(id).getVisibility());
        }
        type(a, R.id.email_edit_text, "me@example.com");
        type(a, R.id.buyerphone_edit_text, "13800000000");
        Dialog dialog = confirm(a);
        // The personal summary carries only the title, phone and email.
        assertEquals("发票类型:电子发票 \n抬头:个人\n联系电话:13800000000\n电子邮箱:me@example.com", summary(dialog));
        dialog.findViewById(R.id.summit_btn).performClick();
        TestSupport.waitFor(a::isFinishing);
        JsonArray invoices = table("invoices");
        assertEquals(1, invoices.get(invoices.size() - 1).getAsJsonObject().get("invoiceTitle").getAsInt());

        // A second form for the same order is refused by the server. Its message is toasted, the
        // form stays open and no invoice row is added.
        MyElectronicInvoiceCreateActivity again = open();
        confirm(again).findViewById(R.id.summit_btn).performClick();
        TestSupport.waitFor(() -> "该订单不可开票".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
        assertEquals(invoices.size(), table("invoices").size());
    }
}
