/*
 * Fetches the user's comments one page at a time and hands them to the view, replacing the list on
 * the first page and appending on later ones. A login-expired response clears the stored login
 * flag; every other non-success code only shows the server message.
 */
package com.torlarex.market.presenter;

import com.torlarex.market.base.BasePresenter;
import com.torlarex.market.contacts.MyCommentContacts;
import com.torlarex.market.net.RxScheduler;
import com.torlarex.market.net.model.MyCommentModel;
import com.torlarex.market.uitils.SPUtil;

public class MyCommentPresenter extends BasePresenter<MyCommentContacts.View> implements MyCommentContacts.Presenter {
    private MyCommentContacts.Model model = new MyCommentModel();

    @Override
    public void getMyComment(Integer page) {
        if (!isViewAttached()) return;

        mView.showLoading();

        model.getMyComment(page)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    switch (bean.getCode()) {
                        case 1://请求成功
                            // page is unboxed for this comparison; for page 1 the list is
                            // replaced, and for 2 or later the new items are appended.
                            if (page == 1) {
                                mView.setCommentList(bean.getData());
                            } else {
                                mView.addCommentList(bean.getData());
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
                    // Called after the switch so the indicator closes on every response code,
                    // matching the error path.
                    mView.hideLoading();
                }, e -> {
                    mView.onError(e);
                    mView.hideLoading();
                });
    }
}
