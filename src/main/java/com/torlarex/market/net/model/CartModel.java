/*
 * Serves the cart screens by fetching a shop's cart goods and guess-you-like goods, pushing cart
 * changes as a JSON body and reading the distribution fee settings. Each method builds its request
 * on RetrofitClient's shared API instance and returns that Flowable unchanged.
 */
package com.torlarex.market.net.model;

import com.torlarex.market.contacts.CartContacts;
import com.torlarex.market.net.RetrofitClient;
import com.torlarex.market.net.bean.BaseArrayBean;
import com.torlarex.market.net.bean.BaseObjectBean;
import com.torlarex.market.net.bean.DistributionBean;
import com.torlarex.market.net.bean.GoodsES;
import com.torlarex.market.net.bean.HotGoodsBean;

import io.reactivex.Flowable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class CartModel implements CartContacts.Model {

    @Override
    public Flowable<BaseArrayBean<GoodsES>> getCartList(Long shopId) {
        return RetrofitClient.getInstance().getApi().getCart(shopId);
    }

    @Override
    public Flowable<BaseArrayBean<HotGoodsBean>> getGuessLikeList(Long shopId) {
        return RetrofitClient.getInstance().getApi().getGuessLike(shopId);
    }

    @Override
    public Flowable<BaseObjectBean<Object>> updateShoppintCart(JSONObject cartStore) {
        // String.valueOf turns a null JSONObject into the text null instead of throwing, so the
        // server receives that literal. The body is sent as UTF-8 JSON.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(cartStore));
        return RetrofitClient.getInstance().getApi().updateCart(requestBody);
    }

    @Override
    public Flowable<BaseObjectBean<DistributionBean>> getDistributionFee() {
        return RetrofitClient.getInstance().getApi().getDistributionFee();
    }


}
