/*
 * Contracts for applying for an electronic invoice on an order. summit takes the same ten fields
 * as the Model's applicationInvoice, and the View learns the outcome through summitSuccess or
 * onError.
 */
package com.torlarex.market.contacts;

import com.torlarex.market.base.BaseModel;
import com.torlarex.market.base.BaseView;
import com.torlarex.market.net.bean.BaseObjectBean;

import io.reactivex.Flowable;

public interface MyElectronicInvoiceCreateContacts {

    interface View extends BaseView {
        void showMsg(String msg);

        void summitSuccess();

        @Override
        void onError(Throwable e);
    }

    interface Presenter {

        /**
         * The arguments follow the same order as applicationInvoice's, so two of the String fields
         * could be swapped without the compiler noticing.
         */
        void summit(Long orderId, String orderNo, Integer invoiceTitle, String buyerName, String buyerTaxNum, String buyerTel, String buyerAddress, String buyerAccount, String buyerPhone, String email);
    }

    interface Model extends BaseModel {

        Flowable<BaseObjectBean<Object>> applicationInvoice(Long orderId, String orderNo, Integer invoiceTitle, String buyerName, String buyerTaxNum, String buyerTel, String buyerAddress, String buyerAccount, String buyerPhone, String email);
    }
}
