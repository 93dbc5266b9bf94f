/*
 * Covers two login routes. getCode sends a phone number to the authentication call, and login then
 * submits the same phone together with the received code. wechatLogin instead exchanges a WeChat
 * code directly. Both login methods yield a CustomerBean.
 */
package com.torlarex.market.net.model;

import com.torlarex.market.contacts.LoginContacts;
import com.torlarex.market.net.RetrofitClient;
import com.torlarex.market.net.bean.BaseObjectBean;
import com.torlarex.market.net.bean.CustomerBean;

import io.reactivex.Flowable;

public class LoginModel implements LoginContacts.Model {
    @Override
    public Flowable<BaseObjectBean<Object>> getCode(String phone) {
        return RetrofitClient.getInstance().getApi().getAuthentication(phone);
    }

    @Override
    public Flowable<BaseObjectBean<CustomerBean>> login(String phone, String authenticationCode) {
        return RetrofitClient.getInstance().getApi().customerLogin(phone, authenticationCode);
    }

    @Override
    public Flowable<BaseObjectBean<CustomerBean>> wechatLogin(String code) {
        return RetrofitClient.getInstance().getApi().weChatLogin(code);
    }
}
