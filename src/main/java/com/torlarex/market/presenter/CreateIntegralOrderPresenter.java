/*
 * Supports creating an integral order by loading one integral goods item by id and its delivery
 * info for the saved location. Both requests are skipped when no view is attached; otherwise they
 * show loading, bind to the view's lifecycle and hide loading after the result or an error. Code 1
 * passes data to the matching setter, code 1000 sets isLogin to false and shows the message, and
 * other codes only show the message.
 */
package com.torlarex.market.presenter;

import com.torlarex.market.base.BasePresenter;
import com.torlarex.market.contacts.CreateIntegralOrderContacts;
import com.torlarex.market.net.RxScheduler;
import com.torlarex.market.net.model.CreateIntegralOrderModel;
import com.torlarex.market.uitils.SPUtil;

public class CreateIntegralOrderPresenter extends BasePresenter<CreateIntegralOrderContacts.View> implements CreateIntegralOrderContacts.Presenter {
    private CreateIntegralOrderContacts.Model model = new CreateIntegralOrderModel();

    @Override
    public void getIngetralGoodsById(Long goodsId) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.getIntegralGoodsById(goodsId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(result -> {
                    if (result.getCode() == 1) {
                        mView.setIntegralGoods(result.getData());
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

    @Override
    public void getIntegralDeliveryInfo(Long goodsId) {
        if (!isViewAttached()) return;
        // Coordinates come from SPUtil and default to the empty string when none were saved. They
        // are cast to String, so they must be stored as strings.
        String position_latitude = (String) SPUtil.getInstance().getData("latitude", "");
        String position_longitude = (String) SPUtil.getInstance().getData("longitude", "");
        mView.showLoading();
        // Longitude is passed before latitude to match the model method's parameter order;
        // swapping the two would send the coordinates reversed.
        model.getIntegralDeliveryInfo(goodsId, position_longitude, position_latitude)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(result -> {
                    if (result.getCode() == 1) {
                        mView.setIntegralDeliveryInfo(result.getData());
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
