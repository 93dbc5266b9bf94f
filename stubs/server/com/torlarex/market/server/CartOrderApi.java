// Stands in for the shop's backend, which cannot be had: the customer's cart, delivery fee, and
// orders (create with computed totals, list, detail, cancel, delete, remind, unpaid timeout).
package com.torlarex.market.server;

import static com.torlarex.market.server.MarketServer.auth;
import static com.torlarex.market.server.MarketServer.fail;
import static com.torlarex.market.server.MarketServer.ok;
import static com.torlarex.market.server.MarketServer.route;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

final class CartOrderApi {

    static void register() {
        auth("shoppingCart/addCart", (r, c) -> {
            // The body is the whole new cart, goods id to quantity; "null" or {} empties it.
            JsonElement body = r.body.trim().isEmpty() ? null : new JsonParser().parse(r.body);
            JsonObject cart = new JsonObject(), sent = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
            // Goods already in the cart keep their place; new ones go last.
            List<String> ids = new ArrayList<>(c.getAsJsonObject("cart").keySet());
            ids.addAll(sent.keySet());
            for (String id : ids) {
                int q = sent.has(id) ? sent.get(id).getAsInt() : 0;
                if (q > 0 && !cart.has(id) && Store.find("goods", "goodsId", id) != null) cart.addProperty(id, q);
            }
            c.add("cart", cart);
            return ok(null);
        });
        auth("shoppingCart/getCart", (r, c) -> {
            JsonArray l = new JsonArray();
            for (Map.Entry<String, JsonElement> e : c.getAsJsonObject("cart").entrySet()) {
                JsonObject g = Store.find("goods", "goodsId", e.getKey());
                if (g == null) continue;
                JsonObject es = Store.goodsES(g, r.lng("shopId"));
                es.add("quantity", e.getValue());
                l.add(es);
            }
            return ok(l);
        });
        route("shoppingCart/getGuessLike", r -> {
            JsonObject c = r.customer();
            Set<String> cats = new HashSet<>();
            // Guessed from the goods ordered before, so the list stays put while the cart changes.
            for (JsonObject o : c == null ? new ArrayList<JsonObject>() : Store.mine("orders", c)) {
                for (JsonElement e : o.getAsJsonArray("orderGoodsList")) cats.addAll(GoodsApi.categories(Store.find("goods", "goodsId", Store.str(e.getAsJsonObject(), "goodsId"))));
            }
            return ok(GoodsApi.related(r.lng("shopId"), cats, new HashSet<>(), 6).stream().map(g -> {
                JsonObject h = new JsonObject();
                for (String k : new String[]{"goodsId", "goodsName", "thumbnail", "displayPrice"}) h.add(k, g.get(k));
                return h;
            }).collect(Collectors.toList()));
        });
        route("order/getDistributionFee", r -> ok(Store.db.get("distribution")));
        auth("order/createOrder", CartOrderApi::create);
        auth("order/getOrderDetail", (r, c) -> {
            expire();
            JsonObject o = order(c, r.str("orderId"));
            return o == null ? fail(2, "订单不存在") : ok(o);
        });
        auth("order/getOrderIPage", (r, c) -> {
            expire();
            Integer status = r.integer("orderStatus");
            return ok(Store.page(orders(c).stream().filter(o -> status == null || status.equals(Store.integer(o, "orderStatus")))
                    .collect(Collectors.toList()), r.integer("current"), r.integer("size")));
        });
        auth("order/orderCancelTechnologicalProcess", (r, c) -> {
            JsonObject o = order(c, r.str("orderId"));
            if (o == null) return fail(2, "订单不存在");
            List<JsonElement> flows = new ArrayList<>();
            o.getAsJsonArray("flows").forEach(flows::add);
            JsonArray l = new JsonArray();
            for (int i = flows.size() - 1; i >= 0; i--) l.add(flows.get(i));
            return ok(l);
        });
        auth("order/cancelOrder", (r, c) -> {
            expire();
            JsonObject o = order(c, r.str("orderId"));
            if (o == null) return fail(2, "订单不存在");
            int status = Store.integer(o, "orderStatus");
            if (status != 0 && status != 1) return fail(2, "该订单当前不能取消");
            // An unpaid order is cancelled at once; a paid one waits for the shop's review.
            cancel(o, r.str("cancelReason"), status == 0 ? 5 : 6);
            return ok(null);
        });
        auth("order/delOrder", (r, c) -> {
            JsonObject o = order(c, r.str("orderId"));
            if (o == null) return fail(2, "订单不存在");
            int status = Store.integer(o, "orderStatus");
            if (status != 4 && status != 5) return fail(2, "该订单当前不能删除");
            o.addProperty("delFlag", 1);
            return ok(null);
        });
        auth("order/remindOrder", (r, c) -> {
            JsonObject o = order(c, r.str("orderId"));
            if (o == null) return fail(2, "订单不存在");
            if (Store.integer(o, "orderStatus") != 1) return fail(2, "该订单当前不能提醒发货");
            if (Store.integer(o, "remindFlag") == 1) return fail(2, "已提醒商家尽快发货");
            o.addProperty("remindFlag", 1);
            return ok(null);
        });
    }

