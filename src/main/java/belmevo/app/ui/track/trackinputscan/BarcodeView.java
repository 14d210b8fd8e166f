/*
 * Sizes the scan frame as a centred square cut from the preview surface. Large screens get a wider
 * margin, and in portrait the square is lifted when its side margin is small.
 */
package belmevo.app.ui.track.trackinputscan;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.util.AttributeSet;

import belmevo.app.fundamental.contextutil.AppContext;
import belmevo.app.uikit.utils.ViewUtils;

public class BarcodeView extends com.journeyapps.barcodescanner.BarcodeView {
    public BarcodeView(Context context) {
        super(context);
    }

    public BarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarcodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected Rect calculateFramingRect(Rect surfaceRect, Rect previewSize) {
        Rect frame = new Rect(surfaceRect);
        // The inset on each side is half this percentage of the shorter side, so the square keeps
        // 80% of that side, or 60% on large screens.
        final int widthPercent = AppContext.isLargeScreen() ? 40 : 20;
        /*调整扫描框的位置*/
        int maxLength = Math.min(frame.width(), frame.height());
        int w = (maxLength * widthPercent / 100) / 2;
        // Example: a 1080x1920 portrait surface at 20% gives w = 108 and h = 108 + 420 = 528,
        // leaving an 864x864 frame.
        int h = w + Math.abs(frame.width() - frame.height()) / 2;

        // The longer side takes the larger inset h, so the frame is a centred square.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            frame.inset(h, w);
        } else {
            frame.inset(w, h);
            /*扫描框太低时,做一次上移*/
            int offset = (int) ViewUtils.dpToPx(100);
            // When the side margin w is under 100 dp, the frame moves up by the difference.
            if (w < offset) {
                frame.offset(0, w - offset);
            }
        }
        return frame;
    }
}
