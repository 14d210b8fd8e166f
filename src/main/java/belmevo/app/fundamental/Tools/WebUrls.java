package belmevo.app.fundamental.Tools;

import belmevo.app.ui.user.core.AppContainer;

/**
 * Addresses on the app's website.
 */
public final class WebUrls {
    static final String SITE = "https://www.parcels.example/v5/";

    private WebUrls() {
    }

    /**
     * The website's start page: in the app language when localized, its app section when appPage.
     */
    public static String getUrl(boolean localized, boolean appPage) {
        return SITE + (localized ? AppContainer.getInstance().getSettings().getLanguage() + "/" : "") + (appPage ? "app/" : "");
    }
}
