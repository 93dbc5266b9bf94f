/*
 * Serves the order detail screen with four requests on one model. It loads the detail, reminds the
 * shop about the order, cancels it with a reason, and updates the cart. Each method does nothing
 * without an attached view. Otherwise it shows loading and subscribes through the view's
 * bindAutoDispose() converter. Code 1 calls the matching view callback. Code 1000 stores false
 * under "isLogin" and shows the message. Other codes only show it. Errors go to onError, and every
 * branch ends in hideLoading.
 */
package com.torlarex.market.presenter;

import com.torlarex.market.base.BasePresenter;
import com.torlarex.market.contacts.OrderDetailContacts;
import com.torlarex.market.net.RxScheduler;
import com.torlarex.market.net.model.OrderDetailModel;
import com.torlarex.market.uitils.SPUtil;

import org.json.JSONObject;

public class OrderDetailPresenter extends BasePresenter<OrderDetailContacts.View> implements OrderDetailContacts.Presenter {
    /**
     * One model per presenter; all four requests below use it.
     */
    private OrderDetailContacts.Model model = new OrderDetailModel();

    @Override
    public void getOrderDetailById(Long orderId) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.getOrderDetailById(orderId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    // The detail object from the response goes to setOrderDetail unchanged.
                    if (bean.getCode() == 1) {
                        mView.setOrderDetail(bean.getData());
                    } else if (bean.getCode() == 1000) {
                        SPUtil.getInstance().saveData("isLogin",false);
                        mView.showMsg(bean.getMessage());
                    } else {
                        mView.showMsg(bean.getMessage());
                    }
                    mView.hideLoading();
                }, e -> {
                    mView.onError(e);
                    mView.hideLoading();
                });
    }

    @Override
    public void remindOrder(Long orderId) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // The view's remindOrderSuccess takes no arguments, so the view must already know which
        // order it asked about.
        model.remindOrder(orderId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 1) {
                        mView.remindOrderSuccess();
                    } else if (bean.getCode() == 1000) {
                        SPUtil.getInstance().saveData("isLogin",false);
                        mView.showMsg(bean.getMessage());
                    } else {
                        mView.showMsg(bean.getMessage());
                    }
                    mView.hideLoading();
                }, e -> {
                    mView.onError(e);
                    mView.hideLoading();
                });
    }

    @Override
    public void orderCancel(Long orderId, String reason) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // The reason string goes to the model's cancelOrder as given, with no null or empty check
        // here.
        model.cancelOrder(orderId,reason)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 1) {
                        mView.cancelOrderSuccess();
                    } else if (bean.getCode() == 1000) {
                        SPUtil.getInstance().saveData("isLogin",false);
                        mView.showMsg(bean.getMessage());
                    } else {
                        mView.showMsg(bean.getMessage());
                    }
                    mView.hideLoading();
                }, e -> {
                    mView.onError(e);
                    mView.hideLoading();
                });
    }

    @Override
    public void updateShoppintCart(JSONObject cartData) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.updateShoppintCart(cartData)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 1) {
                        // Unlike the cart update in the order-creation presenter, this one tells
                        // the view about success, with no data.
                        mView.updateShoppintCartSuccess();
                    } else if (bean.getCode() == 1000) {
                        SPUtil.getInstance().saveData("isLogin",false);
                        mView.showMsg(bean.getMessage());
                    } else {
                        mView.showMsg(bean.getMessage());
                    }
                    mView.hideLoading();
                }, e -> {
                    mView.onError(e);
                    mView.hideLoading();
                });
    }
}
