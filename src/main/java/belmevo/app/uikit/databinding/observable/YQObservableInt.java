/*
 * Adds getValue and setValue aliases over the get and set of an ObservableField of Integer.
 */
package belmevo.app.uikit.databinding.observable;

import androidx.databinding.ObservableField;

/**
 * An observable Integer for bindings.
 */
public class YQObservableInt extends ObservableField<Integer> {
    /**
     * Holds null until a value is set.
     */
    public YQObservableInt() {
    }

    public YQObservableInt(Integer value) {
        super(value);
    }

    public Integer getValue() {
        return get();
    }

    public void setValue(Integer value) {
        set(value);
    }
}
