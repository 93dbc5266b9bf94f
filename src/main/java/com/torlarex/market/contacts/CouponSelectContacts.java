/*
 * Contracts for choosing a coupon. The Presenter's getCanUseCoupon pairs with the Model call of
 * the same name, and the resulting list reaches the View through setCouponList, with failures
 * going to onError.
 */
package com.torlarex.market.contacts;

import com.torlarex.market.base.BaseModel;
import com.torlarex.market.base.BaseView;
import com.torlarex.market.net.bean.BaseArrayBean;
import com.torlarex.market.net.bean.CustomerCouponBean;

import io.reactivex.Flowable;

import java.util.List;

public interface CouponSelectContacts {

    interface View extends BaseView {
        void showMsg(String msg);

        void setCouponList(List<CustomerCouponBean> couponList);

        @Override
        void onError(Throwable e);
    }

    interface Presenter {
        void getCanUseCoupon();
    }

    interface Model extends BaseModel {
        Flowable<BaseArrayBean<CustomerCouponBean>> getCanUseCoupon();
    }
}
