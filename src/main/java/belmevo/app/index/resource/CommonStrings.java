/*
 * Declares the two filter-dialog keys, title and confirm, as CommonStrings constants tied to the
 * filter-dialog resource file by the class annotation. The confirm here is separate from
 * AppSettings.confirm, which uses __button_confirm under another file.
 */
package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Titles and buttons of the package-state filter.
 * Reference ResFilterDialog
 * App/FilterDialog
 */
@ResourceFile(fileName = "ResFilterDialog", folderName = "App/FilterDialog")
public class CommonStrings extends ResourceKeyBase {
    public static final ResourceKeyBase title = new CommonStrings("__filter_title");
    public static final ResourceKeyBase confirm = new CommonStrings("__filter_confirm");
    public CommonStrings(String key) {
        super(key);
    }
}
