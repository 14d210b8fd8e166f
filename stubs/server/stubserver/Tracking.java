// A stand-in for the app's tracking server, written from the app's callers. The carrier network
// behind it can't be had: a query is answered from the shipments in data/shipments.json, and an
// unknown number as not found (ret -995). Subscriptions, memos and labels are kept in memory per
// signed-in user, or per device ("did" cookie) before sign-in.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class Tracking {
    static final int LIMIT_REACHED = -11010106, LABEL_TOO_LONG = -11010302, LABEL_BAD_CHARS = -11010303,
            MEMO_TOO_LONG = -11010304, NOT_FOUND = -11010501, NO_TRANSLATION = -11010502;
    static final int RET_FOUND = 1, RET_NOT_FOUND = -995;
    private static final int MAX_ACTIVE = 40;

    private final StubServer server;
    private final Map<String, JsonObject> shipments = new LinkedHashMap<>();
    private final JsonObject translations;
    private final Map<String, Map<String, JsonObject>> subscriptions = new ConcurrentHashMap<>();
    private final AtomicInteger nextId = new AtomicInteger(5000);

    Tracking(StubServer server) throws IOException {
        this.server = server;
        for (JsonElement e : server.json("shipments.json").getAsJsonArray()) {
            shipments.put(e.getAsJsonObject().get("trackNo").getAsString().toUpperCase(), e.getAsJsonObject());
        }
        translations = server.json("translations.json").getAsJsonObject();
    }

    void register(Map<String, StubServer.Handler> routes) {
        routes.put("/api/track#registerTracks", call -> {
            Map<String, JsonObject> mine = owned(call);
            JsonArray list = new JsonArray();
            for (JsonElement e : call.list("numbers")) {
                String trackNo = trackNo(e);
                JsonObject sub = mine.get(trackNo);
                if (sub == null) {
                    if (mine.size() >= MAX_ACTIVE) {
                        JsonObject data = new JsonObject();
                        data.addProperty("Arg0", mine.size());
                        data.addProperty("Arg1", MAX_ACTIVE);
                        call.fail(LIMIT_REACHED, "At most " + MAX_ACTIVE + " numbers can be tracked", data);
                        return;
                    }
                    sub = new JsonObject();
                    sub.addProperty("id", String.valueOf(nextId.incrementAndGet()));
                    sub.addProperty("trackNo", trackNo);
                    sub.addProperty("carrier", e.isJsonObject() && e.getAsJsonObject().has("carrier") ? e.getAsJsonObject().get("carrier").getAsInt() : 0);
                    sub.addProperty("priority", 0);
                    mine.put(trackNo, sub);
                }
                list.add(sub);
            }
            call.ok(listOf(list));
        });
        routes.put("/api/track#queryTracks", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : call.list("numbers")) {
                JsonObject result = result(trackNo(e));
                // a number asked with a carrier is answered for that carrier
                JsonElement asked = e.isJsonObject() ? e.getAsJsonObject().get("carrier") : null;
                if (asked != null && asked.getAsInt() != 0 && result.has("carrier")) {
                    result.add("carrier", asked);
                }
                list.add(result);
            }
            call.ok(listOf(list));
        });
        routes.put("/api/track#getTrackList", call -> {
            if (server.accounts.requireUser(call) != null) {
                JsonArray list = new JsonArray();
                owned(call).values().forEach(list::add);
                call.ok(listOf(list));
            }
        });
        routes.put("/api/track#getTrackInfo", call -> {
            JsonObject sub = byId(call);
            if (sub != null) {
                JsonObject info = sub.deepCopy();
                JsonObject shipment = shipments.get(sub.get("trackNo").getAsString());
                info.addProperty("status", shipment == null ? 0 : shipment.get("packageState").getAsInt());
                JsonObject data = new JsonObject();
                data.add("trackInfo", info);
                call.ok(data);
            }
        });
        routes.put("/api/track#updateTrackInfo", call -> {
            JsonObject sub = byId(call);
            if (sub == null) {
                return;
            }
            String memo = call.str("memo"), label = call.str("label");
            if (memo != null && memo.length() > 500) {
                call.fail(MEMO_TOO_LONG, "The memo is too long", null);
            } else if (label != null && label.length() > 100) {
                call.fail(LABEL_TOO_LONG, "The label is too long", null);
            } else if (label != null && !label.isEmpty() && !label.matches("^[!@#$%^&*()+,~'\" ?/|\\[\\]{}.:;=<>a-zA-Z0-9_-]+$")) {
                call.fail(LABEL_BAD_CHARS, "The label has characters that are not allowed", null);
            } else {
                sub.addProperty("memo", memo);
                sub.addProperty("label", label);
                sub.addProperty("priority", call.intValue("priority", 0));
                sub.addProperty("date", call.str("date"));
                call.ok(sub);
            }
        });
        routes.put("/api/track#deleteTracks", call -> {
            Map<String, JsonObject> mine = owned(call);
            int deleted = 0;
            for (JsonElement e : call.list("numbers")) {
                deleted += mine.remove(trackNo(e)) != null ? 1 : 0;
            }
            JsonObject data = new JsonObject();
            data.addProperty("deleted", deleted);
            call.ok(data);
        });
        routes.put("/api/track#translate", call -> {
            String trackNo = String.valueOf(call.str("trackNo")).trim().toUpperCase();
            JsonObject shipment = shipments.get(trackNo);
            JsonObject words = translations.getAsJsonObject(String.valueOf(call.str("language")).toLowerCase());
            if (shipment == null) {
                call.fail(NOT_FOUND, "Unknown tracking number", null);
            } else if (words == null) {
                call.fail(NO_TRANSLATION, "This language is not offered", null);
            } else {
                JsonObject result = result(trackNo);
                for (JsonElement e : result.getAsJsonArray("events")) {
                    JsonObject event = e.getAsJsonObject();
                    for (String field : new String[]{"description", "location"}) {
                        String text = event.get(field).getAsString();
                        for (Map.Entry<String, JsonElement> word : words.entrySet()) {
                            text = text.replace(word.getKey(), word.getValue().getAsString());
                        }
                        event.addProperty(field, text);
                    }
                }
                result.addProperty("language", call.str("language"));
                call.ok(result);
            }
        });
    }

    /** What a query gives for one number: the shipment with its events, newest first, or ret -995. */
    private JsonObject result(String trackNo) {
        JsonObject shipment = shipments.get(trackNo);
        JsonObject result = new JsonObject();
        result.addProperty("trackNo", trackNo);
        if (shipment == null) {
            result.addProperty("ret", RET_NOT_FOUND);
            result.add("events", new JsonArray());
            return result;
        }
        result.addProperty("ret", RET_FOUND);
        result.add("carrier", shipment.get("carrier"));
        result.add("packageState", shipment.get("packageState"));
        JsonArray events = shipment.getAsJsonArray("events").deepCopy();
        result.add("latestEvent", events.size() == 0 ? null : events.get(0));
        result.add("events", events);
        return result;
    }

    private Map<String, JsonObject> owned(StubServer.Call call) {
        Accounts.User user = server.accounts.user(call);
        String owner = user != null ? "user:" + user.id : "device:" + call.deviceId;
        return subscriptions.computeIfAbsent(owner, k -> new ConcurrentHashMap<>());
    }

    /** The signed-in user's subscription named by "id"; answers the error and gives null otherwise. */
    private JsonObject byId(StubServer.Call call) throws IOException {
        if (server.accounts.requireUser(call) == null) {
            return null;
        }
        String id = call.str("id");
        for (JsonObject sub : owned(call).values()) {
            if (sub.get("id").getAsString().equals(id)) {
                return sub;
            }
        }
        call.fail(NOT_FOUND, "Unknown tracking number", null);
        return null;
    }

    private static String trackNo(JsonElement e) {
        String no = e.isJsonObject() ? e.getAsJsonObject().get("trackNo").getAsString() : e.getAsString();
        return no.trim().toUpperCase();
    }

    static JsonObject listOf(JsonArray list) {
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }
}
