/*
 * Declares the single key constant, desc, for the resource file named in the annotation. It wraps
 * "_desc", which has one underscore and no group segment.
 */
package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * OAuth协议
 * Reference ResGAgreementOAuth
 * GlobalAgreementOAuth
 */
@ResourceFile(fileName = "ResGAgreementOAuth", folderName = "GlobalAgreementOAuth")
public class GlobalAgreementOAuthKeys extends ResourceKeyBase{
    public static final ResourceKeyBase desc = new GlobalAgreementOAuthKeys("_desc");
    public GlobalAgreementOAuthKeys(String key) {
        super(key);
    }
}
