/*
 * Re-exports three view ids from the app's R class as constants for the flutter UI package; the
 * private constructor blocks instances.
 */
package belmevo.app.ui.flutter;

public final class FlutterResIds {
    private FlutterResIds() {

    }

    public final static int popupId = belmevo.app.R.id.popupId;

    public final static int containerId = belmevo.app.R.id.containerId;

    public final static int mainPageId = belmevo.app.R.id.mainPageId;

}
