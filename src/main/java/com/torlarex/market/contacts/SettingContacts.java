/*
 * Covers logging out: the presenter's logout pairs with the model's customerLogout Flowable, and
 * the view can finish its activity or report an error or message.
 */
package com.torlarex.market.contacts;

import com.torlarex.market.base.BaseModel;
import com.torlarex.market.base.BaseView;
import com.torlarex.market.net.bean.BaseObjectBean;

import io.reactivex.Flowable;

public interface SettingContacts {

    interface Presenter {

        void logout();
    }


    interface View extends BaseView {

        void finishActivity();

        void onError(Throwable e);

        void showMsg(String msg);
    }

    interface Model extends BaseModel {

        Flowable<BaseObjectBean<Object>> customerLogout();
    }
}
