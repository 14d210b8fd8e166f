/*
 * Declares common-word keys as static ResourceKeyBase constants created at class initialization;
 * most of the field names repeat their key strings.
 */
package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Common words.
 * Reference ResGWord
 * GlobalWord
 */
@ResourceFile(fileName = "ResGWord", folderName = "GlobalWord")
public class ResGWord extends ResourceKeyBase {
    public static final ResourceKeyBase __other_unknown = new ResGWord("__other_unknown");
    public static final ResourceKeyBase __other_refresh = new ResGWord("__other_refresh");
    public static final ResourceKeyBase __stateFor17_number = new ResGWord("__stateFor17_number");
    /**
     * trackButton is named differently from its key, __button_track, which is the string passed
     * on.
     */
    public static final ResourceKeyBase trackButton = new ResGWord("__button_track");
    public ResGWord(String key) {
        super(key);
    }
}
