/*
 * Prepares checkout by reading the default address and the distribution fee, building the
 * multipart form that creates an order, and sending cart updates as a JSON body. createOrder
 * assembles the form from an OrderBean, the chosen address, the remarks and the shop id. It then
 * returns the API's Flowable without sending anything itself.
 */
package com.torlarex.market.net.model;

import com.google.gson.JsonObject;
import com.torlarex.market.contacts.OrderCreateContacts;
import com.torlarex.market.net.RetrofitClient;
import com.torlarex.market.net.bean.AddressBean;
import com.torlarex.market.net.bean.BaseObjectBean;
import com.torlarex.market.net.bean.DistributionBean;
import com.torlarex.market.net.bean.GoodsES;
import com.torlarex.market.net.bean.OrderBean;

import io.reactivex.Flowable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class OrderCreateModel implements OrderCreateContacts.Model {

    @Override
    public Flowable<BaseObjectBean<AddressBean>> getDefaultAddress() {
        return RetrofitClient.getInstance().getApi().getDefaultAddress();
    }

    @Override
    public Flowable<BaseObjectBean<DistributionBean>> getDistributionFee() {
        return RetrofitClient.getInstance().getApi().getDistributionFee();
    }


    @Override
    public Flowable<BaseObjectBean<OrderBean>> createOrder(OrderBean bean, AddressBean addressBean, String remarks, Long shopId) {
        // Maps each goods id to its quantity. For example, goods 12 with quantity 3 and goods 40
        // with quantity 1 give {"12":3,"40":1}, and a repeated id keeps only its last quantity.
        JsonObject cartJson = new JsonObject();
        for (GoodsES goods : bean.getGoodsESList()) {
            cartJson.addProperty(goods.getGoodsId().toString(), goods.getQuantity());
        }

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("shoppingCartJson", String.valueOf(cartJson));
        // The address id, goods price, total price, free distribution flag and shop id are
        // required: a null among them throws on toString before any request is built.
        builder.addFormDataPart("addressId", addressBean.getAddressId().toString());
        // The coupon id and the distribution fee are optional, and each is left out of the form
        // entirely when null rather than sent empty.
        if (bean.getCustomerCouponId() != null) {
            builder.addFormDataPart("customerCouponId", bean.getCustomerCouponId().toString());
        }
        builder.addFormDataPart("goodsPrice", bean.getGoodsPrice().toString());
        builder.addFormDataPart("totalPrice", bean.getTotalPrice().toString());
        builder.addFormDataPart("freeDistributionFlag", bean.getFreeDistributionFlag().toString());
        // Without braces, this if guards only the next line.
        if(bean.getDistributionFee()!=null)
        builder.addFormDataPart("distributionFee", bean.getDistributionFee().toString());
        builder.addFormDataPart("remarks",remarks);
        builder.addFormDataPart("shopId",shopId.toString());

        return RetrofitClient.getInstance().getApi().createOrder(builder.build());
    }


    @Override
    public Flowable<BaseObjectBean<Object>> updateShoppintCart(JSONObject object) {
        // The JSONObject's toString text becomes a UTF-8 JSON body, and the same conversion is
        // repeated in several models of this package.
        RequestBody json = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(object));
        return RetrofitClient.getInstance().getApi().updateCart(json);
    }
}
