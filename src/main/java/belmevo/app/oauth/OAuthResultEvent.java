package belmevo.app.oauth;

/**
 * The outcome of one OAuthManager.login: result code 0 with a credential, 1 cancelled, anything else
 * failed. An event is valid only when it answers the login that is still in progress.
 */
public class OAuthResultEvent {
    private final int resultCode;
    private final OAuthCredential credential;
    private final boolean valid;

    OAuthResultEvent(int resultCode, OAuthCredential credential, boolean valid) {
        this.resultCode = resultCode;
        this.credential = credential;
        this.valid = valid;
    }

    public boolean isValid() {
        return valid;
    }

    public int getResultCode() {
        return resultCode;
    }

    public OAuthCredential getCredential() {
        return credential;
    }
}
