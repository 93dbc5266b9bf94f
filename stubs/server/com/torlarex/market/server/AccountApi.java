// Stands in for the shop's backend, which cannot be had: SMS and WeChat login, logout, profile,
// phone change, the "mine" summary and picture uploads.
package com.torlarex.market.server;

import static com.torlarex.market.server.MarketServer.auth;
import static com.torlarex.market.server.MarketServer.base;
import static com.torlarex.market.server.MarketServer.fail;
import static com.torlarex.market.server.MarketServer.ok;
import static com.torlarex.market.server.MarketServer.route;
import static com.torlarex.market.server.MarketServer.sendSms;
import static com.torlarex.market.server.MarketServer.smsMatches;

import com.google.gson.JsonObject;

import java.util.stream.Collectors;

final class AccountApi {

    static void register() {
        route("sms/getAuthentication", r -> {
            sendSms(r.str("phoneNo"));
            return ok(null);
        });
        route("customer/customerLogin", r -> {
            String phone = r.str("phoneNo");
            if (!smsMatches(phone, r.str("smsVerification"))) return fail(2, "验证码错误");
            JsonObject c = Store.find("customers", "phoneNo", phone);
            if (c == null) c = newCustomer(phone);
            r.login(c);
            return ok(bean(c));
        });
        route("customer/weChatLogin", r -> {
            // Here the WeChat auth code stands for the WeChat identity it would be exchanged for.
            String openId = r.str("code");
            JsonObject c = Store.find("customers", "wxOpenId", openId);
            if (c != null) {
                r.login(c);
                return ok(bean(c));
            }
            JsonObject info = Store.find("wechatInfos", "openId", openId);
            if (info == null) {
                info = new JsonObject();
                info.addProperty("infoId", String.valueOf(Store.nextId()));
                info.addProperty("openId", openId);
                info.addProperty("nickname", "微信用户");
                info.addProperty("face", base + "img/face/wx-" + openId + ".png");
                Store.list("wechatInfos").add(info);
            }
            JsonObject b = new JsonObject();
            b.addProperty("bindingFlag", true);
            b.add("infoId", info.get("infoId"));
            b.add("nickname", info.get("nickname"));
            b.add("face", info.get("face"));
            return ok(b);
        });
        route("customer/bindingPhoneNo", r -> {
            JsonObject info = Store.find("wechatInfos", "infoId", r.str("infoId"));
            String phone = r.str("phoneNo");
            if (info == null) return fail(2, "微信授权已失效，请重新登录");
            if (!smsMatches(phone, r.str("smsVerification"))) return fail(2, "验证码错误");
            JsonObject c = Store.find("customers", "phoneNo", phone);
            if (c == null) {
                c = newCustomer(phone);
                c.add("nickname", info.get("nickname"));
                c.add("face", info.get("face"));
            }
            c.add("wxOpenId", info.get("openId"));
            Store.list("wechatInfos").remove(info);
            r.login(c);
            return ok(bean(c));
        });
        route("customer/customerLogout", r -> {
            r.logout();
            return ok(null);
        });
        auth("customer/updateCustomerInfo", (r, c) -> {
            if (!r.files("face").isEmpty()) c.addProperty("face", MarketServer.saveFile(r.files("face").get(0)));
            if (r.str("nickname") != null) c.addProperty("nickname", r.str("nickname"));
            if (r.str("birthday") != null) c.addProperty("birthday", r.str("birthday"));
            if (r.integer("gender") != null) c.addProperty("gender", r.integer("gender"));
            return ok(bean(c));
        });
        auth("file/upload", (r, c) -> ok(r.files("goodsImgFiles").stream().map(MarketServer::saveFile).collect(Collectors.joining(","))));
        auth("sms/getOldPhoneNoAuthentication", (r, c) -> {
            sendSms(Store.str(c, "phoneNo"));
            return ok(null);
        });
        auth("customer/customerCheckOldPhoneNo", (r, c) -> {
            if (!smsMatches(Store.str(c, "phoneNo"), r.str("smsVerification"))) return fail(2, "验证码错误");
            r.session().addProperty("oldPhoneVerified", true);
            return ok(null);
        });
        auth("sms/getNewPhoneNoAuthentication", (r, c) -> {
            if (Store.find("customers", "phoneNo", r.str("phoneNo")) != null) return fail(2, "该手机号已注册");
            sendSms(r.str("phoneNo"));
            return ok(null);
        });
        auth("customer/customerSetNewPhoneNo", (r, c) -> {
            String phone = r.str("newPhoneNo");
            if (!r.session().has("oldPhoneVerified")) return fail(2, "请先验证原手机号");
            if (!smsMatches(phone, r.str("smsVerification"))) return fail(2, "验证码错误");
            if (Store.find("customers", "phoneNo", phone) != null) return fail(2, "该手机号已注册");
            c.addProperty("phoneNo", phone);
            r.session().remove("oldPhoneVerified");
            return ok(null);
        });
        auth("customer/getMineInfo", (r, c) -> {
            CartOrderApi.expire();
            JsonObject m = new JsonObject();
            for (String k : new String[]{"face", "birthday", "gender", "nickname", "integral"}) m.add(k, c.get(k));
            m.addProperty("countCoupon", Store.mine("customerCoupons", c).stream()
                    .filter(cc -> Store.integer(cc, "isUseFlag") == 0 && !Store.couponExpired(cc)).count());
            String[] counts = {"countOrderUnpaid", "countOrderNotConfirm", "countOrderDistribution", "countOrderNotEvaluation"};
            for (int i = 0; i < counts.length; i++) {
                int status = i;
                m.addProperty(counts[i], CartOrderApi.orders(c).stream().filter(o -> Store.integer(o, "orderStatus") == status).count());
            }
            return ok(m);
        });
    }

    static JsonObject newCustomer(String phone) {
        JsonObject c = new JsonObject();
        c.addProperty("alias", Store.nextId());
        c.addProperty("phoneNo", phone);
        c.addProperty("nickname", "鲜友" + phone.substring(Math.max(0, phone.length() - 4)));
        c.addProperty("accountCategory", 0);
        c.addProperty("integral", 0);
        c.addProperty("soonExpireIntegral", 0);
        c.add("cart", new JsonObject());
        Store.list("customers").add(c);
        return c;
    }

    /** The customer as the login endpoints answer it (CustomerBean). */
    static JsonObject bean(JsonObject c) {
        JsonObject b = new JsonObject();
        for (String k : new String[]{"alias", "accountCategory", "shopId", "phoneNo", "face", "nickname"}) b.add(k, c.get(k));
        b.addProperty("bindingFlag", false);
        return b;
    }
}
