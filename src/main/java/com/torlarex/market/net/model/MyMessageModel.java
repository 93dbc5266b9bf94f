package com.torlarex.market.net.model;

import com.torlarex.market.contacts.MyMessageContacts;
import com.torlarex.market.net.RetrofitClient;
import com.torlarex.market.net.bean.BasePageBean;
import com.torlarex.market.net.bean.MyMessageBean;

import io.reactivex.Flowable;

/**
 * Model for system messages; pages hold 20 entries each.
 */
public class MyMessageModel implements MyMessageContacts.Model {
    @Override
    public Flowable<BasePageBean<MyMessageBean>> getMessageList(int page) {
        // The page size is fixed at 20; callers choose only the page.
        return RetrofitClient.getInstance().getApi().getSystemMessageList(page, 20);
    }
}
