package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Tag names of tracking numbers, by tag type.
 * Reference ResTrackTag
 * App/TrackTag
 */
@ResourceFile(fileName = "ResTrackTag", folderName = "App/TrackTag")
public class AppTagTypeKeys extends ResourceKeyBase {
    public static final ResourceKeyBase text = new AppTagTypeKeys("_name");
    public AppTagTypeKeys(String key) {
        super(key);
    }
}
