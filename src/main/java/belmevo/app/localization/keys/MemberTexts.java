/*
 * Declares the membership page's text keys as constants; the @ResourceFile annotation names the
 * resource file and folder that hold their texts.
 */
package belmevo.app.localization.keys;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Texts of the membership page.
 * Reference ResMemberTexts
 * App/MemberTexts
 */
@ResourceFile(fileName = "ResMemberTexts", folderName = "App/MemberTexts")
public class MemberTexts extends ResourceKeyBase {
    public static final ResourceKeyBase title = new MemberTexts("__member_title");
    public static final ResourceKeyBase manageMembership = new MemberTexts("__member_manage");
    public static final ResourceKeyBase manageOnWebHint = new MemberTexts("__member_manageOnWeb");

    /**
     * Each constant is built here from its key string, which is passed unchanged to
     * ResourceKeyBase.
     */
    public MemberTexts(String key) {
        super(key);
    }
}
