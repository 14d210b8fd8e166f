/*
 * Declares six constants that are all built from the same key string, _title, under the
 * help-articles resource file. Nothing in this class tells them apart, so each field yields
 * whatever that one key yields.
 */
package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Titles of the help, about and other entry pages, by entry id.
 * Reference ResHelpArticles
 * App/HelpArticles
 */
@ResourceFile(fileName = "ResHelpArticles", folderName = "App/HelpArticles")
public class HelpArticles extends ResourceKeyBase {
    public static final ResourceKeyBase articles = new HelpArticles("_title");
    public static final ResourceKeyBase TITLE = new HelpArticles("_title");
    public static final ResourceKeyBase donateTitle = new HelpArticles("_title");
    public static final ResourceKeyBase entries = new HelpArticles("_title");
    public static final ResourceKeyBase about = new HelpArticles("_title");
    public static final ResourceKeyBase dealsTab = new HelpArticles("_title");
    public HelpArticles(String key) {
        super(key);
    }
}
