/*
 * Loads the user's address list, changes the default address and deletes addresses, notifying the
 * view after each change. Each method returns early if no view is attached, shows loading,
 * subscribes to a model request tied to the view's lifecycle and then acts on the response code.
 * Code 1 delivers data or calls updateView. Code 1000 sets the saved isLogin flag to false and
 * shows the message, and any other code only shows the message. Both the result and error paths
 * hide the loading indicator.
 */
package com.torlarex.market.presenter;

import com.torlarex.market.base.BasePresenter;
import com.torlarex.market.contacts.AddressListContacts;
import com.torlarex.market.net.RxScheduler;
import com.torlarex.market.net.model.AddressListModel;
import com.torlarex.market.uitils.SPUtil;

public class AddressListPresenter extends BasePresenter<AddressListContacts.View> implements AddressListContacts.Presenter {
    private AddressListContacts.Model model = new AddressListModel();

    @Override
    public void getMyAddress() {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.getAddressList()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(result -> {
                    if (result.getCode() == 1) {
                        // result.getData() is handed to the view unchanged; this presenter does
                        // not check it for null or emptiness.
                        mView.setAddressList(result.getData());
                    } else if (result.getCode() == 1000) {
                        SPUtil.getInstance().saveData("isLogin", false);
                        mView.showMsg(result.getMessage());
                    } else {
                        mView.showMsg(result.getMessage());
                    }
                    mView.hideLoading();
                }, throwable -> {
                    mView.onError(throwable);
                    mView.hideLoading();
                });
    }

    @Override
    public void updateDefaultAddress(Long addressId) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.updateDefaultAddress(addressId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(result -> {
                    if (result.getCode() == 1) {
                        // After a default change the view is only told to update; the list is not
                        // fetched here, so any reload must come from the view's updateView.
                        mView.updateView();
                    } else if (result.getCode() == 1000) {
                        SPUtil.getInstance().saveData("isLogin", false);
                        mView.showMsg(result.getMessage());
                    } else {
                        mView.showMsg(result.getMessage());
                    }
                    mView.hideLoading();
                }, throwable -> {
                    mView.onError(throwable);
                    mView.hideLoading();
                });
    }

    @Override
    public void deleteAddress(Long addressId) {
        if (!isViewAttached()) return;
        mView.showLoading();
        // Uses the same response handling as updateDefaultAddress, so a successful delete also
        // ends in updateView.
        model.deleteAddress(addressId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(result -> {
                    if (result.getCode() == 1) {
                        mView.updateView();
                    } else if (result.getCode() == 1000) {
                        SPUtil.getInstance().saveData("isLogin", false);
                        mView.showMsg(result.getMessage());
                    } else {
                        mView.showMsg(result.getMessage());
                    }
                    mView.hideLoading();
                }, throwable -> {
                    mView.onError(throwable);
                    mView.hideLoading();
                });
    }
}
