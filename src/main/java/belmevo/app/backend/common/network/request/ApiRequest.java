/*
 * Builds a Volley request from a RequestSpec. The constructor resolves the spec's URL through
 * ApiConfig, sets a one-attempt retry policy and the spec's tag, and turns caching off; body,
 * content type and headers are read from the spec each time Volley asks. On Volley's worker thread
 * parseNetworkResponse unwraps the envelope, picks one of three ways to build the ApiResponse, and
 * attaches a cache entry only to code-0 answers. deliverResponse then hands the result to the
 * listener.
 */
package belmevo.app.backend.common.network.request;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import belmevo.app.backend.common.RequestTimeoutProvider;
import belmevo.app.backend.common.api.request.ApiConfig;
import belmevo.app.backend.common.api.request.RequestSpec;

/**
 * A Volley request to the app's API. The answer is the envelope {code, message, data}: code 0
 * parses data with Gson into the given type (or through the given parser); a non-zero code
 * reaches the listener with the server's message and data as plain maps. A body that is not
 * such an envelope is taken as the data of a code-0 answer. Transport failures and timeouts
 * (from the RequestTimeoutProvider) go to the error listener.
 */
public class ApiRequest<T> extends Request<ApiResponse<T>> {
    /**
     * Used when no RequestTimeoutProvider is given: 15000 ms for the single attempt.
     */
    public static final int DEFAULT_TIMEOUT_MS = 15000;
    private static final Gson GSON = new Gson();

    public interface ResponseListener<T> extends Response.Listener<ApiResponse<T>> {
        @Override
        void onResponse(ApiResponse<T> response);
    }

    public interface ObjectResponseListener extends ResponseListener<Object> {
    }

    public interface SimpleResponseListener extends ResponseListener<Object> {
    }

    /**
     * Turns the data of a code-0 answer into a response.
     */
    public interface Parser<T> {
        ApiResponse<T> parse(JsonElement json, Type type, Gson context);
    }

    private final RequestSpec spec;
    private final Type type;
    private final Parser<T> parser;
    private final ResponseListener<T> listener;
    private int cachePolicy;

    public ApiRequest(RequestSpec spec, Type type, ResponseListener<T> listener,
                      Response.ErrorListener errorListener, RequestTimeoutProvider timeouts) {
        this(spec, type, null, listener, errorListener, timeouts);
    }

    public ApiRequest(RequestSpec spec, Parser<T> parser, ResponseListener<T> listener,
                      Response.ErrorListener errorListener, RequestTimeoutProvider timeouts) {
        this(spec, null, parser, listener, errorListener, timeouts);
    }

    public ApiRequest(RequestSpec spec, ResponseListener<T> listener,
                      Response.ErrorListener errorListener, RequestTimeoutProvider timeouts) {
        this(spec, null, null, listener, errorListener, timeouts);
    }

    private ApiRequest(RequestSpec spec, Type type, Parser<T> parser, ResponseListener<T> listener,
                       Response.ErrorListener errorListener, RequestTimeoutProvider timeouts) {
        super(spec.getMethod(), ApiConfig.resolve(spec.getUrl()), errorListener);
        this.spec = spec;
        this.type = type;
        this.parser = parser;
        this.listener = listener;
        int timeout = timeouts == null ? DEFAULT_TIMEOUT_MS : timeouts.getRequestTimeout();
        // Zero retries with multiplier 1 means one attempt with the full timeout; ApiService.add
        // later replaces this policy with its own retry count.
        setRetryPolicy(new DefaultRetryPolicy(timeout, 0, 1f));
        // Off by default, so answers are stored only after setCachePolicy asks for it.
        setShouldCache(false);
        setTag(spec.getTag());
    }

    /**
     * @param hours 0: never cached; otherwise a code-0 answer is kept that many hours and served
     *              again for the same address and body.
     */
    public void setCachePolicy(int hours) {
        cachePolicy = hours;
        // Only positive hours turn caching on, and negative values act like 0; for example, 2
        // keeps a code-0 answer for 7,200,000 ms.
        setShouldCache(hours > 0);
    }

