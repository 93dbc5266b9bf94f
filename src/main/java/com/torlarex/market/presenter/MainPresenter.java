/*
 * Loads the home page, its module groups, the nearby store and the app version, and updates the
 * shopping cart, passing each result to the attached view. Every method returns early when no view
 * is attached, shows loading, sends one model request, and hides loading in both the reply and
 * error handlers. Replies are split by code: 1 passes the data to the view, 1000 first stores
 * isLogin as false, and any other code only shows the message. The home page and module group
 * requests send the shop id read from SPUtil.
 */
package com.torlarex.market.presenter;

import com.torlarex.market.app.AppConst;
import com.torlarex.market.base.BasePresenter;
import com.torlarex.market.contacts.MainContacts;
import com.torlarex.market.net.RxScheduler;
import com.torlarex.market.net.model.MainModel;
import com.torlarex.market.uitils.SPUtil;

import org.json.JSONObject;

public class MainPresenter extends BasePresenter<MainContacts.View> implements MainContacts.Presenter {

    private MainContacts.Model model=new MainModel();

    @Override
    public void getHomePageInfo(String pageType) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // Reads the key "shop_id", which login and the location lookup write.
        Long shopId=(Long)SPUtil.getInstance().getData("shop_id", AppConst.DEFAULT_SHOP_ID);
        // pageType is passed through as given; the presenter does not check it.
        model.getHomePageInfo(shopId,pageType)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if(bean.getCode()==1){
                        mView.updateView(bean.getData());
                    }else if(bean.getCode()==1000){
                        SPUtil.getInstance().saveData("isLogin",false);
                        mView.showMsg(bean.getMessage());
                    }else{
                        mView.showMsg(bean.getMessage());
                    }
                    // This runs after every branch, so each showLoading above is matched by one
                    // hideLoading.
                    mView.hideLoading();
                },e->{
                    // A failed request goes to the view's onError instead of showMsg, and then
                    // loading is cleared.
                    mView.onError(e);
                    mView.hideLoading();
                });
    }

    @Override
    public void updateShoppintCart(JSONObject object) {
        if(!isViewAttached()){
            return;
        }
        mView.showLoading();
        // Every code-1 reply is reported through updateCartShoppingSuccess; there is no flag to
        // silence it as there is in the goods detail presenter.
        model.updateShoppintCart(object)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode()==1){
                        mView.updateCartShoppingSuccess();
                    }else if(bean.getCode()==1000){
                        SPUtil.getInstance().saveData("isLogin",false);
                        mView.showMsg(bean.getMessage());
                    }else{
                        mView.showMsg(bean.getMessage());
                    }
                    mView.hideLoading();
                },e->{
                    mView.onError(e);
                    mView.hideLoading();
                });
    }

    @Override
    public void getModuleGroup() {
        if(!isViewAttached()){
            return;
        }
        mView.showLoading();
        // Reads shop_id with the same default as getHomePageInfo, so both requests target the same
        // shop.
        Long shopId=(Long)SPUtil.getInstance().getData("shop_id",AppConst.DEFAULT_SHOP_ID);
        model.getModuleGroup(shopId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode()==1){
                        mView.showModuleList(bean.getData());
                    }else if(bean.getCode()==1000){
                        SPUtil.getInstance().saveData("isLogin",false);
                        mView.showMsg(bean.getMessage());
                    }else{
                        mView.showMsg(bean.getMessage());
                    }
                    mView.hideLoading();
                },e->{
                    mView.onError(e);
                    mView.hideLoading();
                });
    }

    @Override
    public void getStoreByLocation() {
        if(!isViewAttached()){
            return;
        }
        mView.showLoading();
        // No shop id is sent; the store comes back from the server and is handed to updateShop.
        model.getStoreByLocation()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode()==1){
                        mView.updateShop(bean.getData());
                    }else if(bean.getCode()==1000){
                        SPUtil.getInstance().saveData("isLogin",false);
                        mView.showMsg(bean.getMessage());
                    }else{
                        mView.showMsg(bean.getMessage());
                    }
                    mView.hideLoading();
                },e->{
                    mView.onError(e);
                    mView.hideLoading();
                });
    }

    /**
     * This method has no 1000 branch, so a reply with that code only shows its message and leaves
     * the stored isLogin flag as it was.
     */
    public void getVersion(){
        if(!isViewAttached()){
            return;
        }
        mView.showLoading();
        model.getVersionEdition()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode()==1){
                        mView.getVersionSuccess(bean.getData());
                    }else{
                        mView.showMsg(bean.getMessage());
                    }
                    mView.hideLoading();
                },e->{
                    mView.onError(e);
                    mView.hideLoading();
                });
    }
}
