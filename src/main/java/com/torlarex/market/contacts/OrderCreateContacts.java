/*
 * Covers placing an order: fetch the delivery fee and the default address, create the order from
 * an OrderBean, address and memo, and update the cart with a JSONObject. Model calls return
 * BaseObjectBean Flowables, and the view learns of success through the created OrderBean or of
 * failure through a call that carries no argument.
 */
package com.torlarex.market.contacts;

import com.torlarex.market.base.BaseModel;
import com.torlarex.market.base.BaseView;
import com.torlarex.market.net.bean.AddressBean;
import com.torlarex.market.net.bean.BaseObjectBean;
import com.torlarex.market.net.bean.DistributionBean;
import com.torlarex.market.net.bean.OrderBean;

import io.reactivex.Flowable;

import org.json.JSONObject;

public interface OrderCreateContacts {

    interface Presenter {

        void getDistributionFee();

        void getDefaultAddress();

        /**
         * The presenter takes no store id; the model's createOrder needs one, so the presenter
         * must derive it.
         */
        void createOrder(OrderBean orderBean, AddressBean addressBean, String memo);

        void updateShoppintCart(JSONObject data);
    }


    interface View extends BaseView {

        void setDistributionFee(DistributionBean bean);

        void setAddress(AddressBean bean);

        /**
         * Takes no argument, unlike createOrderSuccess, so any failure detail reaches the view
         * only through onError or showMsg.
         */
        void createOrderFail();

        void createOrderSuccess(OrderBean bean);

        void onError(Throwable e);

        void showMsg(String msg);
    }

    interface Model extends BaseModel {

        Flowable<BaseObjectBean<DistributionBean>> getDistributionFee();

        Flowable<BaseObjectBean<AddressBean>> getDefaultAddress();

        Flowable<BaseObjectBean<OrderBean>> createOrder(OrderBean orderBean, AddressBean addressBean, String memo, Long storeId);

        Flowable<BaseObjectBean<Object>> updateShoppintCart(JSONObject data);
    }
}
