// Stands in for the shop's backend, which cannot be had: reviewing an order, goods reviews as
// shoppers see them, and the reviews the customer wrote.
package com.torlarex.market.server;

import static com.torlarex.market.server.MarketServer.auth;
import static com.torlarex.market.server.MarketServer.fail;
import static com.torlarex.market.server.MarketServer.ok;
import static com.torlarex.market.server.MarketServer.route;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.stream.Collectors;

final class CommentApi {

    static void register() {
        route("goods/getComment", r -> {
            List<JsonObject> l = FeedbackApi.newestFirst(Store.all("comments").stream()
                    .filter(x -> Store.str(x, "goodsId").equals(r.str("goodsId"))).collect(Collectors.toList()));
            JsonObject d = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonElement e : Store.page(l, r.integer("current"), r.integer("size")).getAsJsonArray("records")) {
                JsonObject b = e.getAsJsonObject().deepCopy(), c = Store.find("customers", "alias", Store.str(b, "customerId"));
                boolean anonymous = Store.integer(b, "anonymousFlag") == 1 || c == null;
                b.addProperty("nickname", anonymous ? "匿名用户" : Store.str(c, "nickname"));
                b.add("face", anonymous ? null : c.get("face"));
                list.add(b);
            }
            d.add("list", list);
            d.addProperty("totalCount", l.size());
            return ok(d);
        });
        auth("customer/getMyComments", (r, c) -> ok(Store.page(FeedbackApi.newestFirst(Store.mine("comments", c)).stream()
                .map(CommentApi::withGoods).collect(Collectors.toList()), r.integer("current"), null)));
        auth("order/evaluationOrder", (r, c) -> {
            JsonObject o = CartOrderApi.order(c, r.str("orderId"));
            if (o == null || Store.integer(o, "orderStatus") != 3) return fail(2, "该订单当前不能评价");
            String now = Store.now();
            // One comment per goods of the order, written as the session's customer.
            for (JsonElement e : new JsonParser().parse(r.str("goodsCommentListJson")).getAsJsonArray()) {
                JsonObject x = e.getAsJsonObject(), m = new JsonObject();
                m.addProperty("commentId", Store.nextId());
                m.add("goodsId", x.get("goodsId"));
                m.add("customerId", c.get("alias"));
                m.add("orderId", o.get("orderId"));
                m.addProperty("appraisalFlag", x.has("appraisalFlag") ? x.get("appraisalFlag").getAsInt() : 5);
                for (String k : new String[]{"commentContent", "commentImage1", "commentImage2", "commentImage3"}) m.add(k, x.get(k));
                m.addProperty("anonymousFlag", r.integer("anonymousEvaluationFlag"));
                m.addProperty("createTime", now);
                Store.list("comments").add(m);
            }
            o.addProperty("logisticsEvaluation", r.integer("logisticsEvaluation"));
            o.addProperty("attitudeEvaluation", r.integer("attitudeEvaluation"));
            o.addProperty("orderStatus", 4);
            o.addProperty("updateTime", now);
            return ok(null);
        });
    }

    /** The comment with the goods it is about: image, name and the price paid in the order. */
    static JsonObject withGoods(JsonObject x) {
        JsonObject b = x.deepCopy(), g = Store.find("goods", "goodsId", Store.str(x, "goodsId")), o = Store.find("orders", "orderId", Store.str(x, "orderId"));
        b.add("thumbnail", g.get("thumbnail"));
        b.add("goodsName", g.get("goodsName"));
        b.add("price", g.get("displayPrice"));
        if (o != null) {
            for (JsonElement e : o.getAsJsonArray("orderGoodsList")) {
                if (Store.str(e.getAsJsonObject(), "goodsId").equals(Store.str(x, "goodsId"))) b.add("price", e.getAsJsonObject().get("price"));
            }
        }
        return b;
    }
}
