/*
 * Loads point orders a page at a time for a given order type and passes the records to the view.
 * The request goes through the shared scheduler transformer and the view's auto-dispose binding.
 * The response code then picks between showing the data, clearing the login flag or showing the
 * server message.
 */
package com.torlarex.market.presenter;

import com.torlarex.market.base.BasePresenter;
import com.torlarex.market.contacts.MyIntegralOrderContacts;
import com.torlarex.market.net.RxScheduler;
import com.torlarex.market.net.model.MyIntegralOrderModel;
import com.torlarex.market.uitils.SPUtil;

/**
 * Presenter for point orders; the page and the order type are chosen by the caller.
 */
public class MyIntegralOrderPresenter extends BasePresenter<MyIntegralOrderContacts.View> implements MyIntegralOrderContacts.Presenter {
    private MyIntegralOrderContacts.Model model = new MyIntegralOrderModel();

    @Override
    public void getIntegralOrderByPage(int page, int type) {
        if (!isViewAttached()) return;

        mView.showLoading();

        // Both arguments go straight to the model, and no field remembers the last type. Nothing
        // here clears the list when the type changes, so a new type shows fresh results only when
        // its response reports current 1.
        model.getIntegralOrderIPage(page, type)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    switch (bean.getCode()) {
                        case 1://请求成功
                            // The server's current page decides: 1 replaces the list and higher
                            // values append to it.
                            if (bean.getData().getCurrent() == 1) {
                                mView.setIntegralOrderList(bean.getData().getRecords());
                            } else {
                                mView.addIntegralOrderList(bean.getData().getRecords());
                            }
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
    }
}
