package belmevo.app.commonbusinesslayer.data;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The configs the app last received (as JSON text, by name) and the ids of the campaign
 * entrances the user has closed or already seen.
 */
public class DataStore {
    private static final String KEY_CLOSED = "closed_entrances";
    private final SharedPreferences preferences;

    public DataStore(Context context) {
        preferences = context.getSharedPreferences("deals_config", Context.MODE_PRIVATE);
    }

    public String getConfig(String name) {
        return preferences.getString("config_" + name, null);
    }

    public void putConfig(String name, String json) {
        preferences.edit().putString("config_" + name, json).apply();
    }

    public boolean isClosed(String id) {
        return preferences.getStringSet(KEY_CLOSED, new HashSet<>()).contains(id);
    }

    public void close(String id) {
        Set<String> closed = new HashSet<>(preferences.getStringSet(KEY_CLOSED, new HashSet<>()));
        closed.add(id);
        preferences.edit().putStringSet(KEY_CLOSED, closed).apply();
    }
}