    static Object create(MarketServer.Req r, JsonObject c) {
        long shopId = Store.shopId(r.lng("shopId")), orderId = Store.nextId();
        JsonObject items = new JsonParser().parse(r.str("shoppingCartJson")).getAsJsonObject();
        JsonObject address = Store.find("addresses", "addressId", r.str("addressId"));
        if (address == null || !Store.str(address, "customerId").equals(Store.str(c, "alias"))) return fail(2, "请选择收货地址");
        if (items.entrySet().isEmpty()) return fail(2, "请选择商品");
        List<JsonObject> chosen = new ArrayList<>();
        JsonArray lines = new JsonArray();
        BigDecimal goodsPrice = BigDecimal.ZERO;
        for (Map.Entry<String, JsonElement> e : items.entrySet()) {
            JsonObject g = Store.find("goods", "goodsId", e.getKey()), es = g == null ? null : Store.goodsES(g, shopId);
            int q = e.getValue().getAsInt();
            if (es == null || Store.integer(es, "inSale") == 0) return fail(2, (g == null ? "商品" : Store.str(g, "goodsName")) + "已下架");
            if (Store.integer(g, "stock") < q) return fail(2, Store.str(g, "goodsName") + "库存不足");
            BigDecimal price = Store.dec(es, "nowPrice"), total = price.multiply(BigDecimal.valueOf(q));
            goodsPrice = goodsPrice.add(total);
            chosen.add(es);
            JsonObject line = new JsonObject();
            for (String k : new String[]{"goodsId", "goodsName", "subtitle", "thumbnail"}) line.add(k, es.get(k));
            line.addProperty("orderId", orderId);
            line.addProperty("quantity", q);
            line.addProperty("price", price);
            line.addProperty("totalPrice", total);
            Integer need = Store.integer(es, "satisfyQuantity");
            if (Store.str(es, "giftId") != null && q >= (need == null ? 1 : need)) {
                JsonObject gift = new JsonObject(), buy = new JsonObject();
                for (String k : new String[]{"giftId", "giftName", "giftImage"}) gift.add(k, es.get(k));
                buy.add("gift", gift);
                buy.add("giftQuantity", es.get("giftQuantity"));
                line.add("buyGifts", buy);
            }
            lines.add(line);
        }
        JsonObject cc = Store.find("customerCoupons", "customerCouponId", r.str("customerCouponId"));
        BigDecimal couponPrice = null;
        if (r.str("customerCouponId") != null) {
            JsonObject coupon = cc == null ? null : Store.find("coupons", "couponId", Store.str(cc, "couponId"));
            if (coupon == null || !Store.str(cc, "customerId").equals(Store.str(c, "alias")) || Store.integer(cc, "isUseFlag") != 0
                    || Store.couponExpired(cc) || !applies(coupon, goodsPrice, shopId, chosen)) return fail(2, "该优惠券不可用");
            couponPrice = Store.dec(coupon, "price");
        }
        JsonObject d = Store.db.getAsJsonObject("distribution");
        int free = Store.integer(d, "freeDistributionFee");
        BigDecimal fee = Store.dec(d, "distributionFee"), total = goodsPrice.add(free == 1 ? BigDecimal.ZERO : fee)
                .subtract(couponPrice == null ? BigDecimal.ZERO : couponPrice).max(BigDecimal.ZERO);
        // The totals sent must be those of the store's prices.
        if (goodsPrice.compareTo(new BigDecimal(r.str("goodsPrice"))) != 0 || total.compareTo(new BigDecimal(r.str("totalPrice"))) != 0) return fail(2, "商品价格有变动，请重新下单");
        for (int i = 0; i < chosen.size(); i++) {
            JsonObject g = Store.find("goods", "goodsId", Store.str(chosen.get(i), "goodsId"));
            g.addProperty("stock", Store.integer(g, "stock") - lines.get(i).getAsJsonObject().get("quantity").getAsInt());
            c.getAsJsonObject("cart").remove(Store.str(g, "goodsId"));
        }
        if (cc != null) cc.addProperty("isUseFlag", 1);
        String now = Store.now();
        JsonObject o = new JsonObject();
        o.addProperty("orderId", orderId);
        o.addProperty("orderNo", now.replaceAll("\\D", "") + String.format("%04d", orderId % 10000));
        o.add("customerId", c.get("alias"));
        o.addProperty("shopId", shopId);
        o.addProperty("orderStatus", 0);
        o.addProperty("remindFlag", 0);
        o.addProperty("createTime", now);
        o.addProperty("updateTime", now);
        o.addProperty("goodsPrice", goodsPrice);
        o.addProperty("couponPrice", couponPrice);
        o.add("customerCouponId", cc == null ? null : cc.get("customerCouponId"));
        o.addProperty("distributionFee", fee);
        o.addProperty("freeDistributionFlag", free);
        o.addProperty("totalPrice", total);
        for (String k : new String[]{"addressId", "addressPua", "addressDetail", "name", "phoneNo"}) o.add(k, address.get(k));
        o.addProperty("remarks", r.str("remarks"));
        o.addProperty("integral", total.intValue());
        o.addProperty("delFlag", 0);
        o.addProperty("invoiced", 0);
        o.add("flows", new JsonArray());
        o.add("orderGoodsList", lines);
        Store.list("orders").add(o);
        Store.message(c, "订单已提交", "您的订单" + Store.str(o, "orderNo") + "已提交，请在30分钟内完成支付。");
        return ok(o);
    }

