/*
 * Contracts for creating an integral order for one goods id. The Presenter fetches the goods and
 * its delivery info through the Model and hands each result to the matching View setter.
 */
package com.torlarex.market.contacts;

import com.torlarex.market.base.BaseModel;
import com.torlarex.market.base.BaseView;
import com.torlarex.market.net.bean.BaseObjectBean;
import com.torlarex.market.net.bean.IntegralDeliveryInfo;
import com.torlarex.market.net.bean.IntegralGoodsBean;

import io.reactivex.Flowable;

public interface CreateIntegralOrderContacts {

    interface View extends BaseView {

        void showMsg(String msg);

        void setIntegralGoods(IntegralGoodsBean integralGoodsBean);

        void setIntegralDeliveryInfo(IntegralDeliveryInfo integralDeliveryInfo);

        @Override
        void onError(Throwable e);
    }

    interface Presenter {

        void getIngetralGoodsById(Long goodsId);

        void getIntegralDeliveryInfo(Long goodsId);
    }

    interface Model extends BaseModel {

        Flowable<BaseObjectBean<IntegralGoodsBean>> getIntegralGoodsById(Long goodsId);

        /**
         * Besides the goods id, this takes longitude and latitude as strings, which the
         * Presenter's call lacks, so the Presenter must supply the location.
         */
        Flowable<BaseObjectBean<IntegralDeliveryInfo>> getIntegralDeliveryInfo(Long goodsId, String longitude, String latitude);
    }
}
