/*
 * Covers a single order's detail screen: load by id, send a reminder, cancel with a reason, and
 * update the cart from a JSONObject. Each of these actions has its own success callback on the
 * view, and every model call returns a Flowable wrapped in BaseObjectBean.
 */
package com.torlarex.market.contacts;

import com.torlarex.market.base.BaseModel;
import com.torlarex.market.base.BaseView;
import com.torlarex.market.net.bean.BaseObjectBean;
import com.torlarex.market.net.bean.OrderBean;

import io.reactivex.Flowable;

import org.json.JSONObject;

public interface OrderDetailContacts {

    interface Presenter {

        void getOrderDetailById(Long orderId);

        void remindOrder(Long orderId);

        /**
         * Named orderCancel here but cancelOrder on the model; both take the order id and the
         * reason text.
         */
        void orderCancel(Long orderId,String cancelReason);

        void updateShoppintCart(JSONObject data);
    }


    interface View extends BaseView {

        void setOrderDetail(OrderBean orderBean);

        void remindOrderSuccess();

        void cancelOrderSuccess();

        void updateShoppintCartSuccess();

        void onError(Throwable e);

        void showMsg(String msg);
    }

    interface Model extends BaseModel {

        Flowable<BaseObjectBean<OrderBean>> getOrderDetailById(Long orderId);

        Flowable<BaseObjectBean<Object>>  remindOrder(Long orderId);

        Flowable<BaseObjectBean<Object>>  cancelOrder(Long orderId,String cancelReason);

        Flowable<BaseObjectBean<Object>>  updateShoppintCart(JSONObject data);
    }
}
