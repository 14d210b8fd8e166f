/*
 * Holds the key constants for the resource file named in the @ResourceFile annotation. Each public
 * static final field passes a literal string to the ResourceKeyBase constructor through this
 * class. The strings start with "__" and join a group and a field with an underscore. Each
 * constant name camel-cases that join; for example, "__actions_actionConfirm" becomes
 * actionsActionConfirm.
 */
package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Reference ResAppTrackCDialogAdditionalTrackInfo
 * V2/App/AppTrack/AppTrackCDialogAdditionalTrackInfo
 */
@ResourceFile(fileName = "ResAppTrackCDialogAdditionalTrackInfo", folderName = "V2/App/AppTrack/AppTrackCDialogAdditionalTrackInfo")
public class AppTrackCDialogAdditionalKeys extends ResourceKeyBase{
    public static final ResourceKeyBase title = new AppTrackCDialogAdditionalKeys("__title");
    public static final ResourceKeyBase actionsActionConfirm = new AppTrackCDialogAdditionalKeys("__actions_actionConfirm");
    public static final ResourceKeyBase fieldsValueUnknown = new AppTrackCDialogAdditionalKeys("__fields_valueUnknown");
    /**
     * The three time keys differ only in their last segment: fieldAttemptTime, fieldAcceptedTime
     * and fieldDeliveredTime.
     */
    public static final ResourceKeyBase fieldsFieldAttemptTime = new AppTrackCDialogAdditionalKeys("__fields_fieldAttemptTime");
    public static final ResourceKeyBase fieldsFieldAcceptedTime = new AppTrackCDialogAdditionalKeys("__fields_fieldAcceptedTime");
    public static final ResourceKeyBase fieldsFieldDeliveredTime = new AppTrackCDialogAdditionalKeys("__fields_fieldDeliveredTime");
    public static final ResourceKeyBase fieldsFieldLatestEvent = new AppTrackCDialogAdditionalKeys("__fields_fieldLatestEvent");
    /**
     * Public, so a key can be built from any string, not only the constants above.
     */
    public AppTrackCDialogAdditionalKeys(String key) {
        super(key);
    }
}
