/*
 * Holds three account-state text keys as static AppUserStrings constants. Each passes its __user_
 * key to ResourceKeyBase under the resource file named by the class annotation.
 */
package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Texts of the user's account state.
 * Reference ResAppUser
 * App/AppUser
 */
@ResourceFile(fileName = "ResAppUser", folderName = "App/AppUser")
public class AppUserStrings extends ResourceKeyBase {
    public static final ResourceKeyBase loggedIn = new AppUserStrings("__user_loggedIn");
    public static final ResourceKeyBase planMessage = new AppUserStrings("__user_planMessage");
    public static final ResourceKeyBase orderSyncTipsSuccess = new AppUserStrings("__user_orderSyncSuccess");
    public AppUserStrings(String key) {
        super(key);
    }
}
