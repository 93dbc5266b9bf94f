/*
 * Submits an invoice application for one order. Every buyer field is forwarded, in the same order,
 * to the API's applicationInvoice call with no validation or defaults here, so null values reach
 * the request as given.
 */
package com.torlarex.market.net.model;

import com.torlarex.market.contacts.MyElectronicInvoiceCreateContacts;
import com.torlarex.market.net.RetrofitClient;
import com.torlarex.market.net.bean.BaseObjectBean;

import io.reactivex.Flowable;

public class MyElectronicInvoiceCreateModel implements MyElectronicInvoiceCreateContacts.Model {

    @Override
    public Flowable<BaseObjectBean<Object>> applicationInvoice(Long orderId, String orderNo, Integer invoiceTitle, String buyerName, String buyerTaxNum, String buyerTel, String buyerAddress, String buyerAccount, String buyerPhone, String email) {
        return RetrofitClient.getInstance().getApi().applicationInvoice(orderId, orderNo,
                invoiceTitle, buyerName, buyerTaxNum, buyerTel, buyerAddress, buyerAccount, buyerPhone, email);
    }
}
