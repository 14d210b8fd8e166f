/*
 * Value events go through track(category, action, value) with an empty label. Label events go
 * through trackWithValue(category, action, label) with value 0. Two-argument events go straight to
 * sendEvent with an empty label and value 0, and logScreen goes to Logger without reaching the
 * tracker.
 */
package belmevo.app.fundamental.analytics;

/**
 * Business events (category, action, optional value or label) sent through GaTracker, under the names the
 * screens call them by.
 */
public final class EventTracker {
    private EventTracker() {
    }

    public static void track(String category, String action) {
        // This sends the same event as a label event with an empty label.
        GaTracker.INSTANCE.sendEvent(category, action, "", 0);
    }

    public static void track(String category, String action, long value) {
        GaTracker.INSTANCE.sendEvent(category, action, "", value);
    }

    /**
     * Overload resolution picks this method for a String third argument, null included, and the
     * long form for a number, as in track("Track", "Open", 3).
     */
    public static void track(String category, String action, String label) {
        trackWithValue(category, action, label);
    }

    public static void trackEvent(String category, String action, String label) {
        trackWithValue(category, action, label);
    }

    public static void trackWithValue(String category, String action, long value) {
        track(category, action, value);
    }

    public static void trackWithValue(String category, String action, String label) {
        // A null label becomes "", so trackWithValue(c, a, null) sends the same event as track(c,
        // a).
        GaTracker.INSTANCE.sendEvent(category, action, label == null ? "" : label, 0);
    }

    public static void logEvent(String category, String action) {
        track(category, action);
    }

    public static void trackEvent(String category, String action) {
        track(category, action);
    }

    public static void trackEvent(String category, String action, long value) {
        track(category, action, value);
    }

    public static void trackValue(String category, String action, long value) {
        track(category, action, value);
    }

    public static void logEventValue(String category, String action, long value) {
        track(category, action, value);
    }

    public static void logEventWithValue(String category, String action, long value) {
        track(category, action, value);
    }

    public static void logValueEvent(String category, String action, long value) {
        track(category, action, value);
    }

    public static void sendEvent(String category, String action, long value) {
        track(category, action, value);
    }

    public static void logScreen(String screen) {
        Logger.logScreenView(screen);
    }
}
