package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Toolbar items of the track page.
 * Reference ResAppToolbar
 * App/AppToolbar
 */
@ResourceFile(fileName = "ResAppToolbar", folderName = "App/AppToolbar")
public class AppToolbarKeys extends ResourceKeyBase {
    public static final ResourceKeyBase scan = new AppToolbarKeys("__toolbar_scan");
    public AppToolbarKeys(String key) {
        super(key);
    }
}
