/*
 * Submits an electronic invoice application for an order and tells the view whether it went
 * through. summit forwards its ten arguments unchanged and in the same order to
 * applicationInvoice, and performs no checks on any of them here.
 */
package com.torlarex.market.presenter;

import com.torlarex.market.base.BasePresenter;
import com.torlarex.market.contacts.MyElectronicInvoiceCreateContacts;
import com.torlarex.market.net.RxScheduler;
import com.torlarex.market.net.model.MyElectronicInvoiceCreateModel;
import com.torlarex.market.uitils.SPUtil;

public class MyElectronicInvoiceCreatePresenter extends BasePresenter<MyElectronicInvoiceCreateContacts.View> implements MyElectronicInvoiceCreateContacts.Presenter {
    private MyElectronicInvoiceCreateContacts.Model model = new MyElectronicInvoiceCreateModel();

    @Override
    public void summit(Long orderId, String orderNo, Integer invoiceTitle, String buyerName, String buyerTaxNum, String buyerTel, String buyerAddress, String buyerAccount, String buyerPhone, String email) {
        if (!isViewAttached()) return;

        mView.showLoading();

        // The argument order must match the model signature exactly: most fields are Strings, so
        // the compiler would not catch two of them swapped.
        model.applicationInvoice(orderId, orderNo, invoiceTitle, buyerName, buyerTaxNum, buyerTel, buyerAddress, buyerAccount, buyerPhone, email)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    switch (bean.getCode()) {
                        case 1://请求成功
                            // Only code 1 counts as success, and the view is not given the
                            // response data.
                            mView.summitSuccess();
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
