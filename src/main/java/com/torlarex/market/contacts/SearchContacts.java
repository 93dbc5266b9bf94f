/*
 * Covers a search screen's hot search list: the model emits a BaseArrayBean of Dictronary and the
 * view receives that list, an error or a message. The presenter declares no methods.
 */
package com.torlarex.market.contacts;

import com.torlarex.market.base.BaseModel;
import com.torlarex.market.base.BaseView;
import com.torlarex.market.net.bean.BaseArrayBean;
import com.torlarex.market.net.bean.Dictronary;

import io.reactivex.Flowable;

import java.util.List;

public interface SearchContacts {

    interface View extends BaseView {

        void setHotSearch(List<Dictronary> list);

        void onError(Throwable ex);

        void showMsg(String msg);
    }


    interface Presenter {

    }

    interface Model extends BaseModel {
        Flowable<BaseArrayBean<Dictronary>> getHotSearch();
    }
}
