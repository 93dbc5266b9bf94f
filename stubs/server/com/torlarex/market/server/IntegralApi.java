// Stands in for the shop's backend, which cannot be had: the points balance, points goods, their
// delivery choices and the customer's points orders.
package com.torlarex.market.server;

import static com.torlarex.market.server.MarketServer.auth;
import static com.torlarex.market.server.MarketServer.fail;
import static com.torlarex.market.server.MarketServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.stream.Collectors;

final class IntegralApi {

    static void register() {
        auth("integral/getMyIntegral", (r, c) -> {
            JsonObject d = new JsonObject();
            d.add("totalIntegral", c.get("integral"));
            d.add("soonExpireIntegral", c.get("soonExpireIntegral"));
            return ok(d);
        });
        auth("integral/getIntegralGoodsIPage", (r, c) -> ok(Store.page(Store.all("integralGoods"), r.integer("current"), null)));
        auth("integral/getIntegralGoodsById", (r, c) -> {
            JsonObject g = Store.find("integralGoods", "integralGoodsId", r.str("integralGoodsId"));
            return g == null ? fail(2, "积分商品不存在") : ok(g);
        });
        auth("integral/getIntegralDeliveryInfo", (r, c) -> {
            if (Store.find("integralGoods", "integralGoodsId", r.str("integralGoodsId")) == null) return fail(2, "积分商品不存在");
            JsonObject d = new JsonObject();
            d.add("address", AddressApi.defaultAddress(c));
            JsonArray shops = new JsonArray();
            // Pickup shops are those whose service area holds the point; an unknown point has none.
            Double lng = r.dbl("longitude"), lat = r.dbl("latitude");
            for (JsonObject s : Store.all("shops")) {
                if (lng == null || lat == null) break;
                if (HomeApi.km(lat, lng, s.get("latitude").getAsDouble(), s.get("longitude").getAsDouble()) > s.get("serviceRadius").getAsDouble()) continue;
                JsonObject b = new JsonObject();
                b.add("shopId", s.get("shopId"));
                b.add("shopName", s.get("shopName"));
                shops.add(b);
            }
            d.add("shopList", shops);
            return ok(d);
        });
        auth("integral/getIntegralOrderIPage", (r, c) -> ok(Store.page(Store.mine("integralOrders", c).stream()
                .filter(o -> Store.integer(o, "integralOrderStatus").equals(r.integer("integralOrderStatus")))
                .sorted(Comparator.comparing((JsonObject o) -> Store.str(o, "createTime")).reversed()).collect(Collectors.toList()), r.integer("current"), null)));
    }
}
