/*
 * Cancel handler of the coupon exchange dialog: it keeps the dialog it was built for and only
 * dismisses it, so no exchange request is sent.
 */
package com.torlarex.market.activity;

import android.view.View;

import com.kongzue.dialog.v3.CustomDialog;

class MyIntegralActivity$2$1 implements android.view.View.OnClickListener {

    final MyIntegralActivity$2 binder;
    final CustomDialog dialog;


    MyIntegralActivity$2$1(MyIntegralActivity$2 binder, CustomDialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    // 取消：关闭对话框
    @Override
    public void onClick(View v) {
        dialog.doDismiss();
    }
}
