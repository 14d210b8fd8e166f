/*
 * Holds one search hit: the tracking record, its detail map from the repository, and the view
 * model that produced it. Its fields are final and it is built only within this package.
 */
package belmevo.app.ui.track.module.data;

import java.util.Map;

import belmevo.app.trackingdal.TrackingDALModel;

public class TrackSearchDataResult {
    public final TrackSearchDataModuleViewModel owner;
    public final TrackingDALModel trackModel;
    public final Map<String, String> extras;

    TrackSearchDataResult(TrackSearchDataModuleViewModel owner, TrackingDALModel trackModel, Map<String, String> extras) {
        this.owner = owner;
        this.trackModel = trackModel;
        this.extras = extras;
    }
}
