/*
 * Adds getValue and setValue aliases over the get and set of an ObservableField of Boolean.
 */
package belmevo.app.uikit.databinding.observable;

import androidx.databinding.ObservableField;

/**
 * An observable Boolean for bindings; false until set.
 */
public class YQObservableBoolean extends ObservableField<Boolean> {
    public YQObservableBoolean() {
        // Starts at false rather than null.
        super(false);
    }

    public YQObservableBoolean(Boolean value) {
        super(value);
    }

    public Boolean getValue() {
        return get();
    }

    public void setValue(Boolean value) {
        set(value);
    }
}
