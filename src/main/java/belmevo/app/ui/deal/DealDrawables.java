/*
 * Collects the drawable resources for the hot search item background and the deal toolbar logo.
 */
package belmevo.app.ui.deal;

import belmevo.app.R;

public final class DealDrawables {
    public static final int hotSearchItemBackground = R.drawable.deal_hot_search_item_background;
    public static final int toolbarLogo = R.drawable.deal_toolbar_logo;

    private DealDrawables() {
    }
}
