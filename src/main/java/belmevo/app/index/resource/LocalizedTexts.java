package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Names of the search categories of the track page, by category key.
 * Reference ResTrackCategory
 * App/TrackCategory
 */
@ResourceFile(fileName = "ResTrackCategory", folderName = "App/TrackCategory")
public class LocalizedTexts extends ResourceKeyBase {
    public static final ResourceKeyBase categories = new LocalizedTexts("_name");
    public LocalizedTexts(String key) {
        super(key);
    }
}
