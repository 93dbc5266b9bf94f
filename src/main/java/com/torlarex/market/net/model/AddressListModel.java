/*
 * Forwards address list queries, default-address changes and deletions straight to the shared API
 * client. It keeps no local state and does not alter arguments or results.
 */
package com.torlarex.market.net.model;

import com.torlarex.market.contacts.AddressListContacts;
import com.torlarex.market.net.RetrofitClient;
import com.torlarex.market.net.bean.AddressBean;
import com.torlarex.market.net.bean.BaseArrayBean;
import com.torlarex.market.net.bean.BaseObjectBean;

import io.reactivex.Flowable;

public class AddressListModel implements AddressListContacts.Model {

    @Override
    public Flowable<BaseArrayBean<AddressBean>> getAddressList() {
        return RetrofitClient.getInstance().getApi().getAddressList();
    }

    @Override
    public Flowable<BaseObjectBean<Object>> updateDefaultAddress(Long addressId) {
        return RetrofitClient.getInstance().getApi().updateDefaultAddress(addressId);
    }

    @Override
    public Flowable<BaseObjectBean<Object>> deleteAddress(Long addressId) {
        // Returns BaseObjectBean<Object>, so callers can read only the response envelope, not a
        // typed payload.
        return RetrofitClient.getInstance().getApi().deleteAddress(addressId);
    }
}
