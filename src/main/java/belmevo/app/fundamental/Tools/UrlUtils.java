package belmevo.app.fundamental.Tools;

/**
 * Turns the query of a tracking-site authorization request into the app's consent page link.
 */
public final class UrlUtils {
    public static final String AUTHORIZE_LINK = "belmevo://oauth.parcels.example/authorize";

    private UrlUtils() {
    }

    /** "client_id=a&scope=b" or "?client_id=a..." or a full link: the consent page link with that query. */
    public static String normalizeUrl(String query) {
        if (query == null) {
            return AUTHORIZE_LINK;
        }
        int start = query.indexOf('?');
        String params = start >= 0 ? query.substring(start + 1) : query;
        return params.isEmpty() ? AUTHORIZE_LINK : AUTHORIZE_LINK + "?" + params;
    }
}
