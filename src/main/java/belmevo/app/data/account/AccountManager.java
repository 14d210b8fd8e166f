package belmevo.app.data.account;

import android.content.Context;
import android.content.SharedPreferences;

import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleSubject;

/**
 * The signed-in account, kept in preferences: signed in while an account id is stored.
 */
public class AccountManager {
    private static final String USER_ID = "userId";
    private static final String EMAIL = "email";
    private static final String NICKNAME = "nickname";

    private final SharedPreferences preferences;
    private final LifecycleSubject<Boolean> loginChanges = new LifecycleSubject<>();

    public AccountManager(Context context) {
        preferences = context.getSharedPreferences("user_account", Context.MODE_PRIVATE);
    }

    public boolean isLoggedIn() {
        return preferences.getString(USER_ID, null) != null;
    }

    public void saveAccount(String userId, String email, String nickname) {
        preferences.edit().putString(USER_ID, userId).putString(EMAIL, email).putString(NICKNAME, nickname).apply();
        loginChanges.onNext(true);
    }

    /** Tells each subscriber the new state when the account signs in (or out). */
    public LifecycleObservable<Boolean> getLoginChanges() {
        return loginChanges;
    }

    public String getEmail() {
        return preferences.getString(EMAIL, "");
    }
}
