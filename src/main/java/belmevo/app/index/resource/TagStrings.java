package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Tag names of tracking numbers, by tag type.
 * Reference ResTrackTag
 * App/TrackTag
 */
@ResourceFile(fileName = "ResTrackTag", folderName = "App/TrackTag")
public class TagStrings extends ResourceKeyBase {
    public static final ResourceKeyBase tagLabel = new TagStrings("_name");
    public static final ResourceKeyBase TEXTS = new TagStrings("_name");
    public TagStrings(String key) {
        super(key);
    }
}
