/*
 * Starts and checks payments for an order over two channels. A WeChat pre-order is built from a
 * description, a two-decimal amount, the device IP and the order number. An Alipay order is
 * requested by order id alone. Each channel has its own status query.
 */
package com.torlarex.market.net.model;

import com.torlarex.market.contacts.GoPayContacts;
import com.torlarex.market.net.RetrofitClient;
import com.torlarex.market.net.bean.BaseObjectBean;
import com.torlarex.market.net.bean.OrderBean;
import com.torlarex.market.net.bean.WechatPayBean;
import com.torlarex.market.net.bean.WxPayOrderQueryResult;
import com.torlarex.market.uitils.IPUtils;

import io.reactivex.Flowable;

import java.util.Locale;

public class GoPayModel implements GoPayContacts.Model {


    @Override
    public Flowable<BaseObjectBean<WechatPayBean>> createWechatPayOrder(OrderBean orderBean) {

        String bodyString = "";
        bodyString += "示例商城-";
        // Reads the first goods item, so the order needs at least one item; an empty list throws
        // IndexOutOfBoundsException here.
        bodyString += orderBean.getOrderGoodsList().get(0).getGoodsName();
        if (orderBean.getOrderGoodsList().size() > 1) {

            // With three items the suffix reads 等3件商品. The count is the whole list size, including
            // the item already named.
            bodyString +=String.format(Locale.CHINA, "等%d件商品", orderBean.getOrderGoodsList().size());
        }

        // The amount is formatted to two decimals, so 12.5 becomes 12.50, and Locale.CHINA keeps
        // the dot as the decimal separator.
        return RetrofitClient.getInstance().getApi().
                getWechatAdvancedOrder(
                        bodyString,
                        String.format(Locale.CHINA, "%.2f", orderBean.getTotalPrice()),
                        IPUtils.getIPAddress(), orderBean.getOrderNo());
    }

    @Override
    public Flowable<BaseObjectBean<WxPayOrderQueryResult>> queryWechatOrder(String orderNo) {
        // Passes null as the first argument, so only the order number identifies the WeChat order.
        return RetrofitClient.getInstance().getApi().queryWechatOrder(null, orderNo);
    }

    @Override
    public Flowable<BaseObjectBean<String>> createAlipayOrder(OrderBean orderBean) {
        return RetrofitClient.getInstance().getApi().
                createAlipayOrder(orderBean.getOrderId());
    }

    @Override
    public Flowable<BaseObjectBean<String>> queryAlipayOrderStatus(Long orderId) {
        return RetrofitClient.getInstance().getApi().queryAlipayStatus(orderId);
    }
}
