// Stand-in for Flutter's JSONMethodCodec (io.flutter.plugin.common); written from the app's callers. Same wire form
// as the real codec, as text: a call is {"method", "args"}, a reply [result] or [code, message, details]; maps and
// lists arrive as JSONObject and JSONArray.
package io.flutter.plugin.common;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JSONMethodCodec {
    public static final JSONMethodCodec INSTANCE = new JSONMethodCodec();

    private JSONMethodCodec() {
    }

    public String encodeMethodCall(MethodCall call) {
        try {
            return new JSONObject().put("method", call.method).put("args", JSONObject.wrap(call.arguments)).toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    public MethodCall decodeMethodCall(String message) {
        try {
            JSONObject map = new JSONObject(message);
            return new MethodCall(map.getString("method"), unwrap(map.opt("args")));
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    public String encodeSuccessEnvelope(Object result) {
        return new JSONArray().put(JSONObject.wrap(result)).toString();
    }

    public String encodeErrorEnvelope(String errorCode, String errorMessage, Object errorDetails) {
        return new JSONArray().put(errorCode).put(JSONObject.wrap(errorMessage)).put(JSONObject.wrap(errorDetails)).toString();
    }

    /** JSON null as Java null. */
    public static Object unwrap(Object value) {
        return value == JSONObject.NULL ? null : value;
    }
}
