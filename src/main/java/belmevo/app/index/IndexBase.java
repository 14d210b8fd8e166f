package belmevo.app.index;

/**
 * A search index built from text tables. It is loaded on first use and loaded again after the language
 * changes.
 */
public abstract class IndexBase {
    protected final AppLocale locale;
    private String loadedLanguage;

    public IndexBase(AppLocale locale) {
        this.locale = locale;
    }

    public abstract void clear();

    public abstract void load();

    protected synchronized void ensureLoaded() {
        String language = locale.getLanguage();
        if (!language.equals(loadedLanguage)) {
            clear();
            load();
            loadedLanguage = language;
        }
    }
}
