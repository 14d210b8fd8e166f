package belmevo.app.fundamental.contextutil;

import android.os.Build;

/**
 * Facts about the device the app runs on.
 */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    /**
     * Whether screens keep their coloured status bar: before Android 6 the status bar can't draw dark
     * icons, so it can't be made transparent over a light screen.
     */
    public static boolean keepsStatusBarColor() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }
}
