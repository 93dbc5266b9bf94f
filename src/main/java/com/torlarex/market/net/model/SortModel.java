/*
 * Provides category browsing for a shop: the category list for a shop id, the goods in one store
 * category of that shop, and cart updates sent as a UTF-8 JSON body. Here the caller supplies the
 * shop id rather than it being read from preferences.
 */
package com.torlarex.market.net.model;

import com.torlarex.market.contacts.SortContacts;
import com.torlarex.market.net.RetrofitClient;
import com.torlarex.market.net.bean.BaseArrayBean;
import com.torlarex.market.net.bean.BaseObjectBean;
import com.torlarex.market.net.bean.GoodsCategoryInfoBean;
import com.torlarex.market.net.bean.GoodsSon;

import io.reactivex.Flowable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class SortModel implements SortContacts.Model {


    @Override
    public Flowable<BaseArrayBean<GoodsCategoryInfoBean>> getCategoryList(Long shopId) {
        return RetrofitClient.getInstance().getApi().getCategoryList(shopId);
    }

    @Override
    public Flowable<BaseArrayBean<GoodsSon>> getGoodsList(Long shopId, Long storeCategoryId) {
        // Both ids go to the API as given, and a null Long is not checked here.
        return RetrofitClient.getInstance().getApi().getGoodsList(shopId, storeCategoryId);
    }

    @Override
    public Flowable<BaseObjectBean<Object>> updateShoppingCart(JSONObject object) {
        RequestBody json = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(object));
        return RetrofitClient.getInstance().getApi().updateCart(json);
    }
}
