/*
 * Groups the deal dialog background drawable with the highlight color that DealBinding uses for
 * errors.
 */
package belmevo.app.ui.deal;

import belmevo.app.R;

public final class DealResources {
    public static final int dialogBackground = R.drawable.deal_dialog_background;
    public static final int codeHighlight = R.color.deal_code_highlight;

    private DealResources() {
    }
}