    /** The coupon's rules: threshold, shop, then the first of categories, allowed or excluded goods. */
    static boolean applies(JsonObject coupon, BigDecimal goodsPrice, long shopId, List<JsonObject> goods) {
        Long shop = Store.lng(coupon, "shopId");
        if (goodsPrice.compareTo(Store.dec(coupon, "limitPrice")) < 0 || shop != null && shop != shopId) return false;
        String cats = Store.str(coupon, "goodsCategoryIds"), allowed = Store.str(coupon, "availableGoodsIds"), excluded = Store.str(coupon, "unavailableGoodsIds");
        for (JsonObject g : goods) {
            String id = Store.str(g, "goodsId");
            if (cats != null ? Arrays.stream(cats.split(",")).noneMatch(GoodsApi.categories(g)::contains)
                    : allowed != null ? !Arrays.asList(allowed.split(",")).contains(id)
                    : excluded != null && Arrays.asList(excluded.split(",")).contains(id)) return false;
        }
        return true;
    }

    /** The customer's order with that id, unless deleted. */
    static JsonObject order(JsonObject c, String orderId) {
        return orders(c).stream().filter(o -> Store.str(o, "orderId").equals(orderId)).findFirst().orElse(null);
    }

    /** The customer's orders that are not deleted, newest first. */
    static List<JsonObject> orders(JsonObject c) {
        return Store.mine("orders", c).stream().filter(o -> Store.integer(o, "delFlag") == 0)
                .sorted(Comparator.comparing((JsonObject o) -> Store.str(o, "createTime")).thenComparing(o -> Store.lng(o, "orderId")).reversed())
                .collect(Collectors.toList());
    }

    /** Cancels orders left unpaid for 30 minutes. */
    static void expire() {
        LocalDateTime limit = LocalDateTime.now().minusMinutes(30);
        for (JsonObject o : Store.all("orders")) {
            if (Store.integer(o, "orderStatus") == 0 && Store.time(Store.str(o, "createTime")).isBefore(limit)) cancel(o, "超时未支付，订单自动取消", 5);
        }
    }

    /** Moves the order to 5 (cancelled: stock and coupon come back) or 6 (cancel under review). */
    static void cancel(JsonObject o, String reason, int status) {
        String now = Store.now();
        o.addProperty("orderStatus", status);
        o.addProperty("cancelReason", reason);
        o.addProperty("updateTime", now);
        JsonObject flow = new JsonObject();
        flow.addProperty("orderStatus", status);
        flow.addProperty("createTime", now);
        flow.addProperty("description", status == 5 ? "订单已取消" : "取消申请已提交，等待商家审核");
        o.getAsJsonArray("flows").add(flow);
        if (status == 5) {
            for (JsonElement e : o.getAsJsonArray("orderGoodsList")) {
                JsonObject g = Store.find("goods", "goodsId", e.getAsJsonObject().get("goodsId").getAsString());
                if (g != null) g.addProperty("stock", Store.integer(g, "stock") + e.getAsJsonObject().get("quantity").getAsInt());
            }
            JsonObject cc = Store.find("customerCoupons", "customerCouponId", Store.str(o, "customerCouponId"));
            if (cc != null) cc.addProperty("isUseFlag", 0);
        }
        Store.message(Store.find("customers", "alias", Store.str(o, "customerId")), status == 5 ? "订单已取消" : "取消申请已提交",
                "您的订单" + Store.str(o, "orderNo") + (status == 5 ? "已取消。" : "的取消申请已提交，等待商家审核。"));
    }
}
