/*
 * Logs the customer out by returning the shared API's customerLogout call; it takes no arguments
 * and keeps no state.
 */
package com.torlarex.market.net.model;

import com.torlarex.market.contacts.SettingContacts;
import com.torlarex.market.net.RetrofitClient;
import com.torlarex.market.net.bean.BaseObjectBean;

import io.reactivex.Flowable;

public class SettingModel implements SettingContacts.Model {

    @Override
    public Flowable<BaseObjectBean<Object>> customerLogout() {
        return RetrofitClient.getInstance().getApi().customerLogout();
    }
}
