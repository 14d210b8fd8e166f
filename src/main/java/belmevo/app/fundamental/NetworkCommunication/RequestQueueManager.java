package belmevo.app.fundamental.NetworkCommunication;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import belmevo.app.fundamental.NetworkCommunication.cookie.CookieStore;

/**
 * The app's Volley request queue. Cookies the servers set are kept by CookieStore, so a signed-in
 * session travels with every later request.
 */
public class RequestQueueManager {
    private final RequestQueue queue;

    public RequestQueueManager(Context context) {
        CookieStore.install();
        queue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public <T> Request<T> add(Request<T> request) {
        return queue.add(request);
    }

    public <T> Request<T> enqueue(Request<T> request) {
        return queue.add(request);
    }
}
