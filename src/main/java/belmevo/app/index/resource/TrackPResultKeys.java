/*
 * Declares eight key constants for the resource file named by @ResourceFile. Five follow the usual
 * camel-cased join of group and field. The last three depart from it, so match on the literal
 * string when tracing one.
 */
package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Reference ResV7APPTrackPResult
 * V7APPTrackPResult
 */
@ResourceFile(fileName = "ResV7APPTrackPResult", folderName = "V7APPTrackPResult")
public class TrackPResultKeys extends ResourceKeyBase{
    public static final ResourceKeyBase eventTitleInitialCarrier = new TrackPResultKeys("__eventTitle_initialCarrier");
    public static final ResourceKeyBase eventTitleFirstCarrier = new TrackPResultKeys("__eventTitle_firstCarrier");
    public static final ResourceKeyBase eventTitleSecondCarrier = new TrackPResultKeys("__eventTitle_secondCarrier");
    /**
     * The two zexTagField keys, orgNumber and orgChannel.
     */
    public static final ResourceKeyBase zexTagFieldOrgNumber = new TrackPResultKeys("__zexTagField_orgNumber");
    public static final ResourceKeyBase zexTagFieldOrgChannel = new TrackPResultKeys("__zexTagField_orgChannel");
    /**
     * The group is dropped from this name and the two after it: the string "__eventTitle_upto"
     * becomes uptoTitle, and likewise allTitle and gapTitle.
     */
    public static final ResourceKeyBase uptoTitle = new TrackPResultKeys("__eventTitle_upto");
    public static final ResourceKeyBase allTitle = new TrackPResultKeys("__eventTitle_all");
    public static final ResourceKeyBase gapTitle = new TrackPResultKeys("__eventTitle_gap");
    public TrackPResultKeys(String key) {
        super(key);
    }
}
