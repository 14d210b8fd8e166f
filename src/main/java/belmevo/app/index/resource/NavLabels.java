/*
 * Lists the user-center texts as static keys, built once at class initialization and bound by the
 * ResourceFile annotation to one resource file. The keys fall into two groups by prefix: __title_
 * for page titles and the log-in tip, and __nav_ for the center's entries.
 */
package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Titles and entries of the user center and its pages.
 * Reference ResNavLabels
 * App/NavLabels
 */
@ResourceFile(fileName = "ResNavLabels", folderName = "App/NavLabels")
public class NavLabels extends ResourceKeyBase {
    /**
     * The field names mirror the key suffixes, but only the key string is handed to
     * ResourceKeyBase, so the string decides which entry is read.
     */
    public static final ResourceKeyBase userCenterTitle = new NavLabels("__title_userCenter");
    public static final ResourceKeyBase userInformationTitle = new NavLabels("__title_userInformation");
    public static final ResourceKeyBase logInTitle = new NavLabels("__title_logIn");
    public static final ResourceKeyBase logInTip = new NavLabels("__title_logInTip");
    /**
     * accountLabel is the one __nav_ field whose name adds a suffix; its key is still
     * __nav_account.
     */
    public static final ResourceKeyBase accountLabel = new NavLabels("__nav_account");
    public static final ResourceKeyBase membership = new NavLabels("__nav_membership");
    public static final ResourceKeyBase settings = new NavLabels("__nav_settings");
    public static final ResourceKeyBase helpCenter = new NavLabels("__nav_helpCenter");
    public static final ResourceKeyBase userPlan = new NavLabels("__nav_userPlan");
    public static final ResourceKeyBase share = new NavLabels("__nav_share");
    public static final ResourceKeyBase login = new NavLabels("__nav_login");
    public static final ResourceKeyBase signUp = new NavLabels("__nav_signUp");
    public static final ResourceKeyBase terms = new NavLabels("__nav_terms");
    public static final ResourceKeyBase privacy = new NavLabels("__nav_privacy");
    public static final ResourceKeyBase licensing = new NavLabels("__nav_licensing");
    public static final ResourceKeyBase copyright = new NavLabels("__nav_copyright");
    public static final ResourceKeyBase popupAction = new NavLabels("__nav_popupAction");
    public NavLabels(String key) {
        super(key);
    }
}
