package belmevo.app.ui.track;

import belmevo.app.R;

/**
 * View ids the track screens look up, and the ids of the result page's copy menu.
 */
public final class ViewIdsExtra {
    public static final int left_stub = R.id.left_stub;
    public static final int right_stub = R.id.right_stub;
    public static final int moreAnchor = R.id.moreAnchor;
    public static final int copyTrackNo = R.id.track_copy_track_no;
    public static final int copyDetail = R.id.track_copy_detail;

    private ViewIdsExtra() {
    }
}
