package com.torlarex.market.net.model;

import com.torlarex.market.contacts.MyIntegralOrderContacts;
import com.torlarex.market.net.RetrofitClient;
import com.torlarex.market.net.bean.BasePageBean;
import com.torlarex.market.net.bean.IntegralOrderBean;

import io.reactivex.Flowable;

/**
 * Model for points orders; both page and order status come from the caller.
 */
public class MyIntegralOrderModel implements MyIntegralOrderContacts.Model {
    @Override
    public Flowable<BasePageBean<IntegralOrderBean>> getIntegralOrderIPage(int page, int integralOrderStatus) {
        return RetrofitClient.getInstance().getApi().getIntegralOrderIPage(page, integralOrderStatus);
    }
}
