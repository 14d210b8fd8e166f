/*
 * Declares six key constants for the resource file named in the annotation: one in the pMain group
 * and five in the mbOAuth group. Each constant name camel-cases its "__group_field" string.
 */
package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * 授权Resources
 * Reference ResV7APPUserPOauth
 * V7APPUserPOauth
 */
@ResourceFile(fileName = "ResV7APPUserPOauth", folderName = "V7APPUserPOauth")
public class UserPOAuthKeys extends ResourceKeyBase{
    public static final ResourceKeyBase pMainPTitle = new UserPOAuthKeys("__pMain_pTitle");
    /**
     * All five mbOAuth constants keep the group prefix, as in mbOAuthBtnOauth for
     * "__mbOAuth_btnOauth".
     */
    public static final ResourceKeyBase mbOAuthFieldAll = new UserPOAuthKeys("__mbOAuth_fieldAll");
    public static final ResourceKeyBase mbOAuthFieldServiceAgreement = new UserPOAuthKeys("__mbOAuth_fieldServiceAgreement");
    public static final ResourceKeyBase mbOAuthBtnOauth = new UserPOAuthKeys("__mbOAuth_btnOauth");
    public static final ResourceKeyBase mbOAuthFieldAuthorizationInfo = new UserPOAuthKeys("__mbOAuth_fieldAuthorizationInfo");
    public static final ResourceKeyBase mbOAuthServiceAgreementDesc = new UserPOAuthKeys("__mbOAuth_serviceAgreementDesc");
    public UserPOAuthKeys(String key) {
        super(key);
    }
}
