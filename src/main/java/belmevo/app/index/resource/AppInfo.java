package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * The app's name and the small pieces of punctuation its texts are joined with.
 * Reference ResAppInfo
 * App/AppInfo
 */
@ResourceFile(fileName = "ResAppInfo", folderName = "App/AppInfo")
public class AppInfo extends ResourceKeyBase {
    public static final ResourceKeyBase appName = new AppInfo("__app_name");
    public static final ResourceKeyBase separator = new AppInfo("__app_separator");
    public static final ResourceKeyBase hintSuffix = new AppInfo("__app_hintSuffix");
    public static final ResourceKeyBase SUFFIX = new AppInfo("__app_suffix");
    public AppInfo(String key) {
        super(key);
    }
}
