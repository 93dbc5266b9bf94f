/*
 * Contracts for logging in with a phone code or with WeChat. The Presenter requests a code and
 * then logs in with the phone and code, or logs in with a WeChat code. Both logins yield a
 * CustomerBean. The View reacts through codeBtnToStart, finishActivity and goWechatResgiter, the
 * last of which receives the customer data.
 */
package com.torlarex.market.contacts;

import com.torlarex.market.base.BaseModel;
import com.torlarex.market.base.BaseView;
import com.torlarex.market.net.bean.BaseObjectBean;
import com.torlarex.market.net.bean.CustomerBean;

import io.reactivex.Flowable;

public interface LoginContacts {

    interface View extends BaseView {
        void showMsg(String msg);

        void codeBtnToStart();

        void goWechatResgiter(CustomerBean customerBean);

        void finishActivity();

        @Override
        void onError(Throwable e);
    }

    interface Presenter {

        void getCode(String phone);

        void login(String phone, String code);

        void weChatLogin(String code);
    }

    interface Model extends BaseModel {

        Flowable<BaseObjectBean<Object>> getCode(String phone);

        Flowable<BaseObjectBean<CustomerBean>> login(String phone, String code);

        Flowable<BaseObjectBean<CustomerBean>> wechatLogin(String code);
    }
}
