/*
 * Defines the contract for listing an order's flow entries: presenter and model both take the
 * order id as a boxed Long, the model emits a BaseArrayBean of OrderFlowBean, and the view
 * receives that list, an error or a message.
 */
package com.torlarex.market.contacts;

import com.torlarex.market.base.BaseModel;
import com.torlarex.market.base.BaseView;
import com.torlarex.market.net.bean.BaseArrayBean;
import com.torlarex.market.net.bean.OrderFlowBean;

import io.reactivex.Flowable;

import java.util.List;

public interface OrderCancelFlowContacts {

    interface Presenter {

        void getFlowListByOrderId(Long orderId);
    }


    interface View extends BaseView {

        void setFlowList(List<OrderFlowBean> list);

        void onError(Throwable e);

        void showMsg(String msg);
    }

    interface Model extends BaseModel {

        Flowable<BaseArrayBean<OrderFlowBean>> getFlowListByOrderId(Long orderId);
    }
}
