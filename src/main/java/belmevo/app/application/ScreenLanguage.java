package belmevo.app.application;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.core.os.ConfigurationCompat;

import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import belmevo.app.fundamental.Tools.ToolsHelper;
import belmevo.app.fundamental.lifecycle.ActivityLifecycleAdapter;

/**
 * Keeps the screens in the app language (the texts' language, Locale.getDefault(), which UserSettings sets): a
 * screen's resources, and the app's, take it as the screen is created, so res/values strings follow it as the text
 * files do; a screen made in another language is made again when it comes back (after the language page).
 */
class ScreenLanguage extends ActivityLifecycleAdapter {
    private final Map<Activity, String> languages = new WeakHashMap<>();

    private static void localize(Resources resources) {
        Locale locale = Locale.getDefault();
        Configuration configuration = resources.getConfiguration();
        if (!locale.getLanguage().equals(ConfigurationCompat.getLocales(configuration).get(0).getLanguage())) {
            Configuration localized = new Configuration(configuration);
            localized.setLocale(locale);
            resources.updateConfiguration(localized, resources.getDisplayMetrics());
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        localize(activity.getApplicationContext().getResources());
        localize(activity.getResources());
        languages.put(activity, Locale.getDefault().getLanguage());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        String language = languages.get(activity);
        if (language != null && !language.equals(Locale.getDefault().getLanguage())) {
            languages.remove(activity);
            ToolsHelper.post(activity::recreate);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        languages.remove(activity);
    }
}
