/*
 * Contracts for listing past feedback. The Presenter's getFeedBackHistoryList maps to the Model's
 * getFeedbackList, and the returned list goes to the View through setFeedBackHistoryList, with
 * failures going to onError.
 */
package com.torlarex.market.contacts;

import com.torlarex.market.base.BaseModel;
import com.torlarex.market.base.BaseView;
import com.torlarex.market.net.bean.BaseArrayBean;
import com.torlarex.market.net.bean.FeedBackBean;

import io.reactivex.Flowable;

import java.util.List;

public interface FeedBackHistoryContacts {

    interface View extends BaseView {

        void showMsg(String msg);

        @Override
        void onError(Throwable e);

        void setFeedBackHistoryList(List<FeedBackBean> feedBackList);
    }

    interface Presenter {

        void getFeedBackHistoryList();
    }

    interface Model extends BaseModel {

        Flowable<BaseArrayBean<FeedBackBean>> getFeedbackList();
    }
}
