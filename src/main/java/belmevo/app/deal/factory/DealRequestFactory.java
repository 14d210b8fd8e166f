/*
 * Injection provider for DealRequest. create only stores the two providers. Each get call reads
 * the current Context and NetworkClient from them and hands both to newInstance, which constructs
 * the DealRequest.
 */
package belmevo.app.deal.factory;

import android.content.Context;

import javax.inject.Provider;

import belmevo.app.fundamental.NetworkCommunication.NetworkClient;

public final class DealRequestFactory implements Provider {
    private final Provider<Context> contextProvider;
    private final Provider<NetworkClient> requestProvider;

    public DealRequestFactory(Provider<Context> contextProvider, Provider<NetworkClient> requestProvider) {
        this.contextProvider = contextProvider;
        this.requestProvider = requestProvider;
    }

    @Override
    public DealRequest get() {
        return newInstance(contextProvider.get(), requestProvider.get());
    }

    public static DealRequestFactory create(Provider<Context> contextProvider, Provider<NetworkClient> requestProvider) {
        return new DealRequestFactory(contextProvider, requestProvider);
    }

    /**
     * Builds a DealRequest directly, for callers that already hold both dependencies.
     */
    public static DealRequest newInstance(Context context, NetworkClient requestQueue) {
        return new DealRequest(context, requestQueue);
    }
}
