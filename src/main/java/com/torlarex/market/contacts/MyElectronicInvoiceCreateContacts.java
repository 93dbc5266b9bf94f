package com.torlarex.market.contacts;

import com.torlarex.market.base.BaseModel;
import com.torlarex.market.base.BaseView;
import com.torlarex.market.net.bean.BaseObjectBean;

import io.reactivex.Flowable;

/**
 * Contract for applying for an electronic invoice.
 */
public interface MyElectronicInvoiceCreateContacts {

    interface View extends BaseView {
        void showMsg(String msg);

        void summitSuccess();

        @Override
        void onError(Throwable e);
    }

    interface Presenter {

        /**
         * The arguments are passed in the same order to Model.applicationInvoice, so keep both
         * signatures aligned.
         */
        void summit(Long invoicId, String headType, Integer billType, String taxNumber, String bankName, String bankNumber, String registerUrl, String registerPhone, String email, String remark);
    }

    interface Model extends BaseModel {

        Flowable<BaseObjectBean<Object>> applicationInvoice(Long invoicId, String headType, Integer billType, String taxNumber, String bankName, String bankNumber, String registerUrl, String registerPhone, String email, String remark);
    }
}
