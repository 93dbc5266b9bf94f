package com.torlarex.market.net.model;

import com.torlarex.market.contacts.WechatRegisterContacts;
import com.torlarex.market.net.RetrofitClient;
import com.torlarex.market.net.bean.BaseObjectBean;
import com.torlarex.market.net.bean.CustomerBean;

import io.reactivex.Flowable;

/**
 * Model for the WeChat registration screen. Each call goes straight to the shared API client and
 * returns its Flowable unchanged, without scheduling.
 */
public class WechatRegisterModel implements WechatRegisterContacts.Model {

    @Override
    public Flowable<BaseObjectBean<Object>> getCode(String phoneNo) {
        return RetrofitClient.getInstance().getApi().getAuthentication(phoneNo);
    }

    @Override
    public Flowable<BaseObjectBean<CustomerBean>> bindingPhoneNo(String infoId, String phoneNo, String code) {
        // The WeChat infoId is sent together with the phone number and code, so the server can bind
        // that phone number to the WeChat account.
        return RetrofitClient.getInstance().getApi().bindingPhoneNo(infoId, phoneNo, code);
    }
}
