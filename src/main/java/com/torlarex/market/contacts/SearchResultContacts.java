/*
 * Covers keyword search results: the model searches goods by keyword into a BaseArrayBean of
 * GoodsES and updates the cart from a JSONObject, returning a BaseObjectBean. The view receives
 * the goods list, errors or messages, and has no callback for a cart update.
 */
package com.torlarex.market.contacts;

import com.torlarex.market.base.BaseModel;
import com.torlarex.market.base.BaseView;
import com.torlarex.market.net.bean.BaseArrayBean;
import com.torlarex.market.net.bean.BaseObjectBean;
import com.torlarex.market.net.bean.GoodsES;

import io.reactivex.Flowable;

import java.util.List;

import org.json.JSONObject;

public interface SearchResultContacts {

    interface Presenter {

        void searchGoods(String keyword);

        void updateShoppintCart(JSONObject data);
    }


    interface View extends BaseView {

        void setGoodsList(List<GoodsES> list);

        void onError(Throwable ex);

        void showMsg(String msg);

    }

    interface Model extends BaseModel {

        Flowable<BaseArrayBean<GoodsES>> searchGoods(String keyword);

        Flowable<BaseObjectBean<Object>> updateShoppingCart(JSONObject data);
    }

}
