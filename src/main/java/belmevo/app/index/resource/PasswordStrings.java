/*
 * Exposes the single password-label key of the profile page as a static ResourceKeyBase, created
 * when the class initializes and bound to its resource file by the ResourceFile annotation.
 */
package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Password labels of the profile page.
 * Reference ResPasswordStrings
 * App/PasswordStrings
 */
@ResourceFile(fileName = "ResPasswordStrings", folderName = "App/PasswordStrings")
public class PasswordStrings extends ResourceKeyBase {
    public static final ResourceKeyBase passwordLabel = new PasswordStrings("__password_label");
    public PasswordStrings(String key) {
        super(key);
    }
}
