/*
 * Lists coupons for selection by calling getCouponList with no arguments, so nothing from the
 * caller, such as an order or an amount, narrows the result.
 */
package com.torlarex.market.net.model;

import com.torlarex.market.contacts.CouponSelectContacts;
import com.torlarex.market.net.RetrofitClient;
import com.torlarex.market.net.bean.BaseArrayBean;
import com.torlarex.market.net.bean.CustomerCouponBean;

import io.reactivex.Flowable;

public class CouponSelectModel implements CouponSelectContacts.Model {

    @Override
    public Flowable<BaseArrayBean<CustomerCouponBean>> getCanUseCoupon() {
        return RetrofitClient.getInstance().getApi().getCouponList();
    }
}
