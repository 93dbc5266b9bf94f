package com.torlarex.market.net.model;

import com.torlarex.market.contacts.MyElectronicInvoiceCreateContacts;
import com.torlarex.market.net.RetrofitClient;
import com.torlarex.market.net.bean.BaseObjectBean;

import io.reactivex.Flowable;

/**
 * Model for applying for an electronic invoice.
 */
public class MyElectronicInvoiceCreateModel implements MyElectronicInvoiceCreateContacts.Model {

    @Override
    public Flowable<BaseObjectBean<Object>> applicationInvoice(Long orderId, String invoiceTitle, Integer invoiceType, String taxpayerNumber, String address, String phone, String bankName, String bankAccount, String recipientEmail, String remark) {
        // The ten fields are forwarded in the same order they arrive; swapping two String
        // arguments would still compile but send wrong values.
        return RetrofitClient.getInstance().getApi().applicationInvoice(orderId, invoiceTitle,
                invoiceType, taxpayerNumber, address, phone, bankName, bankAccount, recipientEmail, remark);
    }
}
