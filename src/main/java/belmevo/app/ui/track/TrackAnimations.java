package belmevo.app.ui.track;

import belmevo.app.R;

/**
 * The transitions of the track screens: a screen slides in from the right and back out to the right.
 */
public final class TrackAnimations {
    public static final int OPEN_ENTER = R.anim.track_slide_in_right;
    public static final int OPEN_EXIT = R.anim.track_slide_out_left;
    public static final int CLOSE_ENTER = android.R.anim.slide_in_left;
    public static final int CLOSE_EXIT = android.R.anim.slide_out_right;
    public static final int ENTER_ANIM = OPEN_ENTER;
    public static final int EXIT_ANIM = OPEN_EXIT;
    public static final int enter = OPEN_ENTER;
    public static final int exit = OPEN_EXIT;
    public static final int enterAnim = OPEN_ENTER;
    public static final int exitAnim = OPEN_EXIT;

    private TrackAnimations() {
    }
}
