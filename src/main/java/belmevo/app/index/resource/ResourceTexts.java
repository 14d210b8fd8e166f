package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Texts of the partner web pages.
 * Reference ResWebTexts
 * App/WebTexts
 */
@ResourceFile(fileName = "ResWebTexts", folderName = "App/WebTexts")
public class ResourceTexts extends ResourceKeyBase {
    public static final ResourceKeyBase RELOAD = new ResourceTexts("__web_reload");
    public ResourceTexts(String key) {
        super(key);
    }
}
