// A stand-in for the app's deals server, written from the app's callers (deal/factory/
// ApiRequestBuilder.kt, DealConfiguration): POST /dealsapi?action=get|GetSuggesions|GetRegion|
// UserStatistics, and the third-party search suggestions. It searches, pages and suggests over
// the listings and products in data/deals.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class Deals {
    static final int UNKNOWN_ACTION = -20000001, UNKNOWN_ROUTING = -20000002;
    static final int TYPE_LISTING = 1, TYPE_PRODUCT = 2;

    private final List<JsonObject> listings = new ArrayList<>();
    private final List<JsonObject> products = new ArrayList<>();
    private final JsonArray regions;
    private final Map<String, AtomicInteger> statistics = new ConcurrentHashMap<>();

    Deals(StubServer server) throws IOException {
        JsonObject data = server.json("deals.json").getAsJsonObject();
        data.getAsJsonArray("listings").forEach(e -> listings.add(e.getAsJsonObject()));
        data.getAsJsonArray("products").forEach(e -> products.add(e.getAsJsonObject()));
        regions = data.getAsJsonArray("regions");
    }

    void register(Map<String, StubServer.Handler> routes) {
        routes.put("/dealsapi", call -> {
            String action = String.valueOf(call.str("action"));
            switch (action) {
                case "get":
                    list(call);
                    break;
                case "GetSuggesions": {
                    JsonObject data = new JsonObject();
                    data.add("w", suggest(String.valueOf(call.str("text")).trim().toLowerCase(Locale.ROOT), 10));
                    call.ok(data);
                    break;
                }
                case "GetRegion": {
                    JsonObject data = new JsonObject();
                    String country = String.valueOf(call.str("country")).toUpperCase(Locale.ROOT);
                    data.addProperty("current", contains(regions, country) ? country : regions.get(0).getAsString());
                    data.add("regions", regions);
                    call.ok(data);
                    break;
                }
                case "UserStatistics": {
                    String key = call.str("c") + "/" + call.str("l") + "/" + call.str("os");
                    JsonObject data = new JsonObject();
                    data.addProperty("count", statistics.computeIfAbsent(key, k -> new AtomicInteger()).incrementAndGet());
                    call.ok(data);
                    break;
                }
                default:
                    call.fail(UNKNOWN_ACTION, "Unknown action: " + action, null);
            }
        });
        routes.put("/search/api/v1/open-suggestion", call -> {
            String q = String.valueOf(call.str("q"));
            JsonArray answer = new JsonArray();
            answer.add(q);
            answer.add(suggest(q.toLowerCase(Locale.ROOT), 5));
            call.raw(200, "application/json", answer.toString());
        });
    }

    /** One page of listings or products matching the query (and country), or the items at "positions" of it. */
    private void list(StubServer.Call call) throws IOException {
        String routing = String.valueOf(call.str("routing"));
        String q = call.str("q.C_T");
        JsonElement nested = call.params.get("Q");
        if (q == null && nested != null && nested.isJsonObject() && nested.getAsJsonObject().has("C_T")) {
            q = nested.getAsJsonObject().get("C_T").getAsString();
        }
        String query = query(q);
        String country = String.valueOf(call.str("country")).toUpperCase(Locale.ROOT);
        List<JsonObject> source;
        int type;
        switch (routing) {
            case "V1_LINKSEARCH":
                source = listings;
                type = TYPE_LISTING;
                break;
            case "V1_PROSEARCH":
                source = products;
                type = TYPE_PRODUCT;
                break;
            case "SEARCH_RECOMMEND":
                source = new ArrayList<>(products);
                source.sort(Comparator.comparingInt((JsonObject p) -> p.get("p_wc").getAsInt()).reversed());
                type = TYPE_PRODUCT;
                break;
            default:
                call.fail(UNKNOWN_ROUTING, "Unknown routing: " + routing, null);
                return;
        }
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject item : source) {
            String co = item.has("l_co") ? item.get("l_co").getAsString() : "";
            boolean inCountry = co.isEmpty() || co.equalsIgnoreCase(country) || co.equals("ALL");
            if (inCountry && (query.isEmpty() || text(item).contains(query))) {
                hits.add(item);
            }
        }
        int pageSize = Math.max(1, call.intValue("pageSize", 20));
        int from = (Math.max(1, call.intValue("pageNum", 1)) - 1) * pageSize;
        List<Integer> positions = new ArrayList<>();
        for (JsonElement p : call.list("positions")) {
            positions.add(p.getAsInt());
        }
        JsonArray page = new JsonArray();
        for (int i = 0; i < pageSize && from + i < hits.size(); i++) {
            if (positions.isEmpty() || positions.contains(i)) {
                JsonObject item = hits.get(from + i);
                JsonObject entry = new JsonObject();
                entry.addProperty("t", type);
                entry.addProperty("p", i);
                entry.addProperty("lt", item.get(type == TYPE_LISTING ? "l_n" : "p_n").getAsString());
                entry.add("m", item);
                page.add(entry);
            }
        }
        call.ok(page);
    }

    /** Listing, product and shop names that contain the text, shortest first. */
    private JsonArray suggest(String text, int max) {
        TreeSet<String> names = new TreeSet<>(Comparator.comparingInt(String::length).thenComparing(s -> s));
        if (!text.isEmpty()) {
            for (JsonObject item : listings) {
                add(names, item, "l_n", text);
                add(names, item, "m_n", text);
            }
            for (JsonObject item : products) {
                add(names, item, "p_n", text);
                add(names, item, "m_n", text);
            }
        }
        JsonArray out = new JsonArray();
        names.stream().limit(max).forEach(out::add);
        return out;
    }

    private static void add(TreeSet<String> names, JsonObject item, String field, String text) {
        if (item.has(field) && item.get(field).getAsString().toLowerCase(Locale.ROOT).contains(text)) {
            names.add(item.get(field).getAsString());
        }
    }

    private static String text(JsonObject item) {
        StringBuilder text = new StringBuilder();
        for (String field : new String[]{"l_n", "p_n", "m_n"}) {
            if (item.has(field)) {
                text.append(item.get(field).getAsString().toLowerCase(Locale.ROOT)).append('\n');
            }
        }
        return text.toString();
    }

    /** The app url-encodes the search text before it sends it; this reads it back. */
    private static String query(String q) {
        return q == null ? "" : URLDecoder.decode(q, StandardCharsets.UTF_8).trim().toLowerCase(Locale.ROOT);
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }
}
