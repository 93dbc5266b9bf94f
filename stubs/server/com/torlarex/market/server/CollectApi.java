// Stands in for the shop's backend, which cannot be had: the customer's favourite goods.
package com.torlarex.market.server;

import static com.torlarex.market.server.MarketServer.auth;
import static com.torlarex.market.server.MarketServer.fail;
import static com.torlarex.market.server.MarketServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class CollectApi {

    static void register() {
        // One page as a plain array, as the shop offers the goods; past the end the page is empty.
        auth("goods/getCollections", (r, c) -> {
            JsonArray l = new JsonArray();
            for (JsonElement e : Store.page(FeedbackApi.newestFirst(Store.mine("collections", c)), r.integer("current"), null).getAsJsonArray("records")) {
                JsonObject x = e.getAsJsonObject(), b = new JsonObject();
                JsonObject g = Store.goodsES(Store.find("goods", "goodsId", Store.str(x, "goodsId")), r.lng("shopId"));
                b.add("collectionId", x.get("collectionId"));
                b.add("goodsES", g);
                b.addProperty("invalid", 1 - Store.integer(g, "inSale"));
                l.add(b);
            }
            return ok(l);
        });
        auth("goods/collectGoods", (r, c) -> {
            JsonObject g = Store.find("goods", "goodsId", r.str("goodsId"));
            if (g == null) return fail(2, "商品不存在");
            if (Store.mine("collections", c).stream().noneMatch(x -> Store.str(x, "goodsId").equals(r.str("goodsId")))) {
                JsonObject x = new JsonObject();
                x.addProperty("collectionId", Store.nextId());
                x.add("customerId", c.get("alias"));
                x.add("goodsId", g.get("goodsId"));
                x.addProperty("createTime", Store.now());
                Store.list("collections").add(x);
            }
            return ok(null);
        });
        auth("goods/deletCollections", (r, c) -> {
            for (JsonObject x : Store.mine("collections", c)) if (r.all("goodsIds").contains(Store.str(x, "goodsId"))) Store.list("collections").remove(x);
            return ok(null);
        });
    }
}
