package belmevo.app.uikit.utils.navigation;

/**
 * The same navigation request as NavigationEvent2, under the name most callers use.
 */
public class NavigationEvent extends NavigationEvent2 {
    /** The code, under the name some handlers read. */
    public final int eventId = code;

    public NavigationEvent(int type) {
        super(type);
    }

    public NavigationEvent(int type, Object data) {
        super(type, data);
    }

    public NavigationEvent(int type, Object data, int requestCode) {
        super(type, data, requestCode);
    }
}
