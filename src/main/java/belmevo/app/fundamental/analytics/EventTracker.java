package belmevo.app.fundamental.analytics;

/**
 * Records the screens' usage events (category, label and an optional value) through the app's analytics log.
 * The other names are the spellings the screens call it by.
 */
public final class EventTracker {
    private EventTracker() {
    }

    public static void track(String category, String label) {
        track(category, label, 0L);
    }

    public static void track(String category, String label, long value) {
        Logger.logEvent(category, label, null, value);
    }

    public static void track(String category, String label, String detail) {
        Logger.logEvent(category, label, detail, 0L);
    }

    public static void trackEvent(String category, String label) {
        track(category, label);
    }

    public static void trackEvent(String category, String label, long value) {
        track(category, label, value);
    }

    public static void trackEvent(String category, String label, String detail) {
        track(category, label, detail);
    }

    public static void trackValue(String category, String label, long value) {
        track(category, label, value);
    }

    public static void trackWithValue(String category, String label, long value) {
        track(category, label, value);
    }

    public static void trackWithValue(String category, String label, String detail) {
        track(category, label, detail);
    }

    public static void logEvent(String category, String label) {
        track(category, label);
    }

    public static void logValueEvent(String category, String label, long value) {
        track(category, label, value);
    }

    public static void logEventValue(String category, String label, long value) {
        track(category, label, value);
    }

    public static void logEventWithValue(String category, String label, long value) {
        track(category, label, value);
    }

    public static void sendEvent(String category, String label, long value) {
        track(category, label, value);
    }

    public static void logScreen(String screen) {
        Logger.logScreenView(screen);
    }
}
