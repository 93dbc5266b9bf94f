/*
 * Contracts for an address list screen, where the Presenter loads addresses, deletes one and
 * changes the default through matching Model calls. The Presenter methods return nothing, so
 * results reach the View through setAddressList, updateView, showMsg or onError.
 */
package com.torlarex.market.contacts;

import com.torlarex.market.base.BaseModel;
import com.torlarex.market.base.BaseView;
import com.torlarex.market.net.bean.AddressBean;
import com.torlarex.market.net.bean.BaseArrayBean;
import com.torlarex.market.net.bean.BaseObjectBean;

import io.reactivex.Flowable;

import java.util.List;

public interface AddressListContacts {

    interface View extends BaseView {
        void showMsg(String msg);

        void updateView();

        void setAddressList(List<AddressBean> addressList);

        @Override
        void onError(Throwable e);
    }

    interface Presenter {

        void getMyAddress();

        /**
         * Addresses are identified by boxed Long ids here and in the Model, so null can cross this
         * boundary.
         */
        void deleteAddress(Long addressId);

        void updateDefaultAddress(Long id);
    }

    interface Model extends BaseModel {

        Flowable<BaseArrayBean<AddressBean>> getAddressList();

        Flowable<BaseObjectBean<Object>> deleteAddress(Long addressId);

        Flowable<BaseObjectBean<Object>> updateDefaultAddress(Long id);
    }
}
