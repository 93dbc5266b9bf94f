/*
 * Loads the cancellation flow of one order and passes it to the attached view. The single method
 * checks that a view is attached, shows loading, subscribes to the model's request through the
 * view's bindAutoDispose() converter, and calls hideLoading in every result and error branch.
 */
package com.torlarex.market.presenter;

import com.torlarex.market.base.BasePresenter;
import com.torlarex.market.contacts.OrderCancelFlowContacts;
import com.torlarex.market.net.RxScheduler;
import com.torlarex.market.net.model.OrderCancelFlowModel;
import com.torlarex.market.uitils.SPUtil;

public class OrderCancelFlowPresenter extends BasePresenter<OrderCancelFlowContacts.View> implements OrderCancelFlowContacts.Presenter {
    private OrderCancelFlowContacts.Model model = new OrderCancelFlowModel();


    @Override
    public void getFlowListByOrderId(Long orderId) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.getFlowListByOrderId(orderId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    // Code 1 hands the data to setFlowList. Code 1000 also stores false under
                    // "isLogin" in SPUtil before showing the server message. Any other code only
                    // shows that message.
                    if (bean.getCode() == 1) {
                        mView.setFlowList(bean.getData());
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
