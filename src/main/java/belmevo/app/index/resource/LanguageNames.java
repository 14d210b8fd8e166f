package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Country names for the country pages and their search (the same table as GlobalCountryKeys).
 * Reference ResGCountry
 * GlobalCountry
 */
@ResourceFile(fileName = "ResGCountry", folderName = "GlobalCountry")
public class LanguageNames extends ResourceKeyBase {
    public static final ResourceKeyBase NAME = new LanguageNames("_name");
    public static final ResourceKeyBase NameField = new LanguageNames("_name");
    public static final ResourceKeyBase AliasField = new LanguageNames("_mnemonic");
    public static final ResourceKeyBase INITIAL = new LanguageNames("_firstCode");
    public LanguageNames(String key) {
        super(key);
    }
}
