/*
 * Declares the key constants for the resource file and folder named in its @ResourceFile
 * annotation. The single constant, ship, wraps the string "__ship" and is typed as
 * ResourceKeyBase.
 */
package belmevo.app.index.resource;

import belmevo.app.index.ResourceKeyBase;

/**
 * Global Resources
 * Reference ResAppGlobal
 * V2/App/AppGlobal/AppGlobal
 */
@belmevo.app.index.ResourceFile(fileName = "ResAppGlobal", folderName = "V2/App/AppGlobal/AppGlobal")
public class AppGlobalKeys extends belmevo.app.index.ResourceKeyBase{
    public static final ResourceKeyBase ship= new AppGlobalKeys("__ship");
    public AppGlobalKeys(String key) {
        super(key);
    }
}
