/*
 * Keeps URLSpan's click handling and underline, with a fixed colour.
 */
package belmevo.app.uikit.widget;

import android.text.TextPaint;
import android.text.style.URLSpan;

/**
 * A link drawn in the given colour.
 */
public class ColorUrlSpan extends URLSpan {
    private final int color;

    public ColorUrlSpan(String url, int color) {
        super(url);
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super sets the default link colour; the one set after it wins.
        super.updateDrawState(ds);
        ds.setColor(color);
    }
}
