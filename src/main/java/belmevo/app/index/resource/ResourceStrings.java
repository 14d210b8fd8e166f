package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Menu items of the tracking-list edit page.
 * Reference ResTrackEdit
 * App/TrackEdit
 */
@ResourceFile(fileName = "ResTrackEdit", folderName = "App/TrackEdit")
public class ResourceStrings extends ResourceKeyBase {
    public static final ResourceKeyBase Labels = new ResourceStrings("__menu_copyNumbers");
    public ResourceStrings(String key) {
        super(key);
    }
}
