package belmevo.app.fundamental.build;

import android.content.pm.ApplicationInfo;

import belmevo.app.fundamental.contextutil.AppContext;

/**
 * Facts about the running build.
 */
public final class BuildFlags {
    private BuildFlags() {
    }

    /** A debuggable build. */
    public static boolean isDebug() {
        return (AppContext.getAppInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
