/*
 * Stand-in server: takes the place of the app's backend (the REST API under /saas_dev/index.php/)
 * and of the other servers the app talks to (PubNub, Google Directions, Mapbox geocoding,
 * what3words, the bank list), all on one loopback origin. This class is the HTTP plumbing: the
 * routing table, the {status, message, response} wrapper and the X-API-KEY session check.
 * The work is done by the area classes (AccountApi, HomeApi, OrderApi, WalletApi, SupportApi)
 * on the in-memory Store seeded from data.json.
 */
package com.calriria.delivery.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {

    /** The prefix under which the app's Retrofit BASE_URL puts the backend. */
    public static final String API_PREFIX = "/saas_dev/index.php/";

    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** One endpoint: gets the request, returns what to send (a Reply, or any object sent as JSON with 200). */
    public interface Handler {
        Object handle(Request req) throws Exception;
    }

    /** An answer with its own HTTP code and content type. */
    public static class Reply {
        final int code;
        final String contentType;
        final byte[] body;

        public Reply(int code, String contentType, String body) {
            this.code = code;
            this.contentType = contentType;
            this.body = body.getBytes(StandardCharsets.UTF_8);
        }

        public Reply(int code, String contentType, byte[] body) {
            this.code = code;
            this.contentType = contentType;
            this.body = body;
        }

        public static Reply json(int code, Object body) {
            return new Reply(code, "application/json; charset=utf-8", GSON.toJson(body));
        }
    }

    /** A request as the handlers see it. */
    public static class Request {
        public final String method;
        public final String path;
        /** The path as sent (still URL-encoded). */
        public final String rawPath;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final String rawBody;
        public JsonObject body;
        /** The session of the X-API-KEY (null on the open endpoints). */
        public Store.Session session;

        Request(String method, String rawPath, String rawQuery, String rawBody) {
            this.method = method;
            this.rawPath = rawPath;
            this.path = decode(rawPath.replace("+", "%2B"));
            this.rawBody = rawBody;
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String k = eq < 0 ? pair : pair.substring(0, eq);
                    String v = eq < 0 ? "" : pair.substring(eq + 1);
                    query.put(decode(k), decode(v));
                }
            }
            JsonObject parsed = new JsonObject();
            try {
                JsonElement e = rawBody.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(rawBody);
                if (e.isJsonObject()) parsed = e.getAsJsonObject();
            } catch (RuntimeException ignored) {
                // not JSON (a form or nothing): handlers read query parameters instead
            }
            this.body = parsed;
        }

        /** A body field as text ("" when absent or null). */
        public String str(String key) {
            JsonElement e = body.get(key);
            if (e == null || e.isJsonNull()) return "";
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        /** A body field as a number (def when absent or not a number). */
        public int integer(String key, int def) {
            try {
                String s = str(key).trim();
                return s.isEmpty() ? def : (int) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public double dbl(String key, double def) {
            try {
                String s = str(key).trim();
                return s.isEmpty() ? def : Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public boolean has(String key) {
            return !str(key).trim().isEmpty();
        }

        /** The signed-in user of this request's session, or the user_id sent for a guest. */
        public int userId() {
            if (session != null && session.userId > 0) return session.userId;
            return integer("user_id", 0);
        }

        static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (Exception e) {
                return s;
            }
        }
    }

    static class Route {
        final Handler handler;
        final boolean secured;

        Route(Handler handler, boolean secured) {
            this.handler = handler;
            this.secured = secured;
        }
    }

    private final HttpServer server;
    private final ExecutorService executor;
    final Store store;
    /** The home area, which also holds the PubNub messages and channel groups. */
    HomeApi home;
    /** The wallet area, which also holds the online (card) transactions. */
    WalletApi wallet;
    /** Backend endpoints by path under API_PREFIX. */
    final Map<String, Route> apiRoutes = new LinkedHashMap<>();
    /** Other services' paths by prefix (first match wins). */
    final List<Map.Entry<String, Handler>> prefixRoutes = new CopyOnWriteArrayList<>();

    private StubServer(int port) throws IOException {
        store = Store.load();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::dispatch);
        new AccountApi(this).register();
        home = new HomeApi(this);
        home.register();
        new OrderApi(this).register();
        wallet = new WalletApi(this);
        wallet.register();
        new SupportApi(this).register();
        server.start();
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/": the value of the app's setting delivery.server. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public Store store() {
        return store;
    }

    /** Adds a backend endpoint that needs a live session (X-API-KEY). */
    void post(String path, Handler handler) {
        apiRoutes.put(path, new Route(handler, true));
    }

    /** Adds a backend endpoint open without a session (sign-in, plan, app version ...). */
    void open(String path, Handler handler) {
        apiRoutes.put(path, new Route(handler, false));
    }

    /** Adds another service's path (PubNub, Google, Mapbox, what3words, the stand-in driver). */
    void prefix(String pathPrefix, Handler handler) {
        prefixRoutes.add(new java.util.AbstractMap.SimpleEntry<>(pathPrefix, handler));
    }

    // ---- the {status, message, response} wrapper ----

    static JsonObject ok(String message, Object response) {
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.addProperty("message", message);
        if (response != null) o.add("response", GSON.toJsonTree(response));
        return o;
    }

    static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", false);
        o.addProperty("message", message);
        return o;
    }

    // ---- dispatch ----

    private void dispatch(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String path = ex.getRequestURI().getRawPath();
            String body = readAll(ex.getRequestBody());
            Request req = new Request(ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(), body);
            ex.getRequestHeaders().forEach((k, v) -> req.headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
            reply = route(req, path);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.json(500, fail("stub server error: " + e));
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(reply.body);
        }
    }

    private Reply route(Request req, String rawPath) throws Exception {
        if (rawPath.startsWith(API_PREFIX)) {
            // one route per endpoint, whatever slashes repeat or end its path
            String endpoint = req.path.substring(API_PREFIX.length()).replaceAll("/+", "/");
            if (endpoint.endsWith("/")) endpoint = endpoint.substring(0, endpoint.length() - 1);
            Route r = apiRoutes.get(endpoint);
            if (r == null) return Reply.json(404, fail("No such endpoint: " + endpoint));
            req.session = store.session(req.headers.getOrDefault("x-api-key", ""));
            if (r.secured && req.session == null) {
                return Reply.json(403, fail("Your session has ended. Please sign in again."));
            }
            return toReply(r.handler.handle(req));
        }
        for (Map.Entry<String, Handler> e : prefixRoutes) {
            if (rawPath.startsWith(e.getKey())) return toReply(e.getValue().handle(req));
        }
        return Reply.json(404, fail("No such path: " + rawPath));
    }

    private static Reply toReply(Object o) {
        if (o instanceof Reply) return (Reply) o;
        return Reply.json(200, o);
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) bos.write(buf, 0, n);
        return new String(bos.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Starts the server standalone: port from args[0], default 8089. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        StubServer s = start(port);
        System.out.println("Stand-in server at " + s.url());
        System.out.println("Point the app at it with -Ddelivery.server=" + s.url());
        System.out.println("OTPs it sends are printed here as \"SMS to ...\".");
        Thread.currentThread().join();
    }
}
