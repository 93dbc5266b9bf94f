/*
 * Serves an order's detail: it loads one order by id, sends remindOrder for it, cancels it with a
 * reason, and updates the shopping cart. Each method passes directly through to the shared API,
 * except the cart update, which first turns its JSONObject into a UTF-8 JSON request body.
 */
package com.torlarex.market.net.model;

import com.torlarex.market.contacts.OrderDetailContacts;
import com.torlarex.market.net.RetrofitClient;
import com.torlarex.market.net.bean.BaseObjectBean;
import com.torlarex.market.net.bean.OrderBean;

import io.reactivex.Flowable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class OrderDetailModel implements OrderDetailContacts.Model {
    @Override
    public Flowable<BaseObjectBean<OrderBean>> getOrderDetailById(Long orderId) {
        return RetrofitClient.getInstance().getApi().getOrderDetail(orderId);
    }

    @Override
    public Flowable<BaseObjectBean<Object>> remindOrder(Long orderId) {
        return RetrofitClient.getInstance().getApi().remindOrder(orderId);
    }

    @Override
    public Flowable<BaseObjectBean<Object>> cancelOrder(Long orderId, String cancelReason) {
        // The cancel reason is sent as given, and no check for empty or null text is made here.
        return RetrofitClient.getInstance().getApi().cancelOrder(orderId,cancelReason);
    }

    @Override
    public Flowable<BaseObjectBean<Object>> updateShoppintCart(JSONObject object) {
        RequestBody json = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(object));
        return RetrofitClient.getInstance().getApi().updateCart(json);
    }
}
