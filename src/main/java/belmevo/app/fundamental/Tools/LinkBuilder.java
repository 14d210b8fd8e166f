package belmevo.app.fundamental.Tools;

import android.net.Uri;
import android.text.TextUtils;

/**
 * The app's server links: a deal's redirect to its merchant, and the sign-in callback.
 */
public final class LinkBuilder {
    static final String DEAL_LINK = "https://deals.parcel-service.example/go";
    static final String OAUTH_CALLBACK = "belmevo://user.parcels.example/oauth";

    private LinkBuilder() {
    }

    /** The merchant link of a deal, for the user's language and country (and account, when signed in). */
    public static String buildDealLink(String language, String country, String id, String logTag, String token) {
        Uri.Builder builder = Uri.parse(DEAL_LINK).buildUpon()
                .appendQueryParameter("id", id)
                .appendQueryParameter("lang", language)
                .appendQueryParameter("country", country);
        if (!TextUtils.isEmpty(logTag)) {
            builder.appendQueryParameter("lt", logTag);
        }
        if (!TextUtils.isEmpty(token)) {
            builder.appendQueryParameter("token", token);
        }
        return builder.build().toString();
    }

    /** The app link that finishes a partner sign-in, with the partner's (encoded) query. */
    public static String buildOAuthCallbackLink(String encodedQuery) {
        return Uri.parse(OAUTH_CALLBACK).buildUpon().encodedQuery(encodedQuery).build().toString();
    }
}
