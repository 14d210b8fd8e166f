/*
 * Helpers for the tracking screens: one draws a square status badge filled with the theme color
 * for a status and its label in white, one maps status codes to fixed colors, and two build web
 * links that include the language from the tracking component's settings.
 */
package belmevo.app.ui.track;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import belmevo.app.index.AppTheme;
import belmevo.app.ui.track.component.TrackComponent;
import belmevo.app.uikit.utils.ViewUtils;

public class TrackImageUtils {
    public static Bitmap createStatusIcon(int status) {
        Bitmap bm = Bitmap.createBitmap(ViewUtils.toPixels(TrackLayoutIds.iconSize), ViewUtils.toPixels(TrackLayoutIds.iconSize), Bitmap.Config.ARGB_4444);
        Canvas c = new Canvas(bm);
        Paint paint = new Paint();
        Typeface fontface = AppTheme.getTypeface();
        paint.setColor(AppTheme.getColor(status));
        c.drawRect(new Rect(0, 0, bm.getWidth(), bm.getHeight()), paint);

        paint.setAntiAlias(true);
        paint.setSubpixelText(true);
        paint.setTypeface(fontface);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setTextSize(ViewUtils.toPixels(TrackLayoutIds.iconTextSize));
        paint.setTextAlign(Paint.Align.CENTER);
        int x = (int) ((c.getWidth()) / 2);
        // Baseline that centers the text vertically: ascent is negative, so with height 48, ascent
        // -20 and descent 6, y = 24 - (-14 / 2) = 31.
        int y = (int) ((c.getHeight()) / 2 - ((paint.descent() + paint.ascent()) / 2));
        c.drawText(AppTheme.getLabel(status), x, y, paint);
        return bm;
    }

    public static int getStatusColor(int status) {
        // Codes 0, 10, 20, 35, 40 and 50 each get their own color; any other code, negative ones
        // included, gets the default.
        switch (status) {
            case 0:
                return Color.parseColor("#6f6f6f");
            case 20:
                return Color.parseColor("#8b1233");
            case 35:
                return Color.parseColor("#b52a1b");
            case 40:
                return Color.parseColor("#007a00");
            case 50:
                return Color.parseColor("#bd6800");
            case 10:
                return Color.parseColor("#3e7db9");
            default:
                return Color.parseColor("#002b73");
        }
    }

    /**
     * Delegates to buildWebUrl, so both methods return the same URL for a path.
     */
    public static String buildAppUrl(String path) {
        return buildWebUrl(path);
    }

    public static String buildWebUrl(String path) {
        return "https://www.parcels.example/v5/" + TrackComponent.getInstance().getSettings().getLanguage() + "/app/" + path;
    }
}