    @Override
    public String getCacheKey() {
        byte[] body = spec.getBody();
        return getMethod() + ":" + getUrl() + "#" + (body == null ? 0 : Arrays.hashCode(body));
    }

    @Override
    public byte[] getBody() {
        return spec.getBody();
    }

    @Override
    public String getBodyContentType() {
        String contentType = spec.getBodyContentType();
        // A spec that returns null falls back to Volley's default content type.
        return contentType == null ? super.getBodyContentType() : contentType;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = spec.getHeaders();
        // A null map from the spec becomes an empty map, so no extra headers are sent.
        return headers == null ? Collections.<String, String>emptyMap() : headers;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Response<ApiResponse<T>> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header, with UTF-8 when there is none.
            String text = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            JsonElement root = JsonParser.parseString(text);
            int code = 0;
            String message = null;
            JsonElement data = root;
            // Only a JSON object with a "code" member counts as an envelope; anything else, such
            // as a bare array [1,2], is kept whole as the data, with code 0 and a null message.
            if (root.isJsonObject() && root.getAsJsonObject().has("code")) {
                JsonObject envelope = root.getAsJsonObject();
                // getAsInt throws on a non-numeric code; the catch below turns that into a
                // ParseError.
                code = envelope.get("code").getAsInt();
                message = envelope.has("message") && !envelope.get("message").isJsonNull()
                        ? envelope.get("message").getAsString() : null;
                data = envelope.get("data");
            }
            ApiResponse<T> result;
            if (code != 0) {
                // Error answers skip both the parser and the type: plain(data) is cast to T
                // without a check, so a listener expecting a typed object may get a Map, List,
                // String, number or null.
                result = new ApiResponse<>(code, message, (T) plain(data));
            } else if (parser != null) {
                // A given parser wins over the type. It receives type (null when the parser
                // constructor is used) and the shared Gson, and it builds the whole ApiResponse
                // itself, message included.
                result = parser.parse(data, type, GSON);
            } else if (type != null) {
                result = new ApiResponse<>(0, message, (T) GSON.fromJson(data, type));
            } else {
                result = new ApiResponse<>(0, message, (T) plain(data));
            }
            // A null entry keeps the answer out of the cache, so non-zero codes are always fetched
            // again.
            return Response.success(result, code == 0 ? cacheEntry(response) : null);
        } catch (RuntimeException | java.io.UnsupportedEncodingException e) {
            // Both JSON errors and an unsupported charset go to the error listener as a
            // ParseError; the response listener is not called.
            return Response.error(new ParseError(e));
        }
    }

    /**
     * Missing or JSON-null data gives null and a JSON string gives its text. Everything else goes
     * through Gson as Object, giving maps, lists, doubles (3 becomes 3.0) or booleans.
     */
    private static Object plain(JsonElement data) {
        if (data == null || data.isJsonNull()) {
            return null;
        }
        if (data.isJsonPrimitive() && data.getAsJsonPrimitive().isString()) {
            return data.getAsString();
        }
        return GSON.fromJson(data, Object.class);
    }

    private Cache.Entry cacheEntry(NetworkResponse response) {
        if (cachePolicy <= 0) {
            return null;
        }
        Cache.Entry entry = new Cache.Entry();
        long now = System.currentTimeMillis();
        entry.data = response.data;
        entry.responseHeaders = response.headers;
        entry.serverDate = now;
        // ttl and softTtl are absolute times; cachePolicy 24 expires at now + 86,400,000 ms, and
        // the long literal keeps the product from overflowing int. Because the raw body is stored,
        // a cache hit is parsed again by parseNetworkResponse.
        entry.softTtl = entry.ttl = now + cachePolicy * 3600_000L;
        return entry;
    }

    @Override
    protected void deliverResponse(ApiResponse<T> response) {
        // With a null listener the answer is dropped; errors still go to the error listener given
        // to super.
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
