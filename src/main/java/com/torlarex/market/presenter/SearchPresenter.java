/*
 * Loads hot search entries for the search view. The one method needs an attached view and shows
 * loading. It hands code-1 data to setHotSearch and, on code 1000, stores false under "isLogin"
 * before showing the message. It hides loading in every callback branch.
 */
package com.torlarex.market.presenter;

import com.torlarex.market.base.BasePresenter;
import com.torlarex.market.contacts.SearchContacts;
import com.torlarex.market.net.RxScheduler;
import com.torlarex.market.net.model.SearchModel;
import com.torlarex.market.uitils.SPUtil;

public class SearchPresenter extends BasePresenter<SearchContacts.View> implements SearchContacts.Presenter {
    private SearchContacts.Model model = new SearchModel();


    public void getHotSearch(){
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.getHotSearch()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 1) {
                        mView.setHotSearch(bean.getData());
                    } else if (bean.getCode() == 1000) {
                        SPUtil.getInstance().saveData("isLogin",false);
                        mView.showMsg(bean.getMessage());
                    } else {
                        mView.showMsg(bean.getMessage());
                    }
                    mView.hideLoading();
                }, e -> {
                    mView.onError(e);
                    mView.hideLoading();
                });
    }
}
