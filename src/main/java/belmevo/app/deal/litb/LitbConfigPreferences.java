/*
 * Wraps a private SharedPreferences file that holds one string entry: the loader's JSON config,
 * under a single key.
 */
package belmevo.app.deal.litb;

import android.content.Context;

import belmevo.app.fundamental.preferences.PreferencesTools;

public class LitbConfigPreferences extends PreferencesTools {

    public LitbConfigPreferences(Context context) {
        super(context.getSharedPreferences("yqtarck.app.litb", Context.MODE_PRIVATE));
    }

    public String getLitbConfigJson() {
        // Returns null when nothing has been stored yet, which LitbConfigLoader's isEmpty check
        // treats as empty before seeding.
        return getString("KEY_LITB_CONFIG_JSON", null);
    }

    public void setLitbConfigJson(String json) {
        putString("KEY_LITB_CONFIG_JSON", json);
    }
}
