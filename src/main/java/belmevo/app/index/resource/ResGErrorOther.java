/*
 * Holds one key, for the other-network error message, as a static ResourceKeyBase whose field name
 * repeats its key string.
 */
package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Other error messages.
 * Reference ResGErrorOther
 * GlobalErrorOther
 */
@ResourceFile(fileName = "ResGErrorOther", folderName = "GlobalErrorOther")
public class ResGErrorOther extends ResourceKeyBase {
    public static final ResourceKeyBase __errorMsg_networkOther = new ResGErrorOther("__errorMsg_networkOther");
    public ResGErrorOther(String key) {
        super(key);
    }
}
