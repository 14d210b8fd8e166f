package belmevo.app.application;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.google.gson.JsonObject;

/**
 * The remotely configured splash image. Without one, getImageUrl gives null and the bundled image shows.
 */
public class SplashConfig {
    private static final String IMAGE_URL = "imageUrl";
    private static final String DARK_IMAGE_URL = "darkImageUrl";

    private final SharedPreferences preferences;

    public SplashConfig(Context context) {
        preferences = context.getSharedPreferences("splash_config", Context.MODE_PRIVATE);
    }

    /** Stores the image addresses of a "splash" config answer: imageUrl, darkImageUrl. */
    public void update(JsonObject config) {
        setImageUrls(text(config, IMAGE_URL), text(config, DARK_IMAGE_URL));
    }

    private static String text(JsonObject config, String name) {
        return config.has(name) && !config.get(name).isJsonNull() ? config.get(name).getAsString() : null;
    }

    public void setImageUrls(String imageUrl, String darkImageUrl) {
        preferences.edit().putString(IMAGE_URL, imageUrl).putString(DARK_IMAGE_URL, darkImageUrl).apply();
    }

    /** The image for the current theme: the dark one in night mode when there is one. */
    public String getImageUrl(Resources resources) {
        boolean night = (resources.getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK)
                == android.content.res.Configuration.UI_MODE_NIGHT_YES;
        String dark = preferences.getString(DARK_IMAGE_URL, null);
        return night && dark != null ? dark : preferences.getString(IMAGE_URL, null);
    }
}
