// Stands in for the shop's backend, which cannot be had: the customer's delivery addresses, at
// most one of them the default.
package com.torlarex.market.server;

import static com.torlarex.market.server.MarketServer.auth;
import static com.torlarex.market.server.MarketServer.fail;
import static com.torlarex.market.server.MarketServer.ok;

import com.google.gson.JsonObject;

final class AddressApi {

    static final String[] TEXT = {"administrativeCode", "zipCode", "addressPua", "addressDetail", "name", "phoneNo", "label"};

    static void register() {
        auth("address/getAddressList", (r, c) -> ok(Store.mine("addresses", c)));
        auth("address/getDefaultAddress", (r, c) -> ok(defaultAddress(c)));
        auth("address/addAddress", (r, c) -> {
            JsonObject a = new JsonObject();
            a.addProperty("addressId", Store.nextId());
            a.add("customerId", c.get("alias"));
            a.addProperty("gender", 0);
            a.addProperty("defaultFlag", 0);
            Store.list("addresses").add(fill(a, r, c));
            return ok(null);
        });
        auth("address/updateAddress", (r, c) -> {
            JsonObject a = mine(r, c);
            if (a == null) return fail(2, "地址不存在");
            fill(a, r, c);
            return ok(null);
        });
        auth("address/updateDefaultAddress", (r, c) -> {
            JsonObject a = mine(r, c);
            if (a == null) return fail(2, "地址不存在");
            makeDefault(a, c);
            return ok(null);
        });
        auth("address/deleteAddress", (r, c) -> {
            JsonObject a = mine(r, c);
            if (a == null) return fail(2, "地址不存在");
            Store.list("addresses").remove(a);
            return ok(null);
        });
    }

    /** The customer's default address, or null. */
    static JsonObject defaultAddress(JsonObject c) {
        return Store.mine("addresses", c).stream().filter(a -> Store.integer(a, "defaultFlag") == 1).findFirst().orElse(null);
    }

    static JsonObject mine(MarketServer.Req r, JsonObject c) {
        String id = r.str("addressId");
        return Store.mine("addresses", c).stream().filter(a -> Store.str(a, "addressId").equals(id)).findFirst().orElse(null);
    }

    /** Copies the fields the request sent onto the address; a default flag of 1 clears the others. */
    static JsonObject fill(JsonObject a, MarketServer.Req r, JsonObject c) {
        for (String k : TEXT) if (r.str(k) != null) a.addProperty(k, r.str(k));
        if (r.dbl("longitude") != null) a.addProperty("longitude", r.dbl("longitude"));
        if (r.dbl("latitude") != null) a.addProperty("latitude", r.dbl("latitude"));
        if (r.integer("gender") != null) a.addProperty("gender", r.integer("gender"));
        if (r.integer("defaultFlag") != null) a.addProperty("defaultFlag", r.integer("defaultFlag"));
        if (Store.integer(a, "defaultFlag") == 1) makeDefault(a, c);
        return a;
    }

    static void makeDefault(JsonObject a, JsonObject c) {
        for (JsonObject o : Store.mine("addresses", c)) o.addProperty("defaultFlag", o == a ? 1 : 0);
    }
}
