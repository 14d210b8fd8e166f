package belmevo.app.ui.user;

import belmevo.app.R;

/**
 * Colour ids of the user screens.
 */
public final class PayResultColors {
    private PayResultColors() {
    }

    public static final int LINK = R.color.user_link;
}
