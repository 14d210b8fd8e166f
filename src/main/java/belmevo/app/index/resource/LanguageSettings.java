package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Languages of the app, by language key: code, display name and web paths.
 * Reference ResAppLanguage
 * App/AppLanguage
 */
@ResourceFile(fileName = "ResAppLanguage", folderName = "App/AppLanguage")
public class LanguageSettings extends ResourceKeyBase {
    public static final ResourceKeyBase CODE = new LanguageSettings("_code");
    public static final ResourceKeyBase DISPLAY_NAME = new LanguageSettings("_name");
    public static final ResourceKeyBase languageName = new LanguageSettings("_name");
    public static final ResourceKeyBase URL_PATH = new LanguageSettings("_urlPath");
    public static final ResourceKeyBase helpCenterLocale = new LanguageSettings("_helpCenterLocale");

    /** The preference that holds the chosen language key. */
    public static final String languageKey = "language";

    public LanguageSettings(String key) {
        super(key);
    }
}
