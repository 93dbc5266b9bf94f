/*
 * Contracts for the integral screen. They cover integral goods by page, coupons that can be
 * exchanged, the integral detail, and exchanging a coupon. Each Presenter call maps to one Model
 * call. Goods pages go to setIntegralGoodsList or addIntegralGoodsList, coupons go to
 * setExchangeCouponList, and the detail goes to updateView.
 */
package com.torlarex.market.contacts;

import com.torlarex.market.base.BaseModel;
import com.torlarex.market.base.BaseView;
import com.torlarex.market.net.bean.BaseArrayBean;
import com.torlarex.market.net.bean.BaseObjectBean;
import com.torlarex.market.net.bean.BasePageBean;
import com.torlarex.market.net.bean.CouponBean;
import com.torlarex.market.net.bean.IntegralDetail;
import com.torlarex.market.net.bean.IntegralGoodsBean;

import io.reactivex.Flowable;

import java.util.List;

public interface MyIntegralContacts {

    interface View extends BaseView {

        void showMsg(String msg);

        void setIntegralGoodsList(List<IntegralGoodsBean> goodsList);

        void addIntegralGoodsList(List<IntegralGoodsBean> goodsList);

        void setExchangeCouponList(List<CouponBean> couponList);

        void updateView(IntegralDetail integralDetail);

        @Override
        void onError(Throwable e);
    }

    interface Presenter {

        void getIntegralGoodsByPage(int page);

        void getExChangeCoupon();

        void getIntegralDetail();

        void exChangeCoupon(Long id);
    }

    interface Model extends BaseModel {

        /**
         * Returns a BasePageBean, while the View takes plain lists, so the Presenter must take the
         * list out of the page.
         */
        Flowable<BasePageBean<IntegralGoodsBean>> getIntegralGoodsIPage(int page);

        Flowable<BaseArrayBean<CouponBean>> getExchangeCoupon();

        Flowable<BaseObjectBean<IntegralDetail>> getIntegralDetail();

        Flowable<BaseObjectBean<Object>> exchangeCoupon(Long id);
    }
}
