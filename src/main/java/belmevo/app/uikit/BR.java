package belmevo.app.uikit;

/**
 * Binding variable ids of the uikit bindings.
 */
public final class BR {
    private BR() {
    }

    public static final int _all = 0;
    public static final int text = 1;
}
