package belmevo.app.application.dagger;

import belmevo.app.application.UiBaseSharedPreferences;

/**
 * The app-wide services that screens reach through YQApplication.getAppComponent().
 */
public class AppComponent {
    private final UiBaseSharedPreferences uiBaseSharedPreferences;

    public AppComponent(UiBaseSharedPreferences uiBaseSharedPreferences) {
        this.uiBaseSharedPreferences = uiBaseSharedPreferences;
    }

    public UiBaseSharedPreferences getUiBaseSharedPreferences() {
        return uiBaseSharedPreferences;
    }
}
