/*
 * Covers checking the current mobile number: request a code for the old number, then check a code
 * against it. The view has codeBtnToStart, a jump to the next activity, and loading, error and
 * message hooks.
 */
package com.torlarex.market.contacts;

import com.torlarex.market.base.BaseModel;
import com.torlarex.market.base.BaseView;
import com.torlarex.market.net.bean.BaseObjectBean;

import io.reactivex.Flowable;

public interface SettingEditMobile1Contacts {

    interface Presenter {

        void getOldMobileCode();

        void checkOldMobileCode(String code);
    }


    interface View extends BaseView {

        void jumpToNextActivity();

        void codeBtnToStart();

        void showLoading();

        void hideLoading();

        void onError(Throwable e);

        void showMsg(String msg);
    }

    interface Model extends BaseModel {

        Flowable<BaseObjectBean<Object>>  getOldMobileCode();

        Flowable<BaseObjectBean<Object>>  checkOldMobileCode(String code);
    }
}
