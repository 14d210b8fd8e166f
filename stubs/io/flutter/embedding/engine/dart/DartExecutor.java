// Stand-in for Flutter's DartExecutor (io.flutter.embedding.engine.dart), the engine's message hub; written from the
// app's callers. Messages are the JSON text of JSONMethodCodec. The Dart side is absent, so invokeMethod and listen
// play its part: they send a call to the handler the app registered on a channel and decode its reply or events.
package io.flutter.embedding.engine.dart;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.JSONMethodCodec;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class DartExecutor implements BinaryMessenger {
    private final Map<String, BinaryMessageHandler> platformHandlers = new HashMap<>();
    private final Map<String, BinaryMessageHandler> dartHandlers = new HashMap<>();

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            platformHandlers.remove(channel);
        } else {
            platformHandlers.put(channel, handler);
        }
    }

    /** Platform to Dart: delivered to the Dart side's listener of the channel, if any. */
    @Override
    public void send(String channel, String message, BinaryReply callback) {
        BinaryMessageHandler handler = dartHandlers.get(channel);
        if (handler != null) {
            handler.onMessage(message, callback);
        } else if (callback != null) {
            callback.reply(null);
        }
    }

    /** Dart side: calls a method on a platform channel; a channel without handler answers notImplemented. */
    public void invokeMethod(String channel, String method, Object arguments, final MethodChannel.Result result) {
        BinaryMessageHandler handler = platformHandlers.get(channel);
        if (handler == null) {
            result.notImplemented();
            return;
        }
        handler.onMessage(JSONMethodCodec.INSTANCE.encodeMethodCall(new MethodCall(method, arguments)), reply -> {
            try {
                if (reply == null) {
                    result.notImplemented();
                    return;
                }
                JSONArray envelope = new JSONArray(reply);
                if (envelope.length() == 1) {
                    result.success(JSONMethodCodec.unwrap(envelope.get(0)));
                } else {
                    result.error(envelope.optString(0), envelope.isNull(1) ? null : envelope.getString(1),
                            JSONMethodCodec.unwrap(envelope.get(2)));
                }
            } catch (JSONException e) {
                throw new IllegalStateException("Bad envelope: " + reply, e);
            }
        });
    }

    /** Dart side: listens to an event channel; each event the platform sends reaches events. */
    public void listen(String channel, Object arguments, final EventChannel.EventSink events) {
        dartHandlers.put(channel, (message, reply) -> {
            try {
                JSONArray envelope = new JSONArray(message);
                if (envelope.length() == 1) {
                    events.success(JSONMethodCodec.unwrap(envelope.get(0)));
                } else {
                    events.error(envelope.optString(0), envelope.isNull(1) ? null : envelope.getString(1),
                            JSONMethodCodec.unwrap(envelope.get(2)));
                }
            } catch (JSONException e) {
                throw new IllegalStateException("Bad event: " + message, e);
            }
        });
        invokeMethod(channel, "listen", arguments, new MethodChannel.Result() {
            @Override public void success(Object result) { }
            @Override public void error(String code, String message, Object details) { events.error(code, message, details); }
            @Override public void notImplemented() { dartHandlers.remove(channel); }
        });
    }

    /** Drops every handler (the engine was destroyed). */
    public void clear() {
        platformHandlers.clear();
        dartHandlers.clear();
    }
}
