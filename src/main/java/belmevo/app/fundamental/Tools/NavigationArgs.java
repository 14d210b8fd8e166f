package belmevo.app.fundamental.Tools;

import android.net.Uri;
import android.text.TextUtils;

/**
 * The link that opens a deal's redirect page: the deal id, its log tag and, for a coupon, its code.
 */
public final class NavigationArgs {
    public static final String DEAL_REDIRECT = "belmevo://dealredirect";

    private NavigationArgs() {
    }

    public static String build(String id, String logTag, String code) {
        Uri.Builder builder = Uri.parse(DEAL_REDIRECT).buildUpon().appendQueryParameter("id", id);
        if (!TextUtils.isEmpty(logTag)) {
            builder.appendQueryParameter("lt", logTag);
        }
        if (!TextUtils.isEmpty(code)) {
            builder.appendQueryParameter("code", code);
        }
        return builder.build().toString();
    }

    public static String of(String id, String logTag, String code) {
        return build(id, logTag, code);
    }
}
