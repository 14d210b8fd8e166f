/*
 * Serialises the whole parameter map with Gson on every getBody call, so {a=1, b=[2]} becomes
 * {"a":1,"b":[2]}; a null map was already replaced in RequestBase, giving {}.
 */
package belmevo.app.backend.common.network.request;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import belmevo.app.backend.common.api.request.ApiConfig;

/**
 * Sends the parameters as a JSON object; arrays stay arrays and maps nest.
 */
public class JsonBodyRequest extends RequestBase {
    private static final Gson GSON = new Gson();

    public JsonBodyRequest(ApiConfig config, Map<String, ?> params) {
        super(config, params);
    }

    @Override
    public byte[] getBody() {
        return GSON.toJson(params).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }
}
