package belmevo.app.uikit.utils;

import belmevo.app.fundamental.contextutil.AppContext;
import belmevo.app.uikit.utils.toast.ToastCompat;

/**
 * Shows one app toast at a time (ToastCompat, over the current activity); a new message replaces the shown one.
 */
public final class ToastUtils {
    private static ToastCompat toast;

    private ToastUtils() {
    }

    public static void show(String message) {
        // one toast per application (a new process, or a new test, gets its own)
        if (toast == null || toast.getContext() != AppContext.getContext()) {
            toast = new ToastCompat(AppContext.getContext());
        }
        toast.cancel();
        toast.setMessage(message).show();
    }

    public static void toast(String message) {
        show(message);
    }

    public static void cancel() {
        if (toast != null) {
            toast.cancel();
        }
    }
}
