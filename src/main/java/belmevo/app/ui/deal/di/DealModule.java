/*
 * Builds the deal screens' shared dependencies in one call and starts the hot keyword download
 * alongside. create makes one ThemeManager and one DealConfigPreferences and hands each to more
 * than one consumer, then passes everything to the generated factory. loadHotKeywords sends a form
 * request to the config endpoint and, from its response callback, turns the keywords array into
 * HotSearchConfig tags for the account service. A failed or incomplete response leaves the
 * service's tags as they were.
 */
package belmevo.app.ui.deal.di;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import belmevo.app.backend.common.api.request.ApiConfig;
import belmevo.app.backend.common.network.request.ApiRequest;
import belmevo.app.backend.common.network.request.FormRequest;
import belmevo.app.commonbusinesslayer.account.AccountService;
import belmevo.app.commonbusinesslayer.config.HotSearchConfig;
import belmevo.app.data.account.AccountManager;
import belmevo.app.deal.DealConfiguration;
import belmevo.app.deal.config.DealConfigLoader;
import belmevo.app.deal.config.DealConfigPreferences;
import belmevo.app.deal.factory.ApiRequestBuilder;
import belmevo.app.deal.factory.DealRequest;
import belmevo.app.engine.analytics.AnalyticsTracker;
import belmevo.app.fundamental.NetworkCommunication.NetworkClient;
import belmevo.app.fundamental.Tools.scope.LifecycleScope;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.index.AppLocale;
import belmevo.app.index.ErrorMessageFormatter;
import belmevo.app.uikit.theme.ThemeManager;

/**
 * Builds the app's DealDependencies at start, and loads the hot search tags of the deals search
 * from the config server into the account service.
 */
public final class DealModule {
    /**
     * The form's name field picks which config this endpoint returns; hot keywords ask for
     * hot-keywords.
     */
    static final String CONFIG_URL = "https://www.parcel-service.example/api/config";

    private DealModule() {
    }

    public static DealDependencies create(Application app, NetworkClient network, AccountService accountService,
                                          AccountManager accounts, LifecycleScope scope) {
        // The request builder and the dependencies get this one theme instance.
        ThemeManager theme = new ThemeManager(app);
        // The config loader and the dependencies get this same preferences instance.
        DealConfigPreferences preferences = new DealConfigPreferences(app);
        DealDependencies dependencies = DealDependencies_Factory.newDealDependencies(
                new ApiRequestBuilder(new DealConfiguration(), theme), new DealRequest(app, network), new AppLocale(),
                new ErrorMessageFormatter(), new AnalyticsTracker(accounts), theme, preferences,
                new DealConfigLoader(network, preferences), scope, accountService, network);
        // Runs after the dependencies are built; the tags reach the account service only through
        // the response callback below.
        loadHotKeywords(network, accountService);
        return dependencies;
    }

    /** Tags come as keywords, or as objects with keyword, name, link and background. */
    public static void loadHotKeywords(NetworkClient network, final AccountService accountService) {
        FormRequest spec = new FormRequest(new ApiConfig(CONFIG_URL, null, null), Collections.singletonMap("name", "hot-keywords"));
        network.add(new ApiRequest<JsonObject>(spec, JsonObject.class, response -> {
            // A non-zero code, missing data or a missing keywords key each end here without
            // touching the account service.
            if (response.getCode() != 0 || response.getData() == null || !response.getData().has("keywords")) {
                return;
            }
            List<HotSearchConfig> tags = new ArrayList<>();
            // An element is either a plain string or an object; e.g. ["shoes", {...}] gives two
            // tags, the first built from the string with its other three fields null and the
            // second parsed by Gson.
            for (JsonElement tag : response.getData().getAsJsonArray("keywords")) {
                tags.add(tag.isJsonObject() ? new Gson().fromJson(tag, HotSearchConfig.class)
                        : new HotSearchConfig(tag.getAsString(), null, null, null));
            }
            // An empty keywords array still replaces the tags, with an empty list.
            accountService.setHotKeywords(tags);
        }, error -> Logger.error("DealModule", "hot keywords: %s", error), null));
    }
}
