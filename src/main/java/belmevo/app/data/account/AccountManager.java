package belmevo.app.data.account;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import belmevo.app.data.user.UserEventBus;
import belmevo.app.data.user.UserInfo;
import belmevo.app.data.user.UserInfoChangedEvent;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleSubject;

/**
 * The signed-in account, kept in preferences as the server's user info: signed in while an info with a
 * user id is stored. Every change is posted as a UserInfoChangedEvent.
 */
public class AccountManager {
    private static final String INFO = "info";
    private static final Gson GSON = new Gson();

    private final SharedPreferences preferences;
    private final UserEventBus events = new UserEventBus();
    private final LifecycleSubject<Boolean> loginChanges = new LifecycleSubject<>();

    public AccountManager(Context context) {
        preferences = context.getSharedPreferences("user_account", Context.MODE_PRIVATE);
    }

    /** Tells each subscriber the new state when the account signs in or out. */
    public LifecycleObservable<Boolean> getLoginChanges() {
        return loginChanges;
    }

    public UserEventBus getEvents() {
        return events;
    }

    public boolean isLoggedIn() {
        UserInfo info = getUserInfo();
        return info != null && info.userId != null;
    }

    /** The stored info, or null when signed out. */
    public UserInfo getUserInfo() {
        String json = preferences.getString(INFO, null);
        return json == null ? null : GSON.fromJson(json, UserInfo.class);
    }

    public UserInfo getAccountInfo() {
        return getUserInfo();
    }

    public UserInfo getUser() {
        return getUserInfo();
    }

    public UserInfo getAccount() {
        return getUserInfo();
    }

    public void saveUserInfo(UserInfo info) {
        preferences.edit().putString(INFO, GSON.toJson(info, UserInfo.class)).apply();
        events.post(new UserInfoChangedEvent(info));
        loginChanges.onNext(isLoggedIn());
    }

    public void saveAccountInfo(UserInfo info) {
        saveUserInfo(info);
    }

    public void setUser(UserInfo info) {
        saveUserInfo(info);
    }

    public void clear() {
        preferences.edit().remove(INFO).apply();
        events.post(new UserInfoChangedEvent(null));
        loginChanges.onNext(false);
    }

    public String getEmail() {
        UserInfo info = getUserInfo();
        return info == null || info.email == null ? "" : info.email;
    }
}
