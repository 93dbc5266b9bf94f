/*
 * Checks that SettingAboutActivity shows the version in its label row and that the agreement row
 * opens WebViewActivity with a title and a URL built from AppConst.getBaseUrl().
 */
package com.torlarex.market.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlarex.market.R;
import com.torlarex.market.TestSupport;
import com.torlarex.market.app.AppConst;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingAboutActivityTest {

    @Test
    public void showsTheVersionAndOpensTheAgreementOnTheServer() {
        TestSupport.reset();
        SettingAboutActivity activity = Robolectric.buildActivity(SettingAboutActivity.class).setup().get();
        ViewGroup version = activity.findViewById(R.id.setting_customer_info_version);
        // Child 3 of the row holds the right-hand value text.
        assertEquals("v1.0", ((TextView) version.getChildAt(3)).getText().toString());

        activity.findViewById(R.id.setting_customer_info_description).performClick();
        // The click's work is posted to the main looper, so it must run before the started intent
        // can be read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("协议及声明", web.getStringExtra("title"));
        assertEquals(AppConst.getBaseUrl() + "customer/articleInfo/agreement_statement", web.getStringExtra("url"));
    }
}
