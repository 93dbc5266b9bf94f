// Stands in for the shop's backend (and its SMS gateway), which cannot be had: HTTP, routing,
// envelope, session cookie, request parsing, uploaded files and placeholder images.
package com.torlarex.market.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class MarketServer {

    interface Api { Object call(Req r) throws Exception; }

    interface AuthApi { Object call(Req r, JsonObject customer) throws Exception; }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final Map<String, Api> ROUTES = new HashMap<>();
    static final Map<String, JsonObject> SESSIONS = new HashMap<>();
    static final Map<String, String> SMS = new HashMap<>();
    static final Map<String, Part> FILES = new HashMap<>();
    static final Random RANDOM = new Random();
    static HttpServer server;
    static String base;

    /** Starts the server once per JVM on a free port and returns its base URL. */
    public static synchronized String start() {
        return start(0);
    }

    static synchronized String start(int port) {
        if (server != null) return base;
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        AccountApi.register();
        HomeApi.register();
        GoodsApi.register();
        CartOrderApi.register();
        PayApi.register();
        AddressApi.register();
        CouponApi.register();
        IntegralApi.register();
        InvoiceApi.register();
        FeedbackApi.register();
        CommentApi.register();
        CollectApi.register();
        reset();
        server.createContext("/", MarketServer::handle);
        server.start();
        System.out.println("[server] " + base);
        return base;
    }

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8082);
    }

    /** Reseeds the store from the data file and forgets sessions, SMS codes and uploads. */
    public static synchronized void reset() {
        Store.load(base);
        SESSIONS.clear();
        SMS.clear();
        FILES.clear();
    }

    public static synchronized String lastSmsCode(String mobile) {
        return SMS.get(mobile);
    }

    static void route(String path, Api api) {
        ROUTES.put(path, api);
    }

    /** A route that needs a logged-in customer; without a session it answers code 1000. */
    static void auth(String path, AuthApi api) {
        route(path, r -> {
            JsonObject c = r.customer();
            return c == null ? fail(1000, "登录已失效，请重新登录") : api.call(r, c);
        });
    }

    static JsonObject ok(Object data) {
        JsonObject o = fail(1, "成功");
        o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return o;
    }

    static JsonObject fail(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", null);
        return o;
    }

    /** Sends a random 6-digit SMS code to the mobile: kept for checking and written to the log. */
    static String sendSms(String mobile) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        SMS.put(mobile, code);
        System.out.println("[sms] " + mobile + " " + code);
        return code;
    }

    static boolean smsMatches(String mobile, String code) {
        return mobile != null && code != null && code.equals(SMS.get(mobile));
    }

    /** Keeps an uploaded file and returns the URL it is served at. */
    static String saveFile(Part p) {
        String name = UUID.randomUUID().toString().replace("-", "") + (p.name.contains(".") ? p.name.substring(p.name.lastIndexOf('.')) : "");
        FILES.put(name, p);
        return base + "files/" + name;
    }

    static void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("/+", "/").substring(1);
            byte[] out;
            String type = "application/json;charset=UTF-8";
            synchronized (MarketServer.class) {
                Part file = path.startsWith("files/") ? FILES.get(path.substring(6)) : null;
                if (file != null) {
                    out = file.data;
                    type = file.type;
                } else if (path.startsWith("img/") || path.startsWith("files/")) {
                    out = png(path);
                    type = "image/png";
                } else if (path.startsWith("customer/articleInfo/")) {
                    JsonObject a = Store.db.getAsJsonObject("articles").getAsJsonObject(path.substring(21));
                    String t = a == null ? "" : a.get("title").getAsString(), c = a == null ? "" : a.get("content").getAsString();
                    out = ("<html><head><meta charset=\"utf-8\"><title>" + t + "</title></head><body><h3>" + t + "</h3><p>" + c + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
                    type = "text/html;charset=UTF-8";
                } else {
                    Api api = ROUTES.get(path);
                    Object res;
                    try {
                        res = api == null ? fail(404, "接口不存在: " + path) : api.call(new Req(ex));
                    } catch (Exception e) {
                        e.printStackTrace();
                        res = fail(2, "请求有误: " + e);
                    }
                    out = GSON.toJson(res).getBytes(StandardCharsets.UTF_8);
                }
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    /** A small solid-colour PNG; the colour follows the path, so different images tell apart. */
    static byte[] png(String path) throws Exception {
        BufferedImage im = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xffff) / 65536f, 0.35f, 0.9f);
        for (int i = 0; i < 64 * 64; i++) im.setRGB(i % 64, i / 64, rgb);
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ImageIO.write(im, "png", bo);
        return bo.toByteArray();
    }

    /** An uploaded file part. */
    static final class Part {
        final String name, type;
        final byte[] data;

        Part(String name, String type, byte[] data) {
            this.name = name;
            this.type = type;
            this.data = data;
        }
    }

    /** One request: query, form and multipart fields, files, raw body and the session. */
    static final class Req {
        static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\""), FILE = Pattern.compile("filename=\"([^\"]*)\""),
                TYPE = Pattern.compile("(?i)content-type: *([^\r\n]+)"), SESSION = Pattern.compile("SESSION=([^;\\s]+)");
        final HttpExchange ex;
        final Map<String, List<String>> params = new HashMap<>();
        final Map<String, List<Part>> files = new HashMap<>();
        final String body;
        String sessionId;

        Req(HttpExchange ex) throws Exception {
            this.ex = ex;
            byte[] raw = ex.getRequestBody().readAllBytes();
            body = new String(raw, StandardCharsets.UTF_8);
            parse(ex.getRequestURI().getRawQuery());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.startsWith("application/x-www-form-urlencoded")) parse(body);
            if (ct != null && ct.startsWith("multipart/")) multipart(new String(raw, StandardCharsets.ISO_8859_1), ct.substring(ct.indexOf("boundary=") + 9));
            String cookie = ex.getRequestHeaders().getFirst("Cookie");
            Matcher m = SESSION.matcher(cookie == null ? "" : cookie);
            if (m.find() && SESSIONS.containsKey(m.group(1))) sessionId = m.group(1);
        }

        void parse(String s) throws Exception {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
                params.computeIfAbsent(k, x -> new ArrayList<>()).add(i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }

        void multipart(String s, String boundary) {
            for (String p : s.split(Pattern.quote("--" + boundary.replace("\"", "")))) {
                int h = p.indexOf("\r\n\r\n");
                if (h < 0) continue;
                String head = p.substring(0, h), v = p.substring(h + 4);
                if (v.endsWith("\r\n")) v = v.substring(0, v.length() - 2);
                Matcher n = NAME.matcher(head), f = FILE.matcher(head), t = TYPE.matcher(head);
                if (!n.find()) continue;
                byte[] data = v.getBytes(StandardCharsets.ISO_8859_1);
                if (f.find()) files.computeIfAbsent(n.group(1), x -> new ArrayList<>()).add(new Part(f.group(1), t.find() ? t.group(1).trim() : "application/octet-stream", data));
                else params.computeIfAbsent(n.group(1), x -> new ArrayList<>()).add(new String(data, StandardCharsets.UTF_8));
            }
        }

        String str(String name) {
            List<String> l = params.get(name);
            return l == null ? null : l.get(0);
        }

        List<String> all(String name) {
            return params.getOrDefault(name, new ArrayList<>());
        }

        Long lng(String name) {
            String s = str(name);
            return s == null || s.isEmpty() ? null : Long.valueOf(s);
        }

        Integer integer(String name) {
            String s = str(name);
            return s == null || s.isEmpty() ? null : Integer.valueOf(s);
        }

        Double dbl(String name) {
            String s = str(name);
            return s == null || s.isEmpty() ? null : Double.valueOf(s);
        }

        List<Part> files(String name) {
            return files.getOrDefault(name, new ArrayList<>());
        }

        /** The session's state object, or null without a session. */
        JsonObject session() {
            return sessionId == null ? null : SESSIONS.get(sessionId);
        }

        /** The logged-in customer, or null. */
        JsonObject customer() {
            JsonObject s = session();
            return s == null ? null : Store.find("customers", "alias", s.get("customerId").getAsLong());
        }

        /** Starts a new session for the customer and sets its cookie. */
        void login(JsonObject customer) {
            if (sessionId != null) SESSIONS.remove(sessionId);
            sessionId = UUID.randomUUID().toString();
            JsonObject s = new JsonObject();
            s.add("customerId", customer.get("alias"));
            SESSIONS.put(sessionId, s);
            ex.getResponseHeaders().add("Set-Cookie", "SESSION=" + sessionId + "; Path=/; HttpOnly");
        }

        void logout() {
            if (sessionId != null) SESSIONS.remove(sessionId);
            sessionId = null;
            ex.getResponseHeaders().add("Set-Cookie", "SESSION=; Path=/; Max-Age=0");
        }
    }
}
