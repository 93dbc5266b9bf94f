/*
 * Backs the order confirmation screen. It loads the default address and the distribution fee,
 * creates the order, and updates the shopping cart, each as one model request. Every method
 * returns at once when no view is attached. Otherwise it shows loading, subscribes through the
 * view's bindAutoDispose() converter, and hides loading in each callback branch. createOrder also
 * reads the stored shop id from SPUtil and refuses to run without an address. The cart update
 * gives the view no success callback.
 */
package com.torlarex.market.presenter;

import com.torlarex.market.app.AppConst;
import com.torlarex.market.base.BasePresenter;
import com.torlarex.market.contacts.OrderCreateContacts;
import com.torlarex.market.net.RxScheduler;
import com.torlarex.market.net.bean.AddressBean;
import com.torlarex.market.net.bean.OrderBean;
import com.torlarex.market.net.model.OrderCreateModel;
import com.torlarex.market.uitils.SPUtil;

import org.json.JSONObject;

public class OrderCreatePresenter extends BasePresenter<OrderCreateContacts.View> implements OrderCreateContacts.Presenter {

    /**
     * Single model instance shared by the four requests of this presenter.
     */
    private OrderCreateContacts.Model model = new OrderCreateModel();

    @Override
    public void getDefaultAddress() {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.getDefaultAddress()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    // Code 1 passes the address to setAddress. Code 1000 also writes false to
                    // "isLogin" before showing the message. Other codes just show it.
                    if (bean.getCode() == 1) {
                        mView.setAddress(bean.getData());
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
    public void getDistributionFee() {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // Same flow as getDefaultAddress, but the data goes to setDistributionFee.
        model.getDistributionFee()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 1) {
                        mView.setDistributionFee(bean.getData());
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
    public void createOrder(OrderBean orderBean, AddressBean address, String remark) {
        if (!isViewAttached()) {
            return;
        }
        // This check runs after the attachment test and before showLoading. A null address
        // therefore shows a fixed message, never touches the loading indicator, and sends no
        // request.
        if (address == null){
            mView.showMsg("请选择收货地址");
            return;
        }
        // Reads "shop_id" from SPUtil, falling back to AppConst.DEFAULT_SHOP_ID when nothing is
        // stored, and casts the result to Long. The value is sent with the order, the address and
        // the remark.
        Long shopId = (Long) SPUtil.getInstance().getData("shop_id", AppConst.DEFAULT_SHOP_ID);
        mView.showLoading();
        model.createOrder(orderBean,address,remark,shopId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 1) {
                        mView.createOrderSuccess(bean.getData());
                    } else if (bean.getCode() == 1000) {
                        SPUtil.getInstance().saveData("isLogin",false);
                        mView.showMsg(bean.getMessage());
                    } else {
                        // Only codes other than 1 and 1000 call createOrderFail. Code 1000 and
                        // thrown errors skip it, so that callback does not cover every failed
                        // creation.
                        mView.createOrderFail();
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
                    // For code 1 no view method runs here; the view only sees hideLoading.
                    if (bean.getCode() == 1) {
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
