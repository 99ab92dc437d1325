// Stand-in for the app's content/API server (every ApiService endpoint, the home host and the
// campaign logger), for the SMS service that sends the one-time login codes (the `sms` list and the
// console), and for Huma's sign-in service endpoint that issues the codes accepted at login-huma/.
// It also serves the HLS test stream of stubs/hls/ and small generated PNG images.
// Answers are computed from data.json and the server's state (Store); nothing is canned.
package standin.api;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class ApiStandIn {
    /** Every one-time code message "sent", e.g. "SMS to 09121234567: code 48213". */
    public final List<String> sms = new CopyOnWriteArrayList<>();
    /** Parsed bodies of api/campaign-logger/ posts. */
    public final List<Map<String, Object>> campaignLogs = new CopyOnWriteArrayList<>();
    /** Parsed bodies of avfile-logger posts, each with added keys file_id and user_id. */
    public final List<Map<String, Object>> playbackLogs = new CopyOnWriteArrayList<>();
    /** The DG id answered to each get-dg-id request, in order. */
    public final List<String> dgIdRequests = new CopyOnWriteArrayList<>();
    /** Parsed bodies of huma/get_token/ posts, each with added keys user_id and token. */
    public final List<Map<String, Object>> paymentTokenRequests = new CopyOnWriteArrayList<>();
    /** Access-token lifetime, checked on every request (lowering it expires tokens already issued). */
    public volatile long accessTokenTtlMillis = Long.getLong("standin.accessTtlMs", 10 * 60_000L);
    /** How long a rotated-out refresh token still yields its session's current pair. */
    public volatile long refreshReuseGraceMillis = Long.getLong("standin.refreshGraceMs", 10_000L);
    /** Requests being answered now (the tests wait for none before they look at the screen). */
    public final AtomicInteger busy = new AtomicInteger();
    /** Print one line per request. */
    public volatile boolean verbose = Boolean.getBoolean("standin.verbose");

    private final Store store;
    private final Path hlsDir;
    private final HttpServer server;
    private final ExecutorService pool;
    private final String base;
    private final JsonAdapter<Object> json = new Moshi.Builder().build().adapter(Object.class).serializeNulls();
    private final Map<String, String> dgIds = new HashMap<>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();

    private ApiStandIn(int port) throws IOException {
        Path data = Paths.get(System.getProperty("standin.data", "stubs/standin/api/data.json")).toAbsolutePath();
        store = new Store(data);
        hlsDir = Paths.get(System.getProperty("standin.hls", data.getParent().resolve("../../hls").toString())).toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "api-standin"); t.setDaemon(true); return t; });
        server.setExecutor(pool);
        server.createContext("/", ex -> {
            busy.incrementAndGet();
            try { handle(ex); } finally { busy.decrementAndGet(); }
        });
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static ApiStandIn start(int port) {
        try {
            ApiStandIn s = new ApiStandIn(port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("API stand-in could not start: " + e, e);
        }
    }

    public String baseUrl() { return base; }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        System.setProperty("standin.verbose", System.getProperty("standin.verbose", "true"));
        ApiStandIn s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("API stand-in at " + s.baseUrl());
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private static final class Req {
        String method, path;
        Map<String, String> query = new HashMap<>();
        Map<String, Object> body;
        String auth;
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 500;
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            r.path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/").replaceAll("^/|/$", "");
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String kv : q.split("&")) {
                int eq = kv.indexOf('=');
                if (!kv.isEmpty()) r.query.put(dec(eq < 0 ? kv : kv.substring(0, eq)), eq < 0 ? "" : dec(kv.substring(eq + 1)));
            }
            r.auth = ex.getRequestHeaders().getFirst("Authorization");
            byte[] raw = ex.getRequestBody().readAllBytes();
            if (r.path.startsWith("hls/")) { code = serveHls(ex, r.path.substring(4)); return; }
            if (r.path.startsWith("img/")) { code = send(ex, 200, "image/png", image(r.path.substring(4))); return; }
            Object answer;
            int status = 200;
            try {
                r.body = parseBody(raw);
                synchronized (this) { answer = route(r); }
            } catch (Store.Reply e) {
                status = e.code;
                answer = e.body;
            }
            if (answer == null) { code = send(ex, 204, null, null); return; }
            String text = json.toJson(answer).replace("{base}", base);
            code = send(ex, status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            code = send(ex, 500, "application/json; charset=utf-8", "{\"message\":\"internal error\"}".getBytes(StandardCharsets.UTF_8));
        } finally {
            if (verbose) System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + code);
            ex.close();
        }
    }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    @SuppressWarnings("unchecked")
    private Map<String, Object> parseBody(byte[] raw) {
        String s = new String(raw, StandardCharsets.UTF_8).trim();
        if (s.isEmpty()) return new LinkedHashMap<>();
        try {
            Object o = Store.normalize(json.fromJson(s));
            if (o instanceof Map) return (Map<String, Object>) o;
        } catch (IOException | RuntimeException ignored) {
            // falls through
        }
        throw new Store.Reply(400, msg("The request body is not a JSON object."));
    }

    private static int send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        boolean empty = body == null || status == 204 || "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, empty ? -1 : body.length);
        if (!empty) try (OutputStream o = ex.getResponseBody()) { o.write(body); }
        return status;
    }

    private static Map<String, Object> msg(String message) { return m("message", message); }

    /** A map of the given key/value pairs; pairs with a null value are left out. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int k = 0; k + 1 < kv.length; k += 2) if (kv[k + 1] != null) r.put((String) kv[k], kv[k + 1]);
        return r;
    }

    private static int qi(Req r, String key, int dflt) {
        String v = r.query.get(key);
        try { return v == null || v.isBlank() ? dflt : Integer.parseInt(v.trim()); } catch (NumberFormatException e) { return dflt; }
    }

    private static String str(Object o) { return o == null ? null : o instanceof Long || o instanceof Double ? String.valueOf(o) : o.toString(); }

    // ---------------------------------------------------------------- auth

    /**
     * The user of the request's token. No token: null (or 401 when required). A token that is
     * unknown, replaced or expired is 401 even on public endpoints, so that the app refreshes it.
     */
    private Map<String, Object> user(Req r, boolean required) {
        String t = r.auth == null ? "" : r.auth.replaceFirst("^(?i)(Token|Bearer)\\s*", "").trim();
        if (t.isEmpty()) {
            if (required) throw new Store.Reply(401, m("detail", "Authentication credentials were not provided."));
            return null;
        }
        Store.Session s = store.session(t);
        if (s == null) throw new Store.Reply(401, m("detail", "Invalid token."));
        if (System.currentTimeMillis() > s.accessIssued + accessTokenTtlMillis) throw new Store.Reply(401, m("detail", "Token has expired."));
        return s.user;
    }

    private Map<String, Object> loginResponse(String message, Map<String, Object> u, Store.Session s) {
        return m("message", message, "mobile", u.get("mobile"), "nickname", u.get("nickname"),
                "user_id", u.get("id"), "token", s.access, "refresh_token", s.refresh);
    }

    private static String required(Map<String, Object> body, String key) {
        String v = str(body.get(key));
        if (v == null || v.isBlank()) throw new Store.Reply(400, msg("Field '" + key + "' is required."));
        return v.trim();
    }

    // ---------------------------------------------------------------- routes

    private Object route(Req r) {
        String p = r.path, v = r.method;
        String[] seg = p.split("/");
        boolean post = v.equals("POST"), get = v.equals("GET") || v.equals("HEAD");
        if (post && p.equals("mobile_login_step1/8")) return loginStepOne(r);
        if (post && p.equals("mobile_login_step2/8")) return loginStepTwo(r);
        if (post && p.equals("refresh-token")) return refresh(r);
        if (post && p.equals("login-huma")) return humaLogin(r);
        if (post && p.equals("huma-signin/code")) return humaSigninCode(r);
        if (post && p.equals("api/v3/get-dg-id")) return dgId(r);
        if (post && p.equals("api/campaign-logger")) { campaignLogs.add(r.body); return m(); }
        if ((get || post) && p.equals("custom-links")) return customLinks(r);
        if (get && p.equals("user/user_limit_age")) return ageLimits(user(r, true));
        if (get && p.equals("get-children-list")) return childrenList(user(r, true));
        if (get && p.equals("get-token-user")) return childToken(r, user(r, true));
        if (get && p.equals("api/v3/user-active-subs")) return activeSubs(user(r, true));
        if (post && p.equals("huma/get_token")) return paymentToken(r, user(r, true));
        if (post && p.matches("api/v3/avfile-logger/-?\\d+")) return avFileLog(r, user(r, true), Store.i(seg[3]));
        if (p.equals("api/v3/bookmarks") && get) return bookmarks(r, user(r, true));
        if (p.equals("api/v3/bookmarks") && post) return bookmark(user(r, true), Store.i(r.body.getOrDefault("product_id", r.body.get("product"))), true);
        if (p.matches("api/v3/bookmarks/\\d+") && (post || v.equals("DELETE"))) return bookmark(user(r, true), Store.i(seg[3]), post);
        if (get && p.matches("category/8/-?\\d+")) return categoryList(r, Store.i(seg[2]));
        if (get && p.equals("api/v3/home/8")) return home(r);
        if (get && p.matches("api/v3/product-list/-?\\d+")) return productList(r, Store.i(seg[3]));
        if (get && p.matches("api/v3/product/\\d+")) return productDetail(r, Store.i(seg[3]));
        if (get && p.matches("api/v3/related-products/\\d+")) return related(r, Store.i(seg[3]));
        if (post && p.equals("search/8")) return search(r);
        throw new Store.Reply(404, msg("No endpoint " + v + " /" + p));
    }

    // ---- login ----

    private Object loginStepOne(Req r) {
        String mobile = required(r.body, "mobile");
        if (!mobile.matches("09\\d{9}")) throw new Store.Reply(400, msg("The mobile number is not valid."));
        String code = store.newSmsCode(mobile);
        String text = "SMS to " + mobile + ": code " + code;
        // No text message is delivered: the code is only added to sms and printed to the console,
        // whereas a real SMS service sends it to the phone.
        sms.add(text);
        System.out.println(text);
        boolean resend = Store.truthy(r.body.get("resend"));
        return m("message", (resend ? "A new verification code was sent to " : "A verification code was sent to ") + mobile, "mobile", mobile);
    }

    private Object loginStepTwo(Req r) {
        String mobile = required(r.body, "mobile"), device = required(r.body, "device_id");
        String code = str(r.body.get("verification_code"));
        if (!store.useSmsCode(mobile, code)) throw new Store.Reply(401, msg("The verification code is wrong or has expired."));
        Map<String, Object> u = store.userByMobile(mobile);
        if (u == null) u = store.newUser(mobile);
        return loginResponse("Welcome!", u, store.login(u, device));
    }

    private Object refresh(Req r) {
        Store.Session s = store.refresh(str(r.body.get("refresh_token")), refreshReuseGraceMillis);
        if (s == null) throw new Store.Reply(401, m("detail", "The refresh token is invalid or has expired."));
        return m("access_token", s.access, "refresh_token", s.refresh);
    }

    private Map<String, Object> humaAccount() {
        for (Map<String, Object> u : store.users.values()) if (Store.truthy(u.get("huma"))) return u;
        throw new Store.Reply(404, msg("The data file has no Huma account."));
    }

    private Object humaSigninCode(Req r) {
        return m("code", store.newHumaCode(Store.i(humaAccount().get("id"))));
    }

    private Object humaLogin(Req r) {
        String device = required(r.body, "device_id");
        Map<String, Object> u = store.useHumaCode(str(r.body.get("code")));
        if (u == null) throw new Store.Reply(401, msg("The Huma sign-in code is wrong or was used already."));
        return loginResponse("Welcome!", u, store.login(u, device));
    }

    private Object dgId(Req r) {
        String device = str(r.body.get("device_uuid"));
        String id = dgIds.computeIfAbsent(device == null ? "" : device, d -> String.format("DG-%06d", dgIds.size() + 1));
        dgIdRequests.add(id);
        return m("dg_id", id);
    }

    private Object paymentToken(Req r, Map<String, Object> u) {
        String token = "HPT-" + u.get("id") + "-" + store.token().substring(0, 16);
        Map<String, Object> rec = new LinkedHashMap<>(r.body);
        rec.put("user_id", u.get("id"));
        rec.put("token", token);
        paymentTokenRequests.add(rec);
        return m("token", token);
    }

    // ---- user ----

    private Object ageLimits(Map<String, Object> u) {
        List<Object> r = new ArrayList<>();
        for (Map<String, Object> a : Store.list(store.data, "ageLimits"))
            r.add(m("id", a.get("id"), "title", a.get("title"), "age", a.get("age"),
                    "logo", "{base}img/age-" + a.get("age") + ".png", "is_set", a.get("id").equals(u.get("ageLimit"))));
        return r;
    }

    private Object childrenList(Map<String, Object> u) {
        List<Object> r = new ArrayList<>();
        for (Map<String, Object> c : store.children(u))
            r.add(m("id", c.get("id"), "nickname", c.get("nickname"), "avatar", c.getOrDefault("avatar", ""),
                    "gender", c.get("gender"), "date_of_birth", c.get("date_of_birth"),
                    "is_active", Store.truthy(c.get("is_active")), "limit_age_id", c.get("ageLimit")));
        return r;
    }

    private Object childToken(Req r, Map<String, Object> u) {
        Map<String, Object> c = store.users.get(qi(r, "user_id", -1));
        if (c == null || !u.get("id").equals(c.get("parent"))) throw new Store.Reply(403, msg("This profile is not one of your children."));
        String device = r.query.getOrDefault("device_id", "");
        if (device.isBlank()) throw new Store.Reply(400, msg("device_id is required."));
        Store.Session s = store.login(c, device);
        return m("error", "", "message", "", "user_id", c.get("id"), "token", s.access, "refresh_token", s.refresh,
                "mobile", u.get("mobile"), "nickname", c.get("nickname"), "is_parent", false, "has_password", false);
    }

    private Object activeSubs(Map<String, Object> u) {
        Map<String, Object> isp = store.isp(u), r = new LinkedHashMap<>();
        r.put("active_subs", isp != null ? null : store.activeSubs(u));
        r.put("isp", isp);
        return r;
    }

    private Object avFileLog(Req r, Map<String, Object> u, int fileId) {
        Map<String, Object> rec = new LinkedHashMap<>(r.body);
        rec.put("file_id", (long) fileId);
        rec.put("user_id", u.get("id"));
        playbackLogs.add(rec);
        // The place the user stopped at (end_time) is where the app resumes; without it, the
        // watched length stands in.
        Object w = r.body.getOrDefault("end_time", r.body.get("watched_length"));
        long watched = w instanceof Number n ? n.longValue() : 0;
        int uid = Store.i(u.get("id"));
        Integer product = store.fileProduct.get(fileId);
        if (product != null) {
            store.watchedFile.computeIfAbsent(uid, k -> new HashMap<>()).put(fileId, watched);
            store.lastWatched.computeIfAbsent(uid, k -> new HashMap<>()).put(product, new long[]{fileId, watched});
        }
        return m();
    }

    private Object bookmarks(Req r, Map<String, Object> u) {
        List<Integer> ids = new ArrayList<>(store.bookmarksOf(u));
        Collections.reverse(ids);
        List<Object> out = new ArrayList<>();
        for (int id : ids) if (store.products.containsKey(id)) out.add(product(store.products.get(id), u, false));
        return out;
    }

    private Object bookmark(Map<String, Object> u, int productId, boolean add) {
        if (add && !store.products.containsKey(productId)) throw new Store.Reply(404, msg("No product " + productId));
        if (add) store.bookmarksOf(u).add(productId); else store.bookmarksOf(u).remove(productId);
        return m();
    }

    // ---- catalogue ----

    private Map<String, Object> category(Map<String, Object> c, boolean deep) {
        int id = Store.i(c.get("id"));
        Map<String, Object> o = m("id", id, "title", c.get("title"), "is_default", Store.truthy(c.get("is_default")),
                "is_visible", !Boolean.FALSE.equals(c.get("is_visible")), "avatar", "{base}img/category-" + id + ".png",
                "parent", c.get("parent"), "show_type", c.get("show_type"));
        if (deep) {
            List<Object> kids = new ArrayList<>();
            for (Map<String, Object> k : store.categories.values()) if (Store.i(k.get("parent")) == id) kids.add(category(k, true));
            o.put("childs", kids);
        }
        return o;
    }

    private Object categoryList(Req r, int root) {
        user(r, false);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : store.categories.values()) if (Store.i(c.get("parent")) == Math.max(root, 0)) out.add(category(c, true));
        return out;
    }

    private static Map<String, Object> avatar(String name) {
        String url = "{base}img/" + name + ".png";
        return m("xxxdpi", url, "xxhdpi", url, "xhdpi", url, "hdpi", url, "mdpi", url);
    }

    /** A product as lists show it, or in full (detail) with files gated by the user's entitlement. */
    private Map<String, Object> product(Map<String, Object> p, Map<String, Object> u, boolean detail) {
        int id = Store.i(p.get("id"));
        Object desc = p.get("desc");
        Map<String, Object> o = m("id", id, "name", p.get("name"), "name_english", p.getOrDefault("name_english", p.get("name")),
                "product_type", p.get("type"), "avatar", avatar("poster-" + id), "feature_avatar", avatar("feature-" + id),
                "short_description", desc, "rank", p.get("rank"), "approved_age", p.get("age"), "producer_id", p.get("producer"));
        if (u != null) o.put("is_bookmarked", store.bookmarksOf(u).contains(id));
        if (!detail) return o;
        boolean entitled = store.entitled(u);
        int eps = Store.i(p.get("eps"));
        o.put("description", (desc == null ? p.get("name") + "." : desc) + " " + eps + (eps == 1 ? " episode." : " episodes."));
        o.put("is_purchased", entitled);
        Map<Integer, Long> watched = u == null ? Map.of() : store.watchedFile.getOrDefault(Store.i(u.get("id")), Map.of());
        List<Object> files = new ArrayList<>();
        for (int n = eps; n >= 1; n--) {   // newest episode first; the app reverses the list
            int fid = id * 100 + n;
            files.add(m("id", fid, "name", "Episode " + n, "length", store.data.getOrDefault("episodeLength", 0L),
                    "img", "{base}img/episode-" + fid + ".png", "file_type", 1, "is_enable", true, "is_purchased", entitled,
                    "watch_length", watched.getOrDefault(fid, 0L), "controllerType", p.getOrDefault("controller", "VOD"),
                    "file", entitled ? p.getOrDefault("stream", store.data.get("stream")) + "?episode=" + fid : null));
        }
        o.put("files", files);
        List<Object> cats = new ArrayList<>(), roots = new ArrayList<>();
        Set<Integer> rootIds = new LinkedHashSet<>();
        for (int c : Store.ints(p.get("cats"))) {
            if (store.categories.containsKey(c)) cats.add(category(store.categories.get(c), false));
            rootIds.add(store.root(c));
        }
        for (int c : rootIds) if (store.categories.containsKey(c)) roots.add(category(store.categories.get(c), false));
        o.put("categories", cats);
        o.put("root_categories", roots);
        if (p.get("custom_json") != null) o.put("custom_json", p.get("custom_json"));
        long[] last = u == null ? null : store.lastWatched.getOrDefault(Store.i(u.get("id")), Map.of()).get(id);
        if (last != null) o.put("last_watched_file", m("id", (int) last[0], "watch_length", last[1]));
        if (store.isp(u) != null) o.put("isp", store.isp(u));
        return o;
    }

    private List<Object> products(List<Map<String, Object>> ps, Map<String, Object> u, int offset, int limit) {
        List<Object> out = new ArrayList<>();
        for (int k = Math.max(offset, 0); k < ps.size() && out.size() < limit; k++) out.add(product(ps.get(k), u, false));
        return out;
    }

    private Object home(Req r) {
        Map<String, Object> u = user(r, false);
        int category = qi(r, "category_id", 0), limit = Math.max(1, qi(r, "limit", 15)), page = Math.max(1, qi(r, "page", 1));
        int limitAge = qi(r, "limit_age", 0);
        Integer maxAge = store.ageOfLimit.get(limitAge);
        Set<Integer> tree = category > 0 ? store.tree(category) : null;
        List<Map<String, Object>> rows = new ArrayList<>();
        if (category <= 0 || store.categories.containsKey(category)) for (Map<String, Object> row : Store.list(store.data, "homeRows")) {
            int rc = Store.i(row.get("category"));
            if (tree != null && !tree.contains(rc)) continue;
            Integer rowAge = row.get("maxAge") == null ? maxAge : Integer.valueOf(Math.min(Store.i(row.get("maxAge")), maxAge == null ? 99 : maxAge));
            List<Map<String, Object>> ps = new ArrayList<>(store.productsIn(rc, rowAge));
            String sort = String.valueOf(row.get("sort"));
            if (sort.equals("newest")) ps.sort(Comparator.comparingInt((Map<String, Object> x) -> Store.i(x.get("id"))).reversed());
            if (sort.equals("rank")) ps.sort(Comparator.comparingDouble((Map<String, Object> x) -> ((Number) x.get("rank")).doubleValue()).reversed());
            if (sort.equals("name")) ps.sort(Comparator.comparing((Map<String, Object> x) -> String.valueOf(x.get("name"))));
            if (ps.isEmpty()) continue;
            int n = rows.size() + 1;
            rows.add(m("id", row.get("id"), "title", row.get("title"), "sub_title", row.get("sub_title"), "position", n, "row_number", n,
                    "row_mode", row.get("row_mode"), "row_type", row.getOrDefault("row_type", "product"), "banner", row.get("banner"),
                    "products", products(ps, u, 0, Store.i(row.getOrDefault("max", 15L)))));
        }
        int from = Math.min((page - 1) * limit, rows.size()), to = Math.min(from + limit, rows.size());
        String self = base + "api/v3/home/8/?category_id=" + category + "&limit=" + limit + "&limit_age=" + limitAge + "&page=";
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("count", rows.size());
        o.put("next", to < rows.size() ? self + (page + 1) : null);
        o.put("previous", page > 1 ? self + (page - 1) : null);
        o.put("results", new ArrayList<>(rows.subList(from, to)));
        return o;
    }

    private Object productList(Req r, int category) {
        Map<String, Object> u = user(r, false);
        if (category > 0 && !store.categories.containsKey(category)) return List.of();
        return products(store.productsIn(category, store.maxAge(u)), u, qi(r, "offset", 0), Math.max(0, qi(r, "limit", 20)));
    }

    private Object productDetail(Req r, int id) {
        Map<String, Object> u = user(r, false), p = store.products.get(id);
        if (p == null) throw new Store.Reply(404, msg("No product " + id));
        if (u != null) {
            Integer max = store.maxAge(u);
            if (max != null && Store.i(p.get("age")) > max) throw new Store.Reply(451, msg("This cartoon is not suitable for your age group."));
            if (Store.ints(u.get("locked")).contains(id)) throw new Store.Reply(423, m("error_code", 103, "message", "This product is locked for you."));
            if (Store.truthy(u.get("dailyTimeOver"))) throw new Store.Reply(423, m("error_code", 102, "message", "Your watching time for today is over."));
        }
        return product(p, u, true);
    }

    private Object related(Req r, int id) {
        Map<String, Object> u = user(r, false), p = store.products.get(id);
        if (p == null) throw new Store.Reply(404, msg("No product " + id));
        Set<Map<String, Object>> found = new LinkedHashSet<>();
        for (int c : Store.ints(p.get("cats"))) found.addAll(store.productsIn(c, store.maxAge(u)));
        if (found.size() < 5) for (int c : Store.ints(p.get("cats"))) found.addAll(store.productsIn(store.root(c), store.maxAge(u)));
        found.remove(p);
        return products(new ArrayList<>(found), u, 0, 12);
    }

    private Object search(Req r) {
        Map<String, Object> u = user(r, false);
        String tag = required(r.body, "tag").toLowerCase(Locale.ROOT);
        int category = Store.i(r.body.get("category"));
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> p : store.productsIn(category, store.maxAge(u)))
            if (String.valueOf(p.get("name")).toLowerCase(Locale.ROOT).contains(tag)
                    || String.valueOf(p.getOrDefault("name_english", "")).toLowerCase(Locale.ROOT).contains(tag)) hits.add(p);
        Set<Integer> tree = category > 0 ? store.tree(category) : store.categories.keySet();
        List<Object> cats = new ArrayList<>();
        for (int c : tree)
            if (store.visible(c) && String.valueOf(store.categories.get(c).get("title")).toLowerCase(Locale.ROOT).contains(tag))
                cats.add(category(store.categories.get(c), true));
        int limit = r.body.get("limit") == null ? 30 : Store.i(r.body.get("limit"));
        return m("products", products(hits, u, Store.i(r.body.get("offset")), limit), "categories", cats);
    }

    private Object customLinks(Req r) {
        String campaign = r.query.get("campaign");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> l : Store.list(store.data, "customLinks"))
            if (campaign != null && campaign.equals(str(l.get("campaign"))))
                out.add(m("id", l.get("id"), "name", l.get("name"), "link", l.get("link"), "message", l.get("message"),
                        "link_type", l.get("link_type"), "provider", l.get("provider")));
        return out;
    }

    // ---------------------------------------------------------------- static content

    private int serveHls(HttpExchange ex, String rel) throws IOException {
        Path f = hlsDir.resolve(rel).normalize();
        if (!f.startsWith(hlsDir) || !Files.isRegularFile(f))
            return send(ex, 404, "application/json; charset=utf-8", "{\"message\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
        String n = f.getFileName().toString();
        String type = n.endsWith(".m3u8") ? "application/vnd.apple.mpegurl" : n.endsWith(".ts") ? "video/mp2t" : "application/octet-stream";
        return send(ex, 200, type, Files.readAllBytes(f));
    }

    /** A 320x180 PNG of one colour picked from the name. */
    private byte[] image(String name) {
        return images.computeIfAbsent(name, k -> {
            int w = 320, h = 180, rgb = Color.HSBtoRGB((k.hashCode() & 0xffff) / 65535f, 0.45f, 0.85f);
            byte[] raw = new byte[h * (1 + 3 * w)];
            for (int y = 0, at = 0; y < h; y++) {
                raw[at++] = 0;
                for (int x = 0; x < w; x++) { raw[at++] = (byte) (rgb >> 16); raw[at++] = (byte) (rgb >> 8); raw[at++] = (byte) rgb; }
            }
            Deflater d = new Deflater();
            d.setInput(raw);
            d.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            while (!d.finished()) z.write(buf, 0, d.deflate(buf));
            d.end();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
            chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
            chunk(png, "IDAT", z.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        });
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
