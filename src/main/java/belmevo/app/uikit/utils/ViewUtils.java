/*
 * Resource lookups, unit conversions, screen checks and drawable and icon helpers. Most methods
 * are aliases that forward to a few core ones: colours and drawables go through ContextCompat, and
 * dimensions go through getDimensionPixelSize or getDimension. Nothing is cached, so each call
 * reads the resources and configuration again.
 */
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
    /**
     * Only static members; the class is never instantiated.
     */
    private ViewUtils() {
    }

    /**
     * Every context-free helper goes through here, so values that depend on an activity's theme or
     * configuration override are resolved against the application instead.
     */
    public static Resources getResources() {
        return AppContext.getContext().getResources();
    }

    /**
     * ContextCompat uses the themed lookup on newer platforms and the older Resources call
     * otherwise; an unknown id throws Resources.NotFoundException.
     */
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static int getColor(int colorRes) {
        return getColor(AppContext.getContext(), colorRes);
    }

    public static int getColorById(Context context, int colorRes) {
        return getColor(context, colorRes);
    }

    /**
     * Drawables loaded from one resource share constant state, so tint through wrap or tint rather
     * than changing the returned drawable directly.
     */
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

    /**
     * Keeps the fraction: 1.5dp at density 1.5 gives 2.25f.
     */
    public static float getDimension(int dimenRes) {
        return getResources().getDimension(dimenRes);
    }

    /**
     * Rounds to whole pixels, and a nonzero size never rounds to 0: a size of 0.3 px comes back as
     * 1.
     */
    public static int getDimensionPixelSize(int dimenRes) {
        return getResources().getDimensionPixelSize(dimenRes);
    }

    public static int getDimensionPx(int dimenRes) {
        return getDimensionPixelSize(dimenRes);
    }

    /** A size in pixels as a whole number of pixels. */
    public static int toPixels(float px) {
        // Math.round rounds halves up: 2.5f gives 3, and -2.5f gives -2.
        return Math.round(px);
    }

    public static int getInteger(int integerRes) {
        return getResources().getInteger(integerRes);
    }

    /** Density-independent pixels to pixels. */
    public static float dpToPx(float dp) {
        // Multiplies by the display density: 16dp at density 2.75 gives 44f. The result is
        // unrounded; pass it to toPixels or roundToInt to get a pixel count.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public static float dpToPx(int dp) {
        return dpToPx((float) dp);
    }

    public static int roundToInt(float value) {
        return Math.round(value);
    }

    /**
     * smallestScreenWidthDp is the shorter screen side in dp, so rotation does not change the
     * answer; 600 is the same cut-off as the sw600dp qualifier.
     */
    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * The mask keeps only the night bits, so the UI mode type does not affect the test;
     * UI_MODE_NIGHT_UNDEFINED counts as not dark.
     */
    public static boolean isDarkMode(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    /** Dimension resources in pixels, under the names the track screens use. */
    public static int toPixels(int dimenRes) {
        // An int argument picks this overload, so toPixels(12) reads resource id 12, while
        // toPixels(12f) rounds a pixel value.
        return getDimensionPixelSize(dimenRes);
    }

    public static int getPixelSize(int dimenRes) {
        return getDimensionPixelSize(dimenRes);
    }

    public static int dimenToPixels(int dimenRes) {
        return getDimensionPixelSize(dimenRes);
    }

    public static int getDimenPx(int dimenRes) {
        return getDimensionPixelSize(dimenRes);
    }

    /** A dimension resource, in (fractional) pixels. */
    public static float resolveRes(int dimenRes) {
        return getDimension(dimenRes);
    }

    /** Pixels to density-independent pixels. */
    public static int pxToDp(int px) {
        // Divides by density, then rounds: 45px at density 2.75 is 16.36, returned as 16.
        return Math.round(px / getResources().getDisplayMetrics().density);
    }

    public static int getAppColor(int colorRes) {
        return getColor(colorRes);
    }

    public static Drawable drawable(int drawableRes) {
        return getDrawable(drawableRes);
    }

    public static Drawable loadDrawable(int drawableRes) {
        return getDrawable(drawableRes);
    }

    /**
     * Takes an ARGB colour value, not a resource id; resolve ids with getColor first.
     */
    public static Drawable getColorDrawable(int color) {
        return new android.graphics.drawable.ColorDrawable(color);
    }

    public static android.content.res.ColorStateList createTint(int color) {
        // Gives a tint list with the one colour for every state.
        return android.content.res.ColorStateList.valueOf(color);
    }

    /** A copy of the drawable that can be tinted on its own. */
    public static Drawable wrap(Drawable drawable) {
        // mutate detaches this drawable's state from other drawables of the same resource, so
        // tinting it recolours nothing else. DrawableCompat.wrap lets setTint work on every
        // supported platform. Null passes through.
        return drawable == null ? null : androidx.core.graphics.drawable.DrawableCompat.wrap(drawable.mutate());
    }

    /** A copy of the drawable in the app's primary colour. */
    public static Drawable tint(Drawable drawable) {
        Drawable wrapped = wrap(drawable);
        if (wrapped != null) {
            // Reads the primary colour from the application context on each call.
            androidx.core.graphics.drawable.DrawableCompat.setTint(wrapped, getColor(belmevo.app.R.color.color_primary));
        }
        return wrapped;
    }

    public static Drawable tinted(Drawable drawable) {
        return tint(drawable);
    }

    public static boolean isNightMode(Context context) {
        return isDarkMode(context);
    }

    /** Whether the app shows Chinese. */
    public static boolean isChinese(Context context) {
        // Only the first preferred locale's language code counts, so zh-CN and zh-TW both match
        // but a secondary Chinese locale does not.
        return "zh".equals(context.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    /**
     * A square icon: the glyph text in the typeface, of that text size and colour, centred on a rounded square of
     * that size and background colour.
     */
    public static android.graphics.Bitmap createIconBitmap(android.graphics.Typeface typeface, float textSize, int textColor,
                                                         float size, int backgroundColor, String text) {
        // Keeps at least 1 pixel, since createBitmap rejects a zero width or height: a size of 0.3
        // still gives a 1x1 bitmap.
        int px = Math.max(1, Math.round(size));
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(px, px, android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        paint.setColor(backgroundColor);
        // The corner radius is a sixth of the side: 48 px gives 8 px.
        float radius = px / 6f;
        canvas.drawRoundRect(new android.graphics.RectF(0, 0, px, px), radius, radius, paint);
        paint.setColor(textColor);
        paint.setTypeface(typeface);
        paint.setTextSize(textSize);
        paint.setTextAlign(android.graphics.Paint.Align.CENTER);
        // ascent is negative and descent positive, so subtracting their half-sum lowers the
        // baseline until the glyph box is centred. With ascent -30 and descent 8 on 48 px, the
        // baseline is 24 + 11 = 35. A null text draws nothing.
        canvas.drawText(text == null ? "" : text, px / 2f, px / 2f - (paint.descent() + paint.ascent()) / 2, paint);
        return bitmap;
    }

    public static android.graphics.Bitmap createIconBitmap(android.graphics.Typeface typeface, float textSize, int textColor,
                                                         float size, String text, int backgroundColor) {
        // Takes text and background colour in the other order and forwards.
        return createIconBitmap(typeface, textSize, textColor, size, backgroundColor, text);
    }

    /** A colour resource resolved to its value (also getColor). */
    public static int resolveColor(Context context, int colorRes) {
        return getColor(context, colorRes);
    }

    public static int resolveColor(int colorRes) {
        return getColor(colorRes);
    }

    /** A dimension resource in whole pixels (also getDimensionPixelSize). */
    public static int getDimensionPixel(int dimenRes) {
        return getDimensionPixelSize(dimenRes);
    }

    public static int dimenToPx(int dimenRes) {
        return getDimensionPixelSize(dimenRes);
    }

    public static int getDimens(int dimenRes) {
        return getDimensionPixelSize(dimenRes);
    }

    /**
     * Uses the same test as isTablet.
     */
    public static boolean isLargeScreen(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
