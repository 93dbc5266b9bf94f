/*
 * Backs a paged order list filtered by a position index, plus remind, delete and cart-update
 * actions. getOrderList turns the position into the API's order status before asking for the page.
 * The other methods forward their arguments, and the cart update wraps its JSONObject as a JSON
 * body first.
 */
package com.torlarex.market.net.model;

import com.torlarex.market.contacts.OrderListContacts;
import com.torlarex.market.net.RetrofitClient;
import com.torlarex.market.net.bean.BaseObjectBean;
import com.torlarex.market.net.bean.BasePageBean;
import com.torlarex.market.net.bean.OrderBean;

import io.reactivex.Flowable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class OrderListModel implements OrderListContacts.Model {
    @Override
    public Flowable<BasePageBean<OrderBean>> getOrderList(int page, int checkPosition) {
        Integer orderStatus = null;
        // Position 0 means no status filter (null), and positions 1 to 4 map to statuses 0 to 3,
        // so position 2 asks for status 1. Any other position also leaves the status null, so it
        // is requested the same way as position 0.
        switch (checkPosition) {
            case 0:
                orderStatus = null;
                break;
            case 1:
                orderStatus = 0;
                break;
            case 2:
                orderStatus = 1;
                break;
            case 3:
                orderStatus = 2;
                break;
            case 4:
                orderStatus = 3;
                break;
        }
        // The second API argument is always passed as null, so only the page and status vary.
        return RetrofitClient.getInstance().getApi().getOrderIPage(page, null, orderStatus);
    }

    @Override
    public Flowable<BaseObjectBean<Object>> remindOrder(Long orderId) {
        return RetrofitClient.getInstance().getApi().remindOrder(orderId);
    }

    @Override
    public Flowable<BaseObjectBean<Object>> deleteOrder(Long orderId) {
        return RetrofitClient.getInstance().getApi().deleteOrder(orderId);
    }

    @Override
    public Flowable<BaseObjectBean<Object>> updateShoppintCart(JSONObject object) {
        RequestBody json = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(object));
        return RetrofitClient.getInstance().getApi().updateCart(json);
    }
}
