/*
 * Fills the coupon exchange dialog for one coupon: it sets a minimum width, writes the price and
 * the points cost, and attaches the cancel and confirm handlers. Each handler is given this binder
 * and the dialog, so it can reach the activity, the coupon and the dialog it must close.
 */
package com.torlarex.market.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.kongzue.dialog.v3.CustomDialog;
import com.torlarex.market.R;
import com.torlarex.market.net.bean.CouponBean;

import java.util.Locale;

class MyIntegralActivity$2 implements CustomDialog.OnBindView {

    final MyIntegralActivity activity;
    final float density;
    final CouponBean bean;

    MyIntegralActivity$2(MyIntegralActivity activity, float density, CouponBean bean) {
        this.activity = activity;
        this.density = density;
        this.bean = bean;
    }

    @Override
    public void onBind(CustomDialog customdialog, View rootView) {
        // Dialog最小宽度
        rootView.setMinimumWidth((int) (((float) 318) * density));
        TextView priceTextView = rootView.findViewById(R.id.price_text_view);
        TextView integralTextView = rootView.findViewById(R.id.integral_text_view);
        Button cancelButton = rootView.findViewById(R.id.cancel_button);
        Button summitButton = rootView.findViewById(R.id.summit_btn);
        // The price is rounded to a whole number, so 9.6 shows as ¥10.
        priceTextView.setText(String.format(Locale.CHINA, "¥%.0f", bean.getPrice()));
        integralTextView.setText(String.format(Locale.CHINA, "%d", bean.getIntegral()));
        cancelButton.setOnClickListener(new MyIntegralActivity$2$1(this, customdialog));
        summitButton.setOnClickListener(new MyIntegralActivity$2$2(this, customdialog));
    }
}
