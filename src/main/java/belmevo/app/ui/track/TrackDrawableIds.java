/*
 * Drawable and colour resource ids for the track screens. The upper part holds R.drawable ids and
 * the lower part R.color ids, with several names sharing one id.
 */
package belmevo.app.ui.track;

import belmevo.app.R;

/**
 * The drawables and colours of the track screens.
 */
public final class TrackDrawableIds {
    public static final int ARCHIVE_ICON = R.drawable.track_ic_archive;
    public static final int actionIcon = R.drawable.track_ic_action;
    public static final int searchIcon = R.drawable.track_ic_search;
    public static final int tagIcon = R.drawable.track_ic_tag;
    public static final int packageStateIcon = R.drawable.track_ic_package;
    public static final int carrierIcon = R.drawable.track_ic_carrier;
    public static final int toolbarBackground = R.drawable.track_toolbar_background;
    /**
     * From here on the ids are colours, so they must be resolved as colours, not as drawables.
     */
    public static final int COLOR_ACTIVE = R.color.track_color_active;
    public static final int COLOR_INACTIVE = R.color.track_color_inactive;
    /**
     * Same colour as COLOR_INACTIVE.
     */
    public static final int ICON_DEFAULT = R.color.track_color_inactive;
    /**
     * guideBackground, guidePromptBackground and promptBackground are one colour;
     * promptIconBackground equals COLOR_ACTIVE.
     */
    public static final int guideBackground = R.color.track_guide_background;
    public static final int guidePromptBackground = R.color.track_guide_background;
    public static final int promptBackground = R.color.track_guide_background;
    public static final int promptIconBackground = R.color.track_color_active;
    public static final int promptIconColor = R.color.track_prompt_icon;
    public static final int statusBarOverlay = R.color.track_status_bar_overlay;

    private TrackDrawableIds() {
    }
}
