/*
 * Loads orders that can be invoiced, page by page, and feeds their records to the view's order
 * list. The paging data in the response, not the page argument, chooses between setOrderList and
 * addOrderList, and login-expired code 1000 also stores false under isLogin.
 */
package com.torlarex.market.presenter;

import com.torlarex.market.base.BasePresenter;
import com.torlarex.market.contacts.MyElectronicInvoiceContacts;
import com.torlarex.market.net.RxScheduler;
import com.torlarex.market.net.model.MyElectronicInvoiceModel;
import com.torlarex.market.uitils.SPUtil;

public class MyElectronicInvoicePresenter extends BasePresenter<MyElectronicInvoiceContacts.View> implements MyElectronicInvoiceContacts.Presenter {
    private MyElectronicInvoiceContacts.Model model = new MyElectronicInvoiceModel();

    @Override
    public void getInvoiceOrderList(Integer page) {
        if (!isViewAttached()) return;

        mView.showLoading();

        // page is passed through unchanged; the presenter keeps no paging state, so the caller
        // tracks which page comes next.
        model.getInvoiceOrderList(page)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    switch (bean.getCode()) {
                        case 1://请求成功
                            // current 1 starts a fresh list; any other value, such as 2, appends
                            // the records to what is already shown.
                            if (bean.getData().getCurrent() == 1) {
                                mView.setOrderList(bean.getData().getRecords());
                            } else {
                                mView.addOrderList(bean.getData().getRecords());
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
