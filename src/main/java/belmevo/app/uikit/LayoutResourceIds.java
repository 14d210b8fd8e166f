package belmevo.app.uikit;

/**
 * Holder for one int constant; the private constructor blocks outside instantiation.
 */
public final class LayoutResourceIds {
    public static final int layoutResId = 2131165471;

    private LayoutResourceIds() {
    }
}
