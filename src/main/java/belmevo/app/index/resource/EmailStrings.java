/*
 * Declares four change-email page keys, all with the __newEmail_ prefix, as EmailStrings
 * constants. The class annotation ties them to the email-strings resource file, and the public
 * constructor only passes a key to ResourceKeyBase.
 */
package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Texts of the change-email pages.
 * Reference ResEmailStrings
 * App/EmailStrings
 */
@ResourceFile(fileName = "ResEmailStrings", folderName = "App/EmailStrings")
public class EmailStrings extends ResourceKeyBase {
    public static final ResourceKeyBase newEmailTitle = new EmailStrings("__newEmail_title");
    public static final ResourceKeyBase newEmailTip = new EmailStrings("__newEmail_tip");
    public static final ResourceKeyBase codeHint = new EmailStrings("__newEmail_codeHint");
    public static final ResourceKeyBase buttonText = new EmailStrings("__newEmail_button");
    public EmailStrings(String key) {
        super(key);
    }
}
