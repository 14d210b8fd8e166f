/*
 * Declares a single list-text key, listEnd, as an AppTexts constant tied to the list-text resource
 * file by the class annotation.
 */
package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * List texts.
 * Reference ResAppTexts
 * App/AppTexts
 */
@ResourceFile(fileName = "ResAppTexts", folderName = "App/AppTexts")
public class AppTexts extends ResourceKeyBase {
    public static final ResourceKeyBase listEnd = new AppTexts("__list_end");
    public AppTexts(String key) {
        super(key);
    }
}
