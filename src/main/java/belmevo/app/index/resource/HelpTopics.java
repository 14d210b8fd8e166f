package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Topics of the help center, by topic key.
 * Reference ResHelpTopics
 * App/HelpTopics
 */
@ResourceFile(fileName = "ResHelpTopics", folderName = "App/HelpTopics")
public class HelpTopics extends ResourceKeyBase {
    public static final ResourceKeyBase TITLE = new HelpTopics("_title");
    public HelpTopics(String key) {
        super(key);
    }
}
