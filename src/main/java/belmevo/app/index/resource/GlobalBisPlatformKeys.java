/*
 * Declares six key constants for the resource file named by @ResourceFile. Each string is one
 * leading underscore plus the constant's own name, with no group segment; for example, isOAuth
 * wraps "_isOAuth".
 */
package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * 平台信息
 * Reference ResGBisPlatform
 * GlobalBisPlatform
 */
@ResourceFile(fileName = "ResGBisPlatform", folderName = "GlobalBisPlatform")
public class GlobalBisPlatformKeys extends ResourceKeyBase{
    public static final ResourceKeyBase code = new GlobalBisPlatformKeys("_code");
    public static final ResourceKeyBase name = new GlobalBisPlatformKeys("_name");
    public static final ResourceKeyBase order = new GlobalBisPlatformKeys("_order");
    /**
     * The three flag-style keys, isOAuth, isSiteBuilder and isSupport, follow the same
     * one-underscore form.
     */
    public static final ResourceKeyBase isOAuth = new GlobalBisPlatformKeys("_isOAuth");
    public static final ResourceKeyBase isSiteBuilder = new GlobalBisPlatformKeys("_isSiteBuilder");
    public static final ResourceKeyBase isSupport = new GlobalBisPlatformKeys("_isSupport");
    public GlobalBisPlatformKeys(String key) {
        super(key);
    }
}
