package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Account texts of the profile page.
 * Reference ResAccount
 * App/Account
 */
@ResourceFile(fileName = "ResAccount", folderName = "App/Account")
public class AccountStrings extends ResourceKeyBase {
    public static final ResourceKeyBase emailText = new AccountStrings("__account_emailText");
    public AccountStrings(String key) {
        super(key);
    }
}
