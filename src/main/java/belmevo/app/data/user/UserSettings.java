package belmevo.app.data.user;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's local settings; the e-mail address last used to sign in prefills the sign-in forms.
 */
public class UserSettings {
    private static final String LAST_EMAIL = "lastEmail";

    private final SharedPreferences preferences;

    public UserSettings(Context context) {
        preferences = context.getSharedPreferences("user_settings", Context.MODE_PRIVATE);
    }

    public String getLastEmail() {
        return preferences.getString(LAST_EMAIL, "");
    }

    public void setLastEmail(String email) {
        preferences.edit().putString(LAST_EMAIL, email).apply();
    }
}
