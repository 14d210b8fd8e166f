/*
 * Declares the two copy-action keys of the result page as CopyLabels constants. Each passes its
 * __copy_ key to ResourceKeyBase under the file named in the class annotation.
 */
package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Copy actions of the result page.
 * Reference ResCopyLabels
 * App/CopyLabels
 */
@ResourceFile(fileName = "ResCopyLabels", folderName = "App/CopyLabels")
public class CopyLabels extends ResourceKeyBase {
    public static final ResourceKeyBase copyTrackNo = new CopyLabels("__copy_trackNo");
    public static final ResourceKeyBase copyDetail = new CopyLabels("__copy_detail");
    public CopyLabels(String key) {
        super(key);
    }
}
