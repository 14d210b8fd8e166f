/*
 * Declares the title and cancel-action key constants for the resource file named in the
 * annotation. Each constant wraps its literal "__group_field" string.
 */
package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * 筛选运单
 * Reference ResAppTrackCDialogFilter
 * V2/App/AppTrack/AppTrackCDialogFilter
 */
@ResourceFile(fileName = "ResAppTrackCDialogFilter", folderName = "V2/App/AppTrack/AppTrackCDialogFilter")
public class AppTrackCDialogFilterKeys extends ResourceKeyBase{
    public static final ResourceKeyBase title = new AppTrackCDialogFilterKeys("__title");
    public static final ResourceKeyBase actionsActionCancel = new AppTrackCDialogFilterKeys("__actions_actionCancel");
    public AppTrackCDialogFilterKeys(String key) {
        super(key);
    }
}
