/*
 * Keeps an observable count in step with one key of a LifecycleScope. attach reads the key's
 * current value and subscribes for later changes, and markRead zeroes both this count and the
 * stored value.
 */
package belmevo.app.uikit.databinding.observable.toolbox;

import androidx.lifecycle.Lifecycle;

import belmevo.app.fundamental.Tools.scope.LifecycleScope;
import belmevo.app.uikit.databinding.observable.YQObservableInt;

/**
 * An unread count that follows one key of a LifecycleScope while a lifecycle lives.
 */
public class UnreadObservableInt extends YQObservableInt {
    public UnreadObservableInt() {
        super(0);
    }

    public UnreadObservableInt(int value) {
        super(value);
    }

    private LifecycleScope scope;
    private String key;

    public void attach(LifecycleScope scope, Lifecycle lifecycle, String key) {
        this.scope = scope;
        this.key = key;
        set(scope.get(key));
        scope.subscribe(lifecycle, changed -> {
            // Only a change to the followed key reloads the count. The lambda uses the key passed
            // to this call, not the field.
            if (key.equals(changed)) {
                set(scope.get(key));
            }
        });
    }

    public void bindTo(LifecycleScope scope, Lifecycle lifecycle, String key) {
        attach(scope, lifecycle, key);
    }

    public void bind(LifecycleScope scope, Lifecycle lifecycle, String key) {
        attach(scope, lifecycle, key);
    }

    public void reset() {
        set(0);
    }

    /** Clears the count here and in the store it follows. */
    public void markRead() {
        reset();
        // Before any attach there is no store, so only the local count is cleared.
        if (scope != null) {
            scope.set(key, 0);
        }
    }
}
