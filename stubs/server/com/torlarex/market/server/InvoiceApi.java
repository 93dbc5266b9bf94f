// Stands in for the shop's backend, which cannot be had: electronic invoices for completed orders.
package com.torlarex.market.server;

import static com.torlarex.market.server.MarketServer.auth;
import static com.torlarex.market.server.MarketServer.fail;
import static com.torlarex.market.server.MarketServer.ok;

import com.google.gson.JsonObject;

import java.util.stream.Collectors;

final class InvoiceApi {

    static final String[] BUYER = {"buyername", "buyertaxnum", "buyertel", "buyeraddress", "buyeraccount", "buyerphone", "email"};

    static void register() {
        auth("electronicInvoice/selectInvoiceOrderByPage", (r, c) -> ok(Store.page(CartOrderApi.orders(c).stream()
                .filter(InvoiceApi::invoiceable).collect(Collectors.toList()), r.integer("current"), r.integer("size"))));
        auth("electronicInvoice/applicationInvoice", (r, c) -> {
            JsonObject o = CartOrderApi.order(c, r.str("orderId"));
            if (o == null || !invoiceable(o)) return fail(2, "该订单不可开票");
            JsonObject i = new JsonObject();
            i.addProperty("invoiceId", Store.nextId());
            i.add("customerId", c.get("alias"));
            i.add("orderId", o.get("orderId"));
            i.add("orderNo", o.get("orderNo"));
            i.addProperty("createTime", Store.now());
            i.addProperty("status", 0);
            i.addProperty("invoiceTitle", r.integer("invoiceTitle"));
            for (String k : BUYER) i.addProperty(k, r.str(k));
            i.add("invoiceAmount", o.get("totalPrice"));
            Store.list("invoices").add(i);
            o.addProperty("invoiced", 1);
            return ok(null);
        });
        auth("electronicInvoice/selectInvoiceByPage", (r, c) -> ok(Store.page(FeedbackApi.newestFirst(Store.mine("invoices", c)),
                r.integer("current"), r.integer("size"))));
    }

    /** A completed order (signed for or reviewed) that has no invoice yet. */
    static boolean invoiceable(JsonObject o) {
        int s = Store.integer(o, "orderStatus");
        return (s == 3 || s == 4) && Store.integer(o, "invoiced") == 0;
    }
}
