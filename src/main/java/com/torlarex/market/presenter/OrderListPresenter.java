/*
 * Drives a paged order list and the per-row actions on it. getOrderList chooses to replace or
 * append based on the page number the server reports. The reminder, delete and cart-update calls
 * each carry a row position or order object that is not sent to the model. That value comes back
 * to the view's success callback so the view can update the right item. Every method returns early
 * without an attached view, shows loading, and hides it in each callback branch.
 */
package com.torlarex.market.presenter;

import com.torlarex.market.base.BasePresenter;
import com.torlarex.market.contacts.OrderListContacts;
import com.torlarex.market.net.RxScheduler;
import com.torlarex.market.net.bean.OrderBean;
import com.torlarex.market.net.model.OrderListModel;
import com.torlarex.market.uitils.SPUtil;

import org.json.JSONObject;

public class OrderListPresenter extends BasePresenter<OrderListContacts.View> implements OrderListContacts.Presenter {
    /**
     * Shared by all four requests in this presenter.
     */
    private OrderListContacts.Model model = new OrderListModel();


    @Override
    public void getOrderList(int page,int orderStatus) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // The page and the status filter both go to the model as given.
        model.getOrderList(page,orderStatus)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 1) {
                        // The choice uses the current page reported in the response, not the
                        // requested page. For example, current 1 replaces the list with
                        // setOrderList, while current 2 appends those records with addOrderList.
                        if (bean.getData().getCurrent() != 1){
                            mView.addOrderList(bean.getData().getRecords());
                        } else {
                            mView.setOrderList(bean.getData().getRecords());
                        }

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

    /**
     * Only orderId is sent. The position is captured and handed to remindOrderSuccess when code 1
     * arrives.
     */
    @Override
    public void remindOrder(Long orderId, Integer position) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.remindOrder(orderId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 1) {
                        mView.remindOrderSuccess(position);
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

    /**
     * As with reminders, the position goes back to deleteOrderSuccess only on code 1. On other
     * codes or errors the view keeps the row.
     */
    @Override
    public void deleteOrder(Long orderId, Integer position) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.deleteOrder(orderId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 1) {
                        mView.deleteOrderSuccess(position);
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

    /**
     * The cart JSON goes to the model. The orderBean never leaves the presenter and is returned to
     * updateShoppintCartSuccess on code 1.
     */
    @Override
    public void updateShoppintCart(JSONObject cartData, OrderBean orderBean) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.updateShoppintCart(cartData)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 1) {
                        mView.updateShoppintCartSuccess(orderBean);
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
