/*
 * Groups the View, Presenter and Model contracts for one screen; only the View declares methods,
 * for messages and errors.
 */
package com.torlarex.market.contacts;

import com.torlarex.market.base.BaseModel;
import com.torlarex.market.base.BaseView;

public interface AMapSearchContacts {

    interface View extends BaseView {
        void showMsg(String msg);

        @Override
        void onError(Throwable e);
    }

    interface Presenter {

    }

    interface Model extends BaseModel {

    }
}
