/*
 * Builds requests for the tracking backend from one fixed base address, with ApiConfig adding the
 * action name and the parameters sent as a JSON body.
 */
package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy;

import com.android.volley.Response;

import java.lang.reflect.Type;
import java.util.Map;

import belmevo.app.backend.common.api.request.ApiConfig;
import belmevo.app.backend.common.network.request.ApiRequest;
import belmevo.app.backend.common.network.request.JsonBodyRequest;

/**
 * The tracking backend's calls (POST /api/track?action=..., JSON body, answer {code, message, data}):
 * queryTracks, registerTracks, getTrackList, getTrackInfo, updateTrackInfo and translate.
 */
public final class TrackApi {
    public static final String BASE_URL = "https://api.parcels.example/api/track";

    private TrackApi() {
    }

    public static <T> ApiRequest<T> request(String action, Map<String, ?> params, Type type,
                                            ApiRequest.ResponseListener<T> listener, Response.ErrorListener errorListener) {
        // No API version is passed, and the request is returned unqueued. Callers such as the
        // track cache add it to their queue, and the type tells the parser what the data becomes.
        return new ApiRequest<>(new JsonBodyRequest(new ApiConfig(BASE_URL, action, null), params),
                type, listener, errorListener, null);
    }
}
