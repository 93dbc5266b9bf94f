/*
 * Contracts for the personal info screen. The Presenter's getMineInfo fetches a MineInfoBean
 * through the Model and passes it to the View's updateMineInfoView, with failures going to
 * onError.
 */
package com.torlarex.market.contacts;

import com.torlarex.market.base.BaseModel;
import com.torlarex.market.base.BaseView;
import com.torlarex.market.net.bean.BaseObjectBean;
import com.torlarex.market.net.bean.MineInfoBean;

import io.reactivex.Flowable;

public interface MineContacts {

    interface View extends BaseView {
        void showMsg(String msg);

        void updateMineInfoView(MineInfoBean mineInfo);

        @Override
        void onError(Throwable e);
    }

    interface Presenter {

        void getMineInfo();
    }

    interface Model extends BaseModel {

        Flowable<BaseObjectBean<MineInfoBean>> getMineInfo();
    }
}
