package belmevo.app.login.platform;

/**
 * A way to sign in, identified by the backend's platform type (0, 2, 7, 8, 9, 14 for the third-party
 * platforms).
 */
public abstract class LoginPlatform {
    public abstract int getType();
}
