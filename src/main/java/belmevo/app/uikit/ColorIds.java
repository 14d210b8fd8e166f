package belmevo.app.uikit;

/**
 * uikit's colour resources.
 */
public final class ColorIds {
    public static final int normal = R.color.uikit_normal;
    public static final int focused = R.color.uikit_focused;
    public static final int error = R.color.uikit_error;
    public static final int highlight = R.color.uikit_highlight;
    public static final int progress_indeterminate = R.color.uikit_progress_indeterminate;
    public static final int progress_secondary = R.color.uikit_progress_secondary;

    private ColorIds() {
    }
}
