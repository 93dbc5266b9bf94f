/*
 * Loads a product's detail, its first comment and its recommendations, updates the shopping cart,
 * and adds or removes the product from favourites, reporting each result to the attached view.
 * Each method returns early without an attached view, shows loading, sends one model request, and
 * hides loading in both the reply and the error handler. Replies share one branch: code 1 goes to
 * a view setter, 1000 first stores isLogin as false, and any other code only shows the server
 * message. Detail and recommendation requests are scoped to the shop id kept in SPUtil under
 * shop_id.
 */
package com.torlarex.market.presenter;

import com.torlarex.market.app.AppConst;
import com.torlarex.market.base.BasePresenter;
import com.torlarex.market.contacts.GoodsDetailContacts;
import com.torlarex.market.net.RxScheduler;
import com.torlarex.market.net.model.GoodsDetailModel;
import com.torlarex.market.uitils.SPUtil;

import org.json.JSONObject;

public class GoodsDetailPresenter extends BasePresenter<GoodsDetailContacts.View> implements GoodsDetailContacts.Presenter {

    private GoodsDetailContacts.Model model=new GoodsDetailModel();

    @Override
    public void getGoodsDetail(Long goodsId) {
        if(!isViewAttached()){
            return;
        }
        // Reads the current shop from storage, falling back to AppConst.DEFAULT_SHOP_ID when none
        // is saved. The cast expects the stored value to be a Long, otherwise a ClassCastException
        // is thrown.
        Long shopId=(Long) SPUtil.getInstance().getData("shop_id",AppConst.DEFAULT_SHOP_ID);
        mView.showLoading();
        model.getGoodsDetail(goodsId,shopId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode()==1){
                        mView.setGoodsDetail(bean.getData());
                    }else if(bean.getCode()==1000){
                        SPUtil.getInstance().saveData("isLogin",false);
                        mView.showMsg(bean.getMessage());
                    }else{
                        mView.showMsg(bean.getMessage());
                    }
                    // Loading is hidden after every branch, including the ones that only show a
                    // message.
                    mView.hideLoading();
                },e->{
                    mView.onError(e);
                    mView.hideLoading();
                });
    }

    @Override
    public void getComment(Long goodsId) {
        if(!isViewAttached()){
            return;
        }
        mView.showLoading();
        // Unlike the detail request, the comment request carries no shop id.
        model.getComment(goodsId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode()==1){
                        // Only the first comment is shown, together with the server's total. For a
                        // list of three comments and a totalCount of 12, the view gets the first
                        // item and 12; a null or empty list gives null and 0.
                        if (bean.getData().getList()!=null && bean.getData().getList().size()>0){
                            mView.setGoodsComment(bean.getData().getList().get(0),bean.getData().getTotalCount());
                        }else{
                            mView.setGoodsComment(null,0);
                        }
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
    public void updateShoppintCart(JSONObject object,boolean isNow) {
        if(!isViewAttached()){
            return;
        }
        mView.showLoading();
        // The JSON body goes to the model unchanged; this method does not read or check it.
        model.updateShoppingCart(object)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode()==1){
                        if(isNow){
                            mView.updateShoppingCartSuccess();
                        }
                    }else if(bean.getCode()==1000){
                        SPUtil.getInstance().saveData("isLogin",false);
                        mView.showMsg(bean.getMessage());
                    }else{
                        mView.showMsg(bean.getMessage());
                    }
                    // This runs even when isNow is false, so the loading shown above is cleared on
                    // every reply.
                    mView.hideLoading();
                },e->{
                    mView.onError(e);
                    mView.hideLoading();
                });
    }

    @Override
    public void getRecommendGoods(Long goodsId) {
        if(!isViewAttached()){
            return;
        }
        // Uses the same shop lookup as getGoodsDetail, so recommendations come from the shop the
        // detail was loaded for, as long as shop_id is not changed in between.
        Long shopId=(Long) SPUtil.getInstance().getData("shop_id",AppConst.DEFAULT_SHOP_ID);
        mView.showLoading();
        model.getRecommendGoodsList(goodsId,shopId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode()==1){
                        mView.setRecommendGoodsList(bean.getData());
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
    public void collectGoods(Long goodsId) {
        if(!isViewAttached()){
            return;
        }
        mView.showLoading();
        model.collectGoods(goodsId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode()==1){
                        mView.collectGoodsSuccess();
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
    public void cancelCollectGoods(Long goodsId) {
        if(!isViewAttached()){
            return;
        }
        mView.showLoading();
        model.cancelCollectGoods(goodsId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if (bean.getCode()==1){
                        mView.cancelCollectGoodsSuccess();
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
}
