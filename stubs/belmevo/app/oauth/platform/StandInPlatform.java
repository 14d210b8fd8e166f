// A stand-in for the six third-party sign-in SDKs behind OAuthManager (platform types 0, 2, 7, 8, 9, 14), which
// can't be had here; written from the app's callers (OAuthManager, ThirdPartyLoginBinder). A login is answered at
// once: with the identity set in `identity` (result 0), or with a cancel (result 1) when none is set.
package belmevo.app.oauth.platform;

import android.app.Activity;

import java.util.Arrays;
import java.util.List;

import belmevo.app.login.platform.LoginPlatform;
import belmevo.app.oauth.OAuthCredential;
import belmevo.app.oauth.OAuthPlatform;

public class StandInPlatform extends OAuthPlatform {
    /** The account id handed back by the next logins; null answers with a cancel. */
    public static String identity;

    private final int type;

    StandInPlatform(int type) {
        this.type = type;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void login(Activity activity, Callback callback) {
        if (identity == null) {
            callback.onResult(1, null);
        } else {
            callback.onResult(0, new OAuthCredential(type, "token-" + type + "-" + identity, identity, ""));
        }
    }

    @Override
    public void signOut(Activity activity) {
    }

    public static List<LoginPlatform> all() {
        return Arrays.<LoginPlatform>asList(new Type0(), new Type2(), new Type7(), new Type8(), new Type9(), new Type14());
    }

    // One class per platform, because OAuthManager.login picks the platform by its class.
    public static final class Type0 extends StandInPlatform { public Type0() { super(0); } }
    public static final class Type2 extends StandInPlatform { public Type2() { super(2); } }
    public static final class Type7 extends StandInPlatform { public Type7() { super(7); } }
    public static final class Type8 extends StandInPlatform { public Type8() { super(8); } }
    public static final class Type9 extends StandInPlatform { public Type9() { super(9); } }
    public static final class Type14 extends StandInPlatform { public Type14() { super(14); } }
}
