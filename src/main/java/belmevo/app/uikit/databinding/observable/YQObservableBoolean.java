package belmevo.app.uikit.databinding.observable;

import androidx.databinding.ObservableField;

/**
 * An observable Boolean for bindings.
 */
public class YQObservableBoolean extends ObservableField<Boolean> {
    public YQObservableBoolean() {
    }

    public YQObservableBoolean(Boolean value) {
        super(value);
    }
}
