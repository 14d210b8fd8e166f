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
}
