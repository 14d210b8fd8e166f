package belmevo.app.uikit;

/**
 * uikit's layout resources.
 */
public final class LayoutIds {
    public static final int toast_compat = R.layout.toast_compat;

    private LayoutIds() {
    }
}
