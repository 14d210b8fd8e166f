package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Names of the navigation menu entries, by entry id.
 * Reference ResGNavigationMenu
 * GlobalNavigationMenu
 */
@ResourceFile(fileName = "ResGNavigationMenu", folderName = "GlobalNavigationMenu")
public class ResGNavigationMenu extends ResourceKeyBase {
    public static final ResourceKeyBase _name = new ResGNavigationMenu("_name");
    public ResGNavigationMenu(String key) {
        super(key);
    }
}
