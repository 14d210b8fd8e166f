package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Tag names of tracking numbers, by tag type.
 * Reference ResTrackTag
 * App/TrackTag
 */
@ResourceFile(fileName = "ResTrackTag", folderName = "App/TrackTag")
public class TagTexts extends ResourceKeyBase {
    public static final ResourceKeyBase Text = new TagTexts("_name");
    public TagTexts(String key) {
        super(key);
    }
}
