/*
 * Gets the user's own mine info by returning the shared Retrofit client's getMineInfo request
 * unchanged, as a Flowable of an object wrapper.
 */
package com.torlarex.market.net.model;

import com.torlarex.market.contacts.MineContacts;
import com.torlarex.market.net.RetrofitClient;
import com.torlarex.market.net.bean.BaseObjectBean;
import com.torlarex.market.net.bean.MineInfoBean;

import io.reactivex.Flowable;

public class MineModel implements MineContacts.Model {
    @Override
    public Flowable<BaseObjectBean<MineInfoBean>> getMineInfo() {
        return RetrofitClient.getInstance().getApi().getMineInfo();
    }
}
