/*
 * Loads the message list page by page and passes each page's records to the view. The current page
 * value from the server picks replace or append, and a failed request reports the error to the
 * view before hiding loading.
 */
package com.torlarex.market.presenter;

import com.torlarex.market.base.BasePresenter;
import com.torlarex.market.contacts.MyMessageContacts;
import com.torlarex.market.net.RxScheduler;
import com.torlarex.market.net.model.MyMessageModel;
import com.torlarex.market.uitils.SPUtil;

public class MyMessagePresenter extends BasePresenter<MyMessageContacts.View> implements MyMessageContacts.Presenter {
    private MyMessageContacts.Model model = new MyMessageModel();

    @Override
    public void getMessageList(int page) {
        if (!isViewAttached()) return;

        mView.showLoading();

        // The page value goes out unchanged; no state here tracks which page was last loaded.
        model.getMessageList(page)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    switch (bean.getCode()) {
                        case 1://请求成功
                            // For example, a reply with current 1 replaces the shown messages,
                            // while current 4 adds its records to them.
                            if (bean.getData().getCurrent() == 1) {
                                mView.setMessageList(bean.getData().getRecords());
                            } else {
                                mView.addMessageList(bean.getData().getRecords());
                            }
                            break;
                        case 1000://登录失效
                            SPUtil.getInstance().saveData("isLogin", false);
                            mView.showMsg(bean.getMessage());
                            break;
                        default:
                            mView.showMsg(bean.getMessage());
                            break;
                    }
                    mView.hideLoading();
                }, e -> {
                    mView.onError(e);
                    mView.hideLoading();
                });
    }
}
