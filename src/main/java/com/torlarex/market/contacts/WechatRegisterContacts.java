/*
 * Covers binding a phone number: the model requests a code for a mobile number and binds it to an
 * openId with that code, returning the CustomerBean. The presenter declares no methods; the view
 * has codeBtnToStart, finishAfterTransition, error and message hooks.
 */
package com.torlarex.market.contacts;

import com.torlarex.market.base.BaseModel;
import com.torlarex.market.base.BaseView;
import com.torlarex.market.net.bean.BaseObjectBean;
import com.torlarex.market.net.bean.CustomerBean;

import io.reactivex.Flowable;

public interface WechatRegisterContacts {

    interface Presenter {


    }


    interface View extends BaseView {

        void finishAfterTransition();

        void codeBtnToStart();

        void onError(Throwable e);

        void showMsg(String msg);
    }

    interface Model extends BaseModel {

        Flowable<BaseObjectBean<Object>> getCode(String mobile);

        Flowable<BaseObjectBean<CustomerBean>> bindingPhoneNo(String openId, String mobile, String code);
    }
}
