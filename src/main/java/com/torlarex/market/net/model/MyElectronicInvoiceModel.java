/*
 * Pages through OrderBean results from selectInvoiceOrderByPage, with the page size fixed at 20 in
 * the same way as the invoice history model.
 */
package com.torlarex.market.net.model;

import com.torlarex.market.contacts.MyElectronicInvoiceContacts;
import com.torlarex.market.net.RetrofitClient;
import com.torlarex.market.net.bean.BasePageBean;
import com.torlarex.market.net.bean.OrderBean;

import io.reactivex.Flowable;

public class MyElectronicInvoiceModel implements MyElectronicInvoiceContacts.Model {

    @Override
    public Flowable<BasePageBean<OrderBean>> getInvoiceOrderList(Integer page) {
        return RetrofitClient.getInstance().getApi().selectInvoiceOrderByPage(page, 20);
    }
}
