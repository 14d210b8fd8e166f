package belmevo.app.commonbusinesslayer.language;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.List;
import java.util.Locale;

import belmevo.app.index.TrackDimensRegistry;
import belmevo.app.index.resource.LanguageCodes;

/**
 * The language tracking events are translated into. It is stored as the translation's code (e.g.
 * "zh-CN"); getLanguageCode gives its key in the language table (e.g. "zh"). Until one is chosen it is
 * the device language when the table has it, else English.
 */
public class LanguageStore {
    private static final String LANGUAGE = "translateLanguage";

    private final SharedPreferences preferences;

    public LanguageStore(Context context) {
        preferences = context.getSharedPreferences("translate_language", Context.MODE_PRIVATE);
    }

    /** The translation code. */
    public String getLanguage() {
        String language = preferences.getString(LANGUAGE, null);
        return language != null ? language : LanguageCodes.mapper.map(defaultKey());
    }

    public void setLanguage(String language) {
        preferences.edit().putString(LANGUAGE, language).apply();
    }

    /** The key of the stored code in the language table. */
    public String getLanguageCode() {
        String language = getLanguage();
        for (String key : keys()) {
            if (TextUtils.equals(LanguageCodes.mapper.map(key), language)) {
                return key;
            }
        }
        return defaultKey();
    }

    private static List<String> keys() {
        return TrackDimensRegistry.of(LanguageCodes.class).keys();
    }

    private static String defaultKey() {
        String device = Locale.getDefault().getLanguage();
        return keys().contains(device) ? device : "en";
    }
}
