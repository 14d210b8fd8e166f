package belmevo.app.deal.config;

import belmevo.app.deal.litb.LitbConfigLoader;
import belmevo.app.fundamental.NetworkCommunication.RequestQueueManager;
import belmevo.app.fundamental.contextutil.AppContext;

/**
 * The partner-shop config as the deal pages read it: the LitbConfigLoader, its page URLs by key,
 * and the app name and version the shop's pages are told.
 */
public class DealConfigLoader extends LitbConfigLoader {
    public DealConfigLoader(RequestQueueManager requestQueue, DealConfigPreferences preferences) {
        super(requestQueue, preferences);
    }

    public String getUrl(String key) {
        return getPageUrl(key);
    }

    public String getAppName() {
        return AppContext.getContext().getApplicationInfo().loadLabel(AppContext.getContext().getPackageManager()).toString();
    }

    public String getAppVersion() {
        return AppContext.getVersionName();
    }
}
