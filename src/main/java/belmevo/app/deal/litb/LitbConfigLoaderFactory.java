package belmevo.app.deal.litb;

import e.a.a;

import belmevo.app.fundamental.NetworkCommunication.RequestQueueManager;

/**
 * Each get() builds a new loader, and with it a new remote config request.
 */
public final class LitbConfigLoaderFactory implements a {
    private final a<RequestQueueManager> requestQueueProvider;
    private final a<LitbConfigPreferences> preferencesProvider;

    public LitbConfigLoaderFactory(a<RequestQueueManager> requestQueueProvider, a<LitbConfigPreferences> preferencesProvider) {
        this.requestQueueProvider = requestQueueProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public LitbConfigLoader get() {
        return newInstance(requestQueueProvider.get(), preferencesProvider.get());
    }

    public static LitbConfigLoaderFactory create(a<RequestQueueManager> requestQueueProvider, a<LitbConfigPreferences> preferencesProvider) {
        return new LitbConfigLoaderFactory(requestQueueProvider, preferencesProvider);
    }

    /**
     * Used by get(); calling it directly also starts the remote fetch.
     */
    public static LitbConfigLoader newInstance(RequestQueueManager requestQueue, LitbConfigPreferences preferences) {
        return new LitbConfigLoader(requestQueue, preferences);
    }
}
