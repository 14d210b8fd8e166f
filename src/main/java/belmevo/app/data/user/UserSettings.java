package belmevo.app.data.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

import belmevo.app.index.resource.LanguageSettings;

/**
 * The user's local settings: the e-mail address last used to sign in (prefills the sign-in forms and
 * the guest's problem report), push and account-sync switches, the theme (night) mode and the app
 * language. Choosing an app language makes it the texts' language at once.
 */
public class UserSettings {
    private static final String LAST_EMAIL = "lastEmail";
    private static final String PUSH_ENABLED = "pushEnabled";
    private static final String SYNC_DISABLED = "syncDisabled";
    private static final String SYNC_DISABLED_PENDING = "syncDisabledPending";
    private static final String THEME_MODE = "themeMode";

    private final SharedPreferences preferences;

    public UserSettings(Context context) {
        preferences = context.getSharedPreferences("user_settings", Context.MODE_PRIVATE);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public String getLastEmail() {
        return preferences.getString(LAST_EMAIL, "");
    }

    public void setLastEmail(String email) {
        preferences.edit().putString(LAST_EMAIL, email).apply();
    }

    /** The address a guest's problem report names, or null. */
    public String getFeedbackEmail() {
        String email = getLastEmail();
        return TextUtils.isEmpty(email) ? null : email;
    }

    public boolean isPushEnabled() {
        return preferences.getBoolean(PUSH_ENABLED, true);
    }

    public void setPushEnabled(boolean enabled) {
        preferences.edit().putBoolean(PUSH_ENABLED, enabled).apply();
    }

    public boolean isSyncDisabled() {
        return preferences.getBoolean(SYNC_DISABLED, false);
    }

    public void setSyncDisabled(boolean disabled) {
        preferences.edit().putBoolean(SYNC_DISABLED, disabled).apply();
    }

    /** Whether the sync switch changed since the settings were last uploaded. */
    public boolean isSyncDisabledPending() {
        return preferences.getBoolean(SYNC_DISABLED_PENDING, false);
    }

    public void setSyncDisabledPending(boolean pending) {
        preferences.edit().putBoolean(SYNC_DISABLED_PENDING, pending).apply();
    }

    /** The night mode: -1 follows the system (Android 9 and later), 1 light, 2 dark. */
    public int getThemeMode() {
        return preferences.getInt(THEME_MODE, Build.VERSION.SDK_INT >= 28 ? -1 : 1);
    }

    public void setThemeMode(int mode) {
        preferences.edit().putInt(THEME_MODE, mode).apply();
    }

    /** The theme mode, under the name the theme picker's caller reads it by. */
    public int getNotificationSound() {
        return getThemeMode();
    }

    /** The app language code: the one chosen, else the device's. */
    public String getLanguage() {
        String language = Locale.getDefault().getLanguage();
        return preferences.getString(LanguageSettings.languageKey, language.isEmpty() ? "en" : language);
    }

    public String getLanguageCode() {
        return getLanguage();
    }

    /** Makes a chosen app language the texts' language (at start); the device's holds until one is chosen. */
    public void applyLanguage() {
        if (preferences.contains(LanguageSettings.languageKey)) {
            Locale.setDefault(new Locale(getLanguage()));
        }
    }

    public void setLanguage(String language) {
        preferences.edit().putString(LanguageSettings.languageKey, language).apply();
        Locale.setDefault(new Locale(language));
    }
}
