/*
 * Sends the customer logout request and manages the loading state around it, returning early when
 * no view is attached.
 */
package com.torlarex.market.presenter;

import com.torlarex.market.base.BasePresenter;
import com.torlarex.market.contacts.SettingContacts;
import com.torlarex.market.net.RxScheduler;
import com.torlarex.market.net.bean.BaseObjectBean;
import com.torlarex.market.net.model.SettingModel;

import io.reactivex.functions.Consumer;

public class SettingPresenter extends BasePresenter<SettingContacts.View> implements SettingContacts.Presenter {

    private SettingContacts.Model model = new SettingModel();

    @Override
    public void logout() {
        if(!isViewAttached()){
            return;
        }

        mView.showLoading();
        model.customerLogout()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean>() {
                    @Override
                    public void accept(BaseObjectBean bean) throws Exception {

                        // The response, including its code, is not examined. Its arrival only
                        // hides the loading state, and no login flag is changed here.
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Failures are reported to the view before the loading state is cleared.
                        mView.onError(e);
                        mView.hideLoading();
                    }
                });
    }
}
