/*
 * Binds a phone number to an account identified by wxId. getCode asks for a verification code for
 * the number, and bindingPhoneNo submits wxId, the number and the code. Both methods reject
 * malformed input with a message before checking that a view is attached, then show loading and
 * subscribe. A successful binding stores the mobile number, a true isLogin flag and the customer
 * alias in SPUtil. It then registers that alias with JPush and finishes the screen. Code 1000
 * clears isLogin, and other codes show the server message.
 */
package com.torlarex.market.presenter;

import cn.jpush.android.api.JPushInterface;

import com.torlarex.market.app.MyApp;
import com.torlarex.market.base.BasePresenter;
import com.torlarex.market.contacts.WechatRegisterContacts;
import com.torlarex.market.net.RxScheduler;
import com.torlarex.market.net.bean.BaseObjectBean;
import com.torlarex.market.net.bean.CustomerBean;
import com.torlarex.market.net.model.WechatRegisterModel;
import com.torlarex.market.uitils.SPUtil;

import io.reactivex.functions.Consumer;

public class WechatRegisterPresenter extends BasePresenter<WechatRegisterContacts.View> implements WechatRegisterContacts.Presenter {

    private WechatRegisterContacts.Model model = new WechatRegisterModel();

    public void getCode(String phoneNo) {

        // An 11-character length is the only check on the number. For example, a 10-character
        // entry shows a message and sends nothing.
        if (phoneNo.length() != 11) {
            mView.showMsg("请输入正确手机号");
            return;
        }

        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.getCode(phoneNo)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean>() {
                    @Override
                    public void accept(BaseObjectBean bean) throws Exception {

                        if (bean.getCode() == 1) {

                            // The code button restarts only after the server reports the code as
                            // sent.
                            mView.codeBtnToStart();
                            mView.showMsg("发送成功");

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

    public void bindingPhoneNo(String wxId, String phoneNo, String code) {
        if (phoneNo.length() != 11) {
            mView.showMsg("请输入正确手机号");
            return;
        }

        // Checked after the number, so when both are wrong only the number message appears.
        if (code.length() != 6) {
            mView.showMsg("请输入正确验证码");
            return;
        }
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.bindingPhoneNo(wxId, phoneNo, code)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<CustomerBean>>() {
                    @Override
                    public void accept(BaseObjectBean<CustomerBean> bean) throws Exception {

                        if (bean.getCode() == 1) {

                            // These three keys are written before the alias registration, so they
                            // are already stored if that registration throws. The alias is stored
                            // under customerId.
                            SPUtil.getInstance().saveData("mobile", bean.getData().getPhoneNo());
                            SPUtil.getInstance().saveData("isLogin", true);
                            SPUtil.getInstance().saveData("customerId", bean.getData().getAlias());

                            try {
                                // JPush receives the alias as a string with sequence 0, using the
                                // context from MyApp.
                                JPushInterface.setAlias(MyApp.getContext(), 0, bean.getData().getAlias().toString());
                            } finally {
                                // Placed in finally so the screen is finished even when setAlias
                                // throws.
                                mView.finishAfterTransition();
                            }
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
}
