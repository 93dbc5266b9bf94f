/*
 * Loads the user's past feedback entries and passes them to the history view. The request is
 * skipped when no view is attached. Otherwise loading is shown and the subscription is tied to the
 * view's lifecycle. Code 1 delivers the data, code 1000 sets the stored isLogin flag to false and
 * shows the message, and other codes show the message. Loading is hidden on both the result and
 * error paths.
 */
package com.torlarex.market.presenter;

import com.torlarex.market.base.BasePresenter;
import com.torlarex.market.contacts.FeedBackHistoryContacts;
import com.torlarex.market.net.RxScheduler;
import com.torlarex.market.net.model.FeedBackHistoryModel;
import com.torlarex.market.uitils.SPUtil;

public class FeedBackHistoryPresenter extends BasePresenter<FeedBackHistoryContacts.View> implements FeedBackHistoryContacts.Presenter {
    private FeedBackHistoryContacts.Model model = new FeedBackHistoryModel();

    @Override
    public void getFeedBackHistoryList() {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.getFeedbackList()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(result -> {
                    if (result.getCode() == 1) {
                        mView.setFeedBackHistoryList(result.getData());
                    } else if (result.getCode() == 1000) {
                        SPUtil.getInstance().saveData("isLogin", false);
                        mView.showMsg(result.getMessage());
                    } else {
                        mView.showMsg(result.getMessage());
                    }
                    mView.hideLoading();
                }, throwable -> {
                    mView.onError(throwable);
                    mView.hideLoading();
                });
    }
}
