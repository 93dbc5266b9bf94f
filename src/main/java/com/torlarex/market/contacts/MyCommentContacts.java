/*
 * Contracts for the user's own comments, fetched one page at a time. The Model returns a
 * BasePageBean of GoodsCommentBean, and the View receives a PageBean either to set as its list or
 * to add to it.
 */
package com.torlarex.market.contacts;

import com.torlarex.market.base.BaseModel;
import com.torlarex.market.base.BaseView;
import com.torlarex.market.net.bean.BasePageBean;
import com.torlarex.market.net.bean.GoodsCommentBean;
import com.torlarex.market.net.bean.PageBean;

import io.reactivex.Flowable;

public interface MyCommentContacts {

    interface View extends BaseView {
        void showMsg(String msg);

        @Override
        void onError(Throwable e);

        void setCommentList(PageBean<GoodsCommentBean> myCommentList);

        void addCommentList(PageBean<GoodsCommentBean> pageBeans);
    }

    interface Presenter {

        void getMyComment(Integer page);
    }

    interface Model extends BaseModel {

        Flowable<BasePageBean<GoodsCommentBean>> getMyComment(Integer page);
    }
}
