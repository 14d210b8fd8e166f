/*
 * Builds the membership backend's read requests. Each public method names an action and the type
 * its data is parsed into, and the private builder turns that into a form request with no
 * parameters, sent to the member address from the config. Requests come back unqueued: the caller
 * adds them to its queue, and the listeners then get the parsed list or the error.
 */
package belmevo.app.backendpay.service;

import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

import belmevo.app.backend.common.api.request.ApiConfig;
import belmevo.app.backend.common.network.request.ApiRequest;
import belmevo.app.backend.common.network.request.FormRequest;
import belmevo.app.backendpay.config.BackendConfig;
import belmevo.app.backendpay.model.PayPlan;
import belmevo.app.backendpay.model.PurchaseRecord;

/**
 * Membership requests; the caller queues them: the member's subscriptions and the plans on sale.
 */
public class PayService {
    private final BackendConfig config;

    public PayService(BackendConfig config) {
        this.config = config;
    }

    /**
     * Shared builder for both requests: it uses API version "v1", an empty parameter map, and null
     * for the request's last argument.
     */
    private <T> ApiRequest<T> get(String action, java.lang.reflect.Type type, ApiRequest.ResponseListener<T> listener,
                                  Response.ErrorListener errorListener) {
        return new ApiRequest<>(new FormRequest(new ApiConfig(config.getMemberUrl(), action, "v1"),
                new HashMap<String, Object>()), type, listener, errorListener, null);
    }

    public ApiRequest<List<PurchaseRecord>> getMemberProducts(ApiRequest.ResponseListener<List<PurchaseRecord>> listener,
                                                              Response.ErrorListener errorListener) {
        // The anonymous TypeToken subclass keeps the generic element type, so the answer is parsed
        // into PurchaseRecord objects rather than untyped maps.
        return get("getPurchaseRecords", new TypeToken<List<PurchaseRecord>>() { }.getType(), listener, errorListener);
    }

    public ApiRequest<List<PayPlan>> getPlans(ApiRequest.ResponseListener<List<PayPlan>> listener,
                                              Response.ErrorListener errorListener) {
        return get("getPayPlans", new TypeToken<List<PayPlan>>() { }.getType(), listener, errorListener);
    }
}
