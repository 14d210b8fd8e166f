package belmevo.app.oauth;

/**
 * Tells whether a platform class can sign in on this device: it must be one of the manager's platforms
 * and report itself available.
 */
public class OAuthChecker {
    private final OAuthManager manager;

    public OAuthChecker(OAuthManager manager) {
        this.manager = manager;
    }

    public boolean isAvailable(Class<? extends OAuthPlatform> platformClass) {
        OAuthPlatform platform = manager.find(platformClass);
        return platform != null && platform.isAvailable();
    }
}
