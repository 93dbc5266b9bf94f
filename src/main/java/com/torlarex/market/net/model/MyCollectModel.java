/*
 * Reads the saved collections for a shop page by page and deletes several of them at once. Both
 * methods return the shared Retrofit API's Flowable untouched, and neither keeps any state between
 * calls.
 */
package com.torlarex.market.net.model;

import com.torlarex.market.contacts.MyCollectContacts;
import com.torlarex.market.net.RetrofitClient;
import com.torlarex.market.net.bean.BaseArrayBean;
import com.torlarex.market.net.bean.BaseObjectBean;
import com.torlarex.market.net.bean.CollectBean;

import io.reactivex.Flowable;

import java.util.List;

public class MyCollectModel implements MyCollectContacts.Model {
    @Override
    public Flowable<BaseArrayBean<CollectBean>> getCollectList(int currentPage, Long shopId) {
        // Page number and shop id are passed through unchanged; the caller picks both.
        return RetrofitClient.getInstance().getApi().getCollections(currentPage, shopId);
    }

    /**
     * The whole id list goes in one request, and nothing here checks for an empty or null list
     * before passing it on.
     */
    @Override
    public Flowable<BaseObjectBean<Object>> deleteCollect(List<Long> idList) {
        return RetrofitClient.getInstance().getApi().deletCollections(idList);
    }
}
