// Stands in for the shop's backend, which cannot be had: its in-memory store, seeded from the
// plain data file stubs/server/seed.json, and the lookups the endpoint groups share.
package com.torlarex.market.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

final class Store {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static JsonObject db;
    static long seq;

    /** Reads the data file; {base}, {now}, {year} and {nextYear} in it are filled in. */
    static void load(String base) {
        try {
            int y = LocalDateTime.now().getYear();
            String t = new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), "UTF-8");
            t = t.replace("{base}", base).replace("{now}", now()).replace("{nextYear}", "" + (y + 1)).replace("{year}", "" + y);
            db = new JsonParser().parse(t).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        seq = 1200000000000000000L;
    }

    static JsonArray list(String name) {
        JsonArray a = db.getAsJsonArray(name);
        if (a == null) db.add(name, a = new JsonArray());
        return a;
    }

    static List<JsonObject> all(String name) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : list(name)) l.add(e.getAsJsonObject());
        return l;
    }

    /** The first object of the list whose key has the value (compared as text), or null. */
    static JsonObject find(String name, String key, Object value) {
        for (JsonObject o : all(name)) if (value != null && String.valueOf(value).equals(str(o, key))) return o;
        return null;
    }

    /** The customer's objects of the list (those whose customerId is the customer's alias). */
    static List<JsonObject> mine(String name, JsonObject customer) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : all(name)) if (str(customer, "alias").equals(str(o, "customerId"))) l.add(o);
        return l;
    }

    static long nextId() {
        return ++seq;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static LocalDateTime time(String s) {
        return LocalDateTime.parse(s.length() == 16 ? s + ":00" : s, TIME);
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static Long lng(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsLong();
    }

    static Integer integer(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsInt();
    }

    static BigDecimal dec(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsBigDecimal();
    }

    /** A shop id the request gave, or the first shop's when it gave none. */
    static long shopId(Long shopId) {
        return shopId != null ? shopId : lng(all("shops").get(0), "shopId");
    }

    static boolean sells(JsonObject goods, long shopId) {
        for (JsonElement e : goods.getAsJsonArray("shopIds")) if (e.getAsLong() == shopId) return true;
        return false;
    }

    /** The goods as the shop offers it: on sale there or not, at its effective price. */
    static JsonObject goodsES(JsonObject goods, Long shopId) {
        JsonObject g = goods.deepCopy();
        g.remove("shopIds");
        g.addProperty("inSale", integer(goods, "inSale") == 1 && sells(goods, shopId(shopId)) ? 1 : 0);
        BigDecimal p = dec(goods, "eventPrice");
        if (p == null) p = dec(goods, "discountPrice");
        g.addProperty("nowPrice", p == null ? dec(goods, "displayPrice") : p);
        return g;
    }

    /** The goods on sale in the shop, in catalogue order. */
    static List<JsonObject> shopGoods(Long shopId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject g : all("goods")) {
            JsonObject es = goodsES(g, shopId);
            if (integer(es, "inSale") == 1) l.add(es);
        }
        return l;
    }

    /** One page of the list as a PageBean; the requested page is echoed in current. */
    static JsonObject page(List<JsonObject> l, Integer current, Integer size) {
        int c = current == null || current < 1 ? 1 : current, s = size == null || size < 1 ? 10 : size;
        JsonArray records = new JsonArray();
        for (int i = (c - 1) * s; i < Math.min(l.size(), c * s); i++) records.add(l.get(i));
        JsonObject p = new JsonObject();
        p.add("records", records);
        p.addProperty("current", c);
        p.addProperty("size", s);
        p.addProperty("total", l.size());
        p.addProperty("pages", (l.size() + s - 1) / s);
        return p;
    }

    /** Whether a customer coupon's validity has passed (its own expiry, else its coupon's end). */
    static boolean couponExpired(JsonObject customerCoupon) {
        String end = str(customerCoupon, "expiredTime");
        if (end == null || end.isEmpty()) end = str(find("coupons", "couponId", str(customerCoupon, "couponId")), "endTime");
        return end != null && time(end).isBefore(LocalDateTime.now());
    }

    /** Adds a system message for the customer. */
    static void message(JsonObject customer, String title, String text) {
        JsonObject m = new JsonObject();
        m.addProperty("messageId", nextId());
        m.add("customerId", customer.get("alias"));
        m.addProperty("sysTitle", title);
        m.addProperty("message", text);
        m.addProperty("createTime", now());
        list("messages").add(m);
    }
}
