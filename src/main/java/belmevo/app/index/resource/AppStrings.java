/*
 * Declares the barcode-scanner text keys as static AppStrings constants. Each passes its __scan_
 * key to ResourceKeyBase, and the class annotation ties them to the scan resource file.
 */
package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Texts of the barcode scanner.
 * Reference ResAppScan
 * App/AppScan
 */
@ResourceFile(fileName = "ResAppScan", folderName = "App/AppScan")
public class AppStrings extends ResourceKeyBase {
    public static final ResourceKeyBase scanTitle = new AppStrings("__scan_title");
    public static final ResourceKeyBase scanHint = new AppStrings("__scan_hint");
    public static final ResourceKeyBase scanFailed = new AppStrings("__scan_failed");
    public static final ResourceKeyBase chooseImageTitle = new AppStrings("__scan_chooseImage");
    public static final ResourceKeyBase imageUnavailable = new AppStrings("__scan_imageUnavailable");
    /**
     * The key string here is __scan_permission, and callers reach that entry through this field
     * name.
     */
    public static final ResourceKeyBase languageMapper = new AppStrings("__scan_permission");
    public AppStrings(String key) {
        super(key);
    }
}
