package belmevo.app.backend.common.api;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import belmevo.app.backend.common.RequestTimeoutProvider;
import belmevo.app.fundamental.NetworkCommunication.RequestQueueManager;

/**
 * A named sender of one service's requests: each request is tagged with the name, given the
 * service's timeout and retry count, and queued.
 */
public class ApiService {
    private final String name;
    private final RequestQueueManager queue;
    private final RequestTimeoutProvider timeouts;
    private final int maxRetries;

    /**
     * @param timeouts   null keeps each request's own timeout
     * @param maxRetries how many times a timed-out request is sent again
     */
    public ApiService(String name, Context context, RequestQueueManager queue, RequestTimeoutProvider timeouts, int maxRetries) {
        this.name = name;
        this.queue = queue;
        this.timeouts = timeouts;
        this.maxRetries = maxRetries;
    }

    public <T> Request<T> add(Request<T> request) {
        request.setTag(name);
        int timeout = timeouts != null ? timeouts.getRequestTimeout() : request.getRetryPolicy().getCurrentTimeout();
        request.setRetryPolicy(new DefaultRetryPolicy(timeout, maxRetries, 1f));
        return queue.add(request);
    }

    public <T> Request<T> enqueue(Request<T> request) {
        return add(request);
    }
}
