/*
 * Loads one of three coupon lists, chosen by an integer type, and shows it through the same view
 * method. Each branch repeats one pattern: check that the view is attached, show loading and call
 * a model query. On the response it passes the data on, clears the stored login flag for code
 * 1000, or shows the server message, and it hides loading at the end. Only the model call differs
 * between the branches.
 */
package com.torlarex.market.presenter;

import com.torlarex.market.base.BasePresenter;
import com.torlarex.market.contacts.MyCouponContacts;
import com.torlarex.market.net.RxScheduler;
import com.torlarex.market.net.model.MyCouponModel;
import com.torlarex.market.uitils.SPUtil;

public class MyCouponPresenter extends BasePresenter<MyCouponContacts.View> implements MyCouponContacts.Presenter {
    private MyCouponContacts.Model model = new MyCouponModel();

    @Override
    public void getCustomerCouponList(int type) {
        // type 0 calls getCouponList, 1 the used list and 2 the expired list; any other value
        // matches no case, so nothing is requested and no loading indicator appears.
        switch (type) {
            case 0:
                // The attached check sits inside each case, so an unknown type returns without
                // consulting the view at all.
                if (!isViewAttached()) return;
                mView.showLoading();
                model.getCouponList()
                        .compose(RxScheduler.Flo_io_main())
                        .as(mView.bindAutoDispose())
                        .subscribe(bean -> {
                            switch (bean.getCode()) {
                                case 1://请求成功
                                    // All three branches call setCustomerCouponList, so each load
                                    // replaces whatever list the view showed before; there is no
                                    // paging.
                                    mView.setCustomerCouponList(bean.getData());
                                    break;
                                case 1000://登录失效
                                    // Records the expired session under the isLogin key before the
                                    // server message is shown.
                                    SPUtil.getInstance().saveData("isLogin", false);
                                    mView.showMsg(bean.getMessage());
                                    break;
                                default:
                                    mView.showMsg(bean.getMessage());
                                    break;
                            }
                            mView.hideLoading();
                        }, e -> {
                            mView.onError(e);
                            mView.hideLoading();
                        });
                // Without this break, case 0 would fall through and also start the used-coupon
                // request.
                break;
            case 1://已使用
                if (!isViewAttached()) return;
                mView.showLoading();
                model.getUsedCouponList()
                        .compose(RxScheduler.Flo_io_main())
                        .as(mView.bindAutoDispose())
                        .subscribe(bean -> {
                            switch (bean.getCode()) {
                                case 1://请求成功
                                    mView.setCustomerCouponList(bean.getData());
                                    break;
                                case 1000://登录失效
                                    SPUtil.getInstance().saveData("isLogin", false);
                                    mView.showMsg(bean.getMessage());
                                    break;
                                default:
                                    mView.showMsg(bean.getMessage());
                                    break;
                            }
                            mView.hideLoading();
                        }, e -> {
                            mView.onError(e);
                            mView.hideLoading();
                        });
                // Likewise ends case 1 before the expired-coupon request.
                break;
            case 2://已过期
                if (!isViewAttached()) return;
                mView.showLoading();
                model.getExpiredCouponList()
                        .compose(RxScheduler.Flo_io_main())
                        .as(mView.bindAutoDispose())
                        .subscribe(bean -> {
                            switch (bean.getCode()) {
                                case 1://请求成功
                                    mView.setCustomerCouponList(bean.getData());
                                    break;
                                case 1000://登录失效
                                    SPUtil.getInstance().saveData("isLogin", false);
                                    mView.showMsg(bean.getMessage());
                                    break;
                                default:
                                    mView.showMsg(bean.getMessage());
                                    break;
                            }
                            mView.hideLoading();
                        }, e -> {
                            mView.onError(e);
                            mView.hideLoading();
                        });
                break;
        }
    }
}
