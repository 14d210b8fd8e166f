package belmevo.app.ui.track;

import belmevo.app.R;

/**
 * The backgrounds of a result's events by their place on the time line.
 */
public final class TrackColors {
    public static final int COLOR_BOTH = R.color.track_event_both;
    public static final int COLOR_FIRST = R.color.track_event_first;
    public static final int COLOR_LAST = R.color.track_event_last;
    public static final int COLOR_NONE = R.color.track_event_none;

    private TrackColors() {
    }
}
