/*
 * Submits feedback text with optional picked media and an anonymity flag, then opens the feedback
 * history on success. Code 1000 sets isLogin to false and shows the message, other codes that are
 * not success show the message, and loading is hidden on every outcome.
 */
package com.torlarex.market.presenter;

import com.luck.picture.lib.entity.LocalMedia;
import com.torlarex.market.base.BasePresenter;
import com.torlarex.market.contacts.FeedBackContacts;
import com.torlarex.market.net.RxScheduler;
import com.torlarex.market.net.model.FeedBackModel;
import com.torlarex.market.uitils.SPUtil;

import java.util.List;

public class FeedBackPresenter extends BasePresenter<FeedBackContacts.View> implements FeedBackContacts.Presenter {
    private FeedBackContacts.Model model = new FeedBackModel();

    @Override
    public void summit(List<LocalMedia> mediaList, String describes, boolean isAnonymous) {
        if (!isViewAttached()) return;
        // Only an empty description is rejected before the request; a single space passes because
        // the text is not trimmed.
        if (describes.length()<1){
            mView.showMsg("请填写反馈内容");
            return;
        }
        mView.showLoading();

        // The boolean is sent as 1 for anonymous and 0 otherwise.
        model.summitFeedBack(mediaList, describes, isAnonymous ? 1 : 0)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(result -> {
                    if (result.getCode() == 1) {
                        mView.goFeedBackHistoryActivity();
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
