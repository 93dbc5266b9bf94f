/*
 * Searches goods by name within the shop stored in preferences and sends cart updates as UTF-8
 * JSON bodies. Both methods return the shared API's Flowable.
 */
package com.torlarex.market.net.model;

import com.torlarex.market.app.AppConst;
import com.torlarex.market.contacts.SearchResultContacts;
import com.torlarex.market.net.RetrofitClient;
import com.torlarex.market.net.bean.BaseArrayBean;
import com.torlarex.market.net.bean.BaseObjectBean;
import com.torlarex.market.net.bean.GoodsES;
import com.torlarex.market.uitils.SPUtil;

import io.reactivex.Flowable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class SearchResultModel implements SearchResultContacts.Model {
    @Override
    public Flowable<BaseObjectBean<Object>> updateShoppingCart(JSONObject object) {
        RequestBody json = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(object));
        return RetrofitClient.getInstance().getApi().updateCart(json);
    }

    @Override
    public Flowable<BaseArrayBean<GoodsES>> searchGoods(String goodsName) {
        // The shop id is read on each call from SPUtil under shop_id, with
        // AppConst.DEFAULT_SHOP_ID passed as the default. Because of the cast, the stored value
        // must be a Long, or a ClassCastException is thrown.
        Long shopId = (Long) SPUtil.getInstance().getData("shop_id", AppConst.DEFAULT_SHOP_ID);
        return RetrofitClient.getInstance().getApi().searchGoods(shopId, goodsName);
    }
}
