/*
 * Contracts for the user's coupon lists. The Model has three list calls, for current, used and
 * expired coupons, while the Presenter exposes only one call.
 */
package com.torlarex.market.contacts;

import com.torlarex.market.base.BaseModel;
import com.torlarex.market.base.BaseView;
import com.torlarex.market.net.bean.BaseArrayBean;
import com.torlarex.market.net.bean.CustomerCouponBean;

import io.reactivex.Flowable;

import java.util.List;

public interface MyCouponContacts {

    interface View extends BaseView {
        void showMsg(String msg);

        void setCustomerCouponList(List<CustomerCouponBean> couponList);

        void addCustomerCouponList(List<CustomerCouponBean> couponList);

        @Override
        void onError(Throwable e);
    }

    interface Presenter {

        /**
         * type selects which of the three Model list calls runs. None of those calls takes a page,
         * yet the View can both set and add lists.
         */
        void getCustomerCouponList(int type);
    }

    interface Model extends BaseModel {

        Flowable<BaseArrayBean<CustomerCouponBean>> getCouponList();

        Flowable<BaseArrayBean<CustomerCouponBean>> getUsedCouponList();

        Flowable<BaseArrayBean<CustomerCouponBean>> getExpiredCouponList();

    }
}
