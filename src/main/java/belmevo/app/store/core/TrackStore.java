package belmevo.app.store.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps subscriptions that live as long as the app, and ends them all on clear().
 */
public class TrackStore {
    public interface Subscription {
        void dispose();
    }

    private final List<Subscription> subscriptions = new ArrayList<>();

    public synchronized void register(Subscription subscription) {
        subscriptions.add(subscription);
    }

    public synchronized void clear() {
        for (Subscription subscription : subscriptions) {
            subscription.dispose();
        }
        subscriptions.clear();
    }
}
