// Stands in for the shop's backend, which cannot be had: categories, goods of a category, search,
// goods detail and recommendations, all for one shop.
package com.torlarex.market.server;

import static com.torlarex.market.server.MarketServer.fail;
import static com.torlarex.market.server.MarketServer.ok;
import static com.torlarex.market.server.MarketServer.route;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

final class GoodsApi {

    static void register() {
        route("goods/getCategoryList", r -> ok(Store.all("categories").stream().filter(c -> Store.str(c, "parentId") == null)
                .map(c -> {
                    JsonObject b = new JsonObject();
                    b.add("goodsCategoryId", c.get("goodsCategoryId"));
                    b.add("categoryName", c.get("categoryName"));
                    return b;
                }).collect(Collectors.toList())));
        route("goods/getGoodsList", r -> {
            String cat = r.str("goodsCategoryId");
            List<JsonObject> goods = Store.shopGoods(r.lng("shopId"));
            List<JsonObject> subs = Store.all("categories").stream().filter(c -> cat.equals(Store.str(c, "parentId"))).collect(Collectors.toList());
            JsonArray sons = new JsonArray();
            // A category without sub-categories answers one nameless group, which hides the strip.
            if (subs.isEmpty()) sons.add(son("", cat, goods));
            for (JsonObject s : subs) sons.add(son(Store.str(s, "categoryName"), Store.str(s, "goodsCategoryId"), goods));
            return ok(sons);
        });
        route("goods/searchGoods", r -> {
            String kw = r.str("searchKeywords");
            List<String> words = kw == null ? Collections.emptyList() : Arrays.stream(kw.trim().toLowerCase().split("\\s+")).filter(w -> !w.isEmpty()).collect(Collectors.toList());
            return ok(Store.shopGoods(r.lng("shopId")).stream().filter(g -> {
                String text = (Store.str(g, "goodsName") + " " + Store.str(g, "subtitle") + " " + categoryNames(g)).toLowerCase();
                return words.stream().allMatch(text::contains);
            }).collect(Collectors.toList()));
        });
        route("goods/getGoodInfo", r -> {
            JsonObject g = Store.find("goods", "goodsId", r.str("goodsId")), c = r.customer(), d = new JsonObject();
            if (g == null) return fail(2, "商品不存在");
            d.add("goodsES", Store.goodsES(g, r.lng("shopId")));
            d.addProperty("collectionFlag", c != null && Store.mine("collections", c).stream().anyMatch(x -> Store.str(x, "goodsId").equals(Store.str(g, "goodsId"))));
            return ok(d);
        });
        route("goods/getRecommend", r -> {
            JsonObject g = Store.find("goods", "goodsId", r.str("goodsId"));
            return ok(related(r.lng("shopId"), g == null ? new HashSet<>() : categories(g), Collections.singleton(r.str("goodsId")), 6));
        });
    }

    static JsonObject son(String name, String cat, List<JsonObject> goods) {
        JsonObject s = new JsonObject();
        s.addProperty("categoryName", name);
        JsonArray l = new JsonArray();
        for (JsonObject g : goods) if (categories(g).contains(cat)) l.add(g);
        s.add("goodsESList", l);
        return s;
    }

    static Set<String> categories(JsonObject goods) {
        return new HashSet<>(Arrays.asList(Store.str(goods, "goodsCategoryIds").split(",")));
    }

    static String categoryNames(JsonObject goods) {
        return categories(goods).stream().map(id -> Store.str(Store.find("categories", "goodsCategoryId", id), "categoryName")).collect(Collectors.joining(" "));
    }

    /** Goods on sale in the shop, most categories shared with cats first, leaving out the excluded ids. */
    static List<JsonObject> related(Long shopId, Set<String> cats, Set<String> exclude, int limit) {
        return Store.shopGoods(shopId).stream().filter(g -> !exclude.contains(Store.str(g, "goodsId")))
                .sorted(Comparator.comparingLong(g -> -categories(g).stream().filter(cats::contains).count()))
                .limit(limit).collect(Collectors.toList());
    }
}
