/*
 * Holds the single key _name, through which the tracking-result state names are reached by code.
 */
package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Tracking result states, by code.
 * Reference ResTrackStatus
 * App/TrackStatus
 */
@ResourceFile(fileName = "ResTrackStatus", folderName = "App/TrackStatus")
public class TrackStatus extends ResourceKeyBase {
    public static final ResourceKeyBase PACKAGE_STATUS = new TrackStatus("_name");
    public TrackStatus(String key) {
        super(key);
    }
}
