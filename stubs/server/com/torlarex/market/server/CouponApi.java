// Stands in for the shop's backend, which cannot be had: the customer's coupons by state and the
// coupons bought with points.
package com.torlarex.market.server;

import static com.torlarex.market.server.MarketServer.auth;
import static com.torlarex.market.server.MarketServer.fail;
import static com.torlarex.market.server.MarketServer.ok;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class CouponApi {

    static void register() {
        auth("coupon/getCouponList", (r, c) -> ok(coupons(c, cc -> Store.integer(cc, "isUseFlag") == 0 && !Store.couponExpired(cc))));
        auth("coupon/getIsUsedList", (r, c) -> ok(coupons(c, cc -> Store.integer(cc, "isUseFlag") == 1)));
        auth("coupon/getExpiredCouponList", (r, c) -> ok(coupons(c, cc -> Store.integer(cc, "isUseFlag") == 0 && Store.couponExpired(cc))));
        auth("coupon/getExchangeCouponList", (r, c) -> ok(Store.all("coupons").stream().filter(CouponApi::exchangeable).collect(Collectors.toList())));
        auth("coupon/exchangeCoupon", (r, c) -> {
            JsonObject t = Store.find("coupons", "couponId", r.str("couponId"));
            if (t == null || !exchangeable(t)) return fail(2, "该优惠券不可兑换");
            int cost = Store.integer(t, "integral"), have = Store.integer(c, "integral");
            if (have < cost) return fail(2, "积分不足");
            // Points spent are taken from those that expire soonest.
            c.addProperty("integral", have - cost);
            c.addProperty("soonExpireIntegral", Math.max(0, Store.integer(c, "soonExpireIntegral") - cost));
            JsonObject cc = new JsonObject();
            cc.addProperty("customerCouponId", Store.nextId());
            cc.add("customerId", c.get("alias"));
            cc.add("couponId", t.get("couponId"));
            cc.addProperty("createTime", Store.now());
            cc.add("expiredTime", null);
            cc.addProperty("isUseFlag", 0);
            Store.list("customerCoupons").add(cc);
            return ok(null);
        });
    }

    /** A coupon template that costs points and has not ended. */
    static boolean exchangeable(JsonObject t) {
        Integer cost = Store.integer(t, "integral");
        return cost != null && cost > 0 && Store.time(Store.str(t, "endTime")).isAfter(LocalDateTime.now());
    }

    /** The customer's coupons that pass the test, each with its coupon template (CustomerCouponBean). */
    static Object coupons(JsonObject c, Predicate<JsonObject> test) {
        return Store.mine("customerCoupons", c).stream().filter(test).map(cc -> {
            JsonObject b = cc.deepCopy();
            b.add("coupon", Store.find("coupons", "couponId", Store.str(cc, "couponId")));
            return b;
        }).collect(Collectors.toList());
    }
}
