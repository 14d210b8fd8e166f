/*
 * Dimension resource ids for the track screens, several of them under more than one name.
 */
package belmevo.app.ui.track;

import belmevo.app.R;

/**
 * The dimensions of the track screens (icon sizes, spacing, insets).
 */
public final class TrackLayoutIds {
    /**
     * Ids, not pixel sizes; iconSize, ICON_SIZE, statusBackground, filterIcon and packageIcon all
     * name track_icon_size, so changing that dimension resizes all five.
     */
    public static final int iconSize = R.dimen.track_icon_size;
    public static final int ICON_SIZE = R.dimen.track_icon_size;
    public static final int statusBackground = R.dimen.track_icon_size;
    /**
     * iconTextSize, TEXT_SIZE and statusIcon share track_icon_text_size.
     */
    public static final int iconTextSize = R.dimen.track_icon_text_size;
    public static final int TEXT_SIZE = R.dimen.track_icon_text_size;
    public static final int statusIcon = R.dimen.track_icon_text_size;
    public static final int ICON_PADDING = R.dimen.track_icon_padding;
    public static final int categorySpacing = R.dimen.track_category_spacing;
    public static final int filterIcon = R.dimen.track_icon_size;
    public static final int packageIcon = R.dimen.track_icon_size;
    public static final int promptIconSize = R.dimen.track_prompt_icon_size;
    public static final int promptIconTextSize = R.dimen.track_prompt_icon_text_size;
    public static final int toolbarContentInset = R.dimen.track_toolbar_content_inset;

    private TrackLayoutIds() {
    }
}
