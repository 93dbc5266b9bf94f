/*
 * Fetches the coupons the current user can apply and hands them to the selection view. Code 1
 * passes the result data to setCouponList. Code 1000 sets the stored isLogin flag to false and
 * shows the message, and other codes only show the message. Loading is hidden after either the
 * result or an error.
 */
package com.torlarex.market.presenter;

import com.torlarex.market.base.BasePresenter;
import com.torlarex.market.contacts.CouponSelectContacts;
import com.torlarex.market.net.RxScheduler;
import com.torlarex.market.net.model.CouponSelectModel;
import com.torlarex.market.uitils.SPUtil;

public class CouponSelectPresenter extends BasePresenter<CouponSelectContacts.View> implements CouponSelectContacts.Presenter {
    private CouponSelectContacts.Model model = new CouponSelectModel();

    @Override
    public void getCanUseCoupon() {
        if (!isViewAttached()) return;
        mView.showLoading();
        // The request takes no arguments, so which coupons count as usable is decided by the model
        // or the server.
        model.getCanUseCoupon()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(result -> {
                    if (result.getCode() == 1) {
                        mView.setCouponList(result.getData());
                    } else if (result.getCode() == 1000) {
                        SPUtil.getInstance().saveData("isLogin", false);
                        mView.showMsg(result.getMessage());
                    } else {
                        mView.showMsg(result.getMessage());
                    }
                    mView.hideLoading();
                }, throwable -> {
                    mView.onError(throwable);
                    mView.hideLoading();
                });
    }
}
