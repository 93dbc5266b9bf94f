/*
 * Validates an address form and sends it as a new or updated address, closing the screen on
 * success. Both public methods return early when no view is attached, validate with checkPrarms,
 * show loading, subscribe to the model request bound to the view's lifecycle and then act on the
 * response code. Code 1 closes the screen, code 1000 sets the saved isLogin flag to false, and
 * every outcome hides the loading indicator.
 */
package com.torlarex.market.presenter;

import com.torlarex.market.base.BasePresenter;
import com.torlarex.market.contacts.AddressEditContacts;
import com.torlarex.market.net.RxScheduler;
import com.torlarex.market.net.bean.AddressBean;
import com.torlarex.market.net.model.AddressEditModel;
import com.torlarex.market.uitils.SPUtil;
import com.torlarex.market.uitils.StringUtils;

public class AddressEditPresenter extends BasePresenter<AddressEditContacts.View> implements AddressEditContacts.Presenter {
    private AddressEditContacts.Model model = new AddressEditModel();

    @Override
    public void insertAddress(AddressBean addressBean) {
        if (!isViewAttached()) return;
        // Validation runs before showLoading, so a rejected form shows only its message and leaves
        // no loading indicator to hide.
        if (!checkPrarms(addressBean)) return;
        mView.showLoading();
        model.insertAddress(addressBean)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(result -> {
                    if (result.getCode() == 1) {
                        mView.finishAfterTransition();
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
    public void updateAddress(AddressBean addressBean) {
        if (!isViewAttached()) return;
        if (!checkPrarms(addressBean)) return;
        mView.showLoading();
        model.updateAddress(addressBean)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(result -> {
                    if (result.getCode() == 1) {
                        mView.finishAfterTransition();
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

    /**
     * Checks the fields in a fixed order and reports only the first empty one; for example, a form
     * with no name and no phone shows just the consignee message. Returns true only when all four
     * fields are filled.
     */
    private boolean checkPrarms(AddressBean addressBean) {
        if (StringUtils.isEmpty(addressBean.getName())) {
            mView.showMsg("请填写收货人");
            return false;
        }
        if (StringUtils.isEmpty(addressBean.getPhoneNo())) {
            mView.showMsg("请填写联系电话");
            return false;
        }
        if (StringUtils.isEmpty(addressBean.getAddressPua())) {
            mView.showMsg("请选择收货地址");
            return false;
        }
        if (StringUtils.isEmpty(addressBean.getAddressDetail())) {
            mView.showMsg("请填写详细地址");
            return false;
        }
        return true;
    }

}
