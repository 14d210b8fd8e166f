/*
 * Message methods pass their tag and format through one formatter to android.util.Log at the d, i,
 * w and e levels. The logEvent methods write one logcat line under the "Event" tag, and of the
 * event methods only trackEvent forwards to GaTracker. The debug flag is filled only by init.
 */
package belmevo.app.fundamental.analytics;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.util.Log;

import belmevo.app.fundamental.contextutil.AppContext;

/**
 * The app's log: printf-style messages to logcat, and analytics events, which a debuggable build logs instead of
 * sending (see GaTracker).
 */
public final class Logger {
    private static final String TAG = "YQ";
    /**
     * This stays false until init runs, and stays false if init ran before AppContext was set.
     */
    private static boolean debug;

    private Logger() {
    }

    /** Reads once whether this build is debuggable. */
    public static void init() {
        debug = AppContext.getContext() != null
                && (AppContext.getAppInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static boolean isEnabled() {
        return debug;
    }

    private static String format(String format, Object... args) {
        // Without arguments the text is returned as is, so a message containing a literal "%" is
        // not formatted; a null format becomes "null".
        if (format == null || args == null || args.length == 0) {
            return String.valueOf(format);
        }
        try {
            return String.format(format, args);
        } catch (RuntimeException e) {
            // A format that does not match its arguments, such as "50%" with one argument, throws
            // an IllegalFormatException, and the raw format is logged instead.
            return format;
        }
    }

    public static void d(String tag, String format, Object... args) {
        Log.d(tag, format(format, args));
    }

    public static void debug(String tag, String format, Object... args) {
        d(tag, format, args);
    }

    public static void info(String tag, String format, Object... args) {
        Log.i(tag, format(format, args));
    }

    public static void warn(String tag, String format, Object... args) {
        Log.w(tag, format(format, args));
    }

    public static void error(String tag, String format, Object... args) {
        Log.e(tag, format(format, args));
    }

    public static void log(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void log(String message) {
        log(TAG, message);
    }

    public static void logEvent(String category, String action) {
        logEvent(category, action, null, 0);
    }

    public static void logEvent(String category, String action, String label) {
        logEvent(category, action, label, 0);
    }

    public static void logEvent(String category, String action, String label, long value) {
        // Fields are joined with " | ", and a null label prints as "null", as in "Track | Open |
        // null | 0".
        Log.i("Event", category + " | " + action + " | " + label + " | " + value);
    }

    public static void logEvent(String name, Bundle params) {
        Log.i("Event", name + " " + params);
    }

    public static void trackEvent(String category, String action, String label) {
        GaTracker.sendEvent(category, action, label == null ? "" : label, 0);
    }

    public static void logScreenView(String screen) {
        Log.i("Screen", String.valueOf(screen));
    }
}
