package belmevo.app.fundamental.preferences;

import android.content.SharedPreferences;

import java.util.Locale;
import java.util.Random;

/**
 * A preferences file with the user's deal region and language: the chosen country (ISO code, the
 * device's by default), the language (the device's by default) and a fixed per-install bucket.
 */
public class PreferencesTools {
    public static final String KEY_COUNTRY = "country";
    public static final String KEY_LANGUAGE = "language";
    private static final String KEY_PHRASE = "phrase";

    private final SharedPreferences preferences;

    public PreferencesTools(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /** The ISO country code, upper case, e.g. "US". */
    public String getIsoCountry() {
        return getString(KEY_COUNTRY, Locale.getDefault().getCountry()).toUpperCase(Locale.ROOT);
    }

    public String getCountry() {
        return getIsoCountry();
    }

    public String getCountryCode() {
        return getIsoCountry();
    }

    /** The language code, e.g. "en". */
    public String getLanguage() {
        String language = getString(KEY_LANGUAGE, Locale.getDefault().getLanguage());
        return language.isEmpty() ? "en" : language;
    }

    public String getLanguageCode() {
        return getLanguage();
    }

    /** Language and region as a tag, e.g. "en-US". */
    public String getLocale() {
        String country = getIsoCountry();
        return country.isEmpty() ? getLanguage() : getLanguage() + "-" + country;
    }

    /** A number drawn once per install, to put users into stable groups. */
    public int getPhrase() {
        int phrase = preferences.getInt(KEY_PHRASE, -1);
        if (phrase < 0) {
            phrase = new Random().nextInt(10000);
            preferences.edit().putInt(KEY_PHRASE, phrase).apply();
        }
        return phrase;
    }
}
