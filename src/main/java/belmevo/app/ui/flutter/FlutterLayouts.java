/*
 * Layout resource ids of the Flutter host, plus alias names that hold the same ids.
 */
package belmevo.app.ui.flutter;

import belmevo.app.R;

/**
 * The Flutter host's layouts; the binding names point at the layouts their mapper binds.
 */
public final class FlutterLayouts {
    public static final int page_flutter_container = R.layout.page_flutter_container;
    public static final int page_deals_main_flutter = R.layout.page_deals_main_flutter;
    public static final int page_ship_flutter = R.layout.page_ship_flutter;
    public static final int dialog_deals_campaign_popup = R.layout.dialog_deals_campaign_popup;
    /**
     * stubLayout, bottomNav and imageButton copy the ids above them, so changing one of those
     * layouts changes its alias too.
     */
    public static final int stubLayout = page_deals_main_flutter;
    public static final int bottomNav = page_ship_flutter;
    public static final int imageButton = dialog_deals_campaign_popup;
    /**
     * Same layout as BindingLayoutIds.campaignFloatingEntrance.
     */
    public static final int entrance = R.layout.view_campaign_floating_entrance;

    private FlutterLayouts() {
    }
}
