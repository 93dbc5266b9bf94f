package com.torlarex.market.contacts;

import com.torlarex.market.base.BaseModel;
import com.torlarex.market.base.BaseView;
import com.torlarex.market.net.bean.BaseArrayBean;
import com.torlarex.market.net.bean.BaseObjectBean;
import com.torlarex.market.net.bean.GoodsCategoryInfoBean;
import com.torlarex.market.net.bean.GoodsSon;

import io.reactivex.Flowable;

import java.util.List;

import org.json.JSONObject;

/**
 * Contract for the category screen: categories, their goods, and adding goods to the cart.
 */
public interface SortContacts {

    interface Presenter {

        /**
         * Takes no store id while the model's getCategoryList needs one, so the presenter
         * supplies it.
         */
        void getCategoryList();

        void getGoodsList(Long categoryId);

        void updateShoppintCart(JSONObject data);
    }


    interface View extends BaseView {

        void setCategoryList(List<GoodsCategoryInfoBean> list);

        void setGoodsList(List<GoodsSon> list);

        void onError(Throwable ex);

        void showMsg(String msg);
    }

    interface Model extends BaseModel {

        Flowable<BaseArrayBean<GoodsCategoryInfoBean>> getCategoryList(Long storeId);

        /**
         * The presenter is given only categoryId, so it supplies storeId itself.
         */
        Flowable<BaseArrayBean<GoodsSon>>  getGoodsList(Long storeId, Long categoryId);

        Flowable<BaseObjectBean<Object>> updateShoppingCart(JSONObject data);
    }
}
