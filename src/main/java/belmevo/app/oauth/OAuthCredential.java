package belmevo.app.oauth;

/**
 * What a third-party platform hands back after a sign-in; the fields are sent as they are to
 * UserApi.thirdPartyLogin.
 */
public class OAuthCredential {
    public final int platformType;
    public final String token;
    public final String accountId;
    public final String extra;

    public OAuthCredential(int platformType, String token, String accountId, String extra) {
        this.platformType = platformType;
        this.token = token;
        this.accountId = accountId;
        this.extra = extra;
    }
}
