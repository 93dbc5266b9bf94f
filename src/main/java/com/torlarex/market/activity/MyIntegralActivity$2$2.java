/*
 * Confirm handler of the coupon exchange dialog: it sends the chosen coupon's id to the activity's
 * presenter, then dismisses the dialog without waiting for the reply.
 */
package com.torlarex.market.activity;

import android.view.View;

import com.kongzue.dialog.v3.CustomDialog;

class MyIntegralActivity$2$2 implements android.view.View.OnClickListener {

    final MyIntegralActivity$2 binder;
    final CustomDialog dialog;

    MyIntegralActivity$2$2(MyIntegralActivity$2 binder, CustomDialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    // 确认：用积分兑换优惠券后关闭对话框
    @Override
    public void onClick(View v) {
        binder.activity.mPresenter.exChangeCoupon(binder.bean.getCouponId());
        dialog.doDismiss();
    }
}
