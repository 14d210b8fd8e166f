/*
 * Builds requests for the tracking e-mail endpoints but does not send them. Each method puts its
 * parameters in a form map and wraps it in a FormRequest addressed by URL, action name and version
 * "v1". That request is paired with the class the answer is parsed into and the caller's
 * listeners, and the caller adds the returned ApiRequest to a queue. List, verify and delete are
 * parsed as EmailList, while add is parsed as an untyped Map.
 */
package belmevo.app.domain.user.service;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

import belmevo.app.backend.common.api.request.ApiConfig;
import belmevo.app.backend.common.network.request.ApiRequest;
import belmevo.app.backend.common.network.request.FormRequest;
import belmevo.app.domain.user.service.model.EmailList;

/**
 * Requests on the user's tracking e-mails (list, add, verify, delete); the caller queues them.
 */
public class UserRepository {
    /**
     * One base URL serves all four calls; the action name given to ApiConfig selects the
     * operation.
     */
    static final String URL = "https://user.parcels.example/api/user";

    /**
     * Returns a new mutable map on each call, so callers can add further keys such as "code" or
     * "verificationDone".
     */
    private static Map<String, Object> email(String email) {
        Map<String, Object> params = new HashMap<>();
        params.put("email", email);
        return params;
    }

    public ApiRequest<EmailList> getTrackEmails(ApiRequest.ResponseListener<EmailList> listener, Response.ErrorListener errorListener) {
        // Listing sends no parameters, only an empty map.
        return new ApiRequest<>(new FormRequest(new ApiConfig(URL, "getTrackEmails", "v1"), new HashMap<String, Object>()), EmailList.class,
                listener, errorListener, null);
    }

    /** Adds an address; without verificationDone the server first asks the user to confirm (-11010406, -11010407). */
    public ApiRequest<Map> addTrackEmail(String email, boolean verificationDone, ApiRequest.ResponseListener<Map> listener,
                                         Response.ErrorListener errorListener) {
        Map<String, Object> params = email(email);
        // The flag goes in as a Boolean object; how it is encoded in the form is left to
        // FormRequest.
        params.put("verificationDone", verificationDone);
        return new ApiRequest<>(new FormRequest(new ApiConfig(URL, "addTrackEmail", "v1"), params), Map.class,
                listener, errorListener, null);
    }

    /** Confirms an added address with the code mailed to it. */
    public ApiRequest<EmailList> verifyTrackEmail(String email, String code, ApiRequest.ResponseListener<EmailList> listener,
                                                  Response.ErrorListener errorListener) {
        Map<String, Object> params = email(email);
        params.put("code", code);
        return new ApiRequest<>(new FormRequest(new ApiConfig(URL, "verifyTrackEmail", "v1"), params), EmailList.class,
                listener, errorListener, null);
    }

    public ApiRequest<EmailList> deleteTrackEmail(String email, ApiRequest.ResponseListener<EmailList> listener,
                                                  Response.ErrorListener errorListener) {
        // Only the address is sent, and the answer is parsed as an EmailList.
        return new ApiRequest<>(new FormRequest(new ApiConfig(URL, "deleteTrackEmail", "v1"), email(email)), EmailList.class,
                listener, errorListener, null);
    }
}
