package belmevo.app.uikit;

import belmevo.app.R;

/**
 * Colour ids of the uikit widgets: an input's underline when idle, focused or in error, and its
 * highlighted password toggle; the progress bar's colours.
 */
public final class ColorIds {
    private ColorIds() {
    }

    public static final int normal = R.color.user_edit_text_normal;
    public static final int focused = R.color.user_edit_text_focused;
    public static final int error = R.color.user_edit_text_error;
    public static final int highlight = R.color.user_edit_text_highlight;
    public static final int progress_indeterminate = R.color.uikit_progress_indeterminate;
    public static final int progress_secondary = R.color.uikit_progress_secondary;
}
