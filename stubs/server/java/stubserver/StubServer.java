// Stand-in for the shop's backend (gateway hosts and the other base URLs the app names): an HTTP
// server on 127.0.0.1 with in-memory state seeded from seed.json. The app reaches it through the
// run setting riso.server. Each part adds its endpoints in one class, registered in PARTS.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import javax.imageio.ImageIO;

public final class StubServer {
    /** The parts' endpoint classes: one line per part. */
    private static final Part[] PARTS = {
        new StartPart(),
        new HomePart(),
        new CommonPart(),
        new MinePart(),
        new CartPart(),
        new OrderPart(),
        new ScanPart(),
        new GoodsPart(),
        new PayPart(),
        new FoodPart(),
        new PlacePart(),
    };

    /**
     * A part adds its endpoints with {@code s.on(path, handler)}; where one path serves several
     * methods named by the request's "method" parameter, with {@code s.on(path + "#" + method, handler)}.
     * A path ending in "*" takes every path that begins with the rest.
     */
    public interface Part { void routes(StubServer s); }

    /** Answers a request: an object for the success envelope, {@link #raw} text, or throws {@link Fail}. */
    public interface Handler { Object handle(Req r) throws Exception; }

    /** A refused request: the failure envelope with the code and message. */
    public static final class Fail extends RuntimeException {
        public final String code;
        public Fail(String code, String msg) { super(msg); this.code = code; }
    }

    /** A body sent as is, without the envelope. */
    public static final class Raw {
        final String type; final byte[] body;
        Raw(String type, byte[] body) { this.type = type; this.body = body; }
    }

    public static Raw raw(String type, byte[] body) { return new Raw(type, body); }

    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static StubServer running;
    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private JsonObject db;

