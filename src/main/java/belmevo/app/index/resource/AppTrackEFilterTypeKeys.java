/*
 * Declares three key constants for the resource file named by @ResourceFile.
 */
package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * 筛选运单
 * Reference ResAppTrackEFilterType
 * V2/App/AppTrack/AppTrackEFilterType
 */
@ResourceFile(fileName = "ResAppTrackEFilterType", folderName = "V2/App/AppTrack/AppTrackEFilterType")
public class AppTrackEFilterTypeKeys extends ResourceKeyBase{
    /**
     * Unlike its two siblings, this string has no leading underscore; it is exactly "key".
     */
    public static final ResourceKeyBase key = new AppTrackEFilterTypeKeys("key");
    public static final ResourceKeyBase text = new AppTrackEFilterTypeKeys("_text");
    public static final ResourceKeyBase param = new AppTrackEFilterTypeKeys("_param");
    public AppTrackEFilterTypeKeys(String key) {
        // The parameter key shadows the static field key, so super receives the argument string,
        // not the constant.
        super(key);
    }
}
