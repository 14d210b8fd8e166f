package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Toolbar items of the web search page.
 * Reference ResToolbarMessages
 * App/ToolbarMessages
 */
@ResourceFile(fileName = "ResToolbarMessages", folderName = "App/ToolbarMessages")
public class ToolbarMessages extends ResourceKeyBase {
    public static final ResourceKeyBase refresh = new ToolbarMessages("__toolbar_refresh");
    public ToolbarMessages(String key) {
        super(key);
    }
}
