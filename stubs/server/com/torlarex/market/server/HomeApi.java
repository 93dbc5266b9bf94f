// Stands in for the shop's backend, which cannot be had: home page, version, hot searches and the
// nearest shop to a point.
package com.torlarex.market.server;

import static com.torlarex.market.server.MarketServer.fail;
import static com.torlarex.market.server.MarketServer.ok;
import static com.torlarex.market.server.MarketServer.route;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.stream.Collectors;

final class HomeApi {

    static void register() {
        route("homePage/getEdition", r -> {
            JsonObject e = Store.find("editions", "systemDif", r.str("systemDif"));
            return e == null ? fail(2, "暂无该系统的版本信息") : ok(e);
        });
        route("homePage/homePageInit", r -> {
            JsonObject home = Store.db.getAsJsonObject("home").deepCopy(), group = Store.find("moduleGroups", "moduleGroupName", r.str("moduleGroupName"));
            home.add("homepageModule", module(group != null ? group : Store.all("moduleGroups").get(0), Store.shopId(r.lng("shopId"))));
            return ok(home);
        });
        route("homePage/homePageModuleList", r -> ok(Store.all("moduleGroups").stream()
                .map(g -> module(g, Store.shopId(r.lng("shopId")))).collect(Collectors.toList())));
        route("address/getShopIdByLongandla", r -> {
            double lng = r.dbl("longitude"), lat = r.dbl("latitude");
            JsonObject best = null;
            double bestKm = Double.MAX_VALUE;
            for (JsonObject s : Store.all("shops")) {
                double km = km(lat, lng, s.get("latitude").getAsDouble(), s.get("longitude").getAsDouble());
                if (km <= s.get("serviceRadius").getAsDouble() && km < bestKm) {
                    best = s;
                    bestKm = km;
                }
            }
            if (best == null) best = Store.find("shops", "administrativeCode", r.str("administrativeCode"));
            return best == null ? fail(2, "当前位置暂无门店") : ok(Store.lng(best, "shopId"));
        });
        route("order/getHotSearch", r -> ok(Store.all("dictionary").stream()
                .filter(d -> Store.str(d, "contentCode").equals(r.str("contentCode")))
                .sorted(Comparator.comparing(d -> Store.integer(d, "sort"))).collect(Collectors.toList())));
    }

    /** A module group as the shop shows it: its goods sections hold only goods on sale there. */
    static JsonObject module(JsonObject group, long shopId) {
        JsonObject m = group.deepCopy();
        for (JsonElement e : m.getAsJsonArray("homepageModuleGroupList")) {
            JsonObject mg = e.getAsJsonObject();
            mg.addProperty("shopId", shopId);
            JsonArray goods = new JsonArray();
            for (JsonElement x : mg.getAsJsonArray("moduleGoodsList")) {
                JsonObject g = Store.find("goods", "goodsId", x.getAsJsonObject().get("goodsId").getAsString());
                if (g == null) continue;
                JsonObject es = Store.goodsES(g, shopId), mgs = new JsonObject();
                if (Store.integer(es, "inSale") == 0) continue;
                mgs.add("goodsId", g.get("goodsId"));
                mgs.add("goodsES", es);
                goods.add(mgs);
            }
            mg.add("moduleGoodsList", goods);
        }
        return m;
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 12742 * Math.asin(Math.sqrt(a));
    }
}
