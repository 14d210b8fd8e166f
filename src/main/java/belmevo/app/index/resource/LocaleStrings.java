/*
 * Declares the profile and e-mail texts as LocaleStrings instances, which extend LocalizedText
 * rather than ResourceKeyBase directly. Since each constant is assigned to a ResourceKeyBase
 * field, LocalizedText is itself a ResourceKeyBase, so every key here works wherever a plain key
 * does.
 */
package belmevo.app.index.resource;

import belmevo.app.index.LocalizedText;
import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Texts of the profile pages.
 * Reference ResLocaleStrings
 * App/LocaleStrings
 */
@ResourceFile(fileName = "ResLocaleStrings", folderName = "App/LocaleStrings")
public class LocaleStrings extends LocalizedText {
    public static final ResourceKeyBase defaultNickname = new LocaleStrings("__profile_defaultNickname");
    public static final ResourceKeyBase nicknameLabel = new LocaleStrings("__profile_nickname");
    public static final ResourceKeyBase renameTitle = new LocaleStrings("__profile_rename");
    public static final ResourceKeyBase countryLabel = new LocaleStrings("__profile_country");
    public static final ResourceKeyBase COUNTRY_TITLE = new LocaleStrings("__profile_countryTitle");
    public static final ResourceKeyBase FALLBACK = new LocaleStrings("__profile_countryUnset");
    public static final ResourceKeyBase modifyEmailTitle = new LocaleStrings("__email_modifyTitle");
    /**
     * Unlike the others, this one is typed as LocalizedText, so callers can reach LocalizedText's
     * own members on it without a cast.
     */
    public static final LocalizedText codeSentTemplate = new LocaleStrings("__email_codeSent");
    public LocaleStrings(String key) {
        super(key);
    }
}
