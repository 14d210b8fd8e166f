package belmevo.app.application;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleSubject;

/**
 * The app's remotely set switches, kept across launches: whether deals are off, the ship entry (its config map and
 * the user's country), and the label of the tab-entry campaign that events are reported under.
 */
public class RemoteConfig {
    private final SharedPreferences preferences;
    private final LifecycleSubject<String> labelSubject = new LifecycleSubject<>();

    public RemoteConfig(Context context) {
        preferences = context.getSharedPreferences("remote_config", Context.MODE_PRIVATE);
    }

    /** Stores the fields of a config answer: dealsDisabled, shipEntry {country, config}, tabEntryLabel. */
    public void update(JsonObject config) {
        SharedPreferences.Editor editor = preferences.edit();
        if (config.has("dealsDisabled")) {
            editor.putBoolean("dealsDisabled", config.get("dealsDisabled").getAsBoolean());
        }
        if (config.has("shipEntry") && config.get("shipEntry").isJsonObject()) {
            JsonObject ship = config.getAsJsonObject("shipEntry");
            editor.putString("shipCountry", ship.has("country") ? ship.get("country").getAsString() : null);
            editor.putString("shipConfig", ship.has("config") ? ship.get("config").toString() : null);
        }
        editor.apply();
        if (config.has("tabEntryLabel")) {
            preferences.edit().putString("tabEntryLabel", config.get("tabEntryLabel").getAsString()).apply();
            labelSubject.onNext(currentLabel());
        }
    }

    public boolean isDealsDisabled() {
        return preferences.getBoolean("dealsDisabled", false);
    }

    public Map<String, Object> configMap() {
        String json = preferences.getString("shipConfig", null);
        return json == null ? null : new Gson().fromJson(json, new TypeToken<Map<String, Object>>() {
        }.getType());
    }

    public String country() {
        return preferences.getString("shipCountry", null);
    }

    public String currentLabel() {
        return preferences.getString("tabEntryLabel", null);
    }

    public LifecycleObservable<String> labelObservable() {
        return labelSubject;
    }
}
