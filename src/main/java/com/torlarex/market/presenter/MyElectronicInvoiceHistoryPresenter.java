/*
 * Fetches one page of the user's invoice history and passes its records to the view. The current
 * page reported by the server decides whether the view replaces or extends its list; the requested
 * page does not.
 */
package com.torlarex.market.presenter;

import com.torlarex.market.base.BasePresenter;
import com.torlarex.market.contacts.MyElectronicInvoiceHistoryContacts;
import com.torlarex.market.net.RxScheduler;
import com.torlarex.market.net.model.MyElectronicInvoiceHistoryModel;
import com.torlarex.market.uitils.SPUtil;

public class MyElectronicInvoiceHistoryPresenter extends BasePresenter<MyElectronicInvoiceHistoryContacts.View> implements MyElectronicInvoiceHistoryContacts.Presenter {
    private MyElectronicInvoiceHistoryContacts.Model model = new MyElectronicInvoiceHistoryModel();

    @Override
    public void getInvoicHistoryByPage(Integer page) {
        if (!isViewAttached()) return;

        mView.showLoading();

        model.getInvoicHistoryByPage(page)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    switch (bean.getCode()) {
                        case 1://请求成功
                            // For example, a response with current 1 resets the list to its
                            // records, while current 3 appends them; on code 1 getData() must be
                            // non-null, because it is dereferenced here.
                            if (bean.getData().getCurrent() == 1) {
                                mView.setElectronicInvoic(bean.getData().getRecords());
                            } else {
                                mView.addElectronicInvoic(bean.getData().getRecords());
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
                    // Hides loading after any code, and the error path does the same.
                    mView.hideLoading();
                }, e -> {
                    mView.onError(e);
                    mView.hideLoading();
                });
    }
}
