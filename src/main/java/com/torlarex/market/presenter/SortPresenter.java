/*
 * Loads the product categories and the goods of one category for the current shop, and pushes
 * shopping-cart updates. Both loads read shop_id from SPUtil, falling back to
 * AppConst.DEFAULT_SHOP_ID, so they query whichever shop id was last saved. The category load
 * marks the first entry checked before handing the list to the view. getGoodsList then takes a
 * category id and lists that category's goods. All three calls share the response handling: code
 * 1000 clears the stored isLogin flag, other non-1 codes show the server message, and failures go
 * to onError.
 */
package com.torlarex.market.presenter;

import com.torlarex.market.app.AppConst;
import com.torlarex.market.base.BasePresenter;
import com.torlarex.market.contacts.SortContacts;
import com.torlarex.market.net.RxScheduler;
import com.torlarex.market.net.bean.BaseArrayBean;
import com.torlarex.market.net.bean.BaseObjectBean;
import com.torlarex.market.net.bean.GoodsCategoryInfoBean;
import com.torlarex.market.net.bean.GoodsSon;
import com.torlarex.market.net.model.SortModel;
import com.torlarex.market.uitils.SPUtil;

import org.json.JSONObject;

import io.reactivex.functions.Consumer;

public class SortPresenter extends BasePresenter<SortContacts.View> implements SortContacts.Presenter {

    private SortContacts.Model model = new SortModel();

    @Override
    public void getCategoryList() {
        if (!isViewAttached()) {
            return;
        }
        // The cast requires the stored value to be a Long. The default is used when no shop id has
        // been saved.
        Long shopId = (Long) SPUtil.getInstance().getData("shop_id", AppConst.DEFAULT_SHOP_ID);
        mView.showLoading();
        model.getCategoryList(shopId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseArrayBean<GoodsCategoryInfoBean>>() {
                    @Override
                    public void accept(BaseArrayBean<GoodsCategoryInfoBean> bean) throws Exception {

                        if (bean.getCode() == 1) {

                            // preselect the first category when there is one
                            if (bean.getData() != null && !bean.getData().isEmpty()) {
                                // Only the first element's checked flag is set. The other entries
                                // keep whatever flag the response carried.
                                bean.getData().get(0).setChecked(true);
                            }
                            // The list is passed on even when it is null or empty, so
                            // setCategoryList receives those cases too.
                            mView.setCategoryList(bean.getData());


                        } else if (bean.getCode() == 1000) {
                            SPUtil.getInstance().saveData("isLogin", false);
                            mView.showMsg(bean.getMessage());
                        } else {
                            mView.showMsg(bean.getMessage());
                        }
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.onError(e);
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void getGoodsList(Long category_id) {

        if (!isViewAttached()) {
            return;
        }

        // The shop id is read again on each call rather than cached, so a shop change saved
        // between calls takes effect.
        Long shopId = (Long) SPUtil.getInstance().getData("shop_id", AppConst.DEFAULT_SHOP_ID);
        mView.showLoading();
        // category_id is forwarded to the model unchanged.
        model.getGoodsList(shopId, category_id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseArrayBean<GoodsSon>>() {
                    @Override
                    public void accept(BaseArrayBean<GoodsSon> bean) throws Exception {

                        if (bean.getCode() == 1) {

                            mView.setGoodsList(bean.getData());

                        } else if (bean.getCode() == 1000) {
                            SPUtil.getInstance().saveData("isLogin", false);
                            mView.showMsg(bean.getMessage());
                        } else {
                            mView.showMsg(bean.getMessage());
                        }
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.onError(e);
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void updateShoppintCart(JSONObject jsonObject) {

        if (!isViewAttached()) {
            return;
        }

        mView.showLoading();
        // The caller builds the JSON body, and it reaches the model as given.
        model.updateShoppingCart(jsonObject)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<Object>>() {
                    @Override
                    public void accept(BaseObjectBean<Object> bean) throws Exception {

                        if (bean.getCode() == 1) {
                            // success needs no view update

                        } else if (bean.getCode() == 1000) {
                            // A 1000 response during a cart update also ends the stored login, as
                            // it does for the two loading calls.
                            SPUtil.getInstance().saveData("isLogin", false);
                            mView.showMsg(bean.getMessage());
                        } else {
                            mView.showMsg(bean.getMessage());
                        }
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.onError(e);
                        mView.hideLoading();
                    }
                });
    }

}
