package belmevo.app.index;

import android.net.Uri;
import android.text.TextUtils;

import belmevo.app.index.resource.MsgErrorCodeKeys;

/**
 * Messages for the server's error codes, from the error-code table (MsgErrorCodeKeys), with their "{0}",
 * "{1}"... placeholders filled.
 */
public class ErrorMessageFormatter {
    public ErrorMessageFormatter() {
    }

    /** The table's text for code, or "" when the table has none (callers then fall back to the server's message). */
    public String getMessage(int code) {
        return hasMessage(code) ? MsgErrorCodeKeys.desc.get(code) : "";
    }

    private static boolean hasMessage(int code) {
        return TrackDimensRegistry.of(MsgErrorCodeKeys.class).has(String.valueOf(code), MsgErrorCodeKeys.desc.key);
    }

    public String formatMessage(int code, Object arg) {
        return format(code, arg);
    }

    public String format(int code, Object... args) {
        String text = MsgErrorCodeKeys.desc.get(code);
        for (int i = 0; i < args.length; i++) {
            text = text.replace("{" + i + "}", String.valueOf(args[i]));
        }
        return text;
    }

    /**
     * The table's text for code; without one, the server's message; without that, the code.
     */
    public String getResponseMessage(int code, String message, Object data) {
        if (hasMessage(code)) {
            return getMessage(code);
        }
        return TextUtils.isEmpty(message) ? MsgErrorCodeKeys.desc.get(code) : message;
    }

    /**
     * The page that explains a sign-in error code.
     */
    public String buildErrorPageUrl(String errorCode) {
        return "https://user.parcel-portal.example/" + AppLocale.deviceLanguage() + "/oauth-error?errorCode="
                + Uri.encode(errorCode == null ? "" : errorCode);
    }
}
