/*
 * Loads the user's own goods comments one page at a time and returns the API's paged Flowable as
 * is.
 */
package com.torlarex.market.net.model;

import com.torlarex.market.contacts.MyCommentContacts;
import com.torlarex.market.net.RetrofitClient;
import com.torlarex.market.net.bean.BasePageBean;
import com.torlarex.market.net.bean.GoodsCommentBean;

import io.reactivex.Flowable;

public class MyCommentModel implements MyCommentContacts.Model {
    @Override
    public Flowable<BasePageBean<GoodsCommentBean>> getMyComment(Integer currentPage) {
        // currentPage is an Integer, so a null page reaches the API unchanged.
        return RetrofitClient.getInstance().getApi().getMyComments(currentPage);
    }
}
