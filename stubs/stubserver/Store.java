/*
 * Stand-in for the shop's API server, which can't be had here: its in-memory state. The catalogue
 * (categories, tabs, goods, stores, live rooms, coupons, music, topics, videos, messages, banners,
 * version) comes from /stubserver/seed.json; users and everything they save live here.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.ApiServer.*;

class Store {
    final ApiServer server;
    final SecureRandom random = new SecureRandom();
    private int seq = 1000;

    // catalogue, from the seed
    JsonObject seed;
    JsonObject version;
    final Map<String, JsonObject> goods = new LinkedHashMap<>();
    final Map<String, JsonObject> stores = new LinkedHashMap<>();
    final Map<String, JsonObject> lives = new LinkedHashMap<>();
    final Map<String, JsonObject> coupons = new LinkedHashMap<>();
    final Map<String, JsonObject> music = new LinkedHashMap<>();
    final Map<String, JsonObject> topics = new LinkedHashMap<>();
    final Map<String, JsonObject> videos = new LinkedHashMap<>();
    final Map<String, JsonObject> messages = new LinkedHashMap<>();
    /** Goods comments by ware uid (CommentInfoBean.CommentListBean shape plus wareUid). */
    final List<JsonObject> wareComments = new ArrayList<>();
    /** Video comments (VideoCommentBean.PageBean.ContentBean shape plus videoUid). */
    final List<JsonObject> videoComments = new ArrayList<>();
    /** Red packets laid in live rooms and videos (LiveRoomInfoBean.RedPacket shape). */
    final Map<String, JsonObject> redPackets = new LinkedHashMap<>();
    /** Auction bids by ware uid. */
    final Map<String, List<JsonObject>> bids = new HashMap<>();
    /** Bargains (cuts) by cut id. */
    final Map<String, JsonObject> cuts = new LinkedHashMap<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final List<JsonObject> reports = new ArrayList<>();

    // users
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    /** Tokens that a newer login of the same account (on another device) has replaced. */
    final Set<String> replacedTokens = new HashSet<>();
    final Map<String, String> smsCodes = new HashMap<>();
    /** Upload tokens handed out for the Qiniu video upload: token -> key. */
    final Map<String, String> upTokens = new HashMap<>();

    // uploaded files
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileTypes = new HashMap<>();

    Store(ApiServer server) {
        this.server = server;
    }

    /** One user and what the user has saved. */
    static class User {
        String uid;
        String token;
        JsonObject info;
        double money;
        int points;
        final List<JsonObject> addresses = new ArrayList<>();
        final List<JsonObject> orders = new ArrayList<>();
        final List<JsonObject> coupons = new ArrayList<>();
        final List<JsonObject> moneyLog = new ArrayList<>();
        final List<JsonObject> pointLog = new ArrayList<>();
        final List<String> signDays = new ArrayList<>();
        final List<JsonObject> invoices = new ArrayList<>();
        final List<JsonObject> luckyBags = new ArrayList<>();
        final List<JsonObject> grabbed = new ArrayList<>();
        final Set<String> collectGoods = new LinkedHashSet<>();
        final Set<String> followShops = new LinkedHashSet<>();
        final Set<String> collectVideos = new LinkedHashSet<>();
        final Set<String> likedComments = new LinkedHashSet<>();
        final Set<String> readMsgs = new LinkedHashSet<>();
        final Set<String> deposits = new LinkedHashSet<>();
        final Set<String> bidWares = new LinkedHashSet<>();
        final Set<String> resale = new LinkedHashSet<>();
        final Set<String> onShelf = new LinkedHashSet<>();
        final Set<String> tasksDone = new LinkedHashSet<>();
        final Set<String> fans = new LinkedHashSet<>();
        String inviter;
        boolean remind;
        int likes;
    }

    // ---------------------------------------------------------------- seed

    void load(String baseUrl) {
        try (InputStream in = Store.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) throw new IllegalStateException("/stubserver/seed.json is not on the classpath");
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", baseUrl);
            seed = JsonParser.parseString(text).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        version = seed.getAsJsonObject("version");
        index("stores", stores);
        index("goods", goods);
        index("lives", lives);
        index("coupons", coupons);
        index("music", music);
        index("topics", topics);
        index("videos", videos);
        index("messages", messages);
        for (JsonObject g : goods.values()) {
            JsonObject st = stores.get(s(g, "shopuid"));
            if (st != null) {
                g.add("shopInfo", st.deepCopy());
                g.addProperty("shopname", s(st, "shopName"));
                g.addProperty("customerServiceAccid", s(st, "customerServiceAccid"));
            }
            g.addProperty("wareUid", s(g, "uid"));
            long now = now();
            if (g.has("startsInMin")) {
                long start = now + 60000L * i(g, "startsInMin");
                long end = now + 60000L * i(g, "endsInMin");
                g.remove("startsInMin");
                g.remove("endsInMin");
                if (i(g, "activityType") == 4) {
                    g.addProperty("actStartTime", String.valueOf(start));
                    g.addProperty("actEndTime", String.valueOf(end));
                    g.addProperty("actRemainingTime", String.valueOf(end - now));
                } else {
                    g.addProperty("startTime", start);
                    g.addProperty("endTime", end);
                }
            }
        }
        for (JsonElement e : seed.getAsJsonArray("wareComments")) wareComments.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("videoComments")) {
            JsonObject c = e.getAsJsonObject();
            if (!c.has("replies")) c.add("replies", new JsonArray());
            videoComments.add(c);
        }
        for (JsonElement e : seed.getAsJsonArray("redPackets")) {
            JsonObject rp = e.getAsJsonObject();
            redPackets.put(s(rp, "id"), rp);
        }
    }

    private void index(String key, Map<String, JsonObject> into) {
        for (JsonElement e : seed.getAsJsonArray(key)) {
            JsonObject j = e.getAsJsonObject();
            into.put(s(j, j.has("uid") ? "uid" : "id"), j);
        }
    }

    JsonArray seedArray(String key) {
        return seed.getAsJsonArray(key).deepCopy();
    }

    JsonObject seedObject(String key) {
        return seed.getAsJsonObject(key).deepCopy();
    }

    String nextId(String prefix) {
        return prefix + (++seq);
    }

    String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int k = 0; k < n; k++) b.append(random.nextInt(10));
        return b.toString();
    }

    // ---------------------------------------------------------------- lookups that answer errors

    JsonObject ware(String uid) {
        JsonObject g = uid == null ? null : goods.get(uid);
        if (g == null) throw err("商品不存在");
        return g;
    }

    JsonObject shop(String uid) {
        JsonObject st = uid == null ? null : stores.get(uid);
        if (st == null) throw err("店铺不存在");
        return st;
    }

    JsonObject video(String uid) {
        JsonObject v = uid == null ? null : videos.get(uid);
        if (v == null) throw err("视频不存在");
        return v;
    }

    JsonObject order(User u, String orderUid) {
        if (orderUid != null) for (JsonObject o : u.orders) {
            if (orderUid.equals(s(o, "orderUid")) || orderUid.equals(s(o, "orderNo")) || orderUid.equals(s(o, "tradeNo"))) return o;
        }
        throw err("订单不存在");
    }

    User userByUid(String uid) {
        return uid == null ? null : users.get(uid);
    }

    // ---------------------------------------------------------------- users and tokens

    User userForRequest(Req r) {
        List<String> candidates = new ArrayList<>();
        for (String h : new String[]{"token", "access_token", "acctoken", "tokenid", "usertoken", "x-token"}) {
            if (r.headers.containsKey(h)) candidates.add(r.headers.get(h).trim());
        }
        String auth = r.headers.get("authorization");
        if (auth != null) candidates.add(auth.replaceFirst("(?i)^bearer\\s+", "").trim());
        String cookie = r.headers.get("cookie");
        if (cookie != null) for (String c : cookie.split(";")) {
            int eq = c.indexOf('=');
            if (eq > 0) candidates.add(c.substring(eq + 1).trim());
        }
        for (String p : new String[]{"token", "userToken", "tokenId"}) if (r.opt(p) != null) candidates.add(r.opt(p));
        r.replacedToken = false;
        for (String t : candidates) {
            String uid = tokens.get(t);
            if (uid != null) return users.get(uid);
            if (replacedTokens.contains(t)) r.replacedToken = true;
        }
        return null;
    }

    User findByField(String field, String value) {
        if (value == null) return null;
        for (User u : users.values()) if (value.equals(s(u.info, field))) return u;
        return null;
    }

    User newUser(String phone) {
        User u = new User();
        u.uid = nextId("u");
        JsonObject info = new JsonObject();
        info.addProperty("uId", u.uid);
        info.addProperty("accid", "im" + u.uid);
        info.addProperty("nickName", phone != null ? "久宝" + phone.substring(phone.length() - 4) : "久宝用户" + u.uid);
        info.addProperty("phoneNo", phone == null ? "" : phone);
        info.addProperty("ifCheckPhoneNo", phone == null ? 0 : 1);
        info.addProperty("sex", 1);
        info.addProperty("birthday", "");
        info.addProperty("isUpdateName", "0");
        info.addProperty("trades", "");
        info.addProperty("archivePath", "img/avatar.png");
        info.addProperty("inviteCode", digits(6));
        info.addProperty("customerState", 0);
        info.addProperty("customerType", 0);
        info.addProperty("vipLevel", 1);
        info.addProperty("role", "");
        info.addProperty("shopUid", "");
        info.addProperty("shopGear", 0);
        info.addProperty("gold", "0");
        info.addProperty("redpacket", "0");
        info.addProperty("coupons", "0");
        info.addProperty("invitemsg", "");
        info.addProperty("userAcess", 0);
        u.info = info;
        users.put(u.uid, u);
        return u;
    }

    /** Issues a fresh token for the user (a new login); the old one stops working. */
    String login(User u) {
        if (u.token != null) {
            tokens.remove(u.token);
            replacedTokens.add(u.token);
        }
        u.token = "t" + Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(u.token, u.uid);
        u.info.addProperty("acctoken", u.token);
        u.info.addProperty("access_token", u.token);
        u.info.addProperty("tokenId", u.token);
        return u.token;
    }

    void logout(User u) {
        if (u.token != null) tokens.remove(u.token);
        u.token = null;
    }

    /** The user bean as the app stores it, with the live counts filled in. */
    JsonObject userInfo(User u) {
        JsonObject info = u.info.deepCopy();
        info.addProperty("gold", String.valueOf(u.points));
        info.addProperty("redpacket", money(u.money));
        int usable = 0;
        for (JsonObject c : u.coupons) if (i(c, "state") == 1) usable++;
        info.addProperty("coupons", String.valueOf(usable));
        return info;
    }

    /** Checks and uses up the SMS code issued to the phone. */
    void checkSms(String phone, String code) {
        String issued = smsCodes.get(phone);
        if (issued == null) throw err("请先获取验证码");
        if (!issued.equals(code)) throw err("验证码错误");
        smsCodes.remove(phone);
    }

    void addMoney(User u, double amount, int type, String explain) {
        u.money += amount;
        u.moneyLog.add(0, o("uid", nextId("m"), "amount", money(Math.abs(amount)), "addSubtract", amount >= 0 ? 1 : 0,
                "type", type, "state", 1, "explain", explain, "creationTime", now(), "createTime", now()));
    }

    void addPoints(User u, int points, String memo) {
        u.points += points;
        u.pointLog.add(0, o("memo", memo, "createTime", nowText(), "operaType", points >= 0 ? 0 : 1, "point", String.valueOf(Math.abs(points))));
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String nowText() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT).format(new java.util.Date());
    }

    // ---------------------------------------------------------------- files

    /** Keeps an upload; answers the path it is served under (relative to the base URL). */
    String keepFile(Part p, String dir) {
        String ext = "";
        if (p.filename != null && p.filename.lastIndexOf('.') > 0) ext = p.filename.substring(p.filename.lastIndexOf('.'));
        String path = "files/" + dir + "/" + nextId("f") + ext;
        files.put("/" + path, p.bytes);
        fileTypes.put("/" + path, p.contentType == null ? "application/octet-stream" : p.contentType);
        return path;
    }

    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    /**
     * A music download: silence as MPEG-1 Layer III frames (32 kHz, 32 kbit/s, mono; 144 bytes and
     * 36 ms each), as long as the track's voicetime says (60 s for an unknown track).
     */
    private byte[] silentMp3(String path) {
        JsonObject m = music.get(path.substring(path.lastIndexOf('/') + 1, path.length() - 4));
        int seconds = m != null && m.has("voicetime") ? m.get("voicetime").getAsInt() : 60;
        byte[] b = new byte[(seconds * 1000 + 35) / 36 * 144];
        for (int i = 0; i < b.length; i += 144) {
            b[i] = (byte) 0xFF;
            b[i + 1] = (byte) 0xFB;
            b[i + 2] = 0x18;
            b[i + 3] = (byte) 0xC0;
        }
        return b;
    }

    Raw file(String path) {
        // Every path under /img/ or /pop/ gets the same fixed PNG bytes, whatever picture the path
        // names, where the shop's server would serve that picture.
        if (path.startsWith("/img/") || path.startsWith("/pop/")) return new Raw(200, "image/png", PNG);
        if (path.startsWith("/download/") && path.endsWith(".mp3")) return new Raw(200, "audio/mpeg", silentMp3(path));
        // Any other download answers the same short text body whatever the path, not a real file.
        if (path.startsWith("/download/")) return new Raw(200, "application/octet-stream", "stand-in download".getBytes(StandardCharsets.UTF_8));
        // the articles that seeded links (web tab, entrances, banners, messages) open
        if (path.startsWith("/article/")) return new Raw(200, "text/html; charset=utf-8", ("<html><body><h1>久宝百科 " + path.substring(9) + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
        byte[] b = files.get(path);
        if (b == null) return new Raw(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        return new Raw(200, fileTypes.get(path), b);
    }

    static JsonObject readJson(InputStream in) {
        return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
