package belmevo.app.backend.common.api.request;

import android.net.Uri;
import android.text.TextUtils;

/**
 * One server call: the endpoint URL, the action it runs there and the API version.
 * <p>
 * The system property {@value #BASE_URL_PROPERTY} (for example "http://127.0.0.1:8099") points
 * every host the app names at one server: when it is set, {@link #resolve} keeps a URL's path
 * and query and swaps its scheme, host and port for the setting. Unset, URLs stay as written.
 */
public class ApiConfig {
    public static final String BASE_URL_PROPERTY = "belmevo.api.base";

    private final String url;
    private final String method;
    private final String version;

    public ApiConfig(String url, String method, String version) {
        this.url = url;
        this.method = method;
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public String getVersion() {
        return version;
    }

    /**
     * The address a request goes to: the endpoint with the action and version as query
     * parameters, e.g. ".../dealsapi?action=get&ver=a4.0".
     */
    public String getRequestUrl() {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (!TextUtils.isEmpty(method)) {
            builder.appendQueryParameter("action", method);
        }
        if (!TextUtils.isEmpty(version)) {
            builder.appendQueryParameter("ver", version);
        }
        return resolve(builder.build().toString());
    }

    public static String resolve(String url) {
        String base = System.getProperty(BASE_URL_PROPERTY);
        if (TextUtils.isEmpty(base) || url == null) {
            return url;
        }
        int schemeEnd = url.indexOf("://");
        if (schemeEnd < 0) {
            return url;
        }
        int pathStart = url.indexOf('/', schemeEnd + 3);
        int queryStart = url.indexOf('?', schemeEnd + 3);
        if (queryStart >= 0 && (pathStart < 0 || queryStart < pathStart)) {
            pathStart = queryStart;
        }
        String rest = pathStart < 0 ? "" : url.substring(pathStart);
        return (base.endsWith("/") ? base.substring(0, base.length() - 1) : base) + rest;
    }
}
