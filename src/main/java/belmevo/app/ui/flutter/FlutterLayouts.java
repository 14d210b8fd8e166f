package belmevo.app.ui.flutter;

import belmevo.app.R;

/**
 * The Flutter host's layouts; the binding names point at the layouts their mapper binds.
 */
public final class FlutterLayouts {
    public static final int page_flutter_container = R.layout.page_flutter_container;
    public static final int dialog_deals_campaign_popup = R.layout.dialog_deals_campaign_popup;
    public static final int imageButton = dialog_deals_campaign_popup;

    private FlutterLayouts() {
    }
}
