package belmevo.app.fundamental.Tools;

/**
 * Runs work on the main thread later, after the current event.
 */
public final class ThreadUtils {
    private ThreadUtils() {
    }

    public static void post(Runnable runnable) {
        ToolsHelper.post(runnable);
    }
}
