/*
 * Declares one key, title, as a ForgetPasswordStrings constant. Its key __page_title is bound to
 * the reset-password resource file by the class annotation.
 */
package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Texts of the reset-password page.
 * Reference ResForgetPassword
 * App/ForgetPassword
 */
@ResourceFile(fileName = "ResForgetPassword", folderName = "App/ForgetPassword")
public class ForgetPasswordStrings extends ResourceKeyBase {
    public static final ResourceKeyBase title = new ForgetPasswordStrings("__page_title");
    public ForgetPasswordStrings(String key) {
        super(key);
    }
}
