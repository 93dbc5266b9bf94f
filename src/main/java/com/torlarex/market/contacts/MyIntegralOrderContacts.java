/*
 * Contracts for integral orders, loaded by page and type. The Model's getIntegralOrderIPage
 * returns a BasePageBean, which the Presenter turns into lists for setIntegralOrderList or
 * addIntegralOrderList.
 */
package com.torlarex.market.contacts;

import com.torlarex.market.base.BaseModel;
import com.torlarex.market.base.BaseView;
import com.torlarex.market.net.bean.BasePageBean;
import com.torlarex.market.net.bean.IntegralOrderBean;

import io.reactivex.Flowable;

import java.util.List;

public interface MyIntegralOrderContacts {

    interface View extends BaseView {
        void showMsg(String msg);

        void setIntegralOrderList(List<IntegralOrderBean> orderList);

        void addIntegralOrderList(List<IntegralOrderBean> orderList);

        @Override
        void onError(Throwable e);
    }

    interface Presenter {
        void getIntegralOrderByPage(int page, int type);
    }

    interface Model extends BaseModel {

        Flowable<BasePageBean<IntegralOrderBean>> getIntegralOrderIPage(int page, int type);
    }
}
