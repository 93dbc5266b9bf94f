/*
 * Fetches past feedback entries as a list in one argument-free API call and returns the Flowable
 * from RetrofitClient as is.
 */
package com.torlarex.market.net.model;

import com.torlarex.market.contacts.FeedBackHistoryContacts;
import com.torlarex.market.net.RetrofitClient;
import com.torlarex.market.net.bean.BaseArrayBean;
import com.torlarex.market.net.bean.FeedBackBean;

import io.reactivex.Flowable;

public class FeedBackHistoryModel implements FeedBackHistoryContacts.Model {
    @Override
    public Flowable<BaseArrayBean<FeedBackBean>> getFeedbackList() {
        return RetrofitClient.getInstance().getApi().getFeedbackList();
    }
}
