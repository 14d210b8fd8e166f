package belmevo.app.uikit.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import belmevo.app.fundamental.contextutil.AppContext;

/**
 * Resource and size helpers. The forms without a Context read the application's resources.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static Resources getResources() {
        return AppContext.getContext().getResources();
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static int getColor(int colorRes) {
        return getColor(AppContext.getContext(), colorRes);
    }

    public static int getColorById(Context context, int colorRes) {
        return getColor(context, colorRes);
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    public static Drawable getDrawable(int drawableRes) {
        return getDrawable(AppContext.getContext(), drawableRes);
    }

    public static Drawable getDrawableById(Context context, int drawableRes) {
        return getDrawable(context, drawableRes);
    }

    public static String getString(int stringRes) {
        return getResources().getString(stringRes);
    }

    public static float getDimension(int dimenRes) {
        return getResources().getDimension(dimenRes);
    }

    public static int getDimensionPixelSize(int dimenRes) {
        return getResources().getDimensionPixelSize(dimenRes);
    }

    public static int getDimensionPx(int dimenRes) {
        return getDimensionPixelSize(dimenRes);
    }

    /** A size in pixels as a whole number of pixels. */
    public static int toPixels(float px) {
        return Math.round(px);
    }

    public static int getInteger(int integerRes) {
        return getResources().getInteger(integerRes);
    }

    /** Density-independent pixels to pixels. */
    public static float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public static float dpToPx(int dp) {
        return dpToPx((float) dp);
    }

    public static int roundToInt(float value) {
        return Math.round(value);
    }

    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isDarkMode(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }
}
