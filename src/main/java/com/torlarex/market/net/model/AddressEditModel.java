/*
 * Sends an AddressBean to the address API, either as a new address or as an update to an existing
 * one. It unpacks the bean's fields into separate request arguments on the shared RetrofitClient
 * instance.
 */
package com.torlarex.market.net.model;

import com.torlarex.market.contacts.AddressEditContacts;
import com.torlarex.market.net.RetrofitClient;
import com.torlarex.market.net.bean.AddressBean;
import com.torlarex.market.net.bean.BaseObjectBean;

import io.reactivex.Flowable;

public class AddressEditModel implements AddressEditContacts.Model {
    @Override
    public Flowable<BaseObjectBean<Object>> insertAddress(AddressBean address) {
        // Arguments follow the API method's declared order. A null address throws
        // NullPointerException on the first getter, before any request is built.
        return RetrofitClient.getInstance().getApi().addAddress(address.getLongitude(), address.getLatitude(), address.getAdministrativeCode(),
                address.getZipCode(), address.getAddressPua(), address.getAddressDetail(), address.getName(),
                address.getGender(), address.getPhoneNo(), address.getLabel(), address.getDefaultFlag());
    }

    @Override
    public Flowable<BaseObjectBean<Object>> updateAddress(AddressBean address) {
        // Same argument list as insertAddress, with getAddressId added first to pick the record to
        // change.
        return RetrofitClient.getInstance().getApi().updateAddress(address.getAddressId(), address.getLongitude(), address.getLatitude(),
                address.getAdministrativeCode(),
                address.getZipCode(), address.getAddressPua(), address.getAddressDetail(), address.getName(),
                address.getGender(), address.getPhoneNo(), address.getLabel(), address.getDefaultFlag());
    }
}
