/*
 * Contracts for the cart screen. Each of the Presenter's four void calls pairs with a Model call
 * that returns a Flowable. Results come back through View setters for the cart list, the
 * guess-like list and the distribution fee. finishRefresh and loadNewData let the Presenter end or
 * restart the View's loading.
 */
package com.torlarex.market.contacts;

import com.torlarex.market.base.BaseModel;
import com.torlarex.market.base.BaseView;
import com.torlarex.market.net.bean.BaseArrayBean;
import com.torlarex.market.net.bean.BaseObjectBean;
import com.torlarex.market.net.bean.DistributionBean;
import com.torlarex.market.net.bean.GoodsES;
import com.torlarex.market.net.bean.HotGoodsBean;

import io.reactivex.Flowable;

import java.util.List;

import org.json.JSONObject;

public interface CartContacts {

    interface View extends BaseView {
        void showMsg(String msg);

        void setCartList(List<GoodsES> cartList);

        void setGuessLikeList(List<HotGoodsBean> guessLikeList);

        void setDistributionFee(DistributionBean distributionBean);

        void finishRefresh();

        void loadNewData();

        @Override
        void onError(Throwable e);
    }

    interface Presenter {

        void getCartList();

        /**
         * The Model call is keyed by store id, which the presenter must provide.
         */
        void getGuessLikeList();

        void getDistributionFee();

        void updateShoppintCart(JSONObject cart);
    }

    interface Model extends BaseModel {

        /**
         * Unlike the Presenter's getCartList, this takes a store id, so the Presenter must obtain
         * one before it fetches the cart.
         */
        Flowable<BaseArrayBean<GoodsES>> getCartList(Long storeId);

        Flowable<BaseArrayBean<HotGoodsBean>> getGuessLikeList(Long storeId);

        Flowable<BaseObjectBean<DistributionBean>> getDistributionFee();

        Flowable<BaseObjectBean<Object>> updateShoppintCart(JSONObject cart);
    }
}
