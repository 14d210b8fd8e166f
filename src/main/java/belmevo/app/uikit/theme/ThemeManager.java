package belmevo.app.uikit.theme;

import android.content.Context;
import android.preference.PreferenceManager;

import belmevo.app.fundamental.preferences.PreferencesTools;

/**
 * The app's default preferences, read as the user's region and language settings.
 */
public class ThemeManager extends PreferencesTools {
    public ThemeManager(Context context) {
        super(PreferenceManager.getDefaultSharedPreferences(context));
    }
}
