package belmevo.app.ui.flutter;

/**
 * Raw resource ids used as view ids; they must match the generated resource values.
 */
public final class FlutterResIds {
    private FlutterResIds() {

    }

    public final static int popupId = 2131230847;

    public final static int containerId = 2131230891;

    public final static int mainPageId = 2131230978;

}
