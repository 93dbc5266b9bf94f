/*
 * Handles the old-number step of a phone change. getOldMobileCode asks the API for a code with no
 * arguments, and checkOldMobileCode passes the entered code to customerCheckOldPhoneNo.
 */
package com.torlarex.market.net.model;

import com.torlarex.market.contacts.SettingEditMobile1Contacts;
import com.torlarex.market.net.RetrofitClient;
import com.torlarex.market.net.bean.BaseObjectBean;

import io.reactivex.Flowable;

public class SettingEditMobile1Model implements SettingEditMobile1Contacts.Model {


    @Override
    public Flowable<BaseObjectBean<Object>> getOldMobileCode() {
        return RetrofitClient.getInstance().getApi().getOldPhoneNoAuthentication();
    }

    @Override
    public Flowable<BaseObjectBean<Object>> checkOldMobileCode(String mobileCode) {
        return RetrofitClient.getInstance().getApi().customerCheckOldPhoneNo(mobileCode);
    }
}
