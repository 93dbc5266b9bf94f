package com.torlarex.market.net.model;

import com.torlarex.market.contacts.CreateIntegralOrderContacts;
import com.torlarex.market.net.RetrofitClient;
import com.torlarex.market.net.bean.BaseObjectBean;
import com.torlarex.market.net.bean.IntegralDeliveryInfo;
import com.torlarex.market.net.bean.IntegralGoodsBean;

import io.reactivex.Flowable;

/**
 * Loads points goods and their delivery quote for creating a points order.
 */
public class CreateIntegralOrderModel implements CreateIntegralOrderContacts.Model {
    @Override
    public Flowable<BaseObjectBean<IntegralGoodsBean>> getIntegralGoodsById(Long integralGoodsId) {
        return RetrofitClient.getInstance().getApi().getIntegralGoodsById(integralGoodsId);
    }

    /**
     * longitude and latitude travel as Strings here, unlike the numeric coordinates of the address
     * calls. Both are passed through without any check.
     */
    @Override
    public Flowable<BaseObjectBean<IntegralDeliveryInfo>> getIntegralDeliveryInfo(Long integralGoodsId, String longitude, String latitude) {
        return RetrofitClient.getInstance().getApi().getIntegralDeliveryInfo(integralGoodsId, longitude, latitude);
    }
}
