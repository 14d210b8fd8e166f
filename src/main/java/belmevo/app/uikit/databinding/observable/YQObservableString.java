/*
 * Adds getValue and setValue aliases over the get and set of an ObservableField of String.
 */
package belmevo.app.uikit.databinding.observable;

import androidx.databinding.ObservableField;

/**
 * An observable String for bindings.
 */
public class YQObservableString extends ObservableField<String> {
    /**
     * Holds null until a value is set.
     */
    public YQObservableString() {
    }

    public YQObservableString(String value) {
        super(value);
    }

    public String getValue() {
        return get();
    }

    public void setValue(String value) {
        set(value);
    }
}
