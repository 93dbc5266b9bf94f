/*
 * Supplies the main screen with home page content for a shop, optionally filtered by module type,
 * plus the shop's module groups, cart updates, the store matched to the saved location and version
 * info. Only getStoreByLocation reads stored state, pulling coordinates and an area code from
 * SPUtil.
 */
package com.torlarex.market.net.model;

import com.torlarex.market.contacts.MainContacts;
import com.torlarex.market.net.RetrofitClient;
import com.torlarex.market.net.bean.BaseArrayBean;
import com.torlarex.market.net.bean.BaseObjectBean;
import com.torlarex.market.net.bean.VersionEditionBean;
import com.torlarex.market.net.bean.home.HomePageBean;
import com.torlarex.market.net.bean.home.HomepageModule;
import com.torlarex.market.uitils.SPUtil;

import io.reactivex.Flowable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class MainModel implements MainContacts.Model {


    @Override
    public Flowable<BaseObjectBean<HomePageBean>> getHomePageInfo(Long shopId,String moduleType) {
        // A null moduleType is sent as an empty string, so the request always carries the
        // parameter.
        if (moduleType == null){
            return RetrofitClient.getInstance().getApi().homePageInit(shopId, "");
        } else {
            return RetrofitClient.getInstance().getApi().homePageInit(shopId,moduleType);
        }

    }

    @Override
    public Flowable<BaseObjectBean<Object>> updateShoppintCart(JSONObject cartStore) {
        // Same JSON body building as CartModel: a null cartStore goes out as the text null.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(cartStore));
        return RetrofitClient.getInstance().getApi().updateCart(requestBody);
    }

    /**
     * 通过shopId 获取到模块组
     */
    @Override
    public Flowable<BaseArrayBean<HomepageModule>> getModuleGroup(Long shopId) {
        return RetrofitClient.getInstance().getApi().homePageModuleList(shopId);
    }

    @Override
    public Flowable<BaseObjectBean<Long>> getStoreByLocation() {
        // Coordinates are stored as Strings and parsed here. Missing values fall back to "0.0",
        // which gives 0.0, 0.0, while a stored non-numeric string throws NumberFormatException.
        // The casts also require the stored values to be Strings, otherwise ClassCastException is
        // thrown.
        return RetrofitClient.getInstance().getApi().getShopIdByLongandla(Double.parseDouble((String) SPUtil.getInstance().getData("longitude", "0.0")),
                Double.parseDouble((String) SPUtil.getInstance().getData("latitude", "0.0")),(String) SPUtil.getInstance().getData("ad_code", ""));
    }

    @Override
    public Flowable<BaseObjectBean<VersionEditionBean>> getVersionEdition() {
        // The platform argument is fixed to ANDROID for every call.
        return RetrofitClient.getInstance().getApi().getVersionEdition("ANDROID");
    }

}
