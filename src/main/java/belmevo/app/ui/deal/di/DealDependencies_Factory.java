/*
 * Builds DealDependencies objects for javax.inject. It keeps one Provider per constructor
 * argument, and on each get() it asks every Provider for a value and passes the results to the
 * DealDependencies constructor. create is a static path to the same Provider-based setup, while
 * newDealDependencies skips the Providers and calls the constructor with ready values. All three
 * paths use the DealDependencies constructor order: session, repository, settings, config,
 * analytics, theme, preferences, resources, logger, businessLayer, network.
 */
package belmevo.app.ui.deal.di;

import javax.inject.Provider;

import belmevo.app.commonbusinesslayer.account.AccountService;
import belmevo.app.deal.config.DealConfigLoader;
import belmevo.app.deal.config.DealConfigPreferences;
import belmevo.app.deal.factory.ApiRequestBuilder;
import belmevo.app.deal.factory.DealRequest;
import belmevo.app.engine.analytics.AnalyticsTracker;
import belmevo.app.fundamental.NetworkCommunication.NetworkClient;
import belmevo.app.fundamental.Tools.scope.LifecycleScope;
import belmevo.app.index.AppLocale;
import belmevo.app.index.ErrorMessageFormatter;
import belmevo.app.uikit.theme.ThemeManager;

public final class DealDependencies_Factory implements Provider<DealDependencies> {
  private final Provider<ApiRequestBuilder> sessionProvider;

  private final Provider<DealRequest> repositoryProvider;

  private final Provider<AppLocale> settingsProvider;

  private final Provider<ErrorMessageFormatter> configProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<ThemeManager> themeProvider;

  private final Provider<DealConfigPreferences> preferencesProvider;

  private final Provider<DealConfigLoader> resourcesProvider;

  private final Provider<LifecycleScope> loggerProvider;

  private final Provider<AccountService> businessLayerProvider;

  private final Provider<NetworkClient> networkProvider;

  /**
   * Only stores the Providers; no value is requested until get() runs, so building the factory
   * obtains none of the dependencies.
   */
  public DealDependencies_Factory(Provider<ApiRequestBuilder> sessionProvider,
      Provider<DealRequest> repositoryProvider, Provider<AppLocale> settingsProvider,
      Provider<ErrorMessageFormatter> configProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<ThemeManager> themeProvider,
      Provider<DealConfigPreferences> preferencesProvider,
      Provider<DealConfigLoader> resourcesProvider, Provider<LifecycleScope> loggerProvider,
      Provider<AccountService> businessLayerProvider, Provider<NetworkClient> networkProvider) {
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.configProvider = configProvider;
    this.analyticsProvider = analyticsProvider;
    this.themeProvider = themeProvider;
    this.preferencesProvider = preferencesProvider;
    this.resourcesProvider = resourcesProvider;
    this.loggerProvider = loggerProvider;
    this.businessLayerProvider = businessLayerProvider;
    this.networkProvider = networkProvider;
  }

  /**
   * Nothing is cached: each call builds a new DealDependencies and calls get() on all eleven
   * Providers in argument order. Whether collaborators are shared across calls therefore depends
   * solely on the Providers passed in. A Provider that throws aborts the call before the
   * constructor runs.
   */
  @Override
  public DealDependencies get() {
    return new DealDependencies(
        sessionProvider.get(),
        repositoryProvider.get(),
        settingsProvider.get(),
        configProvider.get(),
        analyticsProvider.get(),
        themeProvider.get(),
        preferencesProvider.get(),
        resourcesProvider.get(),
        loggerProvider.get(),
        businessLayerProvider.get(),
        networkProvider.get());
  }

  /**
   * Equivalent to the constructor, with the same parameters in the same order.
   */
  public static DealDependencies_Factory create(Provider<ApiRequestBuilder> sessionProvider,
      Provider<DealRequest> repositoryProvider, Provider<AppLocale> settingsProvider,
      Provider<ErrorMessageFormatter> configProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<ThemeManager> themeProvider,
      Provider<DealConfigPreferences> preferencesProvider,
      Provider<DealConfigLoader> resourcesProvider, Provider<LifecycleScope> loggerProvider,
      Provider<AccountService> businessLayerProvider, Provider<NetworkClient> networkProvider) {
    return new DealDependencies_Factory(
        sessionProvider,
        repositoryProvider,
        settingsProvider,
        configProvider,
        analyticsProvider,
        themeProvider,
        preferencesProvider,
        resourcesProvider,
        loggerProvider,
        businessLayerProvider,
        networkProvider);
  }

  /** Proxies {@link DealDependencies#DealDependencies}. */
  public static DealDependencies newDealDependencies(ApiRequestBuilder session,
      DealRequest repository, AppLocale settings, ErrorMessageFormatter config,
      AnalyticsTracker analytics, ThemeManager theme, DealConfigPreferences preferences,
      DealConfigLoader resources, LifecycleScope logger, AccountService businessLayer,
      NetworkClient network) {
    // Forwards the values positionally in the constructor's order with no Providers involved, so
    // each call yields a new object holding exactly the given references.
    return new DealDependencies(
        session,
        repository,
        settings,
        config,
        analytics,
        theme,
        preferences,
        resources,
        logger,
        businessLayer,
        network);
  }
}
