// Stands in for the shop's backend, which cannot be had: the Alipay and WeChat Pay steps. Nothing
// can pay here, so the queries answer from the order's own state and unpaid orders stay unpaid.
package com.torlarex.market.server;

import static com.torlarex.market.server.MarketServer.auth;
import static com.torlarex.market.server.MarketServer.fail;
import static com.torlarex.market.server.MarketServer.ok;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.UUID;

/**
 * Registers four payment endpoints through auth: two build Alipay and WeChat Pay payloads for an
 * order still at status 0, and two map an order's status to each provider's state names. Each
 * handler first runs CartOrderApi.expire. The WeChat endpoints find the order by orderNo through
 * byNo. Each signature is the uppercase MD5 hex of the payload text.
 */
final class PayApi {

    static void register() {
        auth("alipay/alipay", (r, c) -> {
            CartOrderApi.expire();
            JsonObject o = CartOrderApi.order(c, r.str("orderId"));
            if (o == null) return fail(2, "订单不存在");
            if (Store.integer(o, "orderStatus") != 0) return fail(2, "该订单当前不能支付");
            String biz = "{\"out_trade_no\":\"" + Store.str(o, "orderNo") + "\",\"total_amount\":\"" + Store.dec(o, "totalPrice") + "\"}";
            return ok("method=alipay.trade.app.pay&charset=utf-8&biz_content=" + URLEncoder.encode(biz, "UTF-8") + "&sign=" + md5(biz));
        });
        auth("alipay/queryAlipayStatus", (r, c) -> {
            CartOrderApi.expire();
            JsonObject o = CartOrderApi.order(c, r.str("orderId"));
            if (o == null) return fail(2, "订单不存在");
            int s = Store.integer(o, "orderStatus");
            return ok(s == 0 ? "WAIT_BUYER_PAY" : s == 5 ? "TRADE_CLOSED" : "TRADE_SUCCESS");
        });
        auth("wxpay/getAdvancedOrder", (r, c) -> {
            CartOrderApi.expire();
            JsonObject o = byNo(c, r.str("orderNo")), p = new JsonObject();
            if (o == null) return fail(2, "订单不存在");
            if (Store.integer(o, "orderStatus") != 0) return fail(2, "该订单当前不能支付");
            // The prepay order keeps the description the payer is shown.
            o.addProperty("payBody", r.str("body"));
            p.addProperty("appid", "wx0000000000000000");
            p.addProperty("partnerid", "1900000000");
            p.addProperty("prepayid", "wx" + Store.str(o, "orderNo"));
            p.addProperty("package", "Sign=WXPay");
            p.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            p.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            p.addProperty("sign", md5(p.toString()));
            return ok(p);
        });
        auth("wxpay/queryOrder", (r, c) -> {
            CartOrderApi.expire();
            JsonObject o = byNo(c, r.str("outTradeNo")), q = new JsonObject();
            if (o == null) return fail(2, "订单不存在");
            int s = Store.integer(o, "orderStatus");
            String state = s == 0 ? "NOTPAY" : s != 5 ? "SUCCESS" : Store.str(o, "payType") != null ? "REFUND" : "CLOSED";
            q.addProperty("tradeState", state);
            q.add("outTradeNo", o.get("orderNo"));
            // Code 4 answers a paid order, code 5 any other state.
            JsonObject res = ok(q);
            res.addProperty("code", state.equals("SUCCESS") ? 4 : 5);
            return res;
        });
    }

    static JsonObject byNo(JsonObject c, String orderNo) {
        return CartOrderApi.orders(c).stream().filter(o -> Store.str(o, "orderNo").equals(orderNo)).findFirst().orElse(null);
    }

    static String md5(String s) throws Exception {
        return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))));
    }
}
