/*
 * Gives the about screen an empty presenter and model; the view has only loading, error and
 * message hooks.
 */
package com.torlarex.market.contacts;

import com.torlarex.market.base.BaseModel;
import com.torlarex.market.base.BaseView;

public interface SettingAboutContacts {

    interface View extends BaseView {

        void onError(Throwable e);

        void showLoading();

        void hideLoading();

        void showMsg(String msg);
    }

    interface Presenter {

    }

    interface Model extends BaseModel {

    }
}
