// A stand-in for the app's servers, written from the app's callers: a small HTTP server on
// 127.0.0.1 that keeps its state in memory, seeded from the files in stubs/server/data. Not part
// of the app; tests compile and start it. The endpoints are listed in stubs/server/README.md.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

public final class StubServer {
    /** Port setting (0 = any free port) and the data folder setting. */
    public static final String PORT_PROPERTY = "belmevo.stub.port";
    public static final String DATA_PROPERTY = "belmevo.stub.data";
    /** Not signed in: the code a call that needs a session answers without one. */
    public static final int NOT_SIGNED_IN = -10010001;

    static final Gson GSON = new Gson();

    interface Handler {
        void handle(Call call) throws IOException;
    }

    private final HttpServer http;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    final Path data;
    public final Accounts accounts;
    public final Tracking tracking;
    final Deals deals;
    /** Milliseconds each answer is held back (lets tests see a client timeout). */
    public volatile long delayMillis;

    public StubServer(int port, Path data) throws IOException {
        this.data = data;
        accounts = new Accounts(this);
        tracking = new Tracking(this);
        deals = new Deals(this);
        accounts.register(routes);
        tracking.register(routes);
        deals.register(routes);
        routes.put("/v5r/appres/android/litb_config.json", call -> call.raw(200, "application/json", read("litb_config.json")));
        routes.put("/api/config", call -> {
            String name = call.str("name");
            Path file = name == null || !name.matches("[a-z_-]+") ? null : data.resolve("config").resolve(name + ".json");
            if (file == null || !Files.exists(file)) {
                call.fail(-10000404, "unknown config: " + name, null);
            } else {
                call.ok(JsonParser.parseString(Files.readString(file)));
            }
        });
        routes.put("/api/app#check", call -> {
            JsonObject app = json("app.json").getAsJsonObject();
            JsonObject result = app.deepCopy();
            result.addProperty("hasUpdate", app.get("versionCode").getAsInt() > call.intValue("versionCode", 0));
            call.ok(result);
        });
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::dispatch);
    }

    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port, Paths.get(System.getProperty(DATA_PROPERTY, "stubs/server/data")));
        server.http.start();
        return server;
    }

    /**
     * Starts a server for a test or the start command: port from belmevo.stub.port (default 0,
     * any free port), and belmevo.api.base set so that every host the app names reaches it.
     */
    public static StubServer startForApp() throws IOException {
        StubServer server = start(Integer.getInteger(PORT_PROPERTY, 0));
        System.setProperty("belmevo.api.base", server.baseUrl());
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** Stops the server; belmevo.api.base stays on its port, now closed, so later requests stay on this machine. */
    public void stop() {
        http.stop(0);
    }

    String read(String name) throws IOException {
        return Files.readString(data.resolve(name));
    }

    JsonElement json(String name) throws IOException {
        return JsonParser.parseString(read(name));
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        try {
            if (delayMillis > 0) {
                Thread.sleep(delayMillis);
            }
            Call call = new Call(exchange);
            // "/api/user?action=changeNickname" is routed as "/api/user#changeNickname"
            String path = exchange.getRequestURI().getPath();
            Handler handler = routes.get(path + "#" + call.str("action"));
            handler = handler != null ? handler : routes.get(path);
            if (handler == null && namesImage(path)) {
                image(call, path);
            } else if (handler == null) {
                call.raw(404, "text/plain", "not found");
            } else {
                handler.handle(call);
            }
        } catch (Exception e) {
            byte[] text = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(500, text.length);
            exchange.getResponseBody().write(text);
        } finally {
            exchange.close();
        }
    }

    /** Whether a data file names this image path (an address such as https://img.shop.example/splash.png). */
    private boolean namesImage(String path) throws IOException {
        if (!path.matches("/[\\w/.-]+\\.(png|jpg)")) {
            return false;
        }
        try (java.util.stream.Stream<Path> files = Files.walk(data)) {
            return files.filter(Files::isRegularFile).anyMatch(file -> {
                try {
                    return Files.readString(file).contains(path + "\"");
                } catch (IOException e) {
                    return false;
                }
            });
        }
    }

    /** A named image: a plain placeholder, one solid colour a path. */
    private void image(Call call, String path) throws IOException {
        System.setProperty("java.awt.headless", "true");
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(96, 96, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.5f, 0.8f));
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        call.png(image);
    }

    /** One request: its parameters (query, form or JSON body, merged), cookies and answer. */
    final class Call {
        final HttpExchange exchange;
        final JsonObject params = new JsonObject();
        final Map<String, String> cookies = new HashMap<>();
        final String deviceId;

        Call(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            form(exchange.getRequestURI().getRawQuery());
            String body = readBody(exchange.getRequestBody());
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (!body.isEmpty()) {
                if (type.contains("json")) {
                    JsonParser.parseString(body).getAsJsonObject().entrySet().forEach(e -> params.add(e.getKey(), e.getValue()));
                } else {
                    form(body);
                }
            }
            for (String header : exchange.getRequestHeaders().getOrDefault("Cookie", java.util.List.of())) {
                for (String part : header.split(";")) {
                    int eq = part.indexOf('=');
                    if (eq > 0) {
                        cookies.put(part.substring(0, eq).trim(), part.substring(eq + 1).trim());
                    }
                }
            }
            String did = cookies.get("did");
            if (did == null) {
                did = UUID.randomUUID().toString().replace("-", "");
                setCookie("did", did, 3600 * 24 * 365);
            }
            deviceId = did;
        }

        private void form(String text) {
            if (text == null || text.isEmpty()) {
                return;
            }
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                params.addProperty(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        String str(String name) {
            JsonElement e = params.get(name);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        int intValue(String name, int fallback) {
            try {
                String s = str(name);
                return s == null || s.isEmpty() ? fallback : (int) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        boolean bool(String name) {
            return Boolean.parseBoolean(str(name)) || "1".equals(str(name));
        }

        /** A list parameter: a JSON array, or text such as "[a, b]" or "a,b". */
        JsonArray list(String name) {
            JsonElement e = params.get(name);
            if (e != null && e.isJsonArray()) {
                return e.getAsJsonArray();
            }
            JsonArray out = new JsonArray();
            String s = str(name);
            if (s != null) {
                for (String item : s.replace("[", "").replace("]", "").split(",")) {
                    if (!item.trim().isEmpty()) {
                        out.add(item.trim());
                    }
                }
            }
            return out;
        }

        void setCookie(String name, String value, int maxAgeSeconds) {
            // Expires, not Max-Age: the JDK's cookie store takes a Max-Age cookie as version 1 and
            // then does not send it back to an IP address host.
            String expires = java.time.format.DateTimeFormatter.RFC_1123_DATE_TIME.format(
                    java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).plusSeconds(maxAgeSeconds == 0 ? -3600 : maxAgeSeconds));
            exchange.getResponseHeaders().add("Set-Cookie", name + "=" + value + "; Path=/; Expires=" + expires);
        }

        void ok(Object data) throws IOException {
            answer(0, "ok", data);
        }

        void fail(int code, String message, Object data) throws IOException {
            answer(code, message, data);
        }

        private void answer(int code, String message, Object data) throws IOException {
            JsonObject envelope = new JsonObject();
            envelope.addProperty("code", code);
            envelope.addProperty("message", message);
            envelope.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
            raw(200, "application/json; charset=utf-8", envelope.toString());
        }

        void raw(int status, String type, String text) throws IOException {
            bytes(status, type, text.getBytes(StandardCharsets.UTF_8));
        }

        void png(java.awt.image.BufferedImage image) throws IOException {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", png);
            bytes(200, "image/png", png.toByteArray());
        }

        void bytes(int status, String type, byte[] body) throws IOException {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    /** Starts the server: port from the first argument or belmevo.stub.port (default 8099). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger(PORT_PROPERTY, 8099);
        StubServer server = start(port);
        System.out.println("stub server on " + server.baseUrl() + " (set -D" + "belmevo.api.base=" + server.baseUrl() + " in the app)");
    }
}
