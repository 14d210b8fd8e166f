package belmevo.app.index.resource;

import java.util.List;

import belmevo.app.index.LanguageMapper;
import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;
import belmevo.app.index.TrackDimensRegistry;

/**
 * Languages that tracking events can be translated into, by language key.
 * Reference ResTranslateLanguage
 * App/TranslateLanguage
 */
@ResourceFile(fileName = "ResTranslateLanguage", folderName = "App/TranslateLanguage")
public class LanguageCodes extends ResourceKeyBase {
    public static final ResourceKeyBase names = new LanguageCodes("_name");
    private static final ResourceKeyBase codes = new LanguageCodes("_code");

    /** Maps a language key to the code the translation uses. */
    public static final LanguageMapper mapper = new LanguageMapper(codes);

    /**
     * The language keys, in file order.
     */
    public List<String> getCodes() {
        return TrackDimensRegistry.of(LanguageCodes.class).keys();
    }

    public LanguageCodes(String key) {
        super(key);
    }
}
