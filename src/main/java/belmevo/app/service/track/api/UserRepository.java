/*
 * Builds the two /api/track requests for one remote number without sending them; both go through
 * TrackApi.request with the action name, a parameter map and the class to parse the answer into.
 */
package belmevo.app.service.track.api;

import com.android.volley.Response;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import belmevo.app.backend.common.network.request.ApiRequest;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.TrackApi;
import belmevo.app.service.track.api.model.TrackInfoResult;

/**
 * The signed-in account's remote data of a number: read it (/api/track getTrackInfo) and change its memo, label, priority
 * and date (/api/track updateTrackInfo). The requests are returned for the caller to queue.
 */
public class UserRepository {
    public ApiRequest<TrackInfoResult> getTrackInfo(String trackInfoId, ApiRequest.ResponseListener<TrackInfoResult> listener,
                                                    Response.ErrorListener errorListener) {
        return TrackApi.request("getTrackInfo", java.util.Collections.singletonMap("id", trackInfoId), TrackInfoResult.class,
                listener, errorListener);
    }

    /**
     * Every parameter is put in the map even when it is null; a null date stays null instead of
     * being formatted.
     */
    public ApiRequest<Map> updateTrackInfo(String trackInfoId, Integer priority, String label, String memo, Date date,
                                           ApiRequest.ResponseListener<Map> listener, Response.ErrorListener errorListener) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", trackInfoId);
        params.put("priority", priority);
        params.put("label", label);
        params.put("memo", memo);
        // A new formatter per call means no SimpleDateFormat is shared across threads;
        // Locale.ENGLISH keeps ASCII digits, so month 3 day 5 become 03 and 05, in the device's
        // default time zone.
        params.put("date", date == null ? null : new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date));
        return TrackApi.request("updateTrackInfo", params, Map.class, listener, errorListener);
    }
}
