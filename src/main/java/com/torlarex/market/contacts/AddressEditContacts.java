/*
 * Contracts for saving an address. The Presenter's insertAddress and updateAddress each pair with
 * a Model call of the same name that returns a Flowable response with an untyped payload. The View
 * reports the result through showMsg, onError or finishAfterTransition.
 */
package com.torlarex.market.contacts;

import com.torlarex.market.base.BaseModel;
import com.torlarex.market.base.BaseView;
import com.torlarex.market.net.bean.AddressBean;
import com.torlarex.market.net.bean.BaseObjectBean;

import io.reactivex.Flowable;

public interface AddressEditContacts {

    interface View extends BaseView {
        void showMsg(String msg);

        @Override
        void onError(Throwable e);

        void finishAfterTransition();
    }

    interface Presenter {

        void insertAddress(AddressBean address);

        void updateAddress(AddressBean address);

    }

    interface Model extends BaseModel {

        Flowable<BaseObjectBean<Object>> insertAddress(AddressBean address);

        Flowable<BaseObjectBean<Object>> updateAddress(AddressBean address);
    }
}
