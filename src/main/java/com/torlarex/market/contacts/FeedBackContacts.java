/*
 * Contracts for submitting feedback made of picked media, text and an anonymity choice. The View
 * offers callbacks to close itself or to open the feedback history.
 */
package com.torlarex.market.contacts;

import com.luck.picture.lib.entity.LocalMedia;
import com.torlarex.market.base.BaseModel;
import com.torlarex.market.base.BaseView;
import com.torlarex.market.net.bean.BaseObjectBean;

import io.reactivex.Flowable;

import java.util.List;

public interface FeedBackContacts {

    interface View extends BaseView {
        void showMsg(String msg);

        @Override
        void onError(Throwable e);

        void finishAfterTransition();

        void goFeedBackHistoryActivity();
    }

    interface Presenter {

        void summit(List<LocalMedia> data, String content, boolean isAnonymous);
    }

    interface Model extends BaseModel {

        /**
         * Takes anonymity as an int while the Presenter takes a boolean, so the Presenter must
         * convert it.
         */
        Flowable<BaseObjectBean<Object>> summitFeedBack(List<LocalMedia> data, String content, int isAnonymous);
    }
}
