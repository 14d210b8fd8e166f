/*
 * Every subclass POSTs to the config's request URL with no extra headers and is tagged with the
 * config's action; the constructor swaps a null map for an empty one, so getBody never sees null.
 */
package belmevo.app.backend.common.network.request;

import java.util.Collections;
import java.util.Map;

import belmevo.app.backend.common.api.request.ApiConfig;
import belmevo.app.backend.common.api.request.RequestSpec;

/**
 * A POST to an ApiConfig's endpoint with a map of parameters; subclasses choose the body format.
 */
public abstract class RequestBase implements RequestSpec {
    protected final ApiConfig config;
    protected final Map<String, ?> params;

    protected RequestBase(ApiConfig config, Map<String, ?> params) {
        this.config = config;
        this.params = params == null ? Collections.<String, Object>emptyMap() : params;
    }

    @Override
    public String getUrl() {
        return config.getRequestUrl();
    }

    @Override
    public String getTag() {
        // A config without an action gives a null tag; ApiService.add overwrites the tag with its
        // service name.
        return config.getMethod();
    }

    @Override
    public Map<String, String> getHeaders() {
        return null;
    }

    @Override
    public int getMethod() {
        return com.android.volley.Request.Method.POST;
    }
}
