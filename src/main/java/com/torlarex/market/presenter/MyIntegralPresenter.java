/*
 * Drives the points screen: a paged goods list, the user's points detail, the list of coupons that
 * can be exchanged, and the exchange itself. Each method checks that the view is attached, shows
 * loading, subscribes to a model call, branches on the response code and hides loading on every
 * outcome. A successful exchange calls getIntegralDetail again so that the view gets the detail as
 * it stands after the exchange; the exchangeable list is not reloaded.
 */
package com.torlarex.market.presenter;

import com.torlarex.market.base.BasePresenter;
import com.torlarex.market.contacts.MyIntegralContacts;
import com.torlarex.market.net.RxScheduler;
import com.torlarex.market.net.model.MyIntegralModel;
import com.torlarex.market.uitils.SPUtil;

public class MyIntegralPresenter extends BasePresenter<MyIntegralContacts.View> implements MyIntegralContacts.Presenter {
    private MyIntegralContacts.Model model = new MyIntegralModel();

    @Override
    public void getIntegralGoodsByPage(int page) {
        if (!isViewAttached()) return;

        mView.showLoading();

        model.getIntegralGoodsIPage(page)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    switch (bean.getCode()) {
                        case 1://请求成功
                            // Paging follows the response: current 1 replaces the goods list, and
                            // current 2 or later appends, whatever page was requested.
                            if (bean.getData().getCurrent() == 1) {
                                mView.setIntegralGoodsList(bean.getData().getRecords());
                            } else {
                                mView.addIntegralGoodsList(bean.getData().getRecords());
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
    public void getIntegralDetail() {
        if (!isViewAttached()) return;

        mView.showLoading();

        model.getIntegralDetail()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    switch (bean.getCode()) {
                        case 1://请求成功
                            // Passes the whole detail object to updateView; this is also the
                            // target of the reload after an exchange.
                            mView.updateView(bean.getData());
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

    /**
     * Fills the list of coupons available for exchange; exChangeCoupon does not refresh it
     * afterwards.
     */
    @Override
    public void getExChangeCoupon() {
        if (!isViewAttached()) return;

        mView.showLoading();

        model.getExchangeCoupon()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    switch (bean.getCode()) {
                        case 1://请求成功
                            // The exchangeable list is set all at once, with no paging.
                            mView.setExchangeCouponList(bean.getData());
                            break;
                        case 1000://登录失效
                            // Code 1000 in any of these handlers stores false under isLogin before
                            // the server message is shown; the presenter does not block later
                            // requests.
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

    /**
     * Exchanges points for the coupon with couponId; the id is forwarded without checks, and the
     * server's code decides the outcome.
     */
    @Override
    public void exChangeCoupon(Long couponId) {
        if (!isViewAttached()) return;

        mView.showLoading();

        model.exchangeCoupon(couponId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    switch (bean.getCode()) {
                        case 1://请求成功
                            // Success is confirmed with a fixed local message rather than the
                            // server's. getIntegralDetail then starts a separate request that
                            // shows and hides loading itself, and this handler's hideLoading runs
                            // right after that request is started, before its response arrives.
                            mView.showMsg("兑换成功");
                            //重新加载积分详情
                            getIntegralDetail();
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
