/*
 * Loads the user's collection list a page at a time and deletes selected entries. Both methods
 * check that the view is attached, show loading, and subscribe to a model call through the shared
 * scheduler transformer and the view's auto-dispose binding. They then branch on the response code
 * and hide loading in both the success and the error callback. A successful delete asks the view
 * to reload rather than editing the list here.
 */
package com.torlarex.market.presenter;

import com.torlarex.market.app.AppConst;
import com.torlarex.market.base.BasePresenter;
import com.torlarex.market.contacts.MyCollectContacts;
import com.torlarex.market.net.RxScheduler;
import com.torlarex.market.net.model.MyCollectModel;
import com.torlarex.market.uitils.SPUtil;

import java.util.List;

public class MyCollectPresenter extends BasePresenter<MyCollectContacts.View> implements MyCollectContacts.Presenter {
    private MyCollectContacts.Model model = new MyCollectModel();

    @Override
    public void getCollectList(int page) {
        if (!isViewAttached()) return;

        // The stored shop id is read with a default, so the request still goes out when none was
        // saved; the cast needs any stored value to be a Long.
        Long shopId = (Long) SPUtil.getInstance().getData("shop_id", AppConst.DEFAULT_SHOP_ID);

        mView.showLoading();

        model.getCollectList(page, shopId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    switch (bean.getCode()) {
                        // Code 3 takes the same path as code 1 here, whereas the delete handler
                        // below accepts only 1.
                        case 3:
                        case 1://请求成功
                            // The requested page decides the mode: page 1 replaces the list, and
                            // page 2 or later appends to it.
                            if (page == 1) {
                                mView.setCollectList(bean.getData());
                            } else {
                                mView.addCollectList(bean.getData());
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

    @Override
    public void deleteCollect(List<Long> idList) {
        if (!isViewAttached()) return;

        // An empty list stops here with a prompt and no request; idList must not be null, as
        // size() is called on it.
        if (idList.size() < 1) {
            mView.showMsg("请选择要删除的收藏");
            return;
        }

        mView.showLoading();

        model.deleteCollect(idList)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    switch (bean.getCode()) {
                        case 1://请求成功
                            mView.loadNewData();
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
