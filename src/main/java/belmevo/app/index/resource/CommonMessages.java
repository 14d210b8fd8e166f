/*
 * Collects common error, loading and hint keys as static CommonMessages constants. Each one passes
 * its key to ResourceKeyBase under the resource file named by the class annotation. The key
 * prefixes group them into errors (__error_), one action (__action_) and one hint (__hint_).
 */
package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Common messages: network and loading errors and hints.
 * Reference ResCommonMessages
 * App/CommonMessages
 */
@ResourceFile(fileName = "ResCommonMessages", folderName = "App/CommonMessages")
public class CommonMessages extends ResourceKeyBase {
    /**
     * networkError and NETWORK_ERROR are separate keys, __error_network and __error_networkUpper.
     * Changing the entry for one leaves the other unchanged.
     */
    public static final ResourceKeyBase networkError = new CommonMessages("__error_network");
    public static final ResourceKeyBase NETWORK_ERROR = new CommonMessages("__error_networkUpper");
    public static final ResourceKeyBase defaultError = new CommonMessages("__error_default");
    public static final ResourceKeyBase defaultMessage = new CommonMessages("__error_defaultMessage");
    public static final ResourceKeyBase loadError = new CommonMessages("__error_load");
    public static final ResourceKeyBase loadFailed = new CommonMessages("__error_loadFailed");
    public static final ResourceKeyBase REQUEST_FAILED = new CommonMessages("__error_request");
    public static final ResourceKeyBase trackFailed = new CommonMessages("__error_track");
    public static final ResourceKeyBase COLLECTOR_FAILED = new CommonMessages("__error_collector");
    public static final ResourceKeyBase back = new CommonMessages("__action_back");
    public static final ResourceKeyBase hintText = new CommonMessages("__hint_text");
    public CommonMessages(String key) {
        super(key);
    }
}
