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
     * addressId travels as a String here, unlike the Long ids used elsewhere. deliveryType is
     * passed through without any check.
     */
    @Override
    public Flowable<BaseObjectBean<IntegralDeliveryInfo>> getIntegralDeliveryInfo(Long integralGoodsId, String deliveryType, String addressId) {
        return RetrofitClient.getInstance().getApi().getIntegralDeliveryInfo(integralGoodsId, deliveryType, addressId);
    }
}
