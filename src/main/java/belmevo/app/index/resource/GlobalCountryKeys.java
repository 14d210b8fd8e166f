/*
 * Declares five key constants for the resource file in the @ResourceFile annotation. Each string
 * is "_" followed by the constant name, as in firstCode wrapping "_firstCode".
 */
package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * 国家/地区表
 * Reference ResGCountry
 * GlobalCountry
 */
@ResourceFile(fileName = "ResGCountry", folderName = "GlobalCountry")
public class GlobalCountryKeys extends ResourceKeyBase{
    public static final ResourceKeyBase name = new GlobalCountryKeys("_name");
    public static final ResourceKeyBase firstCode = new GlobalCountryKeys("_firstCode");
    public static final ResourceKeyBase mnemonic = new GlobalCountryKeys("_mnemonic");
    /**
     * gContinent and gArea keep their "g" prefix unchanged in both the constant and the string.
     */
    public static final ResourceKeyBase gContinent = new GlobalCountryKeys("_gContinent");
    public static final ResourceKeyBase gArea = new GlobalCountryKeys("_gArea");
    public GlobalCountryKeys(String key) {
        super(key);
    }
}
