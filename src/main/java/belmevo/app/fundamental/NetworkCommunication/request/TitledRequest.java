package belmevo.app.fundamental.NetworkCommunication.request;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import belmevo.app.backend.common.api.request.ApiConfig;

/**
 * A GET whose answer is the body text; the title is its tag.
 */
public class TitledRequest extends StringRequest {
    public TitledRequest(String url, String title, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.GET, ApiConfig.resolve(url), listener, errorListener);
        setTag(title);
    }
}
