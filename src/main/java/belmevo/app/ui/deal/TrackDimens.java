/*
 * Holds dimension resource ids; resolve them with Resources.getDimensionPixelSize or a similar
 * call to get pixel values.
 */
package belmevo.app.ui.deal;

import belmevo.app.R;

/**
 * The deal lists' dimensions.
 */
public final class TrackDimens {
    public static final int dividerHeight = R.dimen.deal_divider_height;
    public static final int itemSpacing = R.dimen.deal_item_spacing;
    public static final int popupMenuOffset = R.dimen.deal_popup_menu_offset;

    private TrackDimens() {
    }
}
