// Stand-in for the app's own backend at AppConfig.HOST: an in-memory store seeded from seed.json, serving the app's API paths, its two web pages and media over HTTP.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {
    private static final Gson G = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, List<JsonObject>> db = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>(), codes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Long> lastIds = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final Random rnd = new Random();
    private JsonObject cfg;
    private ServerSocket sock;
    private ExecutorService pool;
    private String base;

    interface Route { Object run(Req r) throws Exception; }

    static class Fail extends RuntimeException { Fail(String m) { super(m); } }

    static class Raw { final String type; final byte[] b; Raw(String t, byte[] b) { type = t; this.b = b; } }

    public static StubServer start() {
        try {
            StubServer s = new StubServer();
            s.sock = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
            s.base = "http://127.0.0.1:" + s.sock.getLocalPort() + "/";
            s.load();
            s.routes();
            s.pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
            s.pool.execute(() -> {
                while (!s.sock.isClosed()) {
                    try {
                        Socket c = s.sock.accept();
                        s.pool.execute(() -> s.serve(c));
                    } catch (IOException e) {
                        if (!s.sock.isClosed()) e.printStackTrace();
                    }
                }
            });
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() { return base; }

    public void stop() {
        try { sock.close(); } catch (IOException ignored) { }
        pool.shutdownNow();
    }

    /** Test hook: the only way a user becomes (or stops being) VIP. */
    public synchronized void setVip(String mobile, boolean vip) {
        JsonObject u = user(mobile);
        if (u == null) throw new IllegalArgumentException("no user " + mobile);
        u.addProperty("isVip", vip);
        u.addProperty("vipEnd", vip ? new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 365L * 86400000)) : "");
    }

    /** Test hook: the app version the server offers (sys/getCurrAppVersion, download.html). */
    public synchronized void setVersion(String version) { cfg.addProperty("version", version); }

    /** Test hook: the rows a table holds now, as stored (payOrder, apply, ...). */
    public synchronized List<JsonObject> rows(String table) { return new ArrayList<>(col(table)); }

    /** Test hook: the last verification code sent to a mobile. */
    public synchronized String lastCode(String mobile) { return codes.get(mobile); }

    // ---------------------------------------------------------------- store

    private void load() throws IOException {
        JsonObject seed = JsonParser.parseString(new String(res("seed.json"), UTF_8).replace("{H}", base)).getAsJsonObject();
        cfg = seed.remove("config").getAsJsonObject();
        JsonObject defs = seed.remove("defaults").getAsJsonObject();
        for (String k : seed.keySet()) {
            for (JsonElement e : seed.getAsJsonArray(k)) {
                JsonObject o = defs.has(k) ? defs.getAsJsonObject(k).deepCopy() : new JsonObject();
                e.getAsJsonObject().entrySet().forEach(en -> o.add(en.getKey(), en.getValue()));
                col(k).add(o);
            }
        }
    }

    private static byte[] res(String name) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/server/" + name)) {
            if (in == null) throw new IOException("missing resource /server/" + name);
            return read(in);
        }
    }

    private List<JsonObject> col(String n) { return db.computeIfAbsent(n, k -> new ArrayList<>()); }

    private JsonObject find(String c, String id) {
        for (JsonObject o : col(c)) if (!id.isEmpty() && str(o, "id").equals(id)) return o;
        return null;
    }

    private JsonObject get(String c, String id) {
        JsonObject o = find(c, id);
        if (o == null) throw new Fail("数据不存在");
        return o;
    }

    private List<JsonObject> where(String c, Predicate<JsonObject> f) { return col(c).stream().filter(f).collect(Collectors.toList()); }

    /** A new row's id is above every id the table ever held, so a removed row's id is never given again. */
    private JsonObject add(String c, JsonObject o) {
        long id = Math.max(lastIds.getOrDefault(c, 0L), col(c).stream().mapToLong(x -> (long) num(x, "id")).max().orElse(0)) + 1;
        lastIds.put(c, id);
        o.addProperty("id", id);
        col(c).add(o);
        return o;
    }

    private JsonObject user(String mobile) {
        for (JsonObject u : col("users")) if (!mobile.isEmpty() && str(u, "mobile").equals(mobile)) return u;
        return null;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static double num(JsonObject o, String k) { return dbl(str(o, k)); }

    private static double dbl(String s) {
        try { return Double.parseDouble(s.trim()); } catch (NumberFormatException e) { return Double.NaN; }
    }

    private static boolean own(JsonObject o, String k, JsonObject u) { return u != null && str(o, k).equals(str(u, "id")); }

    private static boolean eq(JsonObject o, String k, String v) { return v.isEmpty() || str(o, k).equals(v); }

    private static boolean like(JsonObject o, String k, String v) { return v.isEmpty() || str(o, k).contains(v); }

    private static boolean in(JsonObject o, String k, double lo, double hi) {
        double x = num(o, k);
        return (Double.isNaN(lo) || x >= lo) && (Double.isNaN(hi) || x <= hi);
    }

    /** A price label such as "0-10000", "35000−40000", "40000以上" or "不限" as {low, high}. */
    private static double[] range(String s) {
        s = s.replace('−', '-').replace("万", "").replace("以上", "").trim();
        if (s.isEmpty() || s.equals("不限")) return new double[]{Double.NaN, Double.NaN};
        String[] a = s.split("-");
        return new double[]{dbl(a[0]), a.length > 1 ? dbl(a[1]) : Double.NaN};
    }

    private boolean marked(JsonObject u, String k, Object ref) { return u != null && marked(str(u, "id"), k, ref); }

    private boolean marked(String who, String k, Object ref) {
        return col("marks").stream().anyMatch(m -> str(m, "u").equals(who) && str(m, "k").equals(k) && str(m, "ref").equals("" + ref));
    }

    private void mark(String who, String k, Object ref, boolean on) {
        col("marks").removeIf(m -> str(m, "u").equals(who) && str(m, "k").equals(k) && str(m, "ref").equals("" + ref));
        if (on) col("marks").add(J("u", who, "k", k, "ref", "" + ref));
    }

    private List<String> refs(JsonObject u, String k) {
        return col("marks").stream().filter(m -> own(m, "u", u) && str(m, "k").equals(k)).map(m -> str(m, "ref")).collect(Collectors.toList());
    }

    private static boolean vip(JsonObject u) { return u != null && u.has("isVip") && u.get("isVip").getAsBoolean(); }

    private static String now(String fmt) { return new SimpleDateFormat(fmt).format(new Date()); }

    private static String money(double d) { return String.format("%.2f", d); }

    private static <K> Map<K, List<JsonObject>> group(List<JsonObject> l, Function<JsonObject, K> key) {
        return l.stream().collect(Collectors.groupingBy(key, LinkedHashMap::new, Collectors.toList()));
    }

    private static double avg(List<JsonObject> l, String k) { return l.stream().mapToDouble(o -> num(o, k)).filter(d -> !Double.isNaN(d)).average().orElse(0); }

    // ---------------------------------------------------------------- replies

    private static JsonObject J(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], G.toJsonTree(kv[i + 1]));
        return o;
    }

    private static JsonObject ok(Object... kv) {
        JsonObject o = J("code", 0, "msg", "成功");
        J(kv).entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    private static JsonObject err(String msg) { return J("code", 1, "msg", msg); }

    /** One page of a list under key, paged by pageNum/pageSize or page/limit; nextPage 0 on the last page. */
    private static JsonObject page(Req r, List<JsonObject> all, String key) {
        boolean pl = r.p.containsKey("page") || r.p.containsKey("limit");
        int n = Math.max(1, r.i(pl ? "page" : "pageNum", 1)), size = Math.max(1, r.i(pl ? "limit" : "pageSize", 10));
        int from = Math.min((n - 1) * size, all.size()), to = Math.min(from + size, all.size());
        return ok(key, all.subList(from, to), "nextPage", to < all.size() ? n + 1 : 0, "count", all.size(), "totalPage", (all.size() + size - 1) / size);
    }

    private static JsonObject pick(JsonObject o, String... ks) {
        JsonObject v = new JsonObject();
        for (String k : ks) if (o != null && o.has(k)) v.add(k, o.get(k));
        return v;
    }

    private static JsonObject userView(JsonObject u) {
        JsonObject v = pick(u, "id", "type", "isVip", "agentState", "username", "nickname", "pic", "mobile");
        v.addProperty("sex", "1".equals(str(u, "sex")) ? "男" : "女");
        return v;
    }

    private static JsonObject broke(JsonObject u) { return pick(u, "id", "username", "mobile", "sex", "note1", "note2", "create_time"); }

    private JsonObject login(JsonObject u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, str(u, "id"));
        return ok("token", t, "data", userView(u));
    }

    private JsonObject second(JsonObject h) {
        JsonObject v = h.deepCopy();
        v.addProperty("AREA", str(h, "area"));
        v.addProperty("name", str(h, "title"));
        return v;
    }

    private JsonObject xq(JsonObject x, JsonObject u) {
        JsonObject v = x.deepCopy();
        String id = str(x, "id");
        List<JsonObject> sale = where("cell", c -> str(c, "xiaoquid").equals(id) && str(c, "kind").equals("1"));
        List<JsonObject> fp = where("fp", c -> str(c, "xiaoQuId").equals(id)), gd = where("gd", c -> str(c, "xiaoQuId").equals(id));
        v.addProperty("sale_num", sale.size());
        v.addProperty("rent_num", where("cell", c -> str(c, "xiaoquid").equals(id) && str(c, "kind").equals("2")).size());
        v.addProperty("sale_ave", (int) avg(sale, "unit_price"));
        v.addProperty("fp_sale_num", "" + fp.size());
        v.addProperty("fp_sale_ave", "" + (int) avg(fp, "unitPrice"));
        v.addProperty("fp_start_price", (int) fp.stream().mapToDouble(o -> num(o, "price")).min().orElse(0) + "万起");
        v.addProperty("gd_sale_num", "" + gd.size());
        v.addProperty("gd_sale_ave", "" + (int) avg(gd, "unitPrice"));
        v.addProperty("if_attention", marked(u, "xq", id) ? "1" : "0");
        return v;
    }

    private JsonObject sale(JsonObject h, JsonObject u) {
        JsonObject v = h.deepCopy();
        v.addProperty("houseid", str(h, "id"));
        v.addProperty("xiaoqu", str(find("xiaoqu", str(h, "xiaoquid")), "xiaoqu"));
        v.addProperty("ifAttention", marked(u, "att", str(h, "id")) ? "1" : "0");
        return v;
    }

    private JsonObject report(JsonObject p) {
        JsonObject v = p.deepCopy(), c = find("users", str(p, "u")), ch = user(str(c, "refereeMobile")), md = find("users", str(c, "storeId"));
        v.addProperty("estateName", str(find("estates", str(p, "estateId")), "name"));
        v.addProperty("username", str(c, "username"));
        v.addProperty("mobile", str(c, "mobile"));
        v.addProperty("mdName", str(md, "storeName"));
        v.addProperty("isVip", vip(c) ? 1 : 0);
        v.addProperty("channelName", str(ch, "username"));
        v.addProperty("channelMobile", str(ch, "mobile"));
        v.addProperty("channelVip", vip(ch) ? 1 : 0);
        return v;
    }

    private List<JsonObject> reportsFor(JsonObject u) {
        List<String> est = Arrays.asList(str(u, "estates").split(","));
        if (u == null) return new ArrayList<>();
        if (!str(u, "estates").isEmpty()) return where("report", p -> est.contains(str(p, "estateId")));
        return where("report", p -> team(p, "u", u));
    }

    /** o's k names u, or an agent of u's store. */
    private boolean team(JsonObject o, String k, JsonObject u) { return own(o, k, u) || own(find("users", str(o, k)), "storeId", u); }

    private List<JsonObject> subs(JsonObject u) { return u == null ? new ArrayList<>() : where("users", s -> str(s, "refereeMobile").equals(str(u, "mobile"))); }

    private int progress(JsonObject u, String kind) {
        if ("agent".equals(kind)) return where("users", a -> own(a, "storeId", u)).size();
        if ("report".equals(kind)) return where("report", p -> team(p, "u", u)).size();
        return where("second", h -> team(h, "owner", u)).size();
    }

    private double balance(JsonObject u) { return where("purse", p -> own(p, "u", u)).stream().mapToDouble(p -> num(p, "money")).sum(); }

    private JsonObject withdraw(JsonObject u, String type, double amount) {
        if (!(amount > 0)) throw new Fail("请输入正确的提现金额");
        if (amount > balance(u)) throw new Fail("余额不足");
        if (where("accounts", a -> own(a, "u", u) && str(a, "accountType").equals(type)).isEmpty()) throw new Fail("请先绑定提现账号");
        add("purse", J("u", str(u, "id"), "money", money(-amount), "createTime", now("yyyy-MM-dd HH:mm"), "des", "1".equals(type) ? "提现到支付宝" : "提现到微信"));
        return ok();
    }

    private void bind(JsonObject u, String type, String account, String name) {
        if (account.isEmpty()) return;
        col("accounts").removeIf(a -> own(a, "u", u) && str(a, "accountType").equals(type));
        add("accounts", J("u", str(u, "id"), "accountType", type, "account", account, "accountUserName", name));
    }

    private JsonObject newUser(String mobile, String pwd, String type, String referee) {
        return add("users", J("mobile", mobile, "password", pwd, "type", type, "username", mobile, "nickname", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)),
                "pic", "", "sex", "1", "agentState", "-1", "isVip", false, "vipEnd", "", "refereeMobile", referee, "storeId", "",
                "refreshNum", cfg.get("refreshNum").getAsInt(), "create_time", System.currentTimeMillis()));
    }

    private String store(Req r, String prefix) {
        byte[] b = r.files.get("file");
        if (b == null || b.length == 0) throw new Fail("请选择图片");
        String name = prefix + (files.size() + 1) + ".jpg";
        files.put(name, b);
        return name;
    }

    /** Map layer items: "1" districts, "2" communities, else single houses. */
    private List<JsonObject> layer(List<JsonObject> l, String type, String nameKey) {
        List<JsonObject> out = new ArrayList<>();
        if ("1".equals(type) || "2".equals(type)) {
            int i = 0;
            for (Map.Entry<String, List<JsonObject>> g : group(l, o -> str(o, "1".equals(type) ? "quyu" : "xiaoquid")).entrySet()) {
                JsonObject x = find("xiaoqu", g.getKey());
                out.add(J("id", "1".equals(type) ? ++i : (int) num(x, "id"), "name", "1".equals(type) ? g.getKey() : str(x, "xiaoqu"), "number", "" + g.getValue().size(),
                        "price", "" + (int) avg(g.getValue(), "price"), "latitude", avg(g.getValue(), "latitude"), "longitude", avg(g.getValue(), "longitude")));
            }
        } else {
            for (JsonObject o : l) out.add(J("id", (int) num(o, "id"), "name", str(o, nameKey), "number", "1", "price", str(o, "price"), "latitude", num(o, "latitude"), "longitude", num(o, "longitude")));
        }
        return out;
    }

    private static double dist(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 12742000 * Math.asin(Math.sqrt(a));
    }

    private static String md5(String s) throws Exception {
        StringBuilder b = new StringBuilder();
        for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8))) b.append(String.format("%02x", x));
        return b.toString();
    }

    private JsonObject vipInfo(Req r) {
        JsonObject u = r.me(), o = u == null ? err("请先登录") : ok();
        o.add("data", J("isVip", vip(u) ? 1 : 0, "endDate", str(u, "vipEnd")));
        o.addProperty("ifVip", vip(u) ? "1" : "0");
        return o;
    }

    private Raw file(String name) throws IOException {
        if (files.containsKey(name)) return new Raw("image/jpeg", files.get(name));
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        if (ext.matches("png|jpe?g|gif")) return new Raw("image/png", res("placeholder.png"));
        if (ext.equals("mp3")) return new Raw("audio/mpeg", res("placeholder.mp3"));
        if (ext.equals("mp4")) return new Raw("video/mp4", res("placeholder.mp4"));
        return null;
    }

    private static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>" + title + "</title></head><body>" + body + "</body></html>";
    }

    // ---------------------------------------------------------------- routes

    private void on(String path, Route r) { routes.put(path, r); }

    private void routes() {
        // accounts
        on("api/sendCode", r -> {
            String c = String.format("%06d", rnd.nextInt(1000000));
            codes.put(r.req("mobile"), c);
            return ok("resultCode", c);
        });
        on("api/register", r -> {
            String m = r.req("mobile");
            if (!r.s("code").equals(codes.get(m))) throw new Fail("验证码错误");
            if (user(m) != null) throw new Fail("该手机号已注册");
            JsonObject u = newUser(m, r.req("password"), "5", r.s("refereeMobile"));
            bind(u, "1", r.s("payCode"), "");
            return login(u);
        });
        on("api/login", r -> {
            JsonObject u = user(r.s("mobile"));
            if (u == null || !str(u, "password").equals(r.s("password"))) throw new Fail("手机号或密码错误");
            return login(u);
        });
        on("api/forgetPwd", r -> {
            String m = r.s("mobile");
            JsonObject u = user(m);
            if (u == null) throw new Fail("该手机号未注册");
            if (!r.s("code").equals(codes.get(m))) throw new Fail("验证码错误");
            u.addProperty("password", r.req("newpassword"));
            codes.remove(m);
            return ok();
        });
        on("api/updateUser", r -> {
            JsonObject u = r.need();
            for (String k : new String[]{"pic", "nickname"}) if (r.p.containsKey(k)) u.addProperty(k, r.s(k));
            return ok("data", userView(u));
        });
        on("api/upload", r -> ok("data", base + "img/" + store(r, "up")));
        on("api/uploadLogo", r -> {
            JsonObject u = r.need();
            u.addProperty("logo", "img/" + store(r, "logo"));
            return ok();
        });
        on("api/viewLogo", r -> {
            String logo = str(r.need(), "logo");
            if (logo.isEmpty()) throw new Fail("暂无logo");
            return ok("logoUrl", logo);
        });
        on("api/delLogo", r -> { r.need().remove("logo"); return ok(); });
        on("sys/getAccount", r -> { JsonObject u = r.need(); return ok("data", where("accounts", a -> own(a, "u", u))); });
        on("sys/bindingAccount", r -> {
            JsonObject u = r.need();
            if (!str(u, "password").equals(r.s("pwd"))) throw new Fail("登录密码错误");
            bind(u, r.req("accountType"), r.req("account"), r.s("accountUserName"));
            return ok();
        });
        on("sys/cancellation", r -> {
            JsonObject u = r.need();
            col("users").remove(u);
            tokens.values().removeIf(id -> id.equals(str(u, "id")));
            return ok();
        });

        // new houses
        on("api/getNewHouseList", r -> page(r, where("estates", o -> like(o, "name", r.s("name")) && eq(o, "houseType", r.s("houseType"))
                && eq(o, "quyu", r.s("quyu")) && in(o, "price", r.d("lowPrice"), r.d("hightPrice"))), "dataList"));
        on("api/getPromotionHouseList", r -> page(r, where("estates", o -> !str(o, "vipReward").isEmpty()), "dataList"));
        on("api/getTuijianList", r -> ok("dataList", where("estates", o -> num(o, "tuijian") == 1)));
        on("api/getHouseDetail", r -> {
            JsonObject e = get("estates", r.s("id")), u = r.me();
            Predicate<JsonObject> of = o -> str(o, "estateId").equals(str(e, "id"));
            List<JsonObject> comments = where("comments", of).stream().map(c -> { JsonObject v = c.deepCopy(); v.addProperty("ifPoint", marked(u, "point", str(c, "id")) ? "1" : "0"); return v; }).collect(Collectors.toList());
            return ok("estate", e, "company", where("company", of), "commentList", comments, "emuList", where("emu", of), "protList", where("prot", of));
        });
        on("api/pointEstate", r -> {
            JsonObject e = get("estates", r.s("id"));
            String k = "1".equals(r.s("type")) ? "forwardNum" : "lookNum";
            e.addProperty(k, "" + ((int) num(e, k) + 1));
            return ok();
        });
        on("api/addLookNum", r -> {
            JsonObject e = get("estates", r.s("id"));
            String k = "2".equals(r.s("type")) ? "videoLookNum" : "3".equals(r.s("type")) ? "videoTypeLookNum" : "videoInfoLookNum";
            List<String> n = new ArrayList<>(Arrays.asList(str(e, k).split(",", -1)));
            int i = Math.max(0, r.i("order", 0));
            while (n.size() <= i) n.add("0");
            double x = dbl(n.get(i));
            n.set(i, "" + ((Double.isNaN(x) ? 0 : (int) x) + 1));
            e.addProperty(k, String.join(",", n));
            return ok();
        });
        on("api/getNewHouseListByType", r -> ok("data", layer(col("estates"), r.s("type"), "name")));
        on("api/getCouponListByEstateId", r -> ok("data", where("coupon", c -> eq(c, "type", r.s("type")) && eq(c, "estateId", r.s("estateId")))));
        on("api/receiveCoupon", r -> {
            JsonObject u = r.need(), c = get("coupon", r.s("couponId"));
            if (!where("userCoupon", x -> own(x, "u", u) && str(x, "couponId").equals(str(c, "id"))).isEmpty()) throw new Fail("您已领取过该优惠券");
            add("userCoupon", J("u", str(u, "id"), "couponId", str(c, "id"), "isUse", 1, "createTime", now("yyyy-MM-dd HH:mm")));
            return ok();
        });
        on("api/getUserCoupon", r -> {
            JsonObject u = r.who("id");
            return page(r, where("userCoupon", x -> own(x, "u", u)).stream().map(x -> {
                JsonObject c = find("coupon", str(x, "couponId"));
                String place = "2".equals(str(c, "type")) ? str(find("xiaoqu", str(c, "estateId")), "xiaoqu") : str(find("estates", str(c, "estateId")), "name");
                return J("id", str(x, "id"), "couponName", str(c, "name"), "endTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date((long) num(c, "end_time"))),
                        "amt", str(c, "amt"), "estateName", place, "isUse", (int) num(x, "isUse"));
            }).collect(Collectors.toList()), "dataList");
        });
        on("api/point", r -> { mark(str(r.need(), "id"), "point", r.req("id"), true); return ok(); });
        on("api/unPoint", r -> { mark(str(r.need(), "id"), "point", r.req("id"), false); return ok(); });
        on("api/saveAppointSeeHouse", r -> {
            JsonObject u = r.need();
            get("xiaoqu", r.s("estateId"));
            add("appoint", J("u", str(u, "id"), "estateId", r.s("estateId"), "appointTime", r.s("appointTime"), "contacts", r.s("contacts"), "phone", r.s("phone")));
            return ok();
        });
        on("api/saveCustomerReport", r -> {
            JsonObject u = r.need();
            get("estates", r.s("estateId"));
            boolean repeat = !where("report", p -> str(p, "estateId").equals(r.s("estateId")) && str(p, "customerPhone").equals(r.s("customerPhone"))).isEmpty();
            add("report", J("u", str(u, "id"), "estateId", (int) r.d("estateId"), "customerName", r.req("customerName"), "customerPhone", r.req("customerPhone"),
                    "seeHouseTime", r.s("seeHouseTime"), "remark", r.s("remark"), "companyId", r.s("companyId"), "createTime", now("yyyy-MM-dd HH:mm"),
                    "flag", 2, "flagremark", "", "repeatflag", repeat ? 1 : 0));
            return ok();
        });

        // second-hand houses
        on("api/getSecondHouseList", r -> page(r, where("second", o -> num(o, "state") == 0 && like(o, "title", r.s("title")) && eq(o, "houseType", r.s("houseType"))
                && eq(o, "quyu", r.s("quyu")) && in(o, "price", r.d("lowPrice"), r.d("hightPrice"))).stream().map(this::second).collect(Collectors.toList()), "dataList"));
        on("api/getSecondHouseDetail", r -> ok("secondHandHouse", get("second", r.s("id"))));
        on("api/getMyHouseList", r -> { JsonObject u = r.me(); return page(r, where("second", o -> own(o, "owner", u)).stream().map(this::second).collect(Collectors.toList()), "dataList"); });
        Route saveHouse = r -> {
            JsonObject u = r.need(), h = r.has("id") ? get("second", r.s("id")) : new JsonObject();
            if (r.has("id") && !own(h, "owner", u)) throw new Fail("房源不存在");
            r.p.forEach((k, v) -> { if (!k.matches("id|token")) h.addProperty(k, v); });
            if (!r.has("id")) {
                h.addProperty("xiaoquid", r.s("xiaoquid"));
                h.addProperty("owner", str(u, "id"));
                h.addProperty("state", 0);
                h.addProperty("label", r.s("decoration"));
                h.addProperty("forwardNum", "0");
                h.addProperty("lookNum", "0");
                add("second", h);
                col("second").add(0, col("second").remove(col("second").size() - 1));
            }
            return ok();
        };
        on("api/saveSecondHouse", saveHouse);
        on("api/updateSecondHouse", saveHouse);
        on("api/deleteMyHouse", r -> {
            JsonObject u = r.need(), h = get("second", r.s("houseId"));
            if (!own(h, "owner", u)) throw new Fail("房源不存在");
            col("second").remove(h);
            return ok();
        });
        on("api/getSHRemainRefreshNum", r -> ok("remainRefreshNum", (int) num(r.need(), "refreshNum")));
        on("api/refreshSH", r -> {
            JsonObject u = r.need(), h = get("second", r.s("id"));
            int n = (int) num(u, "refreshNum");
            if (!own(h, "owner", u)) throw new Fail("房源不存在");
            if (n < 1) throw new Fail("刷新次数已用完");
            u.addProperty("refreshNum", n - 1);
            col("second").remove(h);
            col("second").add(0, h);
            return ok("remainRefreshNum", n - 1);
        });
        on("api/myCare", r -> { mark(str(r.need(), "id"), "care", r.req("secondid"), true); return ok(); });
        on("api/myCancelCare", r -> { mark(str(r.need(), "id"), "care", r.req("secondid"), false); return ok(); });
        on("api/myCareList", r -> { List<String> ids = refs(r.me(), "care"); return page(r, where("second", o -> ids.contains(str(o, "id"))).stream().map(this::second).collect(Collectors.toList()), "data"); });
        on("api/getSecondHouseListByType", r -> ok("data", layer(col("second"), "3".equals(r.s("type")) ? "2" : r.s("type"), "title")));
        on("api/getSecondHouseListByXqId", r -> ok("data", where("second", o -> str(o, "xiaoquid").equals(r.s("xiaoquid"))).stream().map(this::second).collect(Collectors.toList())));
        on("api/getHouseListByAgentId", r -> ok("data", where("second", o -> str(o, "owner").equals(r.s("agentId"))).stream().map(this::second).collect(Collectors.toList())));

        // communities and their sale / rent houses
        on("api/getXiaoQuList", r -> ok("data", where("xiaoqu", x -> like(x, "xiaoqu", r.s("xiaoqu"))).stream()
                .map(x -> pick(x, "id", "xiaoqu", "dizhi", "latitude", "longitude")).collect(Collectors.toList())));
        on("api/getXiaoqu", r -> ok("xiaoquInfo", xq(get("xiaoqu", r.s("id")), r.who("userId"))));
        on("api/getXiaoQuQuery", r -> xqQuery(r, x -> true));
        on("api/getFpXiaoQuQuery", r -> xqQuery(r, x -> !where("fp", o -> str(o, "xiaoQuId").equals(str(x, "id"))).isEmpty()));
        on("api/getGdXiaoQuQuery", r -> xqQuery(r, x -> !where("gd", o -> str(o, "xiaoQuId").equals(str(x, "id"))).isEmpty()));
        on("api/attentionCommunity", r -> {
            JsonObject u = r.who("userId");
            if (u == null) throw new Fail("请先登录");
            boolean on = !marked(u, "xq", r.req("ids"));
            mark(str(u, "id"), "xq", r.s("ids"), on);
            return ok("data", J("msg", on ? "关注成功" : "取消关注成功"));
        });
        on("api/getOnSaleList", r -> page(r, where("cell", c -> str(c, "xiaoquid").equals(r.s("id")) && str(c, "kind").equals("1")).stream().map(c -> sale(c, r.me())).collect(Collectors.toList()), "dataList"));
        on("api/getOnRentList", r -> page(r, where("cell", c -> str(c, "xiaoquid").equals(r.s("id")) && str(c, "kind").equals("2")).stream().map(c -> sale(c, r.me())).collect(Collectors.toList()), "dataList"));
        on("api/myAttention", r -> {
            JsonObject u = r.me();
            return page(r, where("cell", c -> marked(u, "att", str(c, "id")) && eq(c, "kind", r.s("type"))).stream().map(c -> sale(c, u)).collect(Collectors.toList()), "dataList");
        });
        on("api/houseInfo", r -> ok("houseInfo", sale(get("cell", r.s("id")), r.me())));
        on("api/houseIfAttention", r -> ok("ifAttention", marked(r.me(), "att", r.s("id")) ? "1" : "0"));
        on("api/attention", r -> { JsonObject u = r.need(); mark(str(u, "id"), "att", str(get("cell", r.s("id")), "id"), true); return ok(); });
        on("api/unAttention", r -> { mark(str(r.need(), "id"), "att", r.req("id"), false); return ok(); });
        on("api/getAreaList", r -> ok("data", group(col("xiaoqu"), x -> str(x, "quyu")).entrySet().stream().map(g -> J("name", g.getKey(),
                "latitude", avg(g.getValue(), "latitude"), "longitude", avg(g.getValue(), "longitude"), "xiaoquNum", g.getValue().size())).collect(Collectors.toList())));
        on("api/getAreaXiaoquList", r -> ok("data", where("xiaoqu", x -> eq(x, "quyu", r.s("name"))).stream().map(x -> pick(xq(x, null), "id", "xiaoqu", "latitude", "longitude", "sale_num", "rent_num")).collect(Collectors.toList())));

        // auction (fp) and work-offset (gd) listings
        for (String c : new String[]{"fp", "gd"}) {
            on(c + "/getList", r -> {
                List<JsonObject> l = where(c, o -> str(o, "xiaoQuId").equals(r.s("xiaoQuId")));
                l.sort((a, b) -> Boolean.compare(b.has("top") && b.get("top").getAsBoolean(), a.has("top") && a.get("top").getAsBoolean()));
                return ok("data", J("data", page(r, l, "data").get("data")));
            });
            on(c + "/getById", r -> ok("data", get(c, r.s("id"))));
            on(c + "/changeTop", r -> { r.need(); get(c, r.s("id")).addProperty("top", r.i("isTop", 0) == 1); return ok(); });
        }

        // property centre
        on("api/getClass", r -> ok("data", where("xiaoqu", x -> refs(r.who("userId"), "xq").contains(str(x, "id"))).stream()
                .map(x -> J("id", (int) num(x, "id"), "name", str(x, "xiaoqu"))).collect(Collectors.toList())));
        on("api/getXiaoquPic", r -> ok("pic", str(get("wuyePic", r.s("id")), "pic")));
        on("api/getListByType", r -> ok("dataList", J("list", where("wuye", w -> str(w, "xiaoquId").equals(r.s("id")) && eq(w, "type", r.s("type")) && eq(w, "typeId", r.s("typeId"))))));
        on("api/searchList", r -> ok("dataList", J("list", where("wuye", w -> str(w, "xiaoquId").equals(r.s("id")) && (like(w, "title", r.s("key")) || like(w, "paragraph", r.s("key")))))));
        on("api/getTypeById", r -> ok("info", pick(get("wuye", r.s("id")), "content", "title", "pic")));
        on("api/getService", r -> ok("list", col("service")));

        // news, home, app info
        on("api/getNews", r -> page(r, col("news"), "dataList"));
        on("api/getNewsDetail", r -> ok("data", get("news", r.s("id"))));
        on("api/getFinancialProduct", r -> page(r, col("financial"), "dataList"));
        on("api/getIndexData", r -> ok("data", J("bannerList", col("banner"))));
        on("api/getOpenPicList", r -> ok("data", col("banner")));
        on("sys/getCurrAppVersion", r -> ok("data", J("val", str(cfg, "version"))));
        on("sys/getAppPubSource", r -> ok("data", cfg.get("pubSource")));
        on("sys/getAppStatistic", r -> {
            String reader = r.has("equipmentId") ? "dev:" + r.s("equipmentId") : str(r.me(), "id");
            return ok("estateNews", "" + where("dyn", d -> !marked(reader, "read", str(d, "id"))).size(), "myCustomerReport", "" + reportsFor(r.me()).size());
        });
        on("accessStatistics/addModuleLog", r -> {
            JsonObject l = find("moduleLog", r.req("moduleCode"));
            if (l == null) col("moduleLog").add(l = J("id", r.s("moduleCode"), "times", 0));
            l.addProperty("times", (int) num(l, "times") + 1);
            return ok();
        });

        // estate dynamics
        on("estateNews/getSearchList", r -> ok("area", cfg.get("area"), "price", cfg.get("price"), "type", cfg.get("type"), "time", cfg.get("time")));
        on("estateNews/getList", r -> {
            String reader = r.has("userEquipmentId") ? "dev:" + r.s("userEquipmentId") : str(r.me(), "id");
            return page(r, where("dyn", d -> eq(d, "areaId", r.s("areaId")) && eq(d, "typeDictId", r.s("typeDictId")) && eq(d, "estateId", r.s("estateId"))
                    && eq(d, "priceDictId", r.s("priceDictId")) && eq(d, "timeDictId", r.s("timeDictId"))).stream().map(d -> {
                JsonObject v = d.deepCopy();
                v.remove("feeDes");
                v.remove("news");
                v.addProperty("isDeptBackGro", marked(reader, "read", str(d, "id")) ? "0" : "1");
                return v;
            }).collect(Collectors.toList()), "data");
        });
        on("estateNews/getData", r -> {
            JsonObject d = get("dyn", r.s("id"));
            if ("1".equals(str(d, "level")) && !vip(r.me())) throw new Fail("非vip不能查看详情");
            return ok("data", d);
        });
        on("estateNews/readLog", r -> {
            JsonObject d = get("dyn", r.s("newsId"));
            String reader = r.has("equipmentId") ? "dev:" + r.s("equipmentId") : str(r.me(), "id");
            if (!reader.isEmpty()) mark(reader, "read", str(d, "id"), true);
            d.addProperty("readTimes", "" + ((int) num(d, "readTimes") + 1));
            return ok();
        });
        on("estateNews/getSubscribeStatus", r -> ok("status", marked(r.me(), "sub", "news") ? "1" : "0"));
        on("estateNews/subscribe", r -> { mark(str(r.need(), "id"), "sub", "news", "1".equals(r.s("status"))); return ok(); });

        // voice and friend circle
        on("audio/getAudioByEstateId", r -> ok("data", where("audio", a -> str(a, "estateId").equals(r.s("estateId")))));
        on("audio/addTimes", r -> { JsonObject a = get("audio", r.s("audioId")); a.addProperty("audioTimes", (int) num(a, "audioTimes") + 1); return ok(); });
        on("circleFriend/getCfByEstateId", r -> ok("data", where("friend", f -> str(f, "estateId").equals(r.s("estateId")))));
        on("circleFriend/downloadVideo", r -> {
            JsonObject f = get("friend", r.s("id"));
            String k = "2".equals(r.s("type")) ? "project" : "base", url = str(f, k + "ViewUrl");
            f.addProperty(k + "DownloadTimes", (int) num(f, k + "DownloadTimes") + 1);
            return file(url.substring(url.lastIndexOf('/') + 1));
        });

        // wallet, VIP, payment
        on("purse/records", r -> {
            JsonObject u = r.need();
            List<JsonObject> l = where("purse", p -> own(p, "u", u));
            java.util.Collections.reverse(l);
            JsonObject o = page(r, l, "data");
            o.addProperty("total", money(balance(u)));
            o.addProperty("withdrawalTotal", money(Math.abs(l.stream().mapToDouble(p -> num(p, "money")).filter(d -> d < 0).sum())));
            return o;
        });
        on("api/queryBalance", r -> { JsonObject u = r.who("id"); JsonObject o = page(r, where("purse", p -> own(p, "u", u)), "dataList"); o.addProperty("total", money(balance(u))); return o; });
        on("api/withdrawal", r -> withdraw(r.need(), r.s("type").isEmpty() ? "1" : r.s("type"), r.d("amount")));
        on("api/ApplyWithdraw", r -> withdraw(r.need(), "1", r.d("amount")));
        on("api/getVipInfo", this::vipInfo);
        on("api/ifVip", this::vipInfo);
        on("sys/getVipFee", r -> ok("des", str(cfg, "vipDes"), "isOpenDiscount", cfg.get("isOpenDiscount"), "data", col("vipFee")));
        on("api/getPromoters", r -> ok("data", subs(r.need()).stream().map(s -> pick(s, "username")).collect(Collectors.toList())));
        on("api/pay/createOrder", r -> {
            JsonObject u = r.need();
            String no = "VIP" + now("yyyyMMddHHmmss") + String.format("%04d", rnd.nextInt(10000));
            add("payOrder", J("u", str(u, "id"), "orderNo", no, "amount", r.req("amount"), "payType", r.s("payType"), "orderName", r.s("orderName"),
                    "vipMonth", r.i("vipMonth", 0), "isDisc", r.s("isDisc"), "refereeReward", r.s("refereeReward"), "paid", false, "createTime", now("yyyy-MM-dd HH:mm:ss")));
            if ("1".equals(r.s("payType"))) {
                // The prepayid is made up from the local order number and no unified order is
                // placed with WeChat Pay. In WeChat Pay's APP flow the prepayid comes from the
                // unified-order call, and the signed fields also include package=Sign=WXPay, which
                // this object lacks.
                JsonObject w = J("appid", str(cfg, "wxAppId"), "partnerid", str(cfg, "wxMchId"), "prepayid", "wx" + no, "noncestr", UUID.randomUUID().toString().replace("-", ""),
                        "timestamp", "" + System.currentTimeMillis() / 1000);
                // The sign is the uppercased MD5 of the sorted key=value pairs alone. WeChat Pay's
                // MD5 sign appends &key= and the merchant API key before hashing, so WeChat itself
                // would not accept this sign.
                w.addProperty("sign", md5(w.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue().getAsString()).sorted().collect(Collectors.joining("&"))).toUpperCase());
                return ok("data", w);
            }
            String q = "app_id=" + str(cfg, "alipayAppId") + "&biz_content=" + URLEncoder.encode(J("out_trade_no", no, "total_amount", r.s("amount"), "subject", r.s("orderName"),
                    "product_code", "QUICK_MSECURITY_PAY").toString(), "UTF-8") + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                    + URLEncoder.encode(now("yyyy-MM-dd HH:mm:ss"), "UTF-8") + "&version=1.0";
            // sign_type names RSA2, but the sign here is a hex MD5 of the query. Alipay expects a
            // Base64 RSA-SHA256 signature made with the merchant's private key, so the string only
            // works where the client does not pass it on to Alipay.
            return ok("data", q + "&sign=" + md5(q));
        });

        // agents, stores, subordinates, customers
        on("api/applyAgent", r -> {
            JsonObject u = r.need();
            for (String k : new String[]{"identifyPic", "intro"}) u.addProperty(k, r.s(k));
            u.addProperty("username", r.req("name"));
            u.addProperty("latitude", r.d("latitude"));
            u.addProperty("longitude", r.d("longitude"));
            u.addProperty("agentState", "0");
            add("apply", J("u", str(u, "id"), "kind", "agent", "name", r.s("name"), "mobile", r.req("mobile"), "createTime", now("yyyy-MM-dd HH:mm")));
            return ok();
        });
        on("api/applyChangeAgent", r -> { add("apply", J("u", str(r.need(), "id"), "kind", "change", "reason", r.req("reason"), "createTime", now("yyyy-MM-dd HH:mm"))); return ok(); });
        on("api/getNearbyServiceList", r -> {
            double lat = r.d("latitude"), lng = r.d("longitude"), rad = r.d("raidus");
            return ok("data", where("users", u -> str(u, "type").matches("[347]") && !Double.isNaN(num(u, "latitude"))
                    && (Double.isNaN(lat) || Double.isNaN(rad) || dist(lat, lng, num(u, "latitude"), num(u, "longitude")) <= rad)).stream()
                    .map(u -> J("id", str(u, "id"), "type", "7".equals(str(u, "type")) ? "store" : "user", "name", str(u, "7".equals(str(u, "type")) ? "storeName" : "username"),
                            "mobile", str(u, "mobile"), "latitude", num(u, "latitude"), "longitude", num(u, "longitude"))).collect(Collectors.toList()));
        });
        on("api/getStoreAgentList", r -> ok("data", where("users", a -> str(a, "storeId").equals(r.s("storeId")) && r.has("storeId")).stream().map(StubServer::broke).collect(Collectors.toList())));
        on("api/myStoreAgentList", r -> { JsonObject u = r.need(); return ok("data", where("users", a -> own(a, "storeId", u)).stream().map(StubServer::broke).collect(Collectors.toList())); });
        on("api/addStoreAgent", r -> {
            JsonObject u = r.need();
            if (!"7".equals(str(u, "type"))) throw new Fail("仅店长可添加经纪人");
            if (user(r.req("mobile")) != null) throw new Fail("该手机号已注册");
            JsonObject a = newUser(r.s("mobile"), r.req("password"), "3", r.req("refereeMobile"));
            a.addProperty("username", r.req("username"));
            a.addProperty("nickname", r.s("nickname"));
            a.addProperty("sex", r.s("sex"));
            a.addProperty("storeId", str(u, "id"));
            bind(a, "1", r.s("paycode"), r.s("username"));
            return ok();
        });
        on("api/delStoreAgent", r -> {
            JsonObject u = r.need(), a = get("users", r.s("id"));
            if (!own(a, "storeId", u)) throw new Fail("该经纪人不属于本店");
            a.addProperty("storeId", "");
            return ok();
        });
        on("api/mySubordinate", r -> {
            JsonObject u = r.who("id");
            List<JsonObject> subs = subs(u);
            JsonArray cls = new JsonArray();
            for (int t = 1; t <= 7; t++) {
                String ts = "" + t;
                List<String> ids = subs.stream().filter(s -> str(s, "type").equals(ts)).map(s -> str(s, "id")).collect(Collectors.toList());
                double amt = where("purse", p -> own(p, "u", u) && ids.contains(str(p, "fromId"))).stream().mapToDouble(p -> num(p, "money")).sum();
                cls.add(J("type", t, "num", ids.size(), "amount", money(amt)));
            }
            return ok("superiorMobile", str(u, "refereeMobile"), "classifyNumAndCommissionList", cls, "dataList", subs.stream().map(StubServer::broke).collect(Collectors.toList()));
        });
        on("api/myPartnerList", r -> ok("data", subs(r.who("id")).stream().filter(s -> eq(s, "type", r.s("type"))).map(StubServer::broke).collect(Collectors.toList())));
        for (String n : new String[]{"note1", "note2"}) {
            on("api/change" + Character.toUpperCase(n.charAt(0)) + n.substring(1), r -> { r.need(); get("users", r.s("id")).addProperty(n, r.s(n)); return ok(); });
        }
        on("api/myCustomerReportList", r -> {
            JsonObject u = r.me();
            List<JsonObject> l = reportsFor(u).stream().map(this::report).collect(Collectors.toList());
            java.util.Collections.reverse(l);
            JsonObject o = page(r, l, "data");
            o.addProperty("islpfzr", str(u, "estates").isEmpty() ? "0" : "1");
            return o;
        });
        on("api/setUpCustomerReport", r -> {
            JsonObject u = r.need(), p = get("report", r.s("id"));
            if (!Arrays.asList(str(u, "estates").split(",")).contains(str(p, "estateId"))) throw new Fail("无权操作");
            p.addProperty("flag", r.i("flag", 0));
            p.addProperty("flagremark", r.s("flagremark"));
            return ok();
        });
        on("api/changeReportNote", r -> { r.need(); get("report", r.s("id")).addProperty("remark", r.s("note")); return ok(); });

        // housing demands, robbed orders, deals
        on("api/saveHousing", r -> {
            JsonObject u = r.need(), h = J("owner", str(u, "id"), "createTime", System.currentTimeMillis());
            for (String k : new String[]{"halls", "demand", "purchaseArea", "area", "totalPrice", "remark", "type", "village", "longitude", "latitude"}) h.addProperty(k, r.s(k));
            add("housing", h);
            return ok();
        });
        on("api/getRobableList", r -> {
            JsonObject u = r.me();
            return page(r, where("housing", h -> !own(h, "owner", u) && where("robs", o -> str(o, "housingId").equals(str(h, "id")) && !str(o, "orderNo").isEmpty()).isEmpty()).stream()
                    .map(h -> { JsonObject v = h.deepCopy(); v.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date((long) num(h, "createTime")))); return v; })
                    .collect(Collectors.toList()), "dataList");
        });
        on("api/robOrder", r -> {
            JsonObject u = r.need(), h = get("housing", r.s("housingId"));
            if (own(h, "owner", u)) throw new Fail("不能抢自己发布的单");
            if (!where("robs", o -> str(o, "housingId").equals(str(h, "id")) && own(o, "agentId", u)).isEmpty()) throw new Fail("您已抢过该单");
            add("robs", J("housingId", str(h, "id"), "agentId", str(u, "id"), "createTime", now("yyyy-MM-dd HH:mm"), "orderNo", ""));
            return ok();
        });
        on("api/getMyPublishList", r -> {
            JsonObject u = r.who("id");
            List<String> robbed = where("robs", o -> own(o, "agentId", u)).stream().map(o -> str(o, "housingId")).collect(Collectors.toList());
            return page(r, where("housing", h -> own(h, "owner", u) || robbed.contains(str(h, "id"))), "dataList");
        });
        Function<JsonObject, JsonObject> affirm = o -> {
            JsonObject a = find("users", str(o, "agentId"));
            return J("id", (long) num(o, "id"), "createTime", str(o, "createTime"), "mobile", str(a, "mobile"), "username", str(a, "username"), "intro", str(a, "intro"), "orderNo", str(o, "orderNo"));
        };
        on("api/getOrderListByHousingId", r -> ok("dataList", where("robs", o -> str(o, "housingId").equals(r.s("housingId"))).stream().map(affirm).collect(Collectors.toList())));
        on("api/getUserOder", r -> { JsonObject u = r.who("id"); return ok("dataList", where("robs", o -> own(o, "agentId", u)).stream().map(affirm).collect(Collectors.toList())); });
        on("api/createOrder", r -> {
            JsonObject u = r.need(), o = get("robs", r.s("orderId")), h = get("housing", str(o, "housingId"));
            if (!own(h, "owner", u)) throw new Fail("无权操作");
            if (!where("robs", x -> str(x, "housingId").equals(str(h, "id")) && !str(x, "orderNo").isEmpty()).isEmpty()) throw new Fail("该委托已确认");
            o.addProperty("orderNo", "DD" + now("yyyyMMddHHmmss") + str(o, "id"));
            add("volume", J("u", str(o, "agentId"), "ps", now("yyyy-MM-dd"), "record", str(h, "village") + " " + str(h, "halls") + " " + str(h, "demand") + "，成交单号" + str(o, "orderNo")));
            return ok();
        });
        on("api/myVolumeList", r -> { List<JsonObject> l = where("volume", v -> own(v, "u", r.need())); return ok("data", J("volume", "" + l.size(), "list", l)); });

        // tasks
        on("api/getTaskList", r -> { JsonObject u = r.me(); return ok("data", col("task").stream().map(t -> { JsonObject v = t.deepCopy(); v.addProperty("istake", marked(u, "task", str(t, "id")) ? 1 : 0); return v; }).collect(Collectors.toList())); });
        on("api/getTask", r -> {
            JsonObject u = r.need(), t = get("task", r.s("id"));
            if (marked(u, "task", str(t, "id"))) throw new Fail("您已领取该任务");
            mark(str(u, "id"), "task", str(t, "id"), true);
            return ok();
        });
        on("api/getTaskDetailList", r -> {
            JsonObject u = r.need();
            return ok("data", col("task").stream().filter(t -> marked(u, "task", str(t, "id"))).map(t -> {
                JsonObject v = t.deepCopy();
                v.addProperty("number", Math.min(progress(u, str(t, "count")), (int) num(t, "mubiao")));
                return v;
            }).collect(Collectors.toList()));
        });

        // web pages
        on("download.html", r -> html("下载", "<h3>房产APP 最新版本 " + esc(str(cfg, "version")) + "</h3><p>请在应用市场搜索并更新到最新版本。</p>"));
        on("register", r -> {
            if (r.has("mobile") && r.has("password")) {
                try {
                    routes.get("api/register").run(r);
                    return html("注册", "<h3>注册成功</h3><p>请下载APP并使用手机号登录。</p>");
                } catch (Fail f) {
                    return html("注册", "<h3>注册失败</h3><p>" + esc(f.getMessage()) + "</p>");
                }
            }
            String ref = esc(r.s("refereeMobile"));
            return html("注册", "<h3>注册账号</h3><form method=\"post\" action=\"/api/sendCode\">手机号 <input name=\"mobile\"> <button>获取验证码</button></form>"
                    + "<form method=\"post\" action=\"/register\"><p>手机号 <input name=\"mobile\"></p><p>验证码 <input name=\"code\"></p><p>密码 <input type=\"password\" name=\"password\"></p>"
                    + "<p>推荐人 <input name=\"refereeMobile\" value=\"" + ref + "\"></p><button>注册</button></form>");
        });
    }

    private JsonObject xqQuery(Req r, Predicate<JsonObject> has) {
        double[] sp = range(r.s("salePrice")), rp = range(r.s("rentPrice"));
        JsonObject u = r.who("userId");
        return page(r, where("xiaoqu", x -> has.test(x) && in(x, "average_price_esf", sp[0], sp[1]) && in(x, "rent_ave", rp[0], rp[1])
                && eq(x, "property_type", r.s("type")) && eq(x, "quyu", r.s("area")) && like(x, "xiaoqu", r.s("name"))).stream().map(x -> xq(x, u)).collect(Collectors.toList()), "dataList");
    }

    // ---------------------------------------------------------------- HTTP

    class Req {
        final String method, path;
        final Map<String, String> h, p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        String token;

        Req(String method, String path, Map<String, String> h) { this.method = method; this.path = path; this.h = h; }

        String s(String k) { String v = p.get(k); return v == null ? "" : v; }

        String req(String k) { if (s(k).isEmpty()) throw new Fail("缺少参数" + k); return s(k); }

        boolean has(String k) { return !s(k).isEmpty(); }

        int i(String k, int d) { double x = dbl(s(k)); return Double.isNaN(x) ? d : (int) x; }

        double d(String k) { return dbl(s(k)); }

        JsonObject me() { String id = token == null ? null : tokens.get(token); return id == null ? null : find("users", id); }

        JsonObject need() { JsonObject u = me(); if (u == null) throw new Fail("请先登录"); return u; }

        /** The user named by the parameter k, else the token's user. */
        JsonObject who(String k) { return has(k) ? find("users", s(k)) : me(); }
    }

    /** One HTTP/1.1 exchange per connection; the raw request target is kept, so "//x" reads as "/x". */
    private void serve(Socket c) {
        try (Socket sk = c) {
            InputStream in = new BufferedInputStream(sk.getInputStream());
            OutputStream out = sk.getOutputStream();
            String[] rl = line(in).split(" ");
            if (rl.length < 2) return;
            Map<String, String> h = new HashMap<>();
            for (String l = line(in); !l.isEmpty(); l = line(in)) {
                int i = l.indexOf(':');
                if (i > 0) h.put(l.substring(0, i).trim().toLowerCase(), l.substring(i + 1).trim());
            }
            if ("100-continue".equalsIgnoreCase(h.get("expect"))) out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(ISO_8859_1));
            byte[] body = new byte[h.containsKey("content-length") ? Integer.parseInt(h.get("content-length")) : 0];
            new DataInputStream(in).readFully(body);
            if ("chunked".equalsIgnoreCase(h.get("transfer-encoding"))) {
                ByteArrayOutputStream b = new ByteArrayOutputStream();
                for (int n; (n = Integer.parseInt(line(in).split(";")[0].trim(), 16)) > 0; line(in)) {
                    byte[] part = new byte[n];
                    new DataInputStream(in).readFully(part);
                    b.write(part);
                }
                while (!line(in).isEmpty()) { }
                body = b.toByteArray();
            }
            int code = 200;
            Object res;
            Req r = null;
            try {
                r = parse(rl[0], rl[1], h, body);
                synchronized (this) {
                    Route rt = routes.get(r.path);
                    try {
                        res = r.path.startsWith("img/") ? file(r.path.substring(4)) : rt == null ? null : rt.run(r);
                    } catch (Fail f) {
                        res = err(f.getMessage());
                    }
                    // written out while the store is locked, as replies hold its live objects
                    if (res != null && !(res instanceof Raw) && !(res instanceof String))
                        res = new Raw("application/json; charset=utf-8", G.toJson(res).getBytes(UTF_8));
                }
                if (res == null) { code = 404; res = new Raw("text/plain; charset=utf-8", ("not found: " + r.path).getBytes(UTF_8)); }
            } catch (Exception e) {
                e.printStackTrace();
                code = 500;
                res = new Raw("text/plain; charset=utf-8", String.valueOf(e).getBytes(UTF_8));
            }
            Raw raw = res instanceof Raw ? (Raw) res : new Raw("text/html; charset=utf-8", ((String) res).getBytes(UTF_8));
            out.write(("HTTP/1.1 " + code + (code == 200 ? " OK" : code == 404 ? " Not Found" : " Internal Server Error") + "\r\nContent-Type: " + raw.type
                    + "\r\nContent-Length: " + raw.b.length + "\r\nConnection: close\r\n\r\n").getBytes(ISO_8859_1));
            if (!"HEAD".equals(rl[0])) out.write(raw.b);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int x; (x = in.read()) >= 0 && x != '\n'; ) if (x != '\r') b.write(x);
        return new String(b.toByteArray(), ISO_8859_1);
    }

    private Req parse(String method, String target, Map<String, String> h, byte[] body) throws IOException {
        String[] uri = target.replaceFirst("^[a-z]+://[^/]*", "").split("\\?", 2);
        Req r = new Req(method, URLDecoder.decode(uri[0], "UTF-8").replaceAll("/+", "/").replaceAll("^/|/$", ""), h);
        form(r.p, uri.length > 1 ? uri[1] : null);
        String ct = h.get("content-type");
        if (ct != null && ct.startsWith("multipart/")) multipart(r, body, ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        else if (body.length > 0) form(r.p, new String(body, UTF_8));
        String t = h.get("token");
        if (t == null || t.isEmpty()) t = r.p.get("token");
        Matcher m = Pattern.compile("(?:^|;\\s*)token=([^;]*)").matcher(h.getOrDefault("cookie", ""));
        r.token = (t == null || t.isEmpty()) && m.find() ? m.group(1) : t;
        return r;
    }

    private static void form(Map<String, String> p, String s) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8").trim(), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private static void multipart(Req r, byte[] body, String boundary) {
        for (String part : new String(body, ISO_8859_1).split("--" + Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            Matcher n = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
            if (!n.find()) continue;
            String data = part.substring(h + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            if (part.substring(0, h).contains("filename=")) r.files.put(n.group(1).trim(), data.getBytes(ISO_8859_1));
            else r.p.put(n.group(1).trim(), new String(data.getBytes(ISO_8859_1), UTF_8));
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
