/*
 * Contracts for listing invoice orders page by page. The Model returns a BasePageBean of
 * OrderBean, and the View either sets or appends a plain order list, with failures going to
 * onError.
 */
package com.torlarex.market.contacts;

import com.torlarex.market.base.BaseModel;
import com.torlarex.market.base.BaseView;
import com.torlarex.market.net.bean.BasePageBean;
import com.torlarex.market.net.bean.OrderBean;

import io.reactivex.Flowable;

import java.util.List;

public interface MyElectronicInvoiceContacts {

    interface View extends BaseView {
        void showMsg(String msg);

        void setOrderList(List<OrderBean> orderList);

        void addOrderList(List<OrderBean> orderList);

        @Override
        void onError(Throwable e);
    }

    interface Presenter {

        void getInvoiceOrderList(Integer page);
    }

    interface Model extends BaseModel {

        Flowable<BasePageBean<OrderBean>> getInvoiceOrderList(Integer page);
    }
}
