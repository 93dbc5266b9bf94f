/*
 * Drives the shopping cart screen. It loads the cart and a guess-you-like list for the stored
 * shop, sends cart changes and fetches the distribution fee. The two list requests read the shop
 * id from SPUtil under shop_id, falling back to AppConst.DEFAULT_SHOP_ID. Every request checks
 * that a view is attached, shows loading, binds the subscription to the view's lifecycle and hides
 * loading on both the result and error paths. All requests except getDistributionFee also call
 * finishRefresh.
 */
package com.torlarex.market.presenter;

import com.torlarex.market.app.AppConst;
import com.torlarex.market.base.BasePresenter;
import com.torlarex.market.contacts.CartContacts;
import com.torlarex.market.net.RxScheduler;
import com.torlarex.market.net.model.CartModel;
import com.torlarex.market.uitils.SPUtil;

import java.util.ArrayList;

import org.json.JSONObject;

public class CartPresenter extends BasePresenter<CartContacts.View> implements CartContacts.Presenter {
    private CartContacts.Model model = new CartModel();

    @Override
    public void getCartList() {
        if (!isViewAttached()) return;
        // The stored value is cast to Long, so shop_id must have been saved as a Long for this
        // cast to succeed.
        Long shopId = (Long) SPUtil.getInstance().getData("shop_id", AppConst.DEFAULT_SHOP_ID);
        mView.showLoading();
        model.getCartList(shopId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(result -> {
                    if (result.getCode() == 1) {
                        mView.setCartList(result.getData());
                    } else if (result.getCode() == 2) {
                        mView.setCartList(new ArrayList<>());
                        mView.showMsg(result.getMessage());
                    } else if (result.getCode() == 1000) {
                        // Unlike the other requests here, code 1000 in the two list loads only
                        // sets isLogin to false and shows no message.
                        SPUtil.getInstance().saveData("isLogin", false);
                    } else {
                        mView.showMsg(result.getMessage());
                    }
                    // finishRefresh is called for every response code and also on error, so the
                    // refresh indicator ends whatever the outcome.
                    mView.finishRefresh();
                    mView.hideLoading();
                }, throwable -> {
                    mView.onError(throwable);
                    mView.finishRefresh();
                    mView.hideLoading();
                });
    }

    @Override
    public void getGuessLikeList() {
        if (!isViewAttached()) return;
        Long shopId = (Long) SPUtil.getInstance().getData("shop_id", AppConst.DEFAULT_SHOP_ID);
        mView.showLoading();
        model.getGuessLikeList(shopId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(result -> {
                    if (result.getCode() == 1) {
                        mView.setGuessLikeList(result.getData());
                    } else if (result.getCode() == 1000) {
                        SPUtil.getInstance().saveData("isLogin", false);
                    } else {
                        mView.showMsg(result.getMessage());
                    }
                    mView.finishRefresh();
                    mView.hideLoading();
                }, throwable -> {
                    mView.onError(throwable);
                    mView.finishRefresh();
                    mView.hideLoading();
                });
    }

    @Override
    public void updateShoppintCart(JSONObject jsonObject) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.updateShoppintCart(jsonObject)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(result -> {
                    if (result.getCode() == 1) {
                        // The response body is ignored on success; the view is asked for fresh
                        // data through loadNewData.
                        mView.loadNewData();
                    } else if (result.getCode() == 1000) {
                        SPUtil.getInstance().saveData("isLogin", false);
                        mView.showMsg(result.getMessage());
                    } else {
                        mView.showMsg(result.getMessage());
                    }
                    mView.finishRefresh();
                    mView.hideLoading();
                }, throwable -> {
                    mView.onError(throwable);
                    mView.finishRefresh();
                    mView.hideLoading();
                });
    }

    @Override
    public void getDistributionFee() {
        if (!isViewAttached()) return;
        mView.showLoading();
        // The fee request takes no shop id and does not call finishRefresh, unlike the other three
        // requests.
        model.getDistributionFee()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(result -> {
                    if (result.getCode() == 1) {
                        mView.setDistributionFee(result.getData());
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
