/*
 * Contracts for paying an order with Alipay or WeChat Pay. The Alipay Model calls yield strings,
 * matching goAlipay and showAlipayResult. The WeChat calls yield beans, matching goWechatPay and
 * showWechatPayRequest.
 */
package com.torlarex.market.contacts;

import com.torlarex.market.base.BaseModel;
import com.torlarex.market.base.BaseView;
import com.torlarex.market.net.bean.BaseObjectBean;
import com.torlarex.market.net.bean.OrderBean;
import com.torlarex.market.net.bean.WechatPayBean;
import com.torlarex.market.net.bean.WxPayOrderQueryResult;

import io.reactivex.Flowable;

public interface GoPayContacts {

    interface View extends BaseView {
        void showMsg(String msg);

        void goAlipay(String result);

        @Override
        void onError(Throwable e);

        void showAlipayResult(String result);

        void showWechatPayRequest(WxPayOrderQueryResult result);

        void goWechatPay(WechatPayBean wechatPayRequestBean);
    }

    interface Presenter {

        /**
         * payType is an int, so the Presenter must map it to one of the two Model create calls.
         */
        void createPayOrder(int payType, OrderBean orderBean);

        void queryAlipayOrderStatus(Long orderId);

        /**
         * Queries by a request order number string, while the Alipay query uses the Long order id.
         */
        void getWechatOrder(String requestOrderNo);
    }

    interface Model extends BaseModel {

        Flowable<BaseObjectBean<String>> createAlipayOrder(OrderBean orderBean);

        Flowable<BaseObjectBean<String>> queryAlipayOrderStatus(Long orderId);

        Flowable<BaseObjectBean<WechatPayBean>> createWechatPayOrder(OrderBean orderBean);

        Flowable<BaseObjectBean<WxPayOrderQueryResult>> queryWechatOrder(String requestOrderNo);
    }
}
