/* Stand-in for the app's backend (the real server can't be had), runnable on this machine: a small HTTP server on
   127.0.0.1 serving createToken, getCountries, getConfig, getMessage and the flag images from backend-data.json. */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class BackendStandIn {
    private static final Gson GSON = new Gson();
    private final HttpServer server;
    private final JsonObject data;
    private final Map<Long, String> tokens = new ConcurrentHashMap<>();
    private final AtomicLong nextUser = new AtomicLong(1000);
    private final SecureRandom random = new SecureRandom();

    /** An answer with an HTTP error status. */
    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code) {
            super("HTTP " + code);
            this.code = code;
        }
    }

    private BackendStandIn(HttpServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    public static BackendStandIn start(int port) {
        try (Reader r = new InputStreamReader(BackendStandIn.class.getResourceAsStream("/backend/backend-data.json"), UTF_8)) {
            JsonObject data = GSON.fromJson(r, JsonObject.class);
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            BackendStandIn b = new BackendStandIn(server, data);
            // served paths in the data become absolute URLs on this server
            for (JsonElement c : data.getAsJsonArray("countries")) b.absolute(c.getAsJsonObject(), "logo");
            b.absolute(data.getAsJsonObject("banner"), "img");
            server.createContext("/", b::handle);
            server.start();
            return b;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).url());
    }

    private void absolute(JsonObject o, String key) {
        String v = o.get(key).getAsString();
        if (v.startsWith("/")) o.addProperty(key, url() + v);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), type = "application/json; charset=utf-8";
        int code = 200;
        byte[] body;
        try {
            if (path.startsWith("/flags/")) {
                method(ex, "GET");
                InputStream in = path.matches("/flags/[\\w-]+\\.png") ? getClass().getResourceAsStream("/backend" + path) : null;
                if (in == null) throw new Fail(404);
                try (in) {
                    body = in.readAllBytes();
                }
                type = "image/png";
            } else {
                body = GSON.toJson(answer(ex, path)).getBytes(UTF_8);
            }
        } catch (Fail f) {
            code = f.code;
            body = ("{\"error\":" + code + "}").getBytes(UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private JsonElement answer(HttpExchange ex, String path) throws IOException {
        switch (path) {
            case "/api/createToken": {
                form(ex, "lang");
                long id = nextUser.getAndIncrement();
                byte[] bytes = new byte[24];
                random.nextBytes(bytes);
                String token = HexFormat.of().formatHex(bytes);
                tokens.put(id, token);
                JsonObject o = new JsonObject();
                o.addProperty("id_user", id);
                o.addProperty("token", token);
                return o;
            }
            case "/api/getCountries": {
                form(ex, "lang");
                JsonArray list = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("countries")) list.add(pick(e, "id_country", "name", "logo", "is_pro"));
                return list;
            }
            case "/api/getConfig": {
                Map<String, String> f = form(ex, "id_user", "token", "id_country", "lang");
                long user = number(f.get("id_user")), country = number(f.get("id_country"));
                if (!f.get("token").equals(tokens.get(user))) throw new Fail(403);
                for (JsonElement e : data.getAsJsonArray("countries")) {
                    if (e.getAsJsonObject().get("id_country").getAsLong() == country) return pick(e, "id_country", "config", "connect", "ip");
                }
                throw new Fail(404);
            }
            case "/api/getMessage": {
                method(ex, "GET");
                JsonObject o = new JsonObject();
                o.addProperty("result", 1);
                o.add("message", data.get("banner"));
                return o;
            }
            default:
                throw new Fail(404);
        }
    }

    private static JsonObject pick(JsonElement from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.add(k, from.getAsJsonObject().get(k));
        return o;
    }

    private static void method(HttpExchange ex, String method) {
        if (!ex.getRequestMethod().equals(method)) throw new Fail(405);
    }

    private static long number(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            throw new Fail(400);
        }
    }

    /** The url-encoded form of a POST; every name given must be in it. */
    private static Map<String, String> form(HttpExchange ex, String... names) throws IOException {
        method(ex, "POST");
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct == null || !ct.startsWith("application/x-www-form-urlencoded")) throw new Fail(400);
        Map<String, String> f = new HashMap<>();
        try {
            for (String kv : new String(ex.getRequestBody().readAllBytes(), UTF_8).split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) f.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
            }
        } catch (IllegalArgumentException e) {
            throw new Fail(400);
        }
        for (String n : names) if (f.get(n) == null) throw new Fail(400);
        return f;
    }
}
