/*
 * Offers three coupon lists, one each for the current, expired and used states. Each method takes
 * no arguments and passes straight through to its own endpoint on the shared Retrofit client, so
 * none of them depends on another.
 */
package com.torlarex.market.net.model;

import com.torlarex.market.contacts.MyCouponContacts;
import com.torlarex.market.net.RetrofitClient;
import com.torlarex.market.net.bean.BaseArrayBean;
import com.torlarex.market.net.bean.CustomerCouponBean;

import io.reactivex.Flowable;

public class MyCouponModel implements MyCouponContacts.Model {

    @Override
    public Flowable<BaseArrayBean<CustomerCouponBean>> getCouponList() {
        return RetrofitClient.getInstance().getApi().getCouponList();
    }

    @Override
    public Flowable<BaseArrayBean<CustomerCouponBean>> getExpiredCouponList() {
        return RetrofitClient.getInstance().getApi().getExpiredCouponList();
    }

    @Override
    public Flowable<BaseArrayBean<CustomerCouponBean>> getUsedCouponList() {
        return RetrofitClient.getInstance().getApi().getUsedCouponList();
    }
}
