/*
 * Declares four key constants for the resource file in the @ResourceFile annotation. Each constant
 * wraps a "__group_field" string, and its name joins the segments in camel case.
 */
package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Reference ResAppTrackCDialogCarrierReport
 * V2/App/AppTrack/AppTrackCDialogCarrierReport
 */
@ResourceFile(fileName = "ResAppTrackCDialogCarrierReport", folderName = "V2/App/AppTrack/AppTrackCDialogCarrierReport")
public class AppTrackCDialogCarrierKeys extends ResourceKeyBase {
    public static final ResourceKeyBase title = new AppTrackCDialogCarrierKeys("__title");
    public static final ResourceKeyBase actionsActionCancel = new AppTrackCDialogCarrierKeys("__actions_actionCancel");
    /**
     * The constant keeps the lowercase "site" of the string "__fields_carriersite".
     */
    public static final ResourceKeyBase fieldsCarriersite = new AppTrackCDialogCarrierKeys("__fields_carriersite");
    public static final ResourceKeyBase fieldsTrackNo = new AppTrackCDialogCarrierKeys("__fields_trackNo");

    public AppTrackCDialogCarrierKeys(String key) {
        super(key);
    }
}
