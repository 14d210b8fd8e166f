package belmevo.app.ui.user;

import belmevo.app.R;

/**
 * Fragment container ids of the user screens.
 */
public final class FragmentIds {
    private FragmentIds() {
    }

    public static final int container = R.id.container;
}
