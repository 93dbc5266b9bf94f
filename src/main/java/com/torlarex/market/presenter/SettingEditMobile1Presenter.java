/*
 * Drives the first step of changing the phone number: requesting a verification code for the
 * current number and checking that code. getOldMobileCode takes no input and, on code 1, calls
 * codeBtnToStart and shows a fixed message. checkOldMobileCode rejects codes that are not six
 * characters long without a request, and on success moves the view to the next screen. Both
 * methods share the same response handling. Code 1000 clears the stored isLogin flag, other non-1
 * codes show the server message, and failures go to onError.
 */
package com.torlarex.market.presenter;

import com.torlarex.market.base.BasePresenter;
import com.torlarex.market.contacts.SettingEditMobile1Contacts;
import com.torlarex.market.net.RxScheduler;
import com.torlarex.market.net.bean.BaseObjectBean;
import com.torlarex.market.net.model.SettingEditMobile1Model;
import com.torlarex.market.uitils.SPUtil;

import io.reactivex.functions.Consumer;

public class SettingEditMobile1Presenter extends BasePresenter<SettingEditMobile1Contacts.View> implements SettingEditMobile1Contacts.Presenter {

    private SettingEditMobile1Contacts.Model model = new SettingEditMobile1Model();

    @Override
    public void getOldMobileCode() {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.getOldMobileCode()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean>() {
                    @Override
                    public void accept(BaseObjectBean bean) throws Exception {

                        if (bean.getCode() == 1) {

                            // codeBtnToStart is called only after the server confirms sending, so
                            // a rejected or failed request does not trigger it.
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
    public void checkOldMobileCode(String code) {

        if (!isViewAttached()) {
            return;
        }

        // A local length check avoids a round trip. For example, "12345" has five characters, so
        // it is rejected with a message and no loading state is shown. code must be non-null.
        if (code.length() != 6) {
            mView.showMsg("请输入正确的验证码");
            return;
        }

        mView.showLoading();
        model.checkOldMobileCode(code)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean>() {
                    @Override
                    public void accept(BaseObjectBean bean) throws Exception {

                        if (bean.getCode() == 1) {

                            // Passing the check of the old number is the only route to
                            // jumpToNextActivity. Every other code keeps the user on this screen.
                            mView.jumpToNextActivity();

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
