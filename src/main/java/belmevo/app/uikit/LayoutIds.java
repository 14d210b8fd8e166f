/*
 * Gives uikit's layout resources names used in code, passed to an inflater to build toasts,
 * toolbars, list, web and navigation views.
 */
package belmevo.app.uikit;

/**
 * uikit's layout resources.
 */
public final class LayoutIds {
    public static final int toast_compat = R.layout.toast_compat;
    public static final int searchContent = R.layout.toolbar_common_search;
    /**
     * Several names here differ from their layout files, for example resultContent is
     * appbar_common_surface.
     */
    public static final int resultContent = R.layout.appbar_common_surface;
    public static final int list_content = R.layout.view_common_recycler_view_with_empty;
    public static final int partnerWebContent = R.layout.page_base_partner;
    /**
     * toolbarIconItem and toolbarMenuItem both point to menu_item, so they inflate the same view.
     */
    public static final int toolbarIconItem = R.layout.menu_item;
    public static final int toolbarAlternateItem = R.layout.menu_item_with_circle;
    public static final int toolbarMoreItem = R.layout.menu_item_more;
    public static final int toolbarMenuItem = R.layout.menu_item;
    public static final int toolbarTitleItem = R.layout.menu_item_word;
    public static final int sectionHeader = R.layout.item_common_sticky_header;
    public static final int bubble_refresh_view = R.layout.uikit_bubble_refresh_view;
    public static final int viewCommonBottomNavigation = R.layout.view_common_bottom_navigation;

    private LayoutIds() {
    }
}
