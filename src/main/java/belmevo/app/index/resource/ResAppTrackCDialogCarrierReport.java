/*
 * Re-exposes four AppTrackCDialogCarrierKeys fields under names spelled like the file's key
 * strings. Each field references the same ResourceKeyBase object as its source field, so both
 * names read one entry.
 */
package belmevo.app.index.resource;

import belmevo.app.index.ResourceKeyBase;

/**
 * The ResAppTrackCDialogCarrierReport keys under their file names; the keys are those of
 * AppTrackCDialogCarrierKeys.
 */
public final class ResAppTrackCDialogCarrierReport {
    public static final ResourceKeyBase __title = AppTrackCDialogCarrierKeys.title;
    public static final ResourceKeyBase __actions_actionCancel = AppTrackCDialogCarrierKeys.actionsActionCancel;
    public static final ResourceKeyBase __fields_carriersite = AppTrackCDialogCarrierKeys.fieldsCarriersite;
    public static final ResourceKeyBase __fields_trackNo = AppTrackCDialogCarrierKeys.fieldsTrackNo;

    private ResAppTrackCDialogCarrierReport() {
    }
}
