/*
 * Holds the color resource for hot search tag backgrounds.
 */
package belmevo.app.ui.deal;

import belmevo.app.R;

public final class DealColors {
    public static final int hotSearchTagBackground = R.color.deal_hot_search_tag_background;

    private DealColors() {
    }
}
