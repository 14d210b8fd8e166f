package belmevo.app.ui.track.page.widgetconfig.utils;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import belmevo.app.fundamental.contextutil.AppContext;
import belmevo.app.ui.widget.YqWidgetProvider;

/**
 * Asks the launcher to add the app's home-screen widget, showing a number first.
 */
public final class WidgetPinUtils {
    private WidgetPinUtils() {
    }

    /** Whether the launcher takes such requests. */
    public static boolean isSupported() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }
        AppWidgetManager manager = AppWidgetManager.getInstance(AppContext.getContext());
        return manager != null && manager.isRequestPinAppWidgetSupported();
    }

    /** @return whether the request was made (the launcher then asks the user) */
    public static boolean requestPin(String trackNo) {
        if (!isSupported()) {
            return false;
        }
        Context context = AppContext.getContext();
        Bundle extras = new Bundle();
        extras.putString("trackNo", trackNo);
        return AppWidgetManager.getInstance(context).requestPinAppWidget(new ComponentName(context, YqWidgetProvider.class), extras, null);
    }
}
