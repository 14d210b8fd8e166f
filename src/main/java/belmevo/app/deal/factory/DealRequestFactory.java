package belmevo.app.deal.factory;

import android.content.Context;

import e.a.a;

import belmevo.app.fundamental.NetworkCommunication.NetworkClient;

/**
 * Each get() builds a new DealRequest from freshly provided dependencies.
 */
public final class DealRequestFactory implements a {
    private final a<Context> contextProvider;
    private final a<NetworkClient> requestProvider;

    public DealRequestFactory(a<Context> contextProvider, a<NetworkClient> requestProvider) {
        this.contextProvider = contextProvider;
        this.requestProvider = requestProvider;
    }

    @Override
    public DealRequest get() {
        return newInstance(contextProvider.get(), requestProvider.get());
    }

    public static DealRequestFactory create(a<Context> contextProvider, a<NetworkClient> requestProvider) {
        return new DealRequestFactory(contextProvider, requestProvider);
    }

    /**
     * Used by get() and callable without providers.
     */
    public static DealRequest newInstance(Context context, NetworkClient requestQueue) {
        return new DealRequest(context, requestQueue);
    }
}
