/*
 * Signs a user in by SMS code or WeChat authorisation and stores the resulting account data in
 * SPUtil. getCode asks the server to send a code and, on success, tells the view to start its code
 * button; login then sends the mobile number and code. On a successful sign-in, both paths save
 * the login state, register the customer alias with JPush, and close the screen. Every method
 * returns early without an attached view and hides loading after the reply or error.
 */
package com.torlarex.market.presenter;

import cn.jpush.android.api.JPushInterface;

import com.torlarex.market.app.MyApp;
import com.torlarex.market.base.BasePresenter;
import com.torlarex.market.contacts.LoginContacts;
import com.torlarex.market.net.RxScheduler;
import com.torlarex.market.net.bean.CustomerBean;
import com.torlarex.market.net.model.LoginModel;
import com.torlarex.market.uitils.SPUtil;

public class LoginPresenter extends BasePresenter<LoginContacts.View> implements LoginContacts.Presenter {

    private LoginContacts.Model model=new LoginModel();

    @Override
    public void getCode(String mobile) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.getCode(mobile)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    // Only code 1 counts as sent. Unlike the other presenters there is no 1000
                    // branch here, so every other code just shows the message.
                    if(bean.getCode()==1){
                        mView.codeBtnToStart();
                        mView.showMsg("发送成功");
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
    public void login(String mobile, String code) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.login(mobile,code)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    if(bean.getCode()==1){
                        CustomerBean customerBean=bean.getData();
                        SPUtil.getInstance().saveData("mobile",mobile);
                        // The verification code is stored under the key password, next to the
                        // mobile number.
                        SPUtil.getInstance().saveData("password",code);
                        SPUtil.getInstance().saveData("isLogin",true);
                        SPUtil.getInstance().saveData("customerId",customerBean.getAlias());
                        SPUtil.getInstance().saveData("accountCategory",customerBean.getAccountCategory());
                        // The shop is taken from the account only when accountCategory is 1. For
                        // other accounts, shop_id keeps whatever value was stored before, or the
                        // default on read.
                        if(customerBean.getAccountCategory()==1){
                            SPUtil.getInstance().saveData("shop_id",customerBean.getShopId());
                        }
                        System.out.println(customerBean);
                        // A failure in setAlias is caught and printed, and the finally block still
                        // closes the screen, so sign-in completes even when push registration
                        // fails.
                        try{
                            JPushInterface.setAlias(MyApp.getContext(),0,customerBean.getAlias().toString());
                        }catch (Exception e){
                            System.out.println(e);
                        }finally {
                            mView.finishActivity();
                        }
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
    public void weChatLogin(String authCode) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.wechatLogin(authCode)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(bean -> {
                    System.out.println(bean.getData());
                    if(bean.getCode()==1){
                        CustomerBean customerBean=bean.getData();
                        // When bindingFlag is true, nothing is stored and the view goes to
                        // goWechatResgiter with the customer data; only a false flag signs the
                        // user in here.
                        if(customerBean.getBindingFlag()){
                            mView.goWechatResgiter(customerBean);
                        }else{
                            SPUtil.getInstance().saveData("mobile",customerBean.getPhoneNo());
                            SPUtil.getInstance().saveData("isLogin",true);
                            SPUtil.getInstance().saveData("customerId",customerBean.getAlias());
                            // With no catch here, an exception from setAlias still lets finally
                            // close the screen, but the exception then leaves the callback.
                            try{
                                JPushInterface.setAlias(MyApp.getContext(),0,customerBean.getAlias().toString());
                            }finally {
                                mView.finishActivity();
                            }
                        }
                    }else if(bean.getCode()==9){
                        CustomerBean customerBean=bean.getData();
                        SPUtil.getInstance().saveData("mobile",customerBean.getPhoneNo());
                        SPUtil.getInstance().saveData("isLogin",true);
                        SPUtil.getInstance().saveData("customerId",customerBean.getAlias());
                        try{
                            JPushInterface.setAlias(MyApp.getContext(),0,customerBean.getAlias().toString());
                        }finally {
                            mView.finishActivity();
                        }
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
