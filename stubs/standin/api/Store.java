// Stand-in for the data and state behind the app's content/API server: users, sessions (access and
// refresh tokens), the one-time codes of the SMS service, the codes of Huma's sign-in service,
// bookmarks and the playback log. Loaded from data.json; all state lives in memory. Not thread-safe
// by itself: ApiStandIn calls it under its own lock.
package standin.api;

import com.squareup.moshi.Moshi;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.*;

final class Store {
    static final long DAY = 86_400_000L;
    static final long REFRESH_TTL = 30 * DAY;
    static final long CODE_TTL = 5 * 60_000L;

    /** An answer other than 2xx, thrown from anywhere in a handler. */
    @SuppressWarnings("serial")
    static final class Reply extends RuntimeException {
        final int code;
        final Object body;
        Reply(int code, Object body) { super(null, null, false, false); this.code = code; this.body = body; }
    }

    static final class Session {
        Map<String, Object> user;
        String device, access, refresh;
        long accessIssued, refreshExp;
    }

    final Map<String, Object> data;
    final Map<Integer, Map<String, Object>> users = new LinkedHashMap<>();
    final Map<Integer, Map<String, Object>> categories = new LinkedHashMap<>();
    final Map<Integer, Map<String, Object>> products = new LinkedHashMap<>();
    final Map<Integer, Integer> fileProduct = new HashMap<>();
    final Map<Integer, Integer> ageOfLimit = new LinkedHashMap<>();
    final long started = System.currentTimeMillis();
    private int nextUserId = 1000;

    private final SecureRandom rnd = new SecureRandom();
    private final Map<String, Object[]> smsCodes = new HashMap<>();      // mobile -> {code, expiry}
    private final Map<String, Object[]> humaCodes = new HashMap<>();     // code -> {userId, expiry}
    private final Map<String, Session> byAccess = new HashMap<>(), byRefresh = new HashMap<>(), byUserDevice = new HashMap<>();
    private final Map<String, Object[]> rotated = new HashMap<>();       // old refresh token -> {session, until}
    final Map<Integer, LinkedHashSet<Integer>> bookmarks = new HashMap<>();
    final Map<Integer, Map<Integer, Long>> watchedFile = new HashMap<>();   // user -> file -> watched length
    final Map<Integer, Map<Integer, long[]>> lastWatched = new HashMap<>(); // user -> product -> {file, length}

