package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Menu items of the track input page.
 * Reference ResMenuStrings
 * App/MenuStrings
 */
@ResourceFile(fileName = "ResMenuStrings", folderName = "App/MenuStrings")
public class MenuStrings extends ResourceKeyBase {
    public static final ResourceKeyBase scanTitle = new MenuStrings("__menu_scan");
    public MenuStrings(String key) {
        super(key);
    }
}
