/*
 * Re-exports dimension resource ids; each is an id to resolve through Resources, not a size in
 * pixels.
 */
package belmevo.app.uikit;

/**
 * uikit's dimension resources.
 */
public final class DimenIds {
    public static final int toast_margin_bottom = R.dimen.toast_margin_bottom;
    public static final int defaultSpacing = R.dimen.uikit_default_spacing;
    public static final int gridItemWidth = R.dimen.uikit_grid_item_width;
    public static final int bottom_layout_max_width = R.dimen.uikit_bottom_layout_max_width;
    public static final int max_layout_width = R.dimen.uikit_max_layout_width;

    private DimenIds() {
    }
}
