/*
 * Injection provider that builds a LitbConfigLoader from a RequestQueueManager and a
 * LitbConfigPreferences, both pulled from its providers at each get. Every new instance runs the
 * loader's constructor. As a result, each get call also seeds storage if it is empty and queues a
 * remote config fetch.
 */
package belmevo.app.deal.litb;

import javax.inject.Provider;

import belmevo.app.fundamental.NetworkCommunication.RequestQueueManager;

public final class LitbConfigLoaderFactory implements Provider {
    private final Provider<RequestQueueManager> requestQueueProvider;
    private final Provider<LitbConfigPreferences> preferencesProvider;

    public LitbConfigLoaderFactory(Provider<RequestQueueManager> requestQueueProvider, Provider<LitbConfigPreferences> preferencesProvider) {
        this.requestQueueProvider = requestQueueProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public LitbConfigLoader get() {
        return newInstance(requestQueueProvider.get(), preferencesProvider.get());
    }

    public static LitbConfigLoaderFactory create(Provider<RequestQueueManager> requestQueueProvider, Provider<LitbConfigPreferences> preferencesProvider) {
        return new LitbConfigLoaderFactory(requestQueueProvider, preferencesProvider);
    }

    /**
     * Builds the loader directly, with the same construction side effects as get.
     */
    public static LitbConfigLoader newInstance(RequestQueueManager requestQueue, LitbConfigPreferences preferences) {
        return new LitbConfigLoader(requestQueue, preferences);
    }
}
