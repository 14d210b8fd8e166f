/*
 * Draws a carrier's logo on each call, with nothing cached: a disc on a square bitmap, its hue
 * taken from the carrier id, and the upper-cased first letter of the name drawn in white, or "?"
 * when there is no name. The bitmap is wrapped as a drawable using the app's resources.
 */
package belmevo.app.commonbusinesslayer.carrier;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import belmevo.app.fundamental.contextutil.AppContext;

/**
 * A carrier's logo: its initial on a disc in a colour of its own (the app ships no carrier artwork).
 */
public final class CarrierLogos {
    private static final int SIZE = 96;

    private CarrierLogos() {
    }

    public static Drawable getLogo(Carrier carrier) {
        if (carrier == null) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The hue comes from the id: id 3 gives 3*47 = 141 degrees. A negative id leaves a
        // negative remainder, so abs keeps the hue within 0 to 359.
        float[] hsv = {Math.abs(carrier.id * 47 % 360), 0.55f, 0.75f};
        paint.setColor(Color.HSVToColor(hsv));
        canvas.drawCircle(SIZE / 2f, SIZE / 2f, SIZE / 2f, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(SIZE / 2f);
        paint.setTextAlign(Paint.Align.CENTER);
        String initial = carrier.name == null || carrier.name.isEmpty() ? "?" : carrier.name.substring(0, 1).toUpperCase();
        canvas.drawText(initial, SIZE / 2f, SIZE / 2f - (paint.descent() + paint.ascent()) / 2, paint);
        return new BitmapDrawable(AppContext.getContext().getResources(), bitmap);
    }
}
