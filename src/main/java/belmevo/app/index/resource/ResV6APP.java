/*
 * Holds the two tip keys of the carrier website dialog under the __tips_ prefix.
 */
package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Texts of the carrier website dialog.
 * Reference ResV6APP
 * V6APP
 */
@ResourceFile(fileName = "ResV6APP", folderName = "V6APP")
public class ResV6APP extends ResourceKeyBase {
    public static final ResourceKeyBase __tips_goWebsite = new ResV6APP("__tips_goWebsite");
    /**
     * The field is named noBrowserTip, but the key handed on is __tips_noBrowser.
     */
    public static final ResourceKeyBase noBrowserTip = new ResV6APP("__tips_noBrowser");
    public ResV6APP(String key) {
        super(key);
    }
}
