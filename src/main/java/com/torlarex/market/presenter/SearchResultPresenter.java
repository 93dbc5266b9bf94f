/*
 * Backs the search result screen with a keyword search and a cart update, both through one model.
 * Each method checks for an attached view, shows loading, subscribes through the view's
 * bindAutoDispose() converter, and hides loading in each result and error branch. Code 1000 stores
 * false under "isLogin" in SPUtil. Only the search passes data back to the view on success.
 */
package com.torlarex.market.presenter;

import com.torlarex.market.base.BasePresenter;
import com.torlarex.market.contacts.SearchResultContacts;
import com.torlarex.market.net.RxScheduler;
import com.torlarex.market.net.model.SearchResultModel;
import com.torlarex.market.uitils.SPUtil;

import org.json.JSONObject;

public class SearchResultPresenter extends BasePresenter<SearchResultContacts.View> implements SearchResultContacts.Presenter {
    private SearchResultContacts.Model model = new SearchResultModel();


    @Override
    public void updateShoppintCart(JSONObject cartData) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // The presenter method is named updateShoppintCart while the model method is
        // updateShoppingCart; both names are used as they stand.
        model.updateShoppingCart(cartData)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    // On code 1 the view receives nothing except hideLoading.
                    if (bean.getCode() == 1) {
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

    @Override
    public void searchGoods(String keyword) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // The keyword goes to the model as given. A code-1 response passes its data to
        // setGoodsList.
        model.searchGoods(keyword)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode() == 1) {
                        mView.setGoodsList(bean.getData());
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