    @SuppressWarnings("unchecked")
    Store(Path file) throws IOException {
        Object parsed = new Moshi.Builder().build().adapter(Object.class)
                .fromJson(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
        data = (Map<String, Object>) normalize(parsed);
        for (Map<String, Object> a : list(data, "ageLimits")) ageOfLimit.put(i(a.get("id")), i(a.get("age")));
        for (Map<String, Object> u : list(data, "users")) {
            users.put(i(u.get("id")), u);
            for (Map<String, Object> c : list(u, "children")) {
                c.put("parent", u.get("id"));
                users.put(i(c.get("id")), c);
            }
        }
        for (int id : users.keySet()) nextUserId = Math.max(nextUserId, id + 1);
        for (Map<String, Object> c : list(data, "categories")) categories.put(i(c.get("id")), c);
        for (Map<String, Object> p : list(data, "products")) {
            int id = i(p.get("id"));
            products.put(id, p);
            for (int n = 1; n <= i(p.getOrDefault("eps", 0L)); n++) fileProduct.put(id * 100 + n, id);
        }
    }

    // ---- helpers over the parsed JSON ----

    /** Moshi reads every number as Double; whole ones become Long so they are written back as integers. */
    @SuppressWarnings("unchecked")
    static Object normalize(Object o) {
        if (o instanceof Double d && d == Math.rint(d) && !d.isInfinite()) return d.longValue();
        if (o instanceof Map<?, ?> m) {
            Map<String, Object> r = new LinkedHashMap<>();
            ((Map<String, Object>) m).forEach((k, v) -> r.put(k, normalize(v)));
            return r;
        }
        if (o instanceof List<?> l) {
            List<Object> r = new ArrayList<>();
            for (Object e : l) r.add(normalize(e));
            return r;
        }
        return o;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Map<String, Object> m, String key) {
        Object v = m == null ? null : m.get(key);
        return v instanceof List ? (List<Map<String, Object>>) v : new ArrayList<>();
    }

    static int i(Object o) {
        if (o instanceof Number n) return n.intValue();
        if (o instanceof String s) try { return Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return 0; }
        if (o instanceof Boolean b) return b ? 1 : 0;
        return 0;
    }

    static boolean truthy(Object o) { return o instanceof Boolean b ? b : o != null && i(o) != 0; }

    @SuppressWarnings("unchecked")
    static List<Integer> ints(Object o) {
        List<Integer> r = new ArrayList<>();
        if (o instanceof List) for (Object e : (List<Object>) o) r.add(i(e));
        return r;
    }

    String token() {
        byte[] b = new byte[20];
        rnd.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    // ---- users ----

    Map<String, Object> userByMobile(String mobile) {
        for (Map<String, Object> u : users.values()) if (mobile.equals(u.get("mobile"))) return u;
        return null;
    }

    Map<String, Object> newUser(String mobile) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("id", (long) nextUserId++);
        u.put("mobile", mobile);
        u.put("nickname", "");
        u.put("ageLimit", data.getOrDefault("defaultAgeLimit", 0L));
        users.put(i(u.get("id")), u);
        return u;
    }

    Map<String, Object> parent(Map<String, Object> u) {
        return u != null && u.get("parent") != null ? users.get(i(u.get("parent"))) : null;
    }

    List<Map<String, Object>> children(Map<String, Object> u) {
        List<Map<String, Object>> r = new ArrayList<>();
        for (Map<String, Object> c : users.values()) if (u.get("id").equals(c.get("parent"))) r.add(c);
        return r;
    }

    /** The user's age ceiling from its chosen age limit, or null for none. */
    Integer maxAge(Map<String, Object> u) { return u == null ? null : ageOfLimit.get(i(u.get("ageLimit"))); }

    /** ISP of the user (a child shares its parent's). */
    @SuppressWarnings("unchecked")
    Map<String, Object> isp(Map<String, Object> u) {
        if (u == null) return null;
        if (u.get("isp") instanceof Map) return (Map<String, Object>) u.get("isp");
        return isp(parent(u));
    }

    /** Subscriptions of the user still running now (a child shares its parent's), dated from the data. */
    List<Map<String, Object>> activeSubs(Map<String, Object> u) {
        List<Map<String, Object>> r = new ArrayList<>();
        if (u == null) return r;
        if (u.get("parent") != null) return activeSubs(parent(u));
        long now = System.currentTimeMillis();
        for (Map<String, Object> s : list(u, "subs")) {
            long added = started - i(s.get("startedDaysAgo")) * DAY, expires = added + i(s.get("days")) * DAY;
            if (expires <= now) continue;
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("id", s.get("id"));
            a.put("product_title", s.get("product_title"));
            a.put("purchase_type", s.get("purchase_type"));
            a.put("price", s.get("price"));
            a.put("auto_recharge", truthy(s.get("auto_recharge")));
            a.put("date_added", time(added));
            a.put("created_time", time(added));
            a.put("expire_time", time(expires));
            a.put("server_time", time(now));
            r.add(a);
        }
        return r;
    }

    static String time(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault())
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
    }

    /** The entitlement gate: an active subscription or an ISP plan (of the user or its parent). */
    boolean entitled(Map<String, Object> u) { return u != null && (!activeSubs(u).isEmpty() || isp(u) != null); }

    // ---- one-time codes ----

    String newSmsCode(String mobile) {
        String code = String.valueOf(10000 + rnd.nextInt(90000));
        smsCodes.put(mobile, new Object[]{code, System.currentTimeMillis() + CODE_TTL});
        return code;
    }

    /** Checks and consumes the mobile's code. */
    boolean useSmsCode(String mobile, String code) {
        Object[] c = smsCodes.get(mobile);
        if (c == null || code == null || !c[0].equals(code.trim()) || System.currentTimeMillis() > (long) c[1]) return false;
        smsCodes.remove(mobile);
        return true;
    }

