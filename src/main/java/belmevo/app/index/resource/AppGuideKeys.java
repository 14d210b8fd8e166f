package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Tips of the first-use guides on the track page.
 * Reference ResAppGuideTips
 * App/AppGuideTips
 */
@ResourceFile(fileName = "ResAppGuideTips", folderName = "App/AppGuideTips")
public class AppGuideKeys extends ResourceKeyBase {
    public static final ResourceKeyBase guideContent = new AppGuideKeys("__addTrack_content");
    public AppGuideKeys(String key) {
        super(key);
    }
}
