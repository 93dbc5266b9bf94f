/*
 * Gathers the integral requests: a paged list of integral goods, the user's integral detail, the
 * coupons offered for exchange, and the exchange of one coupon. Each method only returns the
 * shared API call, so the methods share no state and can be called in any order.
 */
package com.torlarex.market.net.model;

import com.torlarex.market.contacts.MyIntegralContacts;
import com.torlarex.market.net.RetrofitClient;
import com.torlarex.market.net.bean.BaseArrayBean;
import com.torlarex.market.net.bean.BaseObjectBean;
import com.torlarex.market.net.bean.BasePageBean;
import com.torlarex.market.net.bean.CouponBean;
import com.torlarex.market.net.bean.IntegralDetail;
import com.torlarex.market.net.bean.IntegralGoodsBean;

import io.reactivex.Flowable;

public class MyIntegralModel implements MyIntegralContacts.Model {

    @Override
    public Flowable<BasePageBean<IntegralGoodsBean>> getIntegralGoodsIPage(int currentPage) {
        return RetrofitClient.getInstance().getApi().getIntegralGoodsIPage(currentPage);
    }

    /**
     * getIntegralDetail maps to the API's getMyIntegral, which has a different name, and no
     * argument is added on the way.
     */
    @Override
    public Flowable<BaseObjectBean<IntegralDetail>> getIntegralDetail() {
        return RetrofitClient.getInstance().getApi().getMyIntegral();
    }

    @Override
    public Flowable<BaseArrayBean<CouponBean>> getExchangeCoupon() {
        return RetrofitClient.getInstance().getApi().getExchangeCouponList();
    }

    @Override
    public Flowable<BaseObjectBean<Object>> exchangeCoupon(Long couponId) {
        return RetrofitClient.getInstance().getApi().exchangeCoupon(couponId);
    }
}
