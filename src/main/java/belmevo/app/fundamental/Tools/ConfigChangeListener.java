package belmevo.app.fundamental.Tools;

import android.content.res.Configuration;

/**
 * A screen that handles configuration changes itself instead of being recreated.
 */
public interface ConfigChangeListener {
    void onConfigurationChanged(Configuration newConfig);
}
