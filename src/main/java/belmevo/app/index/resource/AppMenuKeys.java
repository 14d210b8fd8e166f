package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Menu items of the track page.
 * Reference ResAppMenu
 * App/AppMenu
 */
@ResourceFile(fileName = "ResAppMenu", folderName = "App/AppMenu")
public class AppMenuKeys extends ResourceKeyBase {
    public static final ResourceKeyBase filter = new AppMenuKeys("__menu_filter");
    public AppMenuKeys(String key) {
        super(key);
    }
}
