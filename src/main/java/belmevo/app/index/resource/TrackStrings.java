/*
 * Declares the track input page's single-input title, multi-input hint and filter dialog message
 * keys as static ResourceKeyBase constants that share the __input_ prefix and are created at class
 * initialization.
 */
package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Texts of the track input page.
 * Reference ResTrackStrings
 * App/TrackStrings
 */
@ResourceFile(fileName = "ResTrackStrings", folderName = "App/TrackStrings")
public class TrackStrings extends ResourceKeyBase {
    public static final ResourceKeyBase singleInputTitle = new TrackStrings("__input_singleTitle");
    public static final ResourceKeyBase multiInputHint = new TrackStrings("__input_multiHint");
    public static final ResourceKeyBase filterDialogMessage = new TrackStrings("__input_filterMessage");
    public TrackStrings(String key) {
        super(key);
    }
}