    String newHumaCode(int userId) {
        String code = "HUMA-" + token().substring(0, 12);
        humaCodes.put(code, new Object[]{userId, System.currentTimeMillis() + CODE_TTL});
        return code;
    }

    Map<String, Object> useHumaCode(String code) {
        Object[] c = code == null ? null : humaCodes.remove(code);
        return c == null || System.currentTimeMillis() > (long) c[1] ? null : users.get((int) c[0]);
    }

    // ---- sessions ----

    /** A new login of this user on this device; any earlier session of the pair is dropped. */
    Session login(Map<String, Object> user, String device) {
        Session old = byUserDevice.remove(user.get("id") + "|" + device);
        if (old != null) {
            byAccess.remove(old.access);
            byRefresh.remove(old.refresh);
            rotated.values().removeIf(v -> v[0] == old);
        }
        Session s = new Session();
        s.user = user;
        s.device = device;
        issue(s);
        byUserDevice.put(user.get("id") + "|" + device, s);
        return s;
    }

    private void issue(Session s) {
        long now = System.currentTimeMillis();
        s.access = token();
        s.refresh = token();
        s.accessIssued = now;
        s.refreshExp = now + REFRESH_TTL;
        byAccess.put(s.access, s);
        byRefresh.put(s.refresh, s);
    }

    /**
     * Rotates the pair. A refresh token just rotated out is answered, for graceMillis, with the
     * session's current pair (several screens of the app may refresh with the same token at once).
     */
    Session refresh(String refreshToken, long graceMillis) {
        long now = System.currentTimeMillis();
        if (refreshToken == null) return null;
        Session s = byRefresh.get(refreshToken);
        if (s != null) {
            byRefresh.remove(refreshToken);
            byAccess.remove(s.access);
            if (now > s.refreshExp) {
                byUserDevice.remove(s.user.get("id") + "|" + s.device);
                return null;
            }
            rotated.put(refreshToken, new Object[]{s, now + graceMillis});
            issue(s);
            return s;
        }
        Object[] r = rotated.get(refreshToken);
        if (r != null && now <= (long) r[1] && byUserDevice.containsValue(r[0])) return (Session) r[0];
        return null;
    }

    /** The session of an access token: null when unknown or replaced, the session otherwise. */
    Session session(String accessToken) { return byAccess.get(accessToken); }

    // ---- catalogue ----

    /** The ids of a category and all its descendants. */
    Set<Integer> tree(int root) {
        Set<Integer> r = new LinkedHashSet<>();
        Deque<Integer> todo = new ArrayDeque<>(List.of(root));
        while (!todo.isEmpty()) {
            int c = todo.pop();
            if (!r.add(c)) continue;
            for (Map<String, Object> k : categories.values()) if (i(k.get("parent")) == c) todo.add(i(k.get("id")));
        }
        return r;
    }

    boolean visible(int category) {
        for (Map<String, Object> c = categories.get(category); c != null; c = categories.get(i(c.get("parent"))))
            if (Boolean.FALSE.equals(c.get("is_visible"))) return false;
        return categories.containsKey(category);
    }

    int root(int category) {
        Map<String, Object> c = categories.get(category);
        while (c != null && i(c.get("parent")) != 0 && categories.containsKey(i(c.get("parent")))) c = categories.get(i(c.get("parent")));
        return c == null ? category : i(c.get("id"));
    }

    /**
     * Products of a category's tree (0 or negative: all products of visible categories) whose
     * approved age is within maxAge (null: no limit), in data order.
     */
    List<Map<String, Object>> productsIn(int category, Integer maxAge) {
        Set<Integer> tree = category > 0 ? tree(category) : null;
        List<Map<String, Object>> r = new ArrayList<>();
        for (Map<String, Object> p : products.values()) {
            List<Integer> cats = ints(p.get("cats"));
            boolean in = tree == null ? cats.stream().anyMatch(this::visible) : cats.stream().anyMatch(tree::contains);
            if (in && (maxAge == null || i(p.get("age")) <= maxAge)) r.add(p);
        }
        return r;
    }

    LinkedHashSet<Integer> bookmarksOf(Map<String, Object> u) {
        return bookmarks.computeIfAbsent(i(u.get("id")), k -> new LinkedHashSet<>());
    }
}
