package belmevo.app.uikit.utils.navigation;

/**
 * A navigation event as the account screens' navigators read it: code, extra and getParam().
 */
public class NavigationRequest extends NavigationEvent {
    public NavigationRequest(int code, Object extra, int requestCode) {
        super(code, extra, requestCode);
    }

    public static NavigationRequest of(NavigationEvent2 event) {
        return event instanceof NavigationRequest ? (NavigationRequest) event
                : new NavigationRequest(event.code, event.data, event.requestCode);
    }

    @SuppressWarnings("unchecked")
    public <T> T getParam() {
        return (T) data;
    }
}
