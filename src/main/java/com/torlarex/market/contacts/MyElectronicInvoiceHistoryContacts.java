/*
 * Contracts for the invoice history, loaded by page number. The Model returns a BasePageBean of
 * ElectronicInvoiceBean, while the View's setElectronicInvoic and addElectronicInvoic take plain
 * lists, so the Presenter must take the list out of the page.
 */
package com.torlarex.market.contacts;

import com.torlarex.market.base.BaseModel;
import com.torlarex.market.base.BaseView;
import com.torlarex.market.net.bean.BasePageBean;
import com.torlarex.market.net.bean.ElectronicInvoiceBean;

import io.reactivex.Flowable;

import java.util.List;

public interface MyElectronicInvoiceHistoryContacts {

    interface View extends BaseView {
        void showMsg(String msg);

        void setElectronicInvoic(List<ElectronicInvoiceBean> invoiceList);

        void addElectronicInvoic(List<ElectronicInvoiceBean> invoiceList);

        @Override
        void onError(Throwable e);
    }

    interface Presenter {

        void getInvoicHistoryByPage(Integer page);
    }

    interface Model extends BaseModel {

        Flowable<BasePageBean<ElectronicInvoiceBean>> getInvoicHistoryByPage(Integer page);
    }
}
