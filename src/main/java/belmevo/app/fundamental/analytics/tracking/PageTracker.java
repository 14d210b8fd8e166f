package belmevo.app.fundamental.analytics.tracking;

import belmevo.app.fundamental.analytics.Logger;

/**
 * Page views: the page's path (with its campaign query) is logged each time the page is shown.
 */
public final class PageTracker {
    private PageTracker() {
    }

    public static void trackPage(String page) {
        Logger.logScreenView(page);
    }
}
