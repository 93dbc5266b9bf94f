/*
 * Gives the pay result screen an empty presenter and model; the view exposes only error and
 * message hooks.
 */
package com.torlarex.market.contacts;

import com.torlarex.market.base.BaseModel;
import com.torlarex.market.base.BaseView;

public interface PayResultContacts {

    interface Presenter {

    }


    interface View extends BaseView {

        void onError(Throwable e);

        void showMsg(String msg);
    }

    interface Model extends BaseModel {

    }
}
