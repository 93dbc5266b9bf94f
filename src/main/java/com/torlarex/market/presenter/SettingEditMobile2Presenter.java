/*
 * Handles the second step of changing the phone number: sending a code to the new number, then
 * submitting the number with that code. Both methods validate locally before any request: the
 * number must be 11 characters and the code 6, so bad input only shows a message. Responses follow
 * the shared pattern. Code 1 advances the flow (codeBtnToStart or finishActivity), 1000 clears
 * isLogin, other codes show the server message, and failures go to onError.
 */
package com.torlarex.market.presenter;

import com.torlarex.market.base.BasePresenter;
import com.torlarex.market.contacts.SettingEditMobile2Contacts;
import com.torlarex.market.net.RxScheduler;
import com.torlarex.market.net.bean.BaseObjectBean;
import com.torlarex.market.net.model.SettingEditMobile2Model;
import com.torlarex.market.uitils.SPUtil;

import io.reactivex.functions.Consumer;

public class SettingEditMobile2Presenter extends BasePresenter<SettingEditMobile2Contacts.View> implements SettingEditMobile2Contacts.Presenter {

    private SettingEditMobile2Contacts.Model model = new SettingEditMobile2Model();

    @Override
    public void getNewMobileCode(String mobile) {
        if (!isViewAttached()) {
            return;
        }

        // Only the length is checked. For example, "1380013800" (10 characters) is rejected, while
        // any 11-character string, digits or not, is sent.
        if (mobile.length() != 11) {
            mView.showMsg("请输入正确的手机号");
            return;
        }

        mView.showLoading();
        model.getNewMobileCode(mobile)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean>() {
                    @Override
                    public void accept(BaseObjectBean bean) throws Exception {

                        if (bean.getCode() == 1) {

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

    @Override
    public void setNewMobile(String mobile, String code) {

        if (!isViewAttached()) {
            return;
        }

        // The number is checked again because the presenter keeps no record of an earlier
        // getNewMobileCode call or of its number.
        if (mobile.length() != 11) {
            mView.showMsg("请输入正确的手机号");
            return;
        }

        // The checks run in order, so when both values are wrong only the phone-number message is
        // shown.
        if (code.length() != 6) {
            mView.showMsg("请输入正确的验证码");
            return;
        }

        mView.showLoading();
        model.setNewMobile(mobile,code)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean>() {
                    @Override
                    public void accept(BaseObjectBean bean) throws Exception {

                        if (bean.getCode() == 1) {

                            // Success closes the screen. This presenter saves nothing locally
                            // about the new number.
                            mView.finishActivity();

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
