package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy;

import com.android.volley.Response;

import java.lang.reflect.Type;
import java.util.Map;

import belmevo.app.backend.common.api.request.ApiConfig;
import belmevo.app.backend.common.network.request.ApiRequest;
import belmevo.app.backend.common.network.request.JsonBodyRequest;

/**
 * The tracking backend's calls (JSON body, answer {code, message, data}): query, register, list, info, update,
 * delete and translate under /api/track/.
 */
public final class TrackApi {
    public static final String BASE_URL = "https://api.parcels.example/api/track/";

    private TrackApi() {
    }

    public static <T> ApiRequest<T> request(String action, Map<String, ?> params, Type type,
                                            ApiRequest.ResponseListener<T> listener, Response.ErrorListener errorListener) {
        return new ApiRequest<>(new JsonBodyRequest(new ApiConfig(BASE_URL + action, null, null), params),
                type, listener, errorListener, null);
    }
}
