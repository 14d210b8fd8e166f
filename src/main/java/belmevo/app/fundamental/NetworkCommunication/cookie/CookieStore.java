package belmevo.app.fundamental.NetworkCommunication.cookie;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;

/**
 * The cookies the app's servers set (e.g. "uid" after sign-in, "did" for the device), held by
 * the process-wide CookieManager that HttpURLConnection, and so Volley, reads and writes.
 */
public final class CookieStore {
    private CookieStore() {
    }

    public static synchronized CookieManager install() {
        CookieHandler handler = CookieHandler.getDefault();
        if (handler instanceof CookieManager) {
            return (CookieManager) handler;
        }
        CookieManager manager = new CookieManager(null, CookiePolicy.ACCEPT_ALL);
        CookieHandler.setDefault(manager);
        return manager;
    }

    public static HttpCookie get(String name) {
        for (HttpCookie cookie : install().getCookieStore().getCookies()) {
            if (cookie.getName().equals(name) && !cookie.hasExpired()) {
                return cookie;
            }
        }
        return null;
    }

    public static String getValue(String name) {
        HttpCookie cookie = get(name);
        return cookie == null ? null : cookie.getValue();
    }
}
