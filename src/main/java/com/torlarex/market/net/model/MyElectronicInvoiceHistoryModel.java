/*
 * Pages through past invoices. Only the page number comes from the caller, and the page size is
 * fixed at 20 in the call, so page 3 asks for the third block of 20.
 */
package com.torlarex.market.net.model;

import com.torlarex.market.contacts.MyElectronicInvoiceHistoryContacts;
import com.torlarex.market.net.RetrofitClient;
import com.torlarex.market.net.bean.BasePageBean;
import com.torlarex.market.net.bean.ElectronicInvoiceBean;

import io.reactivex.Flowable;

public class MyElectronicInvoiceHistoryModel implements MyElectronicInvoiceHistoryContacts.Model {
    @Override
    public Flowable<BasePageBean<ElectronicInvoiceBean>> getInvoicHistoryByPage(Integer page) {
        return RetrofitClient.getInstance().getApi().selectInvoiceByPage(page, 20);
    }
}
