/*
 * Holds eleven deal-screen collaborators passed once through the constructor and exposes most of
 * them through getters. The process-wide instance is not built here. At class initialization it is
 * taken from the application object, which must implement DealDependenciesProvider. So the
 * application must be set on AppContext before this class is first touched, and a failed cast
 * surfaces as an error from class initialization.
 */
package belmevo.app.ui.deal.di;

import belmevo.app.commonbusinesslayer.account.AccountService;
import belmevo.app.deal.config.DealConfigLoader;
import belmevo.app.deal.config.DealConfigPreferences;
import belmevo.app.deal.factory.ApiRequestBuilder;
import belmevo.app.deal.factory.DealRequest;
import belmevo.app.engine.analytics.AnalyticsTracker;
import belmevo.app.fundamental.NetworkCommunication.NetworkClient;
import belmevo.app.fundamental.Tools.scope.LifecycleScope;
import belmevo.app.fundamental.contextutil.AppContext;
import belmevo.app.index.AppLocale;
import belmevo.app.index.ErrorMessageFormatter;
import belmevo.app.uikit.theme.ThemeManager;

public class DealDependencies {
    private final DealRequest repository;
    private final NetworkClient network;
    private final AppLocale settings;
    private final ThemeManager theme;
    private final AnalyticsTracker analytics;
    private final AccountService businessLayer;
    private final LifecycleScope logger;
    private final ErrorMessageFormatter config;
    private final DealConfigLoader resources;
    private final ApiRequestBuilder session;
    private final DealConfigPreferences preferences;

    /**
     * Resolved once when the class initializes; every later getInstance call returns this same
     * object, even if getDependencies would build a new one on each call.
     */
    private static final DealDependencies instance = ((DealDependenciesProvider)
            AppContext.getApplication()).getDependencies();

    /**
     * Parameter order differs from field order; DealDependencies_Factory passes arguments in
     * exactly this order, so reordering here requires matching changes there.
     */
    public DealDependencies(
            ApiRequestBuilder session,
            DealRequest repository,
            AppLocale settings,
            ErrorMessageFormatter config,
            AnalyticsTracker analytics,
            ThemeManager theme,
            DealConfigPreferences preferences,
            DealConfigLoader resources,
            LifecycleScope logger,
            AccountService businessLayer,
            NetworkClient network) {

        this.session = session;
        this.repository = repository;
        this.settings = settings;
        this.config = config;
        this.analytics = analytics;
        this.theme = theme;
        this.preferences = preferences;
        this.resources = resources;
        this.logger = logger;
        this.businessLayer = businessLayer;
        this.network = network;
    }

    public static DealDependencies getInstance() {
        return instance;
    }

    public AccountService getBusinessLayer() {
        return businessLayer;
    }

    public DealRequest getRepository() {
        return repository;
    }

    public ApiRequestBuilder getSession() {
        return session;
    }

    /**
     * Returns the ErrorMessageFormatter received as the config argument.
     */
    public ErrorMessageFormatter getAnalytics() {
        return config;
    }

    public DealConfigLoader getResources() {
        return resources;
    }

    /**
     * Returns the AnalyticsTracker received as the analytics argument.
     */
    public AnalyticsTracker getTheme() {return analytics;}

    public AppLocale getSettings() {
        return settings;
    }

    /**
     * Returns the ThemeManager received as the theme argument.
     */
    public ThemeManager getPreferences() {
        return theme;
    }

    public NetworkClient getNetwork() {
        return network;
    }
}
