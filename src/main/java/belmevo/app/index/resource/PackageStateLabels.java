package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Package state names, by state key (the same table as StatusStrings).
 * Reference ResPackageState
 * App/PackageState
 */
@ResourceFile(fileName = "ResPackageState", folderName = "App/PackageState")
public class PackageStateLabels extends ResourceKeyBase {
    public static final ResourceKeyBase packageState = new PackageStateLabels("_name");
    public PackageStateLabels(String key) {
        super(key);
    }
}
