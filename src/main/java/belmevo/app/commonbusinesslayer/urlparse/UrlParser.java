package belmevo.app.commonbusinesslayer.urlparse;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Reads the tracking numbers a link carries (its "nums", "trackNo" or "number" parameter); a text that is not a
 * link is taken as it is.
 */
public class UrlParser {
    private static final String[] PARAMETERS = {"nums", "trackNo", "number"};

    /** The numbers' text, or "" when the link carries none. */
    public String parse(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        if (!text.contains("://")) {
            return text;
        }
        Uri uri = Uri.parse(text);
        if (uri.isHierarchical()) {
            for (String name : PARAMETERS) {
                String value = uri.getQueryParameter(name);
                if (!TextUtils.isEmpty(value)) {
                    return value;
                }
            }
        }
        return "";
    }
}
