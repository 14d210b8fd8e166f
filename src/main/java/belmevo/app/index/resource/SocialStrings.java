/*
 * Holds the label and text keys of the linked social accounts, each a static ResourceKeyBase under
 * the __social_ prefix, bound to one resource file by the annotation.
 */
package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Texts of the linked social accounts.
 * Reference ResSocialStrings
 * App/SocialStrings
 */
@ResourceFile(fileName = "ResSocialStrings", folderName = "App/SocialStrings")
public class SocialStrings extends ResourceKeyBase {
    public static final ResourceKeyBase socialLabel = new SocialStrings("__social_label");
    public static final ResourceKeyBase socialText = new SocialStrings("__social_text");
    public SocialStrings(String key) {
        super(key);
    }
}
