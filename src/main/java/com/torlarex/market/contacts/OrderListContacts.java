/*
 * Covers a paged order list filtered by an int status, with remind, delete and cart actions on
 * single orders. The model pages through BasePageBean and answers each action with BaseObjectBean;
 * the view has set and add list callbacks plus a success callback per action.
 */
package com.torlarex.market.contacts;

import com.torlarex.market.base.BaseModel;
import com.torlarex.market.base.BaseView;
import com.torlarex.market.net.bean.BaseObjectBean;
import com.torlarex.market.net.bean.BasePageBean;
import com.torlarex.market.net.bean.OrderBean;

import io.reactivex.Flowable;

import java.util.List;

import org.json.JSONObject;

public interface OrderListContacts {

    interface Presenter {

        void getOrderList(int pageIndex,int orderStatus);

        /**
         * The model's remindOrder and deleteOrder take only the order id; this Integer position
         * reappears in the view's matching success callbacks, which is how the affected row is
         * found.
         */
        void remindOrder(Long orderId,Integer position);

        void deleteOrder(Long orderId,Integer position);

        /**
         * The OrderBean is not passed to the model call and comes back in
         * updateShoppintCartSuccess.
         */
        void updateShoppintCart(JSONObject data,OrderBean order);
    }


    interface View extends BaseView {

        void addOrderList(List<OrderBean> list);

        void setOrderList(List<OrderBean> list);

        void remindOrderSuccess(Integer position);

        void deleteOrderSuccess(Integer position);

        void updateShoppintCartSuccess(OrderBean order);

        void onError(Throwable e);

        void showMsg(String msg);
    }

    interface Model extends BaseModel {

        Flowable<BasePageBean<OrderBean>> getOrderList(int pageIndex, int orderStatus);

        Flowable<BaseObjectBean<Object>>  remindOrder(Long orderId);

        Flowable<BaseObjectBean<Object>>  deleteOrder(Long orderId);

        Flowable<BaseObjectBean<Object>>  updateShoppintCart(JSONObject data);
    }
}
