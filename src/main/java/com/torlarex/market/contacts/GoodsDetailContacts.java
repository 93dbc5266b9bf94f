/*
 * Contracts for a goods detail screen. They cover loading the goods, recommended goods and
 * comments, adding to the cart, and collecting or uncollecting. Each Presenter call maps to one
 * Model call, and each outcome has its own View callback, such as updateShoppingCartSuccess or
 * collectGoodsSuccess.
 */
package com.torlarex.market.contacts;

import com.torlarex.market.base.BaseModel;
import com.torlarex.market.base.BaseView;
import com.torlarex.market.net.bean.BaseArrayBean;
import com.torlarex.market.net.bean.BaseObjectBean;
import com.torlarex.market.net.bean.BasePageBean2;
import com.torlarex.market.net.bean.GoodsCommentBean;
import com.torlarex.market.net.bean.GoodsDetail;
import com.torlarex.market.net.bean.GoodsES;

import io.reactivex.Flowable;

import java.util.List;

import org.json.JSONObject;

public interface GoodsDetailContacts {

    interface View extends BaseView {
        void showMsg(String msg);

        void updateShoppingCartSuccess();

        void collectGoodsSuccess();

        void cancelCollectGoodsSuccess();

        @Override
        void onError(Throwable e);

        void setGoodsDetail(GoodsDetail goodsDetail);

        void setRecommendGoodsList(List<GoodsES> goodsList);

        void setGoodsComment(GoodsCommentBean goodsComment, Integer totalPage);
    }

    interface Presenter {
        /**
         * isAddCart has no counterpart in the Model's updateShoppingCart, which takes only the
         * cart JSON.
         */
        void updateShoppintCart(JSONObject cart,boolean isAddCart);

        void getGoodsDetail(Long goodsId);

        /**
         * The Model call also needs a store id, which the presenter supplies.
         */
        void getRecommendGoods(Long goodsId);

        void collectGoods(Long productId);

        void cancelCollectGoods(Long productId);

        void getComment(Long productId);
    }

    interface Model extends BaseModel {

        Flowable<BaseObjectBean<Object>> updateShoppingCart(JSONObject cart);

        Flowable<BaseArrayBean<GoodsES>> getRecommendGoodsList(Long goodsId,Long storeId);

        /**
         * Needs a store id that the Presenter's getGoodsDetail does not take, so the Presenter
         * must supply it, as it does for recommended goods.
         */
        Flowable<BaseObjectBean<GoodsDetail>> getGoodsDetail(Long goodsId,Long storeId);

        Flowable<BaseObjectBean<Object>> collectGoods(Long productId);

        Flowable<BaseObjectBean<Object>> cancelCollectGoods(Long productId);

        /**
         * Returns a BasePageBean2, unlike the other calls here, although the Presenter's
         * getComment takes no page number.
         */
        Flowable<BasePageBean2<GoodsCommentBean>> getComment(Long productId);
    }
}
