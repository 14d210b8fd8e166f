package belmevo.app.store.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import belmevo.app.backend.common.network.request.ApiRequest;
import belmevo.app.backend.common.network.request.ApiResponse;
import belmevo.app.deal.factory.ApiRequestBuilder;
import belmevo.app.deal.factory.DealRequest;

/**
 * Reports the user's deal statistics (language, country, platform) to the deals server and tells
 * its listeners each answer.
 */
public class CityStore {
    public interface Listener {
        void onReported(ApiResponse<?> response);
    }

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final ApiRequestBuilder requestBuilder;
    private final DealRequest service;

    public CityStore(ApiRequestBuilder requestBuilder, DealRequest service) {
        this.requestBuilder = requestBuilder;
        this.service = service;
    }

    /** Adds a listener; the returned subscription removes it. */
    public TrackStore.Subscription addListener(final Listener listener) {
        listeners.add(listener);
        return () -> listeners.remove(listener);
    }

    public void report() {
        ApiRequest.ResponseListener<String> onAnswer = response -> {
            for (Listener listener : listeners) {
                listener.onReported(response);
            }
        };
        service.add(requestBuilder.buildUserStatsRequest(onAnswer));
    }
}