    private StubServer(int port) throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        for (Part p : PARTS) p.routes(this);
        db = seed();
    }

    /** Starts the server on a free port (or -Dstub.port) once; returns its base URL. */
    public static synchronized String start() {
        return start(Integer.getInteger("stub.port", 0));
    }

    public static synchronized String start(int port) {
        if (running == null) {
            try {
                running = new StubServer(port);
            } catch (Exception e) {
                throw new IllegalStateException("stand-in server: " + e, e);
            }
            running.http.start();
        }
        return url();
    }

    public static synchronized String url() {
        return running == null ? null : "http://127.0.0.1:" + running.http.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (running != null) running.http.stop(0);
        running = null;
    }

    /** The live state (the seed plus all changes); a test reads or changes it between requests. */
    public static JsonObject db() { return running().db; }

    /** Back to the seed. */
    public static void reset() {
        StubServer s = running();
        synchronized (s) { s.db = seed(); }
    }

    private static synchronized StubServer running() {
        if (running == null) start();
        return running;
    }

    public void on(String path, Handler h) { routes.put(path, h); }

    private static JsonObject seed() {
        try (InputStreamReader in = new InputStreamReader(
                StubServer.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("seed.json: " + e, e);
        }
    }

    private static final java.util.concurrent.atomic.AtomicInteger BUSY = new java.util.concurrent.atomic.AtomicInteger();
    private static volatile long lastAnswered;

    /** Whether no request has been in hand for the last ms milliseconds. */
    public static boolean quiet(long ms) {
        return BUSY.get() == 0 && System.currentTimeMillis() - lastAnswered >= ms;
    }

    private void serve(HttpExchange ex) {
        BUSY.incrementAndGet();
        try {
            String path = ex.getRequestURI().getPath();
            Object out;
            int status = 200;
            try {
                Req r = new Req(path, ex.getRequestMethod(), ex.getRequestHeaders().getFirst("Content-Type"),
                        ex.getRequestURI().getRawQuery(), ex.getRequestBody().readAllBytes());
                Handler h = routes.get(path + "#" + r.s("method"));
                if (h == null) h = routes.get(path);
                for (String k : routes.keySet()) if (h == null && k.endsWith("*") && path.startsWith(k.substring(0, k.length() - 1))) h = routes.get(k);
                if (h == null && (path.startsWith("/img/") || path.matches(".*\\.(jpg|png)"))) h = StubServer::png;
                if (h == null && ("/".equals(path) || path.endsWith(".html"))) h = StubServer::page;
                if (h == null) {
                    System.err.println("[stub-server] no endpoint: " + r.method + " " + path + " " + r.params);
                    status = 404;
                    throw new Fail("404", "no endpoint " + path);
                }
                synchronized (this) { out = h.handle(r); }
                if (!(out instanceof Raw)) out = r.ok(out);
            } catch (Fail f) {
                out = fail(f.code, f.getMessage());
            }
            Raw res = out instanceof Raw ? (Raw) out
                    : raw("application/json;charset=UTF-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
            ex.getResponseHeaders().set("Content-Type", res.type);
            ex.sendResponseHeaders(status, res.body.length == 0 ? -1 : res.body.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(res.body); }
        } catch (Exception e) {
            System.err.println("[stub-server] " + ex.getRequestURI() + ": " + e);
            e.printStackTrace();
        } finally {
            ex.close();
            lastAnswered = System.currentTimeMillis();
            BUSY.decrementAndGet();
        }
    }

    /** A picture for any /img/NAME or other .jpg/.png path: a small PNG in a colour of its own. */
    private static Object png(Req r) throws Exception {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x404040 | (r.path.hashCode() & 0xBFBFBF)));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        ImageIO.write(img, "png", b);
        return raw("image/png", b.toByteArray());
    }

    /** A tiny page for the web screens. */
    private static Object page(Req r) {
        String t = r.path.replaceAll("[^A-Za-z0-9/._-]", "");
        return raw("text/html;charset=UTF-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + t
                + "</title></head><body><h1>" + t + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject fail(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("resCode", code);
        o.addProperty("msg", msg);
        return o;
    }

    /** One request: its parameters from the query, the form, a JSON body or the encrypted "data" field. */
    public static final class Req {
        public final String path, method, body;
        /** The body as sent (a stored file keeps its bytes). */
        public final byte[] bytes;
        public final JsonObject params = new JsonObject();
        /** The key that opened "data", or null for a plain request. */
        public String key;

        Req(String path, String method, String type, String query, byte[] bytes) {
            this.path = path; this.method = method; this.bytes = bytes; this.body = new String(bytes, StandardCharsets.UTF_8);
            form(query);
            String t = body.trim();
            if (t.startsWith("{") || (type != null && type.contains("json"))) {
                if (t.startsWith("{")) JsonParser.parseString(t).getAsJsonObject().entrySet().forEach(e -> params.add(e.getKey(), e.getValue()));
            } else if (type == null || !type.startsWith("image/")) {
                form(body);
            }
            if (params.has("data") && params.get("data").isJsonPrimitive()) {
                String data = params.remove("data").getAsString();
                for (String k : Des.KEYS) {
                    try {
                        JsonObject o = JsonParser.parseString(Des.decrypt(data, k)).getAsJsonObject();
                        o.entrySet().forEach(e -> params.add(e.getKey(), e.getValue()));
                        key = k;
                        break;
                    } catch (Exception ignored) {
                        // not this key
                    }
                }
                if (key == null) throw new Fail("-1", "data not readable");
            }
        }

        private void form(String s) {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) params.addProperty(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
            }
        }

        private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

        /** A string parameter, "" when absent or null. */
        public String s(String name) {
            JsonElement e = params.get(name);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        /** The success envelope in the request's own form: encrypted obj for an encrypted request. */
        Object ok(Object obj) throws Exception {
            JsonObject o = new JsonObject();
            String json = obj == null ? "" : obj instanceof String ? (String) obj : GSON.toJson(obj);
            o.addProperty("resCode", key != null ? "1000000" : "00100000");
            o.addProperty("msg", "成功");
            o.addProperty("obj", key != null && !json.isEmpty() ? Des.encrypt(json, key) : json);
            return o;
        }
    }
}
