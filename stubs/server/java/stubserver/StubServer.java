/*
 * Stand-in for the app's backend (the charging service behind net/ApiService.kt), which can't be had here.
 * A plain JDK HTTP server with Gson: state in memory, loaded at start from data.json; every answer is
 * computed from the request and that state. The SMS gateway is a stand-in too: sendMessage prints the
 * code it "sends" on this console. Billing stays unpaid: aliPay, wxPay and credit/unify only hand out
 * order strings; only balancePay moves money.
 * Run: java stubserver.StubServer <port> <data.json>
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    /** The login-expired message the app reacts to with its re-login dialog. */
    static final String LOGIN = "请登录";
    /** Charging power of a pile, kW, and the battery the simulated car has, kWh. */
    static final double DC_KW = 60, AC_KW = 7, BATTERY_KWH = 60, START_PERCENT = 20;

    private final Gson gson = new Gson();
    private final JsonObject db;
    private final Map<String, Integer> sessions = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final Random random = new Random();
    private HttpServer http;
    private int nextId = 1000;

    public StubServer(String dataJson) {
        db = JsonParser.parseString(dataJson).getAsJsonObject();
        routes();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String data = args.length > 1 ? args[1] : "stubs/server/data.json";
        new StubServer(new String(Files.readAllBytes(Paths.get(data)), StandardCharsets.UTF_8)).start(port);
        System.out.println("stub server on http://127.0.0.1:" + port + "/");
    }

    public StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last code the stand-in SMS gateway "sent" to the phone, as a user reads it on the phone. */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** One request: its method, path, parameters (query and form, repeated keys kept), session user and body. */
    static class Req {
        String method, path, host, cookie = "";
        Map<String, List<String>> params = new HashMap<>();
        byte[] body;
        String contentType = "";

        String p(String key) {
            List<String> v = params.get(key);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        String p(String key, String def) {
            String v = p(key);
            return v == null ? def : v;
        }

        int i(String key, int def) {
            String v = p(key);
            try {
                return v == null || v.isEmpty() ? def : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /** A reply that sets the session cookie. */
    static class WithCookie {
        final Object body;
        final String cookie;

        WithCookie(Object body, String cookie) {
            this.body = body;
            this.cookie = cookie;
        }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        // the raw form: image hosts give "//img/x.png" (setting + path), which getPath() reads as a host "img"
        r.path = ex.getRequestURI().toString().replaceAll("[?#].*", "").replaceAll("^/+", "");
        r.host = ex.getRequestHeaders().getFirst("Host");
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        if (cookie != null) {
            Matcher m = Pattern.compile("SESSION=([^;\\s]+)").matcher(cookie);
            r.cookie = m.find() ? m.group(1) : "";
        }
        r.body = ex.getRequestBody().readAllBytes();
        r.contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        parse(ex.getRequestURI().getRawQuery(), r.params);
        if (r.contentType.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(r.body, StandardCharsets.UTF_8), r.params);
        }
        byte[] out;
        String type = "application/json;charset=utf-8";
        int code = 200;
        if (r.path.startsWith("upload/") || r.path.startsWith("img/")) {
            out = uploads.containsKey(r.path) ? uploads.get(r.path) : placeholderImage(r.path);
            type = "image/png";
        } else if (r.path.startsWith("news/")) {
            out = ("<html><body><h1>资讯</h1><p>" + r.path + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
            type = "text/html;charset=utf-8";
        } else {
            Function<Req, Object> route = routes.get(r.method + " " + r.path);
            Object result;
            if (route == null) {
                code = 404;
                result = fail("无此接口: " + r.path);
            } else {
                try {
                    result = route.apply(r);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    result = fail("服务器错误: " + e.getMessage());
                }
            }
            if (result instanceof WithCookie) {
                ex.getResponseHeaders().add("Set-Cookie", ((WithCookie) result).cookie);
                result = ((WithCookie) result).body;
            }
            if (result instanceof String) {
                type = "text/plain;charset=utf-8";
                out = ((String) result).getBytes(StandardCharsets.UTF_8);
            } else {
                out = gson.toJson((JsonElement) result).getBytes(StandardCharsets.UTF_8);
            }
        }
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parse(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    /** A small solid picture, its colour taken from the path, for any image path the data names. */
    private static byte[] placeholderImage(String path) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x7edcff ^ (path.hashCode() & 0x3f3f3f)));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", bytes);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    // ---- envelope and helpers ----

    static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("state", true);
        o.addProperty("message", "ok");
        o.add("data", data == null ? JsonNull.INSTANCE : data instanceof JsonElement ? (JsonElement) data
                : data instanceof Number ? new JsonPrimitive((Number) data) : new JsonPrimitive(String.valueOf(data)));
        return o;
    }

    static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("state", false);
        o.addProperty("message", message);
        return o;
    }

    private JsonArray arr(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    private static List<JsonObject> list(JsonArray a, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) if (keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonObject find(JsonArray a, String key, String value) {
        for (JsonElement e : a) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonArray json(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    /** A 0-based page of a list, in the ListBean shape. */
    private static JsonObject page(List<JsonObject> all, Req r) {
        int size = Math.max(1, r.i("pageSize", 20)), number = Math.max(0, r.i("pageNumber", 0));
        JsonObject o = new JsonObject();
        o.add("content", json(all.subList(Math.min(all.size(), number * size), Math.min(all.size(), (number + 1) * size))));
        o.addProperty("totalElements", all.size());
        o.addProperty("totalPages", (all.size() + size - 1) / size);
        o.addProperty("number", number);
        o.addProperty("size", size);
        return o;
    }

    private static double d(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsDouble() : 0;
    }

    private static String s(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    private synchronized String newId(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMdd").format(new Date()) + (nextId++);
    }

    /** The user of the session cookie, or null. */
    private JsonObject sessionUser(Req r) {
        Integer uid = sessions.get(r.cookie);
        return uid == null ? null : find(arr("users"), "uid", String.valueOf(uid));
    }

    /** The user named by a uid/userId parameter, else the session's. */
    private JsonObject user(Req r) {
        String uid = r.p("uid", r.p("userId"));
        JsonObject u = uid == null ? null : find(arr("users"), "uid", uid);
        return u != null ? u : sessionUser(r);
    }

    private JsonObject member(JsonObject u) {
        JsonObject m = u.deepCopy();
        m.remove("password");
        return m;
    }

    private JsonObject loginBean(JsonObject u) {
        JsonObject o = new JsonObject();
        o.add("eMembers", member(u));
        o.add("eCouponList", json(list(arr("coupons"), c -> c.get("uid").getAsInt() == u.get("uid").getAsInt())));
        return o;
    }

    private boolean codeOk(Req r) {
        String code = smsCodes.get(r.p("phone", ""));
        return code != null && code.equals(r.p("code"));
    }

    // ---- stations and charging ----

    private static int minuteOfDay(long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        return c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
    }

    private static int minutes(String hhmm) {
        String[] p = hhmm.trim().split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    /** The index of the price period the given time of day falls in. */
    private static int periodAt(JsonObject station, long ms) {
        JsonArray periods = station.getAsJsonArray("period");
        int now = minuteOfDay(ms);
        for (int i = 0; i < periods.size(); i++) {
            String[] span = s(periods.get(i).getAsJsonObject(), "duration").split("-");
            if (now >= minutes(span[0]) && now < minutes(span[1])) return i;
        }
        return 0;
    }

    private JsonObject chargingOrderOn(String pileNo) {
        for (JsonObject o : list(arr("chargeOrders"), o -> o.get("orderStatus").getAsInt() == 2)) {
            if (s(o, "pileNo").equals(pileNo)) return o;
        }
        return null;
    }

    private JsonObject stationOfPile(String pileNo) {
        for (JsonObject st : list(arr("stations"), x -> true)) {
            if (find(st.getAsJsonArray("piles"), "pileNo", pileNo) != null) return st;
        }
        return null;
    }

    private static boolean isDc(JsonObject pile) {
        return s(pile, "caption").contains("直流");
    }

    private boolean stored(JsonObject u, String guid) {
        return u != null && list(arr("favorites"), f -> f.get("uid").getAsInt() == u.get("uid").getAsInt()
                && s(f, "guid").equals(guid)).size() > 0;
    }

    /** A station as ChargingStationBean: live pile counts, current period, distance and favourite flag. */
    private JsonObject stationBean(JsonObject st, JsonObject u, String lat, String lng) {
        JsonObject o = st.deepCopy();
        o.remove("piles");
        o.remove("comments");
        int acFree = 0, acTotal = 0, dcFree = 0, dcTotal = 0;
        for (JsonElement e : st.getAsJsonArray("piles")) {
            JsonObject p = e.getAsJsonObject();
            boolean free = chargingOrderOn(s(p, "pileNo")) == null;
            if (isDc(p)) {
                dcTotal++;
                dcFree += free ? 1 : 0;
            } else {
                acTotal++;
                acFree += free ? 1 : 0;
            }
        }
        o.addProperty("acFree", acFree);
        o.addProperty("acTotal", acTotal);
        o.addProperty("dcFree", dcFree);
        o.addProperty("dcTotal", dcTotal);
        long now = System.currentTimeMillis();
        int cur = periodAt(st, now);
        JsonArray periods = o.getAsJsonArray("period");
        for (int i = 0; i < periods.size(); i++) periods.get(i).getAsJsonObject().addProperty("curPeriod", i == cur ? 1 : 0);
        JsonObject p = periods.get(cur).getAsJsonObject(), next = periods.get((cur + 1) % periods.size()).getAsJsonObject();
        o.addProperty("fee", round2(d(p, "fee") + d(p, "serviceFee")));
        o.addProperty("nextPeriod", String.format("%s %.2f元/度", s(next, "duration"), d(next, "fee") + d(next, "serviceFee")));
        o.addProperty("km", distance(lat, lng, s(st, "lat"), s(st, "lng")));
        o.addProperty("stored", stored(u, s(st, "guid")) ? "1" : "0");
        return o;
    }

    /** Great-circle distance in metres; 0 when the user's position is unknown. */
    static int distance(String lat1, String lng1, String lat2, String lng2) {
        try {
            double a1 = Math.toRadians(Double.parseDouble(lat1)), a2 = Math.toRadians(Double.parseDouble(lat2));
            double dl = Math.toRadians(Double.parseDouble(lng2) - Double.parseDouble(lng1));
            double h = Math.pow(Math.sin((a2 - a1) / 2), 2) + Math.cos(a1) * Math.cos(a2) * Math.pow(Math.sin(dl / 2), 2);
            return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * Brings a charge order up to now: energy grows with the time since start at the pile's power, each
     * minute priced by the station's period at that time; the car is full at 100% and then stops itself.
     */
    private void advance(JsonObject o) {
        long end = o.get("orderStatus").getAsInt() == 2 ? System.currentTimeMillis() : o.get("endMs").getAsLong();
        long start = o.get("startMs").getAsLong();
        JsonObject st = stationOfPile(s(o, "pileNo"));
        double kw = isDc(find(st.getAsJsonArray("piles"), "pileNo", s(o, "pileNo"))) ? DC_KW : AC_KW;
        double fullKwh = BATTERY_KWH * (100 - START_PERCENT) / 100, kwh = 0, elec = 0, service = 0;
        for (long t = start; t < end && kwh < fullKwh; t += 60000) {
            double step = Math.min(kw * Math.min(60000, end - t) / 3600000.0, fullKwh - kwh);
            JsonObject p = st.getAsJsonArray("period").get(periodAt(st, t)).getAsJsonObject();
            kwh += step;
            elec += step * d(p, "fee");
            service += step * d(p, "serviceFee");
        }
        if (o.get("orderStatus").getAsInt() == 2 && kwh >= fullKwh) {
            o.addProperty("orderStatus", 4);
            o.addProperty("endMs", end);
        }
        o.addProperty("quantity", round2(kwh));
        o.addProperty("elecFee", round2(elec));
        o.addProperty("serviceFee", round2(service));
        o.addProperty("chargePrice", round2(elec + service));
        o.addProperty("percent", (int) Math.min(100, START_PERCENT + kwh * 100 / BATTERY_KWH));
        o.addProperty("kw", kw);
        long minutes = (end - start) / 60000;
        o.addProperty("duration1", String.format("%d小时%d分钟", minutes / 60, minutes % 60));
        o.addProperty("hours", round2((end - start) / 3600000.0));
        JsonObject coupon = find(arr("coupons"), "couponId", s(o, "couponId"));
        double off = coupon == null ? 0 : Math.min(d(coupon, "couponValue"), elec + service);
        o.addProperty("coupon", round2(off));
        o.addProperty("payPrice", round2(elec + service - off));
    }

    private JsonObject recordBean(JsonObject o) {
        advance(o);
        JsonObject st = stationOfPile(s(o, "pileNo"));
        JsonObject b = new JsonObject();
        for (String k : new String[]{"orderNo", "pileNo", "duration1", "orderStatus", "paymentStatus", "invoiceStatus",
                "quantity", "chargePrice", "payPrice", "elecFee", "serviceFee", "coupon"}) b.add(k, o.get(k));
        b.addProperty("addtime1", time(o.get("startMs").getAsLong()));
        b.addProperty("startTime", time(o.get("startMs").getAsLong()));
        b.addProperty("endTime", o.get("orderStatus").getAsInt() == 4 ? time(o.get("endMs").getAsLong()) : "");
        b.addProperty("stationName", s(st, "stationName"));
        b.addProperty("stationId", s(st, "guid"));
        b.addProperty("pictures", s(st, "pictures"));
        b.addProperty("ynInvoice", o.get("paymentStatus").getAsInt() == 1);
        return b;
    }

    private List<JsonObject> ordersOf(JsonObject u) {
        return list(arr("chargeOrders"), o -> o.get("uid").getAsInt() == u.get("uid").getAsInt());
    }

    private JsonObject orderReply(int state, String orderNo, int subCode, String msg) {
        JsonObject b = new JsonObject();
        b.addProperty("chargeState", state);
        b.addProperty("orderNo", orderNo);
        b.addProperty("subCode", subCode);
        b.addProperty("msg", msg);
        return b;
    }

    /** Moves money for an order paid from the balance; false with the reason when it can't. */
    private JsonObject payFromBalance(JsonObject u, double money, int integral) {
        if (money > d(u, "money") + 1e-9) return fail("余额不足，请先充值");
        if (integral > d(u, "score")) return fail("积分不足");
        u.addProperty("money", round2(d(u, "money") - money));
        u.addProperty("score", (int) d(u, "score") - integral);
        if (money > 0) flow(u, "支付", "余额", money);
        return null;
    }

    private void flow(JsonObject u, String category, String method, double amount) {
        JsonObject f = new JsonObject();
        f.addProperty("uid", u.get("uid").getAsInt());
        f.addProperty("category", category);
        f.addProperty("method", method);
        f.addProperty("addTime", time(System.currentTimeMillis()));
        f.addProperty("amount", String.format("%.2f", amount));
        f.addProperty("sn", newId("F"));
        arr("flows").add(f);
    }

    // ---- mall ----

    private JsonObject commodityWrapper(JsonObject o) {
        JsonObject sku = find(arr("goods"), "skuId", s(o, "skuId")).deepCopy();
        sku.addProperty("orderId", s(o, "orderId"));
        JsonObject detail = new JsonObject();
        detail.addProperty("orderId", s(o, "orderId"));
        detail.add("eSku", sku);
        JsonObject w = new JsonObject();
        w.addProperty("orderId", o.get("orderId").getAsLong());
        w.add("orderState", o.get("orderState"));
        w.add("invoiceFlag", o.get("invoiceFlag"));
        JsonArray details = new JsonArray();
        details.add(detail);
        w.add("eOrderDetailList", details);
        return w;
    }

    /** Saves each file part of a multipart body and returns the paths it is served back under. */
    private List<String> saveUploads(Req r) {
        List<String> paths = new ArrayList<>();
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(r.contentType);
        if (!bm.find()) return paths;
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split("--" + Pattern.quote(bm.group(1)))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0 || !part.substring(0, headEnd).contains("filename=")) continue;
            String content = part.substring(headEnd + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            String path = "upload/" + UUID.randomUUID() + ".png";
            uploads.put(path, content.getBytes(StandardCharsets.ISO_8859_1));
            paths.add("/" + path);
        }
        return paths;
    }

    // ---- the endpoints of ApiService ----

    private void route(String key, Function<Req, Object> f) {
        routes.put(key, f);
    }

    /** An endpoint that needs a user (by uid parameter or session). */
    private void userRoute(String key, java.util.function.BiFunction<Req, JsonObject, Object> f) {
        routes.put(key, r -> {
            JsonObject u = user(r);
            return u == null ? fail(LOGIN) : f.apply(r, u);
        });
    }

    /** An endpoint that finds its user by the session cookie alone. */
    private void sessionRoute(String key, java.util.function.BiFunction<Req, JsonObject, Object> f) {
        routes.put(key, r -> {
            JsonObject u = sessionUser(r);
            return u == null ? fail(LOGIN) : f.apply(r, u);
        });
    }

    private void routes() {
        // accounts
        route("POST message/sendMessage", r -> {
            String phone = r.p("phone", "");
            if (!phone.matches("1\\d{10}")) return fail("手机号格式错误");
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(phone, code);
            System.out.println("[SMS] to " + phone + ": 验证码 " + code);
            return ok(null);
        });
        route("POST mobile/login", r -> {
            JsonObject u = find(arr("users"), "phone", r.p("phone", ""));
            if (u == null) return fail("该手机号未注册");
            if (r.p("password") != null ? !s(u, "password").equals(r.p("password")) : !codeOk(r)) {
                return fail(r.p("password") != null ? "密码错误" : "验证码错误");
            }
            String token = UUID.randomUUID().toString();
            sessions.put(token, u.get("uid").getAsInt());
            return new WithCookie(ok(loginBean(u)), "SESSION=" + token + "; Path=/; HttpOnly");
        });
        route("POST mobile/members/register", r -> {
            if (find(arr("users"), "phone", r.p("phone", "")) != null) return fail("该手机号已注册");
            if (!codeOk(r)) return fail("验证码错误");
            JsonObject u = new JsonObject();
            int uid = 1;
            for (JsonElement e : arr("users")) uid = Math.max(uid, e.getAsJsonObject().get("uid").getAsInt() + 1);
            u.addProperty("uid", uid);
            u.addProperty("phone", r.p("phone"));
            u.addProperty("password", r.p("password"));
            u.addProperty("name", "用户" + r.p("phone").substring(7));
            u.addProperty("sex", "0");
            u.addProperty("money", 0.0);
            u.addProperty("score", 0);
            u.addProperty("plusState", 0);
            u.addProperty("plusTime", 0);
            u.addProperty("levels", "普通会员");
            arr("users").add(u);
            smsCodes.remove(r.p("phone"));
            return ok(null);
        });
        route("POST forgetPassword", r -> {
            JsonObject u = find(arr("users"), "phone", r.p("phone", ""));
            if (u == null) return fail("该手机号未注册");
            if (!codeOk(r)) return fail("验证码错误");
            u.addProperty("password", r.p("password"));
            smsCodes.remove(r.p("phone"));
            return ok(null);
        });
        userRoute("POST mobile/members/findEmembersInfo", (r, u) -> ok(loginBean(u)));
        userRoute("POST mobile/members/updatePassword", (r, u) -> {
            if (!s(u, "password").equals(r.p("oldPassword"))) return fail("原密码错误");
            u.addProperty("password", r.p("password"));
            return ok(null);
        });
        sessionRoute("POST mobile/members/updateMyInfo", (r, u) -> {
            for (Map.Entry<String, List<String>> e : r.params.entrySet()) {
                String k = e.getKey(), v = e.getValue().get(0);
                switch (k) {
                    case "birth":
                        try {
                            u.addProperty("birthday", new SimpleDateFormat("yyyy-MM-dd").parse(v).getTime());
                        } catch (java.text.ParseException ex) {
                            return fail("日期格式错误");
                        }
                        break;
                    case "carBrand":
                        u.addProperty("carBrandName", v);
                        JsonObject brand = find(arr("carBrands"), "carBrandName", v);
                        if (brand != null) u.addProperty("carBrandImage", s(brand, "carImage"));
                        break;
                    case "carModel":
                        u.addProperty("carTypeName", v);
                        break;
                    default:
                        u.addProperty(k, v);
                }
            }
            return ok(null);
        });
        route("POST common/upload", r -> {
            JsonArray a = new JsonArray();
            saveUploads(r).forEach(a::add);
            // no file part (a complaint without photos): an empty list, so the caller goes on
            return ok(a);
        });
        userRoute("POST eMembersSuggestion/save", (r, u) -> {
            JsonObject o = new JsonObject();
            o.addProperty("uid", u.get("uid").getAsInt());
            o.addProperty("suggestionContent", r.p("suggestionContent", ""));
            o.addProperty("suggestionUrl", r.p("suggestionUrl", ""));
            arr("suggestions").add(o);
            return ok(null);
        });

        // messages and activities
        userRoute("POST ePushMessageMembers/getMessageByUid", (r, u) -> ok(page(list(arr("messages"),
                m -> m.get("uid").getAsInt() == u.get("uid").getAsInt()), r)));
        userRoute("POST ePushMessageMembers/readPushMessage", (r, u) -> {
            JsonObject m = find(arr("messages"), "pushMessageId", r.p("pushMessageId", ""));
            if (m == null) return fail("消息不存在");
            m.addProperty("readFlag", true);
            return ok(null);
        });
        sessionRoute("POST ePushMessageMembers/deletePushMessage", (r, u) -> {
            JsonObject m = find(arr("messages"), "pushMessageId", r.p("pushMessageId", ""));
            if (m == null || m.get("uid").getAsInt() != u.get("uid").getAsInt()) return fail("消息不存在");
            arr("messages").remove(m);
            return ok(null);
        });
        route("GET eActivity/queryList", r -> {
            JsonObject page = page(list(arr("activities"), a -> s(a, "activityType").equals(r.p("activityType"))), r);
            // news pages open as full URLs in a web view: served here, under this server's own address
            JsonArray content = page.getAsJsonArray("content");
            for (int i = 0; i < content.size(); i++) {
                JsonObject a = content.get(i).getAsJsonObject().deepCopy();
                if (s(a, "activityUrl").startsWith("/news/")) a.addProperty("activityUrl", "http://" + r.host + s(a, "activityUrl"));
                content.set(i, a);
            }
            return ok(page);
        });
        route("GET eActivity/read", r -> {
            JsonObject a = find(arr("activities"), "activityId", r.p("activityId", ""));
            if (a == null) return fail("活动不存在");
            a.addProperty("readCount", (int) d(a, "readCount") + 1);
            return ok(null);
        });
        route("GET eUrgentService/queryList", r -> new JsonPrimitive(s(db, "aboutUs")));
        route("POST eUrgentService/queryList", r -> ok(page(list(arr("rescue"), x -> true), r)));
        route("POST eServiceInstall/save", r -> {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"serviceInstallName", "serviceInstallPhone", "serviceInstallType",
                    "serviceInstallAddress", "urgentServiceContent"}) o.addProperty(k, r.p(k, ""));
            arr("installRequests").add(o);
            return ok(null);
        });

        // stations
        route("POST mobile/map/getMapList", r -> {
            JsonObject u = user(r);
            String name = r.p("stationName", ""), type = r.p("pileType", ""), id = r.p("stationId", "");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject st : list(arr("stations"), x -> true)) {
                if (!name.isEmpty() && !s(st, "stationName").contains(name)) continue;
                if (!id.isEmpty() && !s(st, "guid").equals(id)) continue;
                if (!type.isEmpty() && list(st.getAsJsonArray("piles"), p -> isDc(p) == "1".equals(type)).isEmpty()) continue;
                out.add(stationBean(st, u, r.p("userLat", ""), r.p("userLng", "")));
            }
            out.sort((a, b) -> a.get("km").getAsInt() - b.get("km").getAsInt());
            return ok(json(out));
        });
        route("POST mobile/map/getMapDetail", r -> {
            JsonObject st = find(arr("stations"), "guid", r.p("stationId", ""));
            if (st == null) return fail("电站不存在");
            JsonObject o = new JsonObject();
            JsonArray piles = new JsonArray();
            for (JsonElement e : st.getAsJsonArray("piles")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                p.addProperty("workStatus", chargingOrderOn(s(p, "pileNo")) == null ? "空闲" : "充电中");
                piles.add(p);
            }
            o.add("pile", piles);
            o.add("comment", st.getAsJsonArray("comments"));
            return ok(o);
        });
        userRoute("POST eMembersStore/save", (r, u) -> {
            if (find(arr("stations"), "guid", r.p("guid", "")) == null) return fail("电站不存在");
            if (stored(u, r.p("guid"))) return fail("已收藏");
            JsonObject f = new JsonObject();
            f.addProperty("uid", u.get("uid").getAsInt());
            f.addProperty("guid", r.p("guid"));
            arr("favorites").add(f);
            return ok(null);
        });
        sessionRoute("POST eMembersStore/cancelMyStore", (r, u) -> {
            List<JsonObject> mine = list(arr("favorites"), f -> f.get("uid").getAsInt() == u.get("uid").getAsInt()
                    && s(f, "guid").equals(r.p("guid")));
            if (mine.isEmpty()) return fail("未收藏该电站");
            arr("favorites").remove(mine.get(0));
            return ok(null);
        });
        userRoute("POST eMembersStore/getMyStore", (r, u) -> ok(json(list(arr("stations"), st -> stored(u, s(st, "guid")))
                .stream().map(st -> stationBean(st, u, "", "")).collect(java.util.stream.Collectors.toList()))));

        // charging
        userRoute("POST mobile/order/userStatusScan", (r, u) -> {
            for (JsonObject o : ordersOf(u)) {
                advance(o);
                if (o.get("orderStatus").getAsInt() == 2) return ok(orderReply(0, s(o, "orderNo"), 10101, "您有正在充电的订单"));
                if (o.get("paymentStatus").getAsInt() == 0) return ok(orderReply(0, s(o, "orderNo"), 10102, "您有未支付的订单"));
            }
            if (d(u, "money") < 5) return ok(orderReply(0, "", 10103, "余额不足"));
            return ok(orderReply(1, "", 0, ""));
        });
        userRoute("POST mobile/order/scanInfo", (r, u) -> {
            if (stationOfPile(r.p("code", "")) == null) return fail("充电桩不存在");
            for (JsonObject o : ordersOf(u)) {
                advance(o);
                if (o.get("orderStatus").getAsInt() == 2 && s(o, "pileNo").equals(r.p("code"))) return ok(s(o, "orderNo"));
            }
            return ok("");
        });
        route("POST mobile/order/gunStatus", r -> {
            JsonObject st = stationOfPile(r.p("code", ""));
            if (st == null) return fail("充电桩不存在");
            JsonObject p = find(st.getAsJsonArray("piles"), "pileNo", r.p("code"));
            if (chargingOrderOn(r.p("code")) != null) return fail("充电枪正在使用中");
            JsonObject g = new JsonObject();
            g.addProperty("equipment_model", s(p, "equipmentModel"));
            g.addProperty("pile_num", s(p, "pileNo"));
            g.addProperty("name", s(st, "stationName") + " " + s(p, "caption"));
            g.addProperty("gun_status", 1);
            JsonArray a = new JsonArray();
            a.add(g);
            return ok(a);
        });
        userRoute("POST mobile/order/chargeControl", (r, u) -> {
            String pileNo = r.p("code", "");
            if (stationOfPile(pileNo) == null) return fail("充电桩不存在");
            if (r.p("orderNo") == null) {
                ordersOf(u).forEach(this::advance);
                if (!list(arr("chargeOrders"), o -> o.get("uid").getAsInt() == u.get("uid").getAsInt()
                        && o.get("orderStatus").getAsInt() == 2).isEmpty()) return fail("您有正在充电的订单");
                if (chargingOrderOn(pileNo) != null) return fail("充电枪正在使用中");
                if (d(u, "money") < 5) return fail("余额不足，请先充值");
                JsonObject o = new JsonObject();
                o.addProperty("orderNo", newId("C"));
                o.addProperty("uid", u.get("uid").getAsInt());
                o.addProperty("stationId", s(stationOfPile(pileNo), "guid"));
                o.addProperty("pileNo", pileNo);
                o.addProperty("startMs", System.currentTimeMillis());
                o.addProperty("endMs", 0L);
                o.addProperty("orderStatus", 2);
                o.addProperty("paymentStatus", 0);
                o.addProperty("couponId", 0);
                o.addProperty("invoiceStatus", 0);
                arr("chargeOrders").add(o);
                return ok(orderReply(1, s(o, "orderNo"), 0, "开启成功"));
            }
            JsonObject o = find(arr("chargeOrders"), "orderNo", r.p("orderNo"));
            if (o == null || o.get("uid").getAsInt() != u.get("uid").getAsInt()) return fail("订单不存在");
            advance(o);
            if (o.get("orderStatus").getAsInt() == 2) {
                o.addProperty("orderStatus", 4);
                o.addProperty("endMs", System.currentTimeMillis());
                advance(o);
            }
            return ok(orderReply(1, s(o, "orderNo"), 0, "已停止充电"));
        });
        route("POST mobile/order/queryOrderAmount", r -> {
            JsonObject o = find(arr("chargeOrders"), "orderNo", r.p("orderNo", ""));
            if (o == null) return fail("订单不存在");
            advance(o);
            JsonObject b = new JsonObject();
            for (String k : new String[]{"pileNo", "orderStatus", "percent", "quantity", "chargePrice"}) b.add(k, o.get(k));
            b.addProperty("duration1", String.valueOf(d(o, "hours"))); // the charging screen shows it as "%s小时"
            double kw = d(o, "kw"), volts = kw > AC_KW ? 400 + d(o, "percent") : 220;
            boolean on = o.get("orderStatus").getAsInt() == 2;
            b.addProperty("voltage", volts);
            b.addProperty("currents", on ? round2(kw * 1000 / volts) : 0);
            b.addProperty("temperature", 25 + d(o, "percent") / 10);
            b.addProperty("demandvoltage", volts);
            b.addProperty("maxunitvoltage", 4.2);
            b.addProperty("demandelectricity", on ? round2(kw * 1000 / volts) : 0);
            b.addProperty("batterymaxtem", 30 + d(o, "percent") / 10);
            return ok(b);
        });
        userRoute("POST mobile/order/orderList", (r, u) -> {
            String pay = r.p("payStatus");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : ordersOf(u)) {
                JsonObject b = recordBean(o);
                if (pay == null || b.get("paymentStatus").getAsString().equals(pay)) out.add(b);
            }
            out.sort((a, b) -> s(b, "addtime1").compareTo(s(a, "addtime1")));
            return ok(json(out));
        });
        route("POST mobile/order/orderDetail", r -> {
            JsonObject o = find(arr("chargeOrders"), "orderNo", r.p("orderNo", ""));
            if (o == null) return fail("订单不存在");
            if (r.p("couponId") != null && o.get("paymentStatus").getAsInt() == 0) {
                JsonObject c = find(arr("coupons"), "couponId", r.p("couponId"));
                if (c == null || c.get("uid").getAsInt() != o.get("uid").getAsInt()) return fail("优惠券不可用");
                o.addProperty("couponId", c.get("couponId").getAsInt());
            }
            JsonObject b = recordBean(o);
            JsonObject st = stationOfPile(s(o, "pileNo"));
            b.addProperty("operatorName", s(st, "operatorName"));
            b.addProperty("addTime1", s(b, "addtime1"));
            JsonObject c = find(arr("coupons"), "couponId", s(o, "couponId"));
            JsonObject w = new JsonObject();
            w.addProperty("isHave", c != null || usableCoupons(o).isEmpty() ? "0" : "1");
            w.addProperty("couponType", c == null ? "" : s(c, "couponValueName"));
            w.add("order", b);
            return ok(w);
        });
        route("POST mobile/members/getCanUseCoupons", r -> {
            JsonObject o = find(arr("chargeOrders"), "orderNo", r.p("sn", ""));
            return o == null ? fail("订单不存在") : ok(json(usableCoupons(o)));
        });
        userRoute("POST mobile/comment/addComment", (r, u) -> {
            JsonObject st = find(arr("stations"), "guid", r.p("stationId", ""));
            if (st == null) return fail("电站不存在");
            JsonObject c = new JsonObject();
            c.addProperty("avatar", s(u, "image"));
            c.addProperty("username", s(u, "name"));
            c.addProperty("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            c.addProperty("score", r.p("score", "5"));
            c.addProperty("content", r.p("content", ""));
            st.getAsJsonArray("comments").add(c);
            double sum = 0;
            for (JsonElement e : st.getAsJsonArray("comments")) sum += Double.parseDouble(s(e.getAsJsonObject(), "score"));
            st.addProperty("score", round2(sum / st.getAsJsonArray("comments").size()));
            return ok(null);
        });
        userRoute("POST mobile/order/userCountMonthly", (r, u) -> {
            String m = r.p("month", "");
            if (m.length() < 5) return fail("月份格式错误");
            int year = Integer.parseInt(m.substring(0, 4)), month = Integer.parseInt(m.substring(4));
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(year, month - 1, 1);
            int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            double[][] day = new double[days][3];
            for (JsonObject o : ordersOf(u)) {
                advance(o);
                c.setTimeInMillis(o.get("startMs").getAsLong());
                if (c.get(Calendar.YEAR) != year || c.get(Calendar.MONTH) != month - 1) continue;
                double[] t = day[c.get(Calendar.DAY_OF_MONTH) - 1];
                t[0] += d(o, "payPrice");
                t[1] += d(o, "quantity");
                t[2] += d(o, "hours");
            }
            JsonArray list = new JsonArray();
            double[] total = new double[3];
            for (int i = 0; i < days; i++) {
                JsonObject e = new JsonObject();
                e.addProperty("currentDate", String.format("%04d-%02d-%02d", year, month, i + 1));
                e.addProperty("price", round2(day[i][0]));
                e.addProperty("quantity", round2(day[i][1]));
                e.addProperty("duration", round2(day[i][2]));
                list.add(e);
                for (int k = 0; k < 3; k++) total[k] += day[i][k];
            }
            JsonObject b = new JsonObject();
            b.addProperty("totalPrice", round2(total[0]));
            b.addProperty("totalQuantity", round2(total[1]));
            b.addProperty("totalDuration", round2(total[2]));
            b.add("list", list);
            return ok(b);
        });

        // payments: only balancePay moves money
        sessionRoute("POST mobile/payment/balancePay", (r, u) -> {
            String id = r.p("orderId", "");
            switch (r.i("orderType", 0)) {
                case 1: {
                    JsonObject o = find(arr("chargeOrders"), "orderNo", id);
                    if (o == null) return fail("订单不存在");
                    advance(o);
                    if (o.get("orderStatus").getAsInt() != 4) return fail("订单尚未结束充电");
                    if (o.get("paymentStatus").getAsInt() == 1) return fail("订单已支付");
                    JsonObject refused = payFromBalance(u, d(o, "payPrice"), 0);
                    if (refused != null) return refused;
                    o.addProperty("paymentStatus", 1);
                    u.addProperty("score", (int) (d(u, "score") + Math.floor(d(o, "payPrice"))));
                    JsonObject c = find(arr("coupons"), "couponId", s(o, "couponId"));
                    if (c != null) arr("coupons").remove(c);
                    return ok(null);
                }
                case 2: {
                    JsonObject o = find(arr("commodityOrders"), "orderId", id);
                    if (o == null || o.get("uid").getAsInt() != u.get("uid").getAsInt()) return fail("订单不存在");
                    if (o.get("orderState").getAsInt() != 0) return fail("订单状态不可支付");
                    JsonObject sku = find(arr("goods"), "skuId", s(o, "skuId"));
                    JsonObject refused = payFromBalance(u, d(sku, "skuPrice"), (int) d(sku, "integral"));
                    if (refused != null) return refused;
                    o.addProperty("orderState", 1);
                    return ok(null);
                }
                case 4: {
                    JsonObject o = find(arr("plusOrders"), "orderId", id);
                    if (o == null || o.get("uid").getAsInt() != u.get("uid").getAsInt()) return fail("订单不存在");
                    if (o.get("paid").getAsBoolean()) return fail("订单已支付");
                    JsonObject plan = find(arr("plusTypes"), "bizdictId", s(o, "bizdictId"));
                    JsonObject refused = payFromBalance(u, Double.parseDouble(s(plan, "bizdictValue")), 0);
                    if (refused != null) return refused;
                    o.addProperty("paid", true);
                    Calendar c = Calendar.getInstance();
                    c.setTimeInMillis(Math.max(System.currentTimeMillis(), (long) d(u, "plusTime")));
                    c.add(Calendar.DAY_OF_YEAR, 30 * plan.get("months").getAsInt()); // as the app counts a plan: 30 days a month
                    u.addProperty("plusState", 1);
                    u.addProperty("plusTime", c.getTimeInMillis());
                    return ok(null);
                }
                default:
                    return fail("订单类型错误");
            }
        });
        // A real Alipay app-pay order string is signed. This one has a fixed app_id and no sign or
        // sign_type, so the Alipay SDK can take no payment with it. credit/unify builds its Alipay
        // string the same way.
        sessionRoute("POST mobile/payment/aliPay", (r, u) -> ok("app_id=stub&biz_content=" + r.p("orderId", "")
                + "&method=alipay.trade.app.pay&out_trade_no=" + newId("A")));
        sessionRoute("POST mobile/payment/wxPay", (r, u) -> ok(weChatOrder()));
        userRoute("POST credit/unify", (r, u) -> {
            JsonObject refused = amountRefused(r);
            if (refused != null) return refused;
            double amount = Double.parseDouble(r.p("amount"));
            if ("wxpay".equals(r.p("method"))) return ok(weChatOrder());
            return ok("app_id=stub&total_amount=" + amount + "&method=alipay.trade.app.pay&out_trade_no=" + newId("T"));
        });
        userRoute("POST credit/withdraw", (r, u) -> {
            JsonObject refused = amountRefused(r);
            if (refused != null) return refused;
            double amount = Double.parseDouble(r.p("amount"));
            if (amount > d(u, "money") + 1e-9) return fail("提现金额超过余额");
            u.addProperty("money", round2(d(u, "money") - amount));
            flow(u, "提现", "余额", amount);
            return ok(null);
        });
        userRoute("POST credit/getCredit", (r, u) -> {
            List<JsonObject> mine = list(arr("flows"), f -> f.get("uid").getAsInt() == u.get("uid").getAsInt());
            List<JsonObject> out = new ArrayList<>();
            for (int i = mine.size() - 1; i >= 0; i--) out.add(mine.get(i));
            return ok(json(out));
        });

        // integral mall
        route("POST esku/queryList", r -> ok(page(list(arr("goods"), g -> s(g, "skuName").contains(r.p("skuName", ""))), r)));
        sessionRoute("GET mobile/members/getMyReceiveAddress", (r, u) -> {
            JsonObject a = new JsonObject();
            for (String k : new String[]{"receiveName", "receivePhone", "receiveAddress"}) a.addProperty(k, s(u, k));
            return ok(a);
        });
        sessionRoute("GET mobile/members/updateMyReceiveAddress", (r, u) -> {
            for (String k : new String[]{"receiveName", "receivePhone", "receiveAddress"}) {
                if (r.p(k, "").trim().isEmpty()) return fail("收货信息不完整");
                u.addProperty(k, r.p(k).trim());
            }
            return ok(null);
        });
        sessionRoute("POST eOrder/createOrder", (r, u) -> {
            if (find(arr("goods"), "skuId", r.p("skuId", "")) == null) return fail("商品不存在");
            if (s(u, "receiveAddress").isEmpty()) return fail("请先填写收货地址");
            JsonObject o = new JsonObject();
            int id = 900000 + arr("commodityOrders").size() + nextId++;
            o.addProperty("orderId", id);
            o.addProperty("uid", u.get("uid").getAsInt());
            o.addProperty("skuId", r.i("skuId", 0));
            o.addProperty("orderState", 0);
            o.addProperty("invoiceFlag", 0);
            o.addProperty("content", r.p("content", ""));
            arr("commodityOrders").add(o);
            return ok(id);
        });
        sessionRoute("POST eOrder/cancelOrder", (r, u) -> commodityStep(r, u, 0, -1));
        sessionRoute("POST eOrder/confirmReceive", (r, u) -> commodityStep(r, u, 2, 3));
        sessionRoute("GET eOrder/getOrderAndDetailPage", (r, u) -> {
            String state = r.p("orderState", "");
            List<JsonObject> out = new ArrayList<>();
            List<JsonObject> mine = list(arr("commodityOrders"), o -> o.get("uid").getAsInt() == u.get("uid").getAsInt()
                    && (state.isEmpty() || s(o, "orderState").equals(state)));
            for (int i = mine.size() - 1; i >= 0; i--) out.add(commodityWrapper(mine.get(i)));
            return ok(page(out, r));
        });

        // rental cars and car brands
        route("POST eCarShop/queryList", r -> ok(page(list(arr("carShops"), x -> true), r)));
        route("POST eCar/queryList", r -> ok(page(list(arr("cars"), c -> s(c, "carShopId").equals(r.p("carShopId"))), r)));
        route("GET eCarBrand/queryBrandPage", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : list(arr("carBrands"), x -> true)) {
                JsonObject o = b.deepCopy();
                o.remove("models");
                out.add(o);
            }
            return ok(page(out, r));
        });
        route("POST eCarBrand/queryBrandType", r -> {
            JsonObject b = find(arr("carBrands"), "carBrandName", r.p("carBrandName", ""));
            if (b == null) return fail("品牌不存在");
            JsonArray out = new JsonArray();
            for (JsonElement m : b.getAsJsonArray("models")) {
                JsonObject o = new JsonObject();
                o.add("carBrandId", b.get("carBrandId"));
                o.add("carBrandName", b.get("carBrandName"));
                o.add("carTypeName", m);
                out.add(o);
            }
            return ok(out);
        });

        // invoices
        userRoute("POST mobile/invoice/getInvoiceList", (r, u) -> {
            List<JsonObject> mine = list(arr("invoices"), i -> i.get("uid").getAsInt() == u.get("uid").getAsInt());
            return mine.isEmpty() ? fail("查询无数据") : ok(page(mine, r).get("content"));
        });
        sessionRoute("POST mobile/invoice/addInvoice", (r, u) -> {
            List<String> numbers = r.params.getOrDefault("orderNo", new ArrayList<>());
            if (numbers.isEmpty()) return fail("请选择订单");
            double sum = 0;
            List<JsonObject> orders = new ArrayList<>();
            for (String no : numbers) {
                JsonObject o = find(arr("chargeOrders"), "orderNo", no);
                if (o == null) o = find(arr("commodityOrders"), "orderId", no);
                if (o == null || o.get("uid").getAsInt() != u.get("uid").getAsInt()) return fail("订单不存在: " + no);
                if (d(o, o.has("pileNo") ? "invoiceStatus" : "invoiceFlag") != 0) return fail("订单已开票: " + no);
                if (o.has("pileNo")) {
                    advance(o);
                    sum += d(o, "payPrice");
                } else {
                    sum += d(find(arr("goods"), "skuId", s(o, "skuId")), "skuPrice");
                }
                orders.add(o);
            }
            for (JsonObject o : orders) o.addProperty(o.has("pileNo") ? "invoiceStatus" : "invoiceFlag", 1);
            JsonObject inv = new JsonObject();
            inv.addProperty("uid", u.get("uid").getAsInt());
            inv.addProperty("flag", "0");
            inv.addProperty("flagValue", "待开票");
            inv.addProperty("name", r.p("title", ""));
            inv.addProperty("desc", r.p("type", "") + " " + r.p("mail", ""));
            inv.addProperty("image", "/img/invoice.png");
            inv.addProperty("sum", round2(sum));
            inv.addProperty("sn", newId("INV"));
            inv.addProperty("amount", numbers.size());
            arr("invoices").add(inv);
            return ok(null);
        });

        // Plus membership
        route("GET eBizdict/selectByQuery", r -> {
            if ("1".equals(r.p("bizdictType"))) return ok(arr("plusDesc"));
            JsonArray out = new JsonArray();
            for (JsonObject t : list(arr("plusTypes"), x -> true)) {
                JsonObject o = t.deepCopy();
                o.remove("months");
                out.add(o);
            }
            return ok(out);
        });
        sessionRoute("POST ePlusOrder/createOrder", (r, u) -> {
            if (find(arr("plusTypes"), "bizdictId", r.p("bizdictId", "")) == null) return fail("套餐不存在");
            JsonObject o = new JsonObject();
            String id = newId("P");
            o.addProperty("orderId", id);
            o.addProperty("uid", u.get("uid").getAsInt());
            o.addProperty("bizdictId", r.i("bizdictId", 0));
            o.addProperty("paid", false);
            arr("plusOrders").add(o);
            return ok(id);
        });
    }

    /** Why an amount parameter can't be taken, or null when it is a number above 0. */
    private static JsonObject amountRefused(Req r) {
        try {
            return Double.parseDouble(r.p("amount", "")) > 0 ? null : fail("金额必须大于0");
        } catch (NumberFormatException e) {
            return fail("金额格式错误");
        }
    }

    /** The usable coupons of the order's user: not expired, and the order reaches the coupon's threshold. */
    private List<JsonObject> usableCoupons(JsonObject order) {
        advance(order);
        double price = d(order, "chargePrice");
        return list(arr("coupons"), c -> c.get("uid").getAsInt() == order.get("uid").getAsInt()
                && c.get("useTimeEnd").getAsLong() > System.currentTimeMillis()
                && price >= Double.parseDouble(s(c, "couponPin").isEmpty() ? "0" : s(c, "couponPin")));
    }

    private JsonObject commodityStep(Req r, JsonObject u, int from, int to) {
        JsonObject o = find(arr("commodityOrders"), "orderId", r.p("orderId", ""));
        if (o == null || o.get("uid").getAsInt() != u.get("uid").getAsInt()) return fail("订单不存在");
        if (o.get("orderState").getAsInt() != from) return fail("订单状态已变化");
        o.addProperty("orderState", to);
        return ok(null);
    }

    /**
     * WeChat Pay issues a prepayid from its unified order and computes a sign over the fields.
     * Here the prepayid is made locally and appid, partnerid and sign are fixed text, so the
     * WeChat SDK can complete no payment with this order.
     */
    private JsonObject weChatOrder() {
        JsonObject w = new JsonObject();
        w.addProperty("appid", "stub");
        w.addProperty("partnerid", "stub");
        w.addProperty("prepayid", newId("W"));
        w.addProperty("package", "Sign=WXPay");
        w.addProperty("packageX", "Sign=WXPay");
        w.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        w.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        w.addProperty("sign", "stub");
        return w;
    }
}
