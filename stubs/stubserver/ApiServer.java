/*
 * Stand-in for the shop's API server, which can't be had here. It answers the paths that the app's
 * Retrofit interface (ApiService) calls, with the same reply envelope
 * {"resultCode":"0","msg":..,"resultData":{"dataCode":0,"dataMsg":..,"data":..}}, keeping its state in
 * memory (seeded from /stubserver/seed.json). It listens on 127.0.0.1 only and runs in a plain JVM or
 * inside a Robolectric test: ApiServer.start(0) picks a free port; baseUrl() is what the app's base-URL
 * setting should point at. Run by hand: java -cp <classes>:<gson> stubserver.ApiServer [port]
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApiServer {

    /** A path handler: returns the reply's data (wrapped in the envelope) or a {@link Raw} reply. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** An error answer: resultCode "0", the given dataCode (non-zero) and dataMsg. */
    public static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A reply sent as it is, not wrapped in the envelope (Qiniu upload answers, files). */
    public static class Raw {
        final int status;
        final String contentType;
        final byte[] body;

        Raw(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Raw json(JsonElement e) {
            return new Raw(200, "application/json; charset=utf-8", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Login required and missing: the converter sends the app to the login screen. */
    static ApiError needLogin() {
        return new ApiError(-6, "请先登录");
    }

    /** The account has logged in on another device since this token was issued: dataCode -2, log in again. */
    static ApiError loginAgain() {
        return new ApiError(-2, "账号已在其他设备登录，请重新登录");
    }

    static ApiError err(String msg) {
        return new ApiError(1, msg);
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Map<String, Boolean> needsLogin = new LinkedHashMap<>();
    private final Map<String, Handler> prefixes = new LinkedHashMap<>();
    final Store store;
    private HttpServer http;
    private ExecutorService pool;
    private String baseUrl;

    private ApiServer() {
        store = new Store(this);
        UserApi.register(this);
        HomeApi.register(this);
        ShopApi.register(this);
        OrderApi.register(this);
        LiveApi.register(this);
        VideoApi.register(this);
        OwnerApi.register(this);
    }

    /** Starts the stand-in on 127.0.0.1:port (0 = a free port). */
    public static ApiServer start(int port) {
        ApiServer s = new ApiServer();
        try {
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in API server could not listen on port " + port, e);
        }
        s.pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-api-server");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::exchange);
        s.http.start();
        s.baseUrl = "http://127.0.0.1:" + s.port() + "/";
        s.store.load(s.baseUrl);
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void shutdown() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code this server issued to the phone (null if none is pending). */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.smsCodes.get(phone);
        }
    }

    /** Changes the newest app version the version check answers. */
    public void setNewestVersion(int versionCode, String versionName, int ifForcedUpdate) {
        synchronized (store) {
            JsonObject v = store.version;
            v.addProperty("versionCode", versionCode);
            v.addProperty("versionName", versionName);
            v.addProperty("ifForcedUpdate", ifForcedUpdate);
        }
    }

    /** Plays a red packet grabbed elsewhere arriving in the user's red-packet balance. */
    public void grantRedPacket(String phone, double amount) {
        synchronized (store) {
            store.addMoney(store.findByField("phoneNo", phone), amount, 1, "抢红包到账");
        }
    }

    /** Plays the seller shipping a paid order (state 2 to 3). */
    public boolean shipOrder(String orderUid) {
        synchronized (store) {
            for (Store.User u : store.users.values()) for (JsonObject o : u.orders) {
                if (orderUid.equals(s(o, "orderUid")) && i(o, "orderstate") == 2) {
                    o.addProperty("orderstate", 3);
                    o.addProperty("platShipingTime", Store.nowText());
                    o.addProperty("companyName", "顺丰速运");
                    o.addProperty("transportNo", "SF" + store.digits(10));
                    // the app shows the parcel number from courierNumber and the time from deliverWareTime
                    o.addProperty("courierNumber", s(o, "transportNo"));
                    o.addProperty("deliverWareTime", Store.nowText());
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Plays the seller's side making an unpaid order for a buyer: a sale in the live room
     * (orderType 1) or a won auction (orderType 6). Answers the order uid.
     */
    public String sellTo(String userUid, String wareId, double price, int orderType) {
        synchronized (store) {
            Store.User u = store.users.get(userUid);
            JsonObject ord = OrderApi.newOrder(store, u, store.ware(wareId), 1, price, orderType);
            u.orders.add(0, ord);
            return s(ord, "orderUid");
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiServer s = start(port);
        System.out.println("Stand-in API server at " + s.baseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- routing

    /** A path anyone may call. */
    void on(String path, Handler h) {
        routes.put(norm(path), h);
    }

    /** A path that needs a logged-in user (dataCode -6 otherwise). */
    void auth(String path, Handler h) {
        routes.put(norm(path), h);
        needsLogin.put(norm(path), true);
    }

    /** A handler for a path and everything below it (the Qiniu upload steps). */
    void prefix(String path, Handler h) {
        prefixes.put(norm(path), h);
    }

    static String norm(String path) {
        String p = path.trim().replaceAll("/{2,}", "/");
        if (!p.startsWith("/")) p = "/" + p;
        if (p.length() > 1 && p.endsWith("/")) p = p.substring(0, p.length() - 1);
        if (p.endsWith(".do")) p = p.substring(0, p.length() - 3);
        return p;
    }

    private void exchange(HttpExchange ex) throws IOException {
        Raw reply;
        Req r = null;
        try {
            r = new Req(ex, store);
            reply = dispatch(r);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Raw.json(envelope(1, "server error: " + e, null));
        }
        ex.getResponseHeaders().add("Content-Type", reply.contentType);
        ex.getResponseHeaders().add("X-Reqid", Long.toHexString(System.nanoTime()));
        if (r != null && r.newToken != null) ex.getResponseHeaders().add("Set-Cookie", "token=" + r.newToken + "; Path=/; HttpOnly");
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(reply.body);
        }
    }

    private Raw dispatch(Req r) throws Exception {
        String path = norm(r.path);
        if (r.method.equals("GET") && (path.startsWith("/files/") || path.startsWith("/img/") || path.startsWith("/pop/") || path.startsWith("/download/") || path.startsWith("/article/"))) {
            synchronized (store) {
                return store.file(r.path);
            }
        }
        Handler h = routes.get(path);
        if (h == null) for (Map.Entry<String, Handler> e : prefixes.entrySet()) {
            if (path.equals(e.getKey()) || path.startsWith(e.getKey() + "/")) h = e.getValue();
        }
        if (h == null) return Raw.json(envelope(1, "unknown path", null));
        synchronized (store) {
            r.user = store.userForRequest(r);
            try {
                if (needsLogin.containsKey(path)) r.user(); // throws -6 or -2 without a user
                Object data = h.handle(r);
                if (data instanceof Raw) return (Raw) data;
                return Raw.json(envelope(0, "成功", data));
            } catch (ApiError e) {
                return Raw.json(envelope(e.code, e.getMessage(), null));
            }
        }
    }

    static JsonObject envelope(int dataCode, String dataMsg, Object data) {
        JsonObject rd = new JsonObject();
        rd.addProperty("dataCode", dataCode);
        rd.addProperty("dataMsg", dataMsg);
        rd.add("data", data == null ? JsonNull.INSTANCE : tree(data));
        JsonObject env = new JsonObject();
        env.addProperty("resultCode", "0");
        env.addProperty("msg", "success");
        env.add("resultData", rd);
        return env;
    }

    // ---------------------------------------------------------------- JSON helpers

    static JsonElement tree(Object o) {
        if (o == null) return JsonNull.INSTANCE;
        if (o instanceof JsonElement) return ((JsonElement) o).deepCopy();
        return GSON.toJsonTree(o);
    }

    /** A JSON object from key/value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) j.add((String) kv[i], tree(kv[i + 1]));
        return j;
    }

    static JsonArray arr(List<? extends JsonElement> list) {
        JsonArray a = new JsonArray();
        for (JsonElement e : list) a.add(e.deepCopy());
        return a;
    }

    static String s(JsonObject j, String k) {
        JsonElement e = j == null ? null : j.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject j, String k) {
        String v = s(j, k);
        try {
            return v == null ? 0 : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double d(JsonObject j, String k) {
        String v = s(j, k);
        try {
            return v == null ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    /**
     * One page of a list, shaped like the paged replies the beans read: content, last, first,
     * totalElements, totalPages, number, size.
     */
    static JsonObject page(List<JsonObject> all, Req r) {
        int pageNow = r.pageNow();
        int size = r.pageSize();
        int from = Math.min(all.size(), (pageNow - 1) * size);
        int to = Math.min(all.size(), from + size);
        List<JsonObject> part = all.subList(from, to);
        int pages = (all.size() + size - 1) / size;
        return o("content", arr(part), "last", to >= all.size(), "first", pageNow == 1,
                "totalElements", all.size(), "totalPages", pages, "number", pageNow - 1,
                "size", size, "numberOfElements", part.size());
    }

    // ---------------------------------------------------------------- request

    /** One request: its method, path, query and form values, multipart parts and the caller. */
    public static class Req {
        final String method;
        final String path;
        final Map<String, String> headers = new LinkedHashMap<>();
        final Map<String, String> params = new LinkedHashMap<>();
        final List<Part> parts = new ArrayList<>();
        byte[] body;
        Store.User user;
        /** The request carried only a token that a newer login replaced. */
        boolean replacedToken;
        /** A token issued by this request (a login): sent back as a cookie too. */
        String newToken;

        Req(HttpExchange ex, Store store) throws IOException {
            method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            path = ex.getRequestURI().getRawPath();
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                headers.put(h.getKey().toLowerCase(Locale.ROOT), String.join(";", h.getValue()));
            }
            parseUrlEncoded(ex.getRequestURI().getRawQuery());
            body = readAll(ex.getRequestBody());
            String ct = headers.getOrDefault("content-type", "");
            if (ct.startsWith("application/x-www-form-urlencoded")) {
                parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
            } else if (ct.startsWith("multipart/")) {
                parseMultipart(body, ct);
            }
        }

        private void parseUrlEncoded(String q) {
            if (q == null || q.isEmpty()) return;
            for (String pair : q.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = dec(eq < 0 ? pair : pair.substring(0, eq));
                String v = eq < 0 ? "" : dec(pair.substring(eq + 1));
                params.put(k, v);
            }
        }

        private static String dec(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (Exception e) {
                return s;
            }
        }

        private void parseMultipart(byte[] body, String ct) {
            int b = ct.indexOf("boundary=");
            if (b < 0) return;
            String boundary = ct.substring(b + 9).replace("\"", "").split(";")[0].trim();
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, delim, start);
                if (headEnd < 0 || next < 0) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                int dataEnd = next - 2; // CRLF before the delimiter
                byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, dataEnd));
                Part p = new Part();
                for (String line : head.split("\r\n")) {
                    String l = line.toLowerCase(Locale.ROOT);
                    if (l.startsWith("content-disposition")) {
                        p.name = attr(line, "name");
                        p.filename = attr(line, "filename");
                    } else if (l.startsWith("content-type")) {
                        p.contentType = line.substring(line.indexOf(':') + 1).trim();
                    }
                }
                p.bytes = data;
                if (p.filename == null && p.name != null) params.put(p.name, new String(data, StandardCharsets.UTF_8));
                else parts.add(p);
                pos = next;
            }
        }

        private static String attr(String line, String name) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(line);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] a, byte[] pat, int from) {
            outer:
            for (int i = Math.max(0, from); i <= a.length - pat.length; i++) {
                for (int j = 0; j < pat.length; j++) if (a[i + j] != pat[j]) continue outer;
                return i;
            }
            return -1;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return out.toByteArray();
        }

        /** The value, or null when absent or empty. */
        String opt(String name) {
            String v = params.get(name);
            return v == null || v.isEmpty() || "null".equals(v) ? null : v;
        }

        String opt(String name, String def) {
            String v = opt(name);
            return v == null ? def : v;
        }

        /** A value the call must carry; an error answer otherwise. */
        String req(String name) {
            String v = opt(name);
            if (v == null) throw err("缺少参数 " + name);
            return v;
        }

        int reqInt(String name) {
            String v = req(name);
            try {
                return Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw err("参数 " + name + " 不正确");
            }
        }

        double reqMoney(String name) {
            String v = req(name);
            try {
                double d = Double.parseDouble(v.trim());
                if (d < 0 || Double.isNaN(d)) throw err("参数 " + name + " 不正确");
                return d;
            } catch (NumberFormatException e) {
                throw err("参数 " + name + " 不正确");
            }
        }

        /** A value that must be one of the listed ones. */
        String oneOf(String name, String... allowed) {
            String v = req(name);
            for (String a : allowed) if (a.equals(v)) return v;
            throw err("参数 " + name + " 不正确");
        }

        int pageNow() {
            if (opt("pageNow") == null) return 1;
            int p = reqInt("pageNow");
            if (p < 1) throw err("参数 pageNow 不正确");
            return p;
        }

        int pageSize() {
            if (opt("pageSize") == null) return 16;
            int s = reqInt("pageSize");
            if (s < 1 || s > 200) throw err("参数 pageSize 不正确");
            return s;
        }

        Store.User user() {
            if (user == null) throw replacedToken ? loginAgain() : needLogin();
            return user;
        }

        List<Part> files() {
            return parts;
        }
    }

    /** One uploaded file of a multipart request. */
    static class Part {
        String name;
        String filename;
        String contentType;
        byte[] bytes;
    }

    static String b64(byte[] b) {
        return Base64.getEncoder().encodeToString(b);
    }

    static JsonPrimitive str(String s) {
        return new JsonPrimitive(s);
    }
}
