/*
 * Fetches the cancellation steps of an order, given its id, by returning the API's
 * orderCancelTechnologicalProcess call as a Flowable of an array wrapper.
 */
package com.torlarex.market.net.model;

import com.torlarex.market.contacts.OrderCancelFlowContacts;
import com.torlarex.market.net.RetrofitClient;
import com.torlarex.market.net.bean.BaseArrayBean;
import com.torlarex.market.net.bean.OrderFlowBean;

import io.reactivex.Flowable;

public class OrderCancelFlowModel implements OrderCancelFlowContacts.Model {
    @Override
    public Flowable<BaseArrayBean<OrderFlowBean>> getFlowListByOrderId(Long orderId) {
        return RetrofitClient.getInstance().getApi().orderCancelTechnologicalProcess(orderId);
    }
}
