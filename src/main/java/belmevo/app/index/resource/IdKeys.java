package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Carrier table: name and flag (1 for a group) by carrier id.
 * Reference ResGCarrier
 * GlobalCarrier
 */
@ResourceFile(fileName = "ResGCarrier", folderName = "GlobalCarrier")
public class IdKeys extends ResourceKeyBase {
    public static final ResourceKeyBase NameField = new IdKeys("_name");
    public static final ResourceKeyBase FlagField = new IdKeys("_flag");
    public IdKeys(String key) {
        super(key);
    }
}
