/*
 * Supplies ApiRequestBuilder instances for injection, built from a DealConfiguration and a
 * PreferencesTools. create only stores the two providers. Each get resolves both providers at call
 * time and passes the results to newInstance, which calls the ApiRequestBuilder constructor.
 */
package belmevo.app.deal.factory;

import javax.inject.Provider;

import belmevo.app.deal.DealConfiguration;
import belmevo.app.fundamental.preferences.PreferencesTools;

public final class LitbConfigLoaderFactoryProvider implements Provider {
    private final Provider<DealConfiguration> dealConfigProvider;
    private final Provider<PreferencesTools> preferencesProvider;

    public LitbConfigLoaderFactoryProvider(Provider<DealConfiguration> dealConfigProvider, Provider<PreferencesTools> preferencesProvider) {
        this.dealConfigProvider = dealConfigProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * The class implements the raw Provider type, so this narrower return type is what gives
     * direct callers an ApiRequestBuilder without a cast.
     */
    @Override
    public ApiRequestBuilder get() {
        return newInstance(dealConfigProvider.get(), preferencesProvider.get());
    }

    public static LitbConfigLoaderFactoryProvider create(Provider<DealConfiguration> dealConfigProvider, Provider<PreferencesTools> preferencesProvider) {
        return new LitbConfigLoaderFactoryProvider(dealConfigProvider, preferencesProvider);
    }

    public static ApiRequestBuilder newInstance(DealConfiguration dealConfig, PreferencesTools preferences) {
        return new ApiRequestBuilder(dealConfig, preferences);
    }
}
