/*
 * Declares one constant, codes, whose key is the bare suffix _name rather than a __-prefixed key.
 * The class annotation binds it to the tracking-status resource file.
 */
package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Tracking result states, by code.
 * Reference ResTrackStatus
 * App/TrackStatus
 */
@ResourceFile(fileName = "ResTrackStatus", folderName = "App/TrackStatus")
public class CodeStrings extends ResourceKeyBase {
    public static final ResourceKeyBase codes = new CodeStrings("_name");
    public CodeStrings(String key) {
        super(key);
    }
}
