/*
 * Starts Alipay or WeChat payment orders and checks their outcome, turning each server reply into
 * calls on the attached view. Every method follows the same path: return at once if no view is
 * attached, show loading, send the model request, then branch on the reply's code and hide loading
 * on both the success and the error path. A code of 1 passes the data to the view. Code 1000 also
 * sets the stored isLogin flag to false before showing the message. Any other code only shows the
 * server message. getWechatOrder and queryAlipayOrderStatus read back an order's state, and their
 * success codes differ from those of order creation.
 */
package com.torlarex.market.presenter;

import com.torlarex.market.base.BasePresenter;
import com.torlarex.market.contacts.GoPayContacts;
import com.torlarex.market.net.RxScheduler;
import com.torlarex.market.net.bean.OrderBean;
import com.torlarex.market.net.model.GoPayModel;
import com.torlarex.market.uitils.SPUtil;

public class GoPayPresenter extends BasePresenter<GoPayContacts.View> implements GoPayContacts.Presenter {

    /**
     * The model is built once per presenter, and every request in this class goes through it.
     */
    private GoPayContacts.Model model=new GoPayModel();

    @Override
    public void createPayOrder(int payType, OrderBean createOrderBody) {
        // Only payType 1 and 2 are handled; any other value sends no request and shows no loading.
        if(payType==1){//支付宝支付
            if (!isViewAttached()) {
                return;
            }
            mView.showLoading();
            model.createAlipayOrder(createOrderBody)
                    .compose(RxScheduler.Flo_io_main())
                    .as(mView.bindAutoDispose())
                    .subscribe(bean -> {
                        if(bean.getCode()==1){
                            mView.goAlipay(bean.getData());
                        }else if(bean.getCode()==1000){
                            SPUtil.getInstance().saveData("isLogin",false);
                            mView.showMsg(bean.getMessage());
                        }else{
                            mView.showMsg(bean.getMessage());
                        }
                        // This sits after the branch, so loading is hidden whatever the code was.
                        mView.hideLoading();
                    },e ->{
                        mView.onError(e);
                        mView.hideLoading();
                    });
        }
        if(payType==2){//微信支付
            if (!isViewAttached()) {
                return;
            }
            mView.showLoading();
            model.createWechatPayOrder(createOrderBody)
                    .compose(RxScheduler.Flo_io_main())
                    .as(mView.bindAutoDispose())
                    .subscribe(bean -> {
                        if(bean.getCode()==1){
                            mView.goWechatPay(bean.getData());
                        }else if(bean.getCode()==1000){
                            SPUtil.getInstance().saveData("isLogin",false);
                            mView.showMsg(bean.getMessage());
                        }else{
                            mView.showMsg(bean.getMessage());
                        }
                        mView.hideLoading();
                    },e ->{
                        mView.onError(e);
                        mView.hideLoading();
                    });
        }
    }

    @Override
    public void getWechatOrder(String orderNo) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.queryWechatOrder(orderNo)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    // Codes 4 and 5 both hand the data to showWechatPayRequest; code 1 is not a
                    // success here and falls to the message branch.
                    if(bean.getCode()==4 || bean.getCode()==5){
                        mView.showWechatPayRequest(bean.getData());
                    }else if(bean.getCode()==8){//查询结果未定，重新查询
                        // This calls the method again with the same order number, which shows
                        // loading and sends a fresh query, and this callback then hides loading at
                        // once. It repeats for each reply with code 8 until another code or an
                        // error arrives.
                        getWechatOrder(orderNo);
                    }else if(bean.getCode()==1000){
                        SPUtil.getInstance().saveData("isLogin",false);
                        mView.showMsg(bean.getMessage());
                    }else{
                        mView.showMsg(bean.getMessage());
                    }
                    mView.hideLoading();
                },e ->{
                    mView.onError(e);
                    mView.hideLoading();
                });
    }

    @Override
    public void queryAlipayOrderStatus(Long orderId) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.queryAlipayOrderStatus(orderId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if(bean.getCode()==1){
                        mView.showAlipayResult(bean.getData());
                    }else if(bean.getCode()==1000){
                        SPUtil.getInstance().saveData("isLogin",false);
                        mView.showMsg(bean.getMessage());
                    }else{
                        mView.showMsg(bean.getMessage());
                    }
                    mView.hideLoading();
                },e ->{
                    mView.onError(e);
                    mView.hideLoading();
                });
    }

}
