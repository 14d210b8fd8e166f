/*
 * Each call reaches GaTracker.sendEvent with value 0, and the two-argument forms send an empty
 * label.
 */
package belmevo.app.fundamental.analytics;

/**
 * Business events (category, action, optional label), sent through GaTracker.
 */
public final class Analytics {
    private Analytics() {
    }

    public static void logEvent(String category, String action) {
        track(category, action, "");
    }

    public static void track(String category, String action) {
        track(category, action, "");
    }

    /**
     * The label is passed on as given, null included.
     */
    public static void track(String category, String action, String label) {
        GaTracker.sendEvent(category, action, label, 0);
    }
}
