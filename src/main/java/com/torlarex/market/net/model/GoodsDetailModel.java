/*
 * Backs the goods detail page. It loads the goods with its collection flag, a slice of comments
 * and recommended goods, and it sends cart and collection updates, each as one call on the shared
 * API client. Where the API expects shopId first, the arguments are reordered.
 */
package com.torlarex.market.net.model;

import com.torlarex.market.contacts.GoodsDetailContacts;
import com.torlarex.market.net.RetrofitClient;
import com.torlarex.market.net.bean.BaseArrayBean;
import com.torlarex.market.net.bean.BaseObjectBean;
import com.torlarex.market.net.bean.BasePageBean2;
import com.torlarex.market.net.bean.GoodsCommentBean;
import com.torlarex.market.net.bean.GoodsDetail;
import com.torlarex.market.net.bean.GoodsES;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class GoodsDetailModel implements GoodsDetailContacts.Model {
    @Override
    public Flowable<BaseObjectBean<GoodsDetail>> getGoodsDetail(Long goodsId, Long shopId) {
        // Swaps the argument order because the API method takes shopId before goodsId.
        return RetrofitClient.getInstance().getApi().getGoodInfo(shopId, goodsId);
    }

    @Override
    public Flowable<BasePageBean2<GoodsCommentBean>> getComment(Long goodsId) {
        // Passes the fixed values 1 and 1 after goodsId, so every call requests the same slice of
        // comments.
        return RetrofitClient.getInstance().getApi().getComment(goodsId, 1, 1);
    }

    @Override
    public Flowable<BaseObjectBean<Object>> updateShoppingCart(JSONObject cartStore) {
        // Same body building as CartModel: a null cartStore goes out as the text null, encoded as
        // UTF-8 JSON.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(cartStore));
        return RetrofitClient.getInstance().getApi().updateCart(requestBody);
    }

    @Override
    public Flowable<BaseArrayBean<GoodsES>> getRecommendGoodsList(Long goodsId, Long shopId) {
        // Swaps the arguments again, shopId first, to match the API signature.
        return RetrofitClient.getInstance().getApi().getRecommend(shopId, goodsId);
    }

    @Override
    public Flowable<BaseObjectBean<Object>> collectGoods(Long goodsId) {
        return RetrofitClient.getInstance().getApi().collectGoods(goodsId);
    }

    @Override
    public Flowable<BaseObjectBean<Object>> cancelCollectGoods(Long goodsId) {
        // Wraps the single id in a list because the deletion call takes a list of ids.
        List<Long> ids = new ArrayList<>();
        ids.add(goodsId);
        return RetrofitClient.getInstance().getApi().deletCollections(ids);
    }


}
