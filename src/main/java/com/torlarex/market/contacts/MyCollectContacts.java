/*
 * Contracts for the collected goods list, where the Presenter fetches pages and deletes entries by
 * a list of ids. The View has setCollectList, loadNewData and setCanCheck for the list and its
 * check state.
 */
package com.torlarex.market.contacts;

import com.torlarex.market.base.BaseModel;
import com.torlarex.market.base.BaseView;
import com.torlarex.market.net.bean.BaseArrayBean;
import com.torlarex.market.net.bean.BaseObjectBean;
import com.torlarex.market.net.bean.CollectBean;

import io.reactivex.Flowable;

import java.util.List;

public interface MyCollectContacts {

    interface View extends BaseView {
        void showMsg(String msg);


        void setCollectList(List<CollectBean> collectList);

        /**
         * The View has both setCollectList and addCollectList, so the Presenter can deliver a
         * later page by adding it instead of replacing the list.
         */
        void addCollectList(List<CollectBean> collectList);

        void loadNewData();

        void setCanCheck(boolean visible);

        @Override
        void onError(Throwable e);
    }

    interface Presenter {
        /**
         * The Model call also needs the store id.
         */
        void getCollectList(int currentPage);

        void deleteCollect(List<Long> idList);
    }

    interface Model extends BaseModel {

        Flowable<BaseArrayBean<CollectBean>> getCollectList(int currentPage,Long storeId);

        /**
         * The Presenter's idList is passed here as productIds.
         */
        Flowable<BaseObjectBean<Object>> deleteCollect(List<Long> productIds);
    }
}
