/*
 * Handles the new-number step of a phone change. One call asks for a code for the new number, and
 * the other submits that number together with the code. Both forward their strings unchanged to
 * the shared API.
 */
package com.torlarex.market.net.model;

import com.torlarex.market.contacts.SettingEditMobile2Contacts;
import com.torlarex.market.net.RetrofitClient;
import com.torlarex.market.net.bean.BaseObjectBean;

import io.reactivex.Flowable;

public class SettingEditMobile2Model implements SettingEditMobile2Contacts.Model {


    @Override
    public Flowable<BaseObjectBean<Object>> getNewMobileCode(String mobile) {
        return RetrofitClient.getInstance().getApi().getNewPhoneNoAuthentication(mobile);
    }

    @Override
    public Flowable<BaseObjectBean<Object>> setNewMobile(String mobile, String mobileCode) {
        return RetrofitClient.getInstance().getApi().customerSetNewPhoneNo(mobile, mobileCode);
    }
}
