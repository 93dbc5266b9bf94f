/*
 * Loads hot search words by asking the shared API's getHotSearch for the hot_word key and
 * returning a Flowable of Dictronary entries.
 */
package com.torlarex.market.net.model;

import com.torlarex.market.contacts.SearchContacts;
import com.torlarex.market.net.RetrofitClient;
import com.torlarex.market.net.bean.BaseArrayBean;
import com.torlarex.market.net.bean.Dictronary;

import io.reactivex.Flowable;

public class SearchModel implements SearchContacts.Model {
    @Override
    public Flowable<BaseArrayBean<Dictronary>> getHotSearch() {
        return RetrofitClient.getInstance().getApi().getHotSearch("hot_word");
    }
}
