/*
 * Defines the contract for a paged message screen: the presenter is asked for a page by index, the
 * model answers with a Flowable of a BasePageBean of MyMessageBean, and the view has separate set
 * and add list callbacks plus error and message hooks.
 */
package com.torlarex.market.contacts;

import com.torlarex.market.base.BaseModel;
import com.torlarex.market.base.BaseView;
import com.torlarex.market.net.bean.BasePageBean;
import com.torlarex.market.net.bean.MyMessageBean;

import io.reactivex.Flowable;

import java.util.List;

public interface MyMessageContacts {

    interface Presenter {

        void getMessageList(int pageIndex);
    }

    interface View extends BaseView {

        void setMessageList(List<MyMessageBean> list);

        void addMessageList(List<MyMessageBean> list);

        void onError(Throwable e);

        void showMsg(String msg);
    }

    interface Model extends BaseModel {

        Flowable<BasePageBean<MyMessageBean>> getMessageList(int pageIndex);
    }
}
