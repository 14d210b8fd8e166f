/*
 * Declares three key constants for the resource file named by @ResourceFile. Each wraps a
 * "__main_field" string.
 */
package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Reference ResV7APPDealsPURLRedirect
 * V7APPDealsPURLRedirect
 */
@ResourceFile(fileName = "ResV7APPDealsPURLRedirect", folderName = "V7APPDealsPURLRedirect")
public class V7DealsPurlRedirectKeys extends ResourceKeyBase{
    /**
     * normalLabel, errorLabel and copyCodeLabel differ only in their last segment.
     */
    public static final ResourceKeyBase mainNormalLabel = new V7DealsPurlRedirectKeys("__main_normalLabel");
    public static final ResourceKeyBase mainErrorLabel = new V7DealsPurlRedirectKeys("__main_errorLabel");
    public static final ResourceKeyBase mainCopyCodeLabel = new V7DealsPurlRedirectKeys("__main_copyCodeLabel");
    public V7DealsPurlRedirectKeys(String key) {
        super(key);
    }
}
