/*
 * Covers setting a new mobile number: request a code for the given number, then submit the number
 * and code together. Model calls return BaseObjectBean Flowables; the view has codeBtnToStart,
 * finishActivity, and loading, error and message hooks.
 */
package com.torlarex.market.contacts;

import com.torlarex.market.base.BaseModel;
import com.torlarex.market.base.BaseView;
import com.torlarex.market.net.bean.BaseObjectBean;

import io.reactivex.Flowable;

public interface SettingEditMobile2Contacts {

    interface Presenter {

        void getNewMobileCode(String mobile);

        void setNewMobile(String mobile, String code);
    }


    interface View extends BaseView {

        void finishActivity();

        void showLoading();

        void hideLoading();

        void codeBtnToStart();

        void onError(Throwable e);

        void showMsg(String msg);
    }

    interface Model extends BaseModel {

        Flowable<BaseObjectBean<Object>>  getNewMobileCode(String mobile);

        Flowable<BaseObjectBean<Object>>  setNewMobile(String mobile, String code);
    }
}
