package belmevo.app.uikit;

/**
 * uikit's toolbar menus: three hidden slots with action views, slot 2 being "more".
 */
public final class MenuIds {
    public static final int toolbarMenu = R.menu.uikit_toolbar_menu;
    public static final int toolbarAlternateMenu = R.menu.uikit_toolbar_alternate_menu;

    private MenuIds() {
    }
}
