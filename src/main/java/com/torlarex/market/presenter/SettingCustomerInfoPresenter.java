/*
 * Sends edits of the customer's profile (birthday, nickname, gender and avatar) through the
 * model's single updateCustomerInfo call and reports the outcome to the attached view. Each public
 * method returns early when no view is attached, shows loading, fills only its own argument and
 * subscribes with a success consumer and an error consumer. On the response, code 1 updates the
 * matching view field. Code 1000 stores isLogin as false before showing the server message, and
 * any other code shows the message. The error consumer forwards the throwable to onError, and both
 * consumers end by hiding the loading state.
 */
package com.torlarex.market.presenter;

import com.luck.picture.lib.entity.LocalMedia;
import com.torlarex.market.base.BasePresenter;
import com.torlarex.market.contacts.SettingCustomerInfoContacts;
import com.torlarex.market.net.RxScheduler;
import com.torlarex.market.net.bean.BaseObjectBean;
import com.torlarex.market.net.bean.CustomerBean;
import com.torlarex.market.net.model.SettingCustomerInfoModel;
import com.torlarex.market.uitils.SPUtil;

import io.reactivex.functions.Consumer;

public class SettingCustomerInfoPresenter extends BasePresenter<SettingCustomerInfoContacts.View> implements SettingCustomerInfoContacts.Presenter {

    /**
     * Created with the presenter and shared by all four update methods. Each call asks the model
     * for a new request, so separate edits run as separate subscriptions.
     */
    private SettingCustomerInfoContacts.Model model = new SettingCustomerInfoModel();

    @Override
    public void updateBirthday(String dateString) {
        // Without an attached view mView cannot be used, so nothing is requested and no loading
        // state is shown.
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // The argument slots are image path, nickname, gender and birthday. Only the fourth is
        // filled here with the given date string, and the other three stay null.
        model.updateCustomerInfo(null, null, null, dateString)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<CustomerBean>>() {
                    @Override
                    public void accept(BaseObjectBean<CustomerBean> bean) throws Exception {

                        if (bean.getCode() == 1) {

                            // The view is updated from the caller's dateString rather than from
                            // the response data, so it shows exactly what was sent.
                            mView.updateBirthdayView(dateString);

                        } else if (bean.getCode() == 1000) {
                            // Code 1000 is handled by clearing the stored login flag, so later
                            // readers of isLogin see the customer as logged out. The server
                            // message is still shown.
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
                        // Request failures arrive here instead of the success consumer, so
                        // hideLoading must be repeated to clear the loading state.
                        mView.onError(e);
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void updateNickname(String nickname) {

        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        model.updateCustomerInfo(null, nickname, null, null)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<CustomerBean>>() {
                    @Override
                    public void accept(BaseObjectBean<CustomerBean> bean) throws Exception {

                        if (bean.getCode() == 1) {

                            mView.updateNicknameView(nickname);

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
    public void updateGender(final int gender) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // Gender goes in the third slot as a boxed int. The final parameter lets the anonymous
        // consumer reuse it on success.
        model.updateCustomerInfo(null, null, gender, null)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<CustomerBean>>() {
                    @Override
                    public void accept(BaseObjectBean<CustomerBean> bean) throws Exception {

                        if (bean.getCode() == 1) {

                            mView.updateGenderView(gender);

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
    public void updateFace(LocalMedia localMedia) {
        if (!isViewAttached()) {
            return;
        }
        mView.showLoading();
        // Sends the compressed path of the picked media. localMedia must be non-null because it is
        // dereferenced before any request is made.
        model.updateCustomerInfo(localMedia.getCompressPath(), null, null, null)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<CustomerBean>>() {
                    @Override
                    public void accept(BaseObjectBean<CustomerBean> bean) throws Exception {

                        if (bean.getCode() == 1) {

                            // Unlike the other updates, the avatar shown comes from the face value
                            // in the server response rather than from the local path that was
                            // sent.
                            mView.updateFaceView(bean.getData().getFace());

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
