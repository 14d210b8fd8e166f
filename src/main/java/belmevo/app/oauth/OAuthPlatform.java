package belmevo.app.oauth;

import android.app.Activity;
import android.content.Intent;

import belmevo.app.login.platform.LoginPlatform;

/**
 * A third-party sign-in platform driven by OAuthManager. A platform answers each login through the
 * callback exactly once: result code 0 with a credential, 1 when the user cancelled, another code on
 * failure.
 */
public abstract class OAuthPlatform extends LoginPlatform {
    public interface Callback {
        void onResult(int resultCode, OAuthCredential credential);
    }

    public boolean isAvailable() {
        return true;
    }

    public void attach(Activity activity) {
    }

    public abstract void login(Activity activity, Callback callback);

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void cancel() {
    }

    public abstract void signOut(Activity activity);
}
