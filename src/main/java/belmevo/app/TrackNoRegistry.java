/*
 * Gives the track numbers the backend cache holds subscriptions for, as the key set of its
 * subscription map.
 */
package belmevo.app;

import java.util.HashSet;
import java.util.Set;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.BackendTrackCache;

/**
 * The numbers the signed-in account already holds on the server.
 */
public class TrackNoRegistry {
    private final BackendTrackCache backendTrackCache;

    public TrackNoRegistry(BackendTrackCache backendTrackCache) {
        this.backendTrackCache = backendTrackCache;
    }

    public Set<String> getTrackNos() {
        // A fresh HashSet, so callers may change it without touching the cache.
        return new HashSet<>(backendTrackCache.getSubscriptionMap().keySet());
    }
}
