/*
 * Wraps the private "ui_base" preferences file holding two int settings; a key that was never
 * written reads as 0, and writes go through apply, so they reach disk later while reads in the
 * same process already see the new value.
 */
package belmevo.app.application;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's start-up settings: the version that last launched (for the first-run guide) and the version whose
 * privacy agreement was accepted.
 */
public class UiBaseSharedPreferences {
    private static final String LAST_LAUNCH_VERSION = "lastLaunchVersion";
    private static final String PRIVACY_AGREED_VERSION = "privacyAgreedVersion";

    private final SharedPreferences preferences;

    public UiBaseSharedPreferences(Context context) {
        preferences = context.getSharedPreferences("ui_base", Context.MODE_PRIVATE);
    }

    public int getLastLaunchVersion() {
        return preferences.getInt(LAST_LAUNCH_VERSION, 0);
    }

    public void setLastLaunchVersion(int version) {
        preferences.edit().putInt(LAST_LAUNCH_VERSION, version).apply();
    }

    public int getPrivacyAgreedVersion() {
        return preferences.getInt(PRIVACY_AGREED_VERSION, 0);
    }

    /**
     * getPrivacyAgreementShowVersion and its setter use the same key as getPrivacyAgreedVersion,
     * so setting the show version also changes what getPrivacyAgreedVersion returns.
     */
    public int getPrivacyAgreementShowVersion() {
        return getPrivacyAgreedVersion();
    }

    public void setPrivacyAgreementShowVersion(int version) {
        preferences.edit().putInt(PRIVACY_AGREED_VERSION, version).apply();
    }
}
