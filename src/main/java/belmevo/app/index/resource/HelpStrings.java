package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Help texts of a tracking number that has no result yet.
 * Reference ResHelpStrings
 * App/HelpStrings
 */
@ResourceFile(fileName = "ResHelpStrings", folderName = "App/HelpStrings")
public class HelpStrings extends ResourceKeyBase {
    public static final ResourceKeyBase helpTitle = new HelpStrings("__help_title");
    public static final ResourceKeyBase helpStep1 = new HelpStrings("__help_step1");
    public static final ResourceKeyBase helpStep2 = new HelpStrings("__help_step2");
    public static final ResourceKeyBase helpStep3 = new HelpStrings("__help_step3");
    public HelpStrings(String key) {
        super(key);
    }
}
