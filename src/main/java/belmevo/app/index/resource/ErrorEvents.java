/*
 * Holds the keys for tracking-result states and carrier-recognition errors as ErrorEvents
 * constants. They belong to the error-events resource file named by the class annotation.
 */
package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * States and errors of a tracking result.
 * Reference ResErrorEvents
 * App/ErrorEvents
 */
@ResourceFile(fileName = "ResErrorEvents", folderName = "App/ErrorEvents")
public class ErrorEvents extends ResourceKeyBase {
    /**
     * The five upper-case constants use the __state_ prefix. The next three use __carrier_, and
     * genericError uses __error_generic.
     */
    public static final ResourceKeyBase UNKNOWN = new ErrorEvents("__state_unknown");
    public static final ResourceKeyBase NOT_FOUND = new ErrorEvents("__state_notFound");
    public static final ResourceKeyBase DATA_NOT_EXIST = new ErrorEvents("__state_dataNotExist");
    public static final ResourceKeyBase SPECIAL_EVENT = new ErrorEvents("__state_specialEvent");
    public static final ResourceKeyBase TRACKING_IN_PROGRESS = new ErrorEvents("__state_inProgress");
    public static final ResourceKeyBase recognitionFailed = new ErrorEvents("__carrier_recognitionFailed");
    public static final ResourceKeyBase chooseCarrierLabel = new ErrorEvents("__carrier_choose");
    public static final ResourceKeyBase actionHint = new ErrorEvents("__carrier_actionHint");
    public static final ResourceKeyBase genericError = new ErrorEvents("__error_generic");
    public ErrorEvents(String key) {
        super(key);
    }
}
