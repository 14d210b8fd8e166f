package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Labels of the filter tip on the track page.
 * Reference ResAppLabels
 * App/AppLabels
 */
@ResourceFile(fileName = "ResAppLabels", folderName = "App/AppLabels")
public class AppLabels extends ResourceKeyBase {
    public static final ResourceKeyBase tipPrefix = new AppLabels("__filterTip_prefix");
    public static final ResourceKeyBase tipAction = new AppLabels("__filterTip_action");
    public AppLabels(String key) {
        super(key);
    }
}
