/*
 * Holds the theme resource id used for deal dialogs.
 */
package belmevo.app.ui.deal;

import belmevo.app.R;

public final class DealStyles {
    public static final int dialogTheme = R.style.DealDialogTheme;

    private DealStyles() {
    }
}
