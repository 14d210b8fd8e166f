package belmevo.app.index;

import java.util.Locale;

/**
 * The language of the texts and the entry to the text tables of the key classes.
 */
public class AppLocale {
    public AppLocale() {
    }

    /**
     * The device locale's language, e.g. "en"; "en" when the locale has none.
     */
    public String getLanguage() {
        return deviceLanguage();
    }

    static String deviceLanguage() {
        String language = Locale.getDefault().getLanguage();
        return language.isEmpty() ? TrackDimensRegistry.DEFAULT_LANGUAGE : language;
    }

    /**
     * The table of a key class; its keys are the row ids.
     */
    public TrackDimens getGroup(Class<?> keyClass) {
        return TrackDimensRegistry.of(keyClass);
    }

    public TrackDimens group(Class<?> keyClass) {
        return getGroup(keyClass);
    }

    /**
     * The cell of column key in row id.
     */
    public String getString(ResourceKeyBase key, String id) {
        return key.get(id);
    }
}
