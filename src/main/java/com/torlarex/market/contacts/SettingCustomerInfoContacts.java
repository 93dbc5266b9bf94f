/*
 * Covers editing profile fields one at a time: nickname, birthday, gender and avatar each have a
 * presenter method and a matching view update. The model has a single updateCustomerInfo that
 * takes all four fields and returns the CustomerBean.
 */
package com.torlarex.market.contacts;

import com.luck.picture.lib.entity.LocalMedia;
import com.torlarex.market.base.BaseModel;
import com.torlarex.market.base.BaseView;
import com.torlarex.market.net.bean.BaseObjectBean;
import com.torlarex.market.net.bean.CustomerBean;

import io.reactivex.Flowable;

public interface SettingCustomerInfoContacts {

    interface Presenter {

        void updateNickname(String nickname);

        void updateBirthday(String birthday);

        void updateGender(int gender);

        void updateFace(LocalMedia localMedia);
    }


    interface View extends BaseView {

        void updateNicknameView(String nickname);

        void updateBirthdayView(String birthday);

        void updateGenderView(int gender);

        void updateFaceView(String face);

        void onError(Throwable e);

        void showLoading();

        void hideLoading();

        void showMsg(String msg);
    }

    interface Model extends BaseModel {

        /**
         * Every parameter is boxed, so null is a legal value for each; sex is an Integer here
         * while the presenter's gender is an int.
         */
        Flowable<BaseObjectBean<CustomerBean>>  updateCustomerInfo(String headImg, String nickname, Integer sex, String birthday);
    }
}
