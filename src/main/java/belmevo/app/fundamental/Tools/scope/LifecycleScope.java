/*
 * Counts are stored as ints in a private preferences file. Each set writes one count and then
 * publishes its key, so lifecycle subscribers learn which key changed and read the new value back
 * with get.
 */
package belmevo.app.fundamental.Tools.scope;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.Lifecycle;

import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleSubject;

/**
 * The unread counts by key ("Track", "Deals", "UserCenter", ...), kept across launches; subscribers hear of each
 * change with the changed key.
 */
public class LifecycleScope {
    private final SharedPreferences preferences;
    private final LifecycleSubject<String> changes = new LifecycleSubject<>();

    public LifecycleScope(Context context) {
        preferences = context.getSharedPreferences("unread_counts", Context.MODE_PRIVATE);
    }

    public int get(String key) {
        // A key that was never set reads as 0.
        return preferences.getInt(key, 0);
    }

    public void set(String key, int count) {
        // apply writes to disk in the background but updates memory at once, so a subscriber
        // calling get from the notification sees the new count.
        preferences.edit().putInt(key, count).apply();
        changes.onNext(key);
    }

    public LifecycleObservable<String>.LifecycleSubscription subscribe(Lifecycle lifecycle,
                                                                       LifecycleObservable.LifecycleCallback<String> callback) {
        return changes.subscribeValue(lifecycle, callback);
    }
}
