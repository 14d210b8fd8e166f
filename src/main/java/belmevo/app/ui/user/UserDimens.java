/*
 * Maps spacing, divider and popup offset names to dimension resource ids. planFeatureSpacing and
 * space_small point at the same dimen, so editing it moves both. Callers get ids and must resolve
 * them to pixels through resources.
 */
package belmevo.app.ui.user;

import belmevo.app.R;

/**
 * Dimension ids of the user screens.
 */
public final class UserDimens {
    private UserDimens() {
    }

    public static final int gridSpacingStart = R.dimen.user_grid_spacing_start;
    public static final int gridSpacingMiddle = R.dimen.user_grid_spacing_middle;
    public static final int gridSpacingEnd = R.dimen.user_grid_spacing_end;
    public static final int spaceHeight = R.dimen.user_space;
    public static final int dividerHeight = R.dimen.user_divider;
    public static final int dividerPadding = R.dimen.user_divider_padding;
    public static final int planFeatureSpacing = R.dimen.user_space_small;
    public static final int popupOffset = R.dimen.user_popup_offset;
    public static final int space_small = R.dimen.user_space_small;
    public static final int space_large = R.dimen.user_space_large;
    public static final int space_bottom = R.dimen.user_space_bottom;
}
